/*
 * Shows the game rules in an information dialog each time its action fires.
 */
package controleurs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import vue.FenetrePlateau;

/**
 * Ouvre boite de dialogue concernant les règles du jeu
 */
public class ControleurBoutonRegle implements ActionListener{
    private FenetrePlateau fenetrePlateau;
    
    public ControleurBoutonRegle(FenetrePlateau fen){
        this.fenetrePlateau = fen;
    }
    
    public void actionPerformed(ActionEvent e){
        // The new frame is never made visible, so the dialog has no showing parent and Swing
        // centres it on the screen rather than over the game window.
        JFrame erreur = new JFrame();
        // Each \n starts a new line in the dialog; the text tells the player that misses stay
        // grey, hits turn red and the last hit cell of a sunk ship turns dark blue.
        String message = "Ce jeu est simple !\nVotre écran est à gauche, il affiche la disposition que vous avez choisi pour vos bateaux au menu précédent.\n"
                    + "A droite se trouve la disposition de votre adversaire, cachée évidemment ; chacun votre tour, vous allez tenter de couler\n"
                    + "les bateaux ennemis. Il faut cliquer sur une case pour tirer ; si la case est vide, elle reste grisée. A l'inverse, si vous touchez \n"
                    + "un bateau ennemi, la case restera marquée en rouge. Lorsqu'un bateau est coulé, la dernière case touchée s'affichera en bleu foncé !\n"
                    + "Le gagnant sera le premier joueur qui réussira à couler tous les navires adverses !";
        // The dialog is modal, so this call blocks until the player closes it.
        JOptionPane.showMessageDialog(erreur, message, "Règles du jeu", JOptionPane.INFORMATION_MESSAGE);
        
    }
}
