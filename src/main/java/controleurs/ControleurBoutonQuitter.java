/*
 * Reacts to the game board's menu button by closing that board and opening a fresh ship-placement
 * window built on a new, empty Plateau. One new NavyFleet is handed to the start, join, placement
 * and category controllers, so every ship placed in the new window goes into the same fleet that
 * the join action sends to the server. If the placement window cannot be built, the error is
 * printed and no new window is shown.
 */
package controleurs;

import info1.ships.NavyFleet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import vue.Fenetre;
import vue.FenetrePlateau;
import vue.Plateau;

public class ControleurBoutonQuitter implements ActionListener{
    private FenetrePlateau fenetrePlateau;

    public ControleurBoutonQuitter(FenetrePlateau fen){
        this.fenetrePlateau = fen;
    }
    public void actionPerformed(ActionEvent e){
        fenetrePlateau.dispose();
        Plateau plateauPers = new Plateau();

        Fenetre placerBateau = null;
        try {
            placerBateau = new Fenetre(plateauPers);
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
        NavyFleet navyFleet = new NavyFleet();
        placerBateau.FixedListenerCommencerUnPartie(new StartPartie(placerBateau, navyFleet));
        placerBateau.FixedListenerRejoindreUnePartie(new RejoindrePartie(placerBateau, navyFleet));
        placerBateau.fixeListenerAjoutBateau(new ControleurPlacerBateauSelectionne(placerBateau, navyFleet));
        placerBateau.fixeListenerRemplissageCategorie(new ControleurListeAjoutBateau(placerBateau, navyFleet));
        placerBateau.fixedListenerChargerPartie(new ControleurRefresh(placerBateau));
        // Each of the three combo boxes gets its own repaint controller, all bound to the same
        // window.
        placerBateau.fixeListenerRepaintOnComboBox(new ControleurRepaint(placerBateau), new ControleurRepaint(placerBateau), new ControleurRepaint(placerBateau));
        placerBateau.pack();
        placerBateau.setVisible(true);
    }
}
