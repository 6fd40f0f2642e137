/*
 * Repaints the whole Fenetre whenever a list selection changes, an action fires, or the mouse
 * clicks, presses, releases, enters or exits a component. Every handler ignores its event and
 * makes the same single call, so one instance can be registered as any of these three listener
 * types.
 */
package controleurs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import vue.Fenetre;

/**
 * Redessine le menu principal à chaque changement d'une liste ou mouvement de souris
 */
public class ControleurRepaint implements ItemListener, ActionListener, MouseListener{
    /**
     * Window that every handler repaints; set only by the constructor and never reassigned.
     */
    private Fenetre fenetre;

    public ControleurRepaint(Fenetre fen){
        this.fenetre = fen;
    }

    public void itemStateChanged(ItemEvent e){
        fenetre.repaint();
    }

    public void actionPerformed(ActionEvent e){
        fenetre.repaint();
    }

    /**
     * A click also repaints after its press and release have already done so.
     */
    public void mouseClicked(MouseEvent e){
        fenetre.repaint();
    }

    public void mousePressed(MouseEvent e){
        fenetre.repaint();
    }

    public void mouseReleased(MouseEvent e){
        fenetre.repaint();
    }

    public void mouseEntered(MouseEvent e){
        fenetre.repaint();
    }

    public void mouseExited(MouseEvent e){
        fenetre.repaint();
    }
}
