/*
 * Rebuilds the window's list of ships whenever the game-mode choice changes, taking the French
 * ship configuration for "Français" and the Belgian one for every other value.
 */
package controleurs;

import info1.ships.NavyFleet;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import vue.Fenetre;

/**
 * Ajout des bateaux en fonction de la configuration de la flotte
 */
public class ControleurListeAjoutBateau implements ItemListener{
    private Fenetre fenetre;
    private NavyFleet fleet;

    public ControleurListeAjoutBateau(Fenetre fen, NavyFleet flt){
        this.fenetre=fen;
        this.fleet = flt;
    }

    public void itemStateChanged(ItemEvent e){
        // The match is exact and case-sensitive, so any other spelling falls to the Belgian
        // branch.
        if(fenetre.getChoixModeDeJeu().equals("Français")){
            fenetre.initBateauxEnFonctionModeJeu(fleet.listeShipConfigFrance());
            fenetre.repaint();
        }
        else{
            fenetre.initBateauxEnFonctionModeJeu(fleet.listeShipConfigBelge());
        }
    }
}
