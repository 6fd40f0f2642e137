/*
 * Builds the ship-placement window around a new empty board and connects one controller to each of
 * its events, then returns, leaving the Swing listeners to drive the program. The start, join,
 * ship-placement and category controllers all receive the same NavyFleet instance, so they work on
 * one shared fleet.
 */
import controleurs.ControleurListeAjoutBateau;
import controleurs.ControleurPlacerBateauSelectionne;
import controleurs.ControleurRefresh;
import controleurs.ControleurRepaint;
import controleurs.RejoindrePartie;
import controleurs.StartPartie;

import info1.ships.NavyFleet;

import vue.Fenetre;
import vue.Plateau;

public class Appli{
    public static void main(String[] args) throws Exception{
        NavyFleet navyFleet = new NavyFleet(); //je crée une flotte
        Plateau plateauPers = new Plateau();
        
        Fenetre placerBateau = new Fenetre(plateauPers);
        placerBateau.FixedListenerCommencerUnPartie(new StartPartie(placerBateau, navyFleet));
        placerBateau.FixedListenerRejoindreUnePartie(new RejoindrePartie(placerBateau, navyFleet));
        placerBateau.fixeListenerAjoutBateau(new ControleurPlacerBateauSelectionne(placerBateau, navyFleet));
        placerBateau.fixeListenerRemplissageCategorie(new ControleurListeAjoutBateau(placerBateau, navyFleet));
        placerBateau.fixedListenerChargerPartie(new ControleurRefresh(placerBateau));
        // Three distinct ControleurRepaint instances are passed, one for each combo-box listener
        // slot, each holding the same window.
        placerBateau.fixeListenerRepaintOnComboBox(new ControleurRepaint(placerBateau), new ControleurRepaint(placerBateau), new ControleurRepaint(placerBateau));
    }
}
