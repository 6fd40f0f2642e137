/*
 * Refreshes the window's list of games on each action by fetching new games, passing them through
 * the window's connection loader, storing the result and repainting.
 */
package controleurs;

import com.mashape.unirest.http.exceptions.UnirestException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import vue.Fenetre;

/**
 * Refresh au fur et à mesure de la liste des parties
 */
public class ControleurRefresh implements ActionListener{
    private Fenetre feneDebut;

    public ControleurRefresh(Fenetre fenetre){
        this.feneDebut = fenetre;
    }

    public void actionPerformed(ActionEvent e){
        try {
            feneDebut.setListePartie(feneDebut.chargerConnexion(feneDebut.getNouvellesParties()));
            feneDebut.repaint();
            System.out.println("Refresh effectué");
        }
        catch (UnirestException unirestException) {
            unirestException.printStackTrace();
        }
        
    }
}
