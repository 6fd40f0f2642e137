/*
 * Validates the two coordinates typed in the placement window for the selected ship type, builds
 * the matching ship, adds it to the fleet shared with the other controllers, and colours its cells
 * on the player's own board. Input passes three checks in order: both fields filled, front not
 * after back on a shared row or column, then a test for each ship type. Each failed check shows a
 * warning dialog. After a ship is accepted, its type is removed from the window's choices, and
 * once the window reports no type left, the create and join buttons are enabled.
 */
package controleurs;

import info1.ships.AircraftCarrier;
import info1.ships.BadCoordException;
import info1.ships.Battleship;
import info1.ships.Coord;
import info1.ships.CoordsBadShipException;
import info1.ships.Cruiser;
import info1.ships.Destroyer;
import info1.ships.NavyFleet;
import info1.ships.Submarine;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import vue.Case;
import vue.Fenetre;

/**
 * Gère tout ce qui est du placement de bateaux
 */
public class ControleurPlacerBateauSelectionne implements ActionListener{
    /**
     * Window that supplies the typed coordinates and the selected type, and owns the board whose
     * cells get coloured.
     */
    private Fenetre fenetre;
    /**
     * Fleet shared with the controllers built alongside this one; accepted ships are added here.
     */
    private NavyFleet fleet;
    /**
     * The counters are static, so every instance shares them and they keep counting when a new
     * placement window creates a new controller. They only make ship names distinct: for example,
     * the second destroyer accepted is named destroyer1.
     */
    private static int compteurTorpilleur = 0;
    private static int compteurCroiseur = 0;
    private static int compteurCuirasse = 0;
    private static int compteurSousMarin = 0;

    public ControleurPlacerBateauSelectionne(Fenetre fen, NavyFleet nv){
        this.fenetre=fen;
        fleet = nv;
    }

    public void actionPerformed(ActionEvent e){
        // ok carries the result of each check; once it is false, no later step in the method runs.
        boolean ok = true;

        // Empty fields are rejected before parsing, so the Coord constructor is only reached with
        // both strings non-empty.
        if(fenetre.getCoordFront().equals("") || fenetre.getCoordBack().equals("") ){
            // Each warning uses a new JFrame that is never shown, only as the owner of the dialog.
            final JFrame erreur = new JFrame();
            JOptionPane.showMessageDialog(erreur, "Veuillez remplir les deux champs afin d'ajouter un bateau !",
                "Erreur",
                JOptionPane.WARNING_MESSAGE);
            ok = false;
        }
        if(ok){
            try{
                // Parsing may throw BadCoordException, which skips every later step and shows the
                // generic retry message from the catch at the end.
                Coord testCoordFront = new Coord(fenetre.getCoordFront());
                Coord testCoordBack = new Coord(fenetre.getCoordBack());

                ok = true;
                // Same column means a vertical ship, and the back's Y must not be smaller than the
                // front's: front X=3,Y=5 with back X=3,Y=2 is refused. Keeping the front first
                // lets the colouring loops below walk forward from the front.
                if(testCoordFront.getX() == testCoordBack.getX()){
                    if(testCoordBack.getY()<testCoordFront.getY()){
                        final JFrame erreur = new JFrame();
                        JOptionPane.showMessageDialog(erreur, "Veuillez rentrez les coordonnées dans l'ordre \"croissant\"",
                            "Erreur",
                            JOptionPane.WARNING_MESSAGE);
                        ok =false;
                    }
                }
                else if(testCoordFront.getY() == testCoordBack.getY()){
                    if(testCoordFront.getX() > testCoordBack.getX() ){
                        final JFrame erreur = new JFrame();
                        JOptionPane.showMessageDialog(erreur, "Veuillez rentrez les coordonnées dans l'ordre \"croissant\"",
                            "Erreur",
                            JOptionPane.WARNING_MESSAGE);
                        ok =false;
                    }
                }  
                if(ok){
                    String categorieBateauAPlacer = fenetre.getCategorieBateauAPlacer();
                    // The selected label is mapped to an index from 0 to 4 by exact text. A label
                    // that matches none of the five leaves -1, which no case of the next switch
                    // handles, so nothing is placed.
                    int indiceBateau = -1; 
                    switch (categorieBateauAPlacer){
                        case "Sous-marin (1 case)":
                            indiceBateau = 0;
                        break;
    
                        case "Torpilleur (2 cases)":
                            indiceBateau = 1;
                        break;
    
                        case "Croiseur (3 cases)":
                            indiceBateau = 2;
                        break;
    
                        case "Cuirassé (4 cases)":
                            indiceBateau = 3;
                        break;
    
                        case "Porte-avion (5 cases)":
                            indiceBateau = 4;
                        break;
                    }
                    switch (indiceBateau){
                        case 0:
                            // Both spans equal 1 only when front and back are the same cell, for
                            // example (4,7) and (4,7).
                            if((Math.abs(testCoordFront.getX() - testCoordBack.getX()) + 1 == 1) &&
                                (Math.abs(testCoordFront.getY() - testCoordBack.getY()) + 1 == 1)){
    
                                // The name suffix comes from the static counter; the submarine is
                                // built from the front coordinate alone.
                                Submarine sousmarin = new Submarine("sous-marin" + compteurSousMarin, testCoordFront.toString());
                                Case caseTrouvee;
    
                                // A result of -3 from add is reported as an overlap with a ship
                                // already placed. The break then leaves the whole switch, skipping
                                // the counter increment and the removal of the current type, so
                                // the same type stays selectable for another try.
                                if(fleet.add(sousmarin)== -3){
                                    JFrame erreur = new JFrame();
                                    JOptionPane.showMessageDialog(erreur, "Impossible de placer ce bateau : il utilise les mêmes "
                                                        + "coordonnées qu'un autre bateau déjà placé", "Erreur", JOptionPane.WARNING_MESSAGE);
                                    break;
                                }
                                else{
                                    fleet.add(sousmarin);
                                    // Board cells are indexed row first and from zero: row Y-1,
                                    // column X-1, so coordinate X=1,Y=1 maps to getCase(0,0).
                                    caseTrouvee = fenetre.getPlateauPers().getCase(testCoordFront.getY()-1, testCoordFront.getX()-1) ;
                                    caseTrouvee.setColor(new Color(106, 255, 189));
                                }
                                compteurSousMarin++;
                                // Only reached once the ship is accepted, so a refused placement
                                // keeps this type on offer.
                                fenetre.supprimerChoixBateauCourant();
                            }
                            else {
                                final JFrame erreur = new JFrame();
                                JOptionPane.showMessageDialog(erreur, "Coordonnées incorrectes pour un sous-marin (taille 1)",
                                                            "Erreur", JOptionPane.WARNING_MESSAGE);
                            }
                        break;
    
                        case 1:
                            if( Math.abs(testCoordFront.getX() - testCoordBack.getX() + 2) == 2 ||
                                Math.abs(testCoordFront.getY() - testCoordBack.getY() + 2) == 2 ){
                                // The destroyer takes both end coordinates as strings. A
                                // CoordsBadShipException thrown anywhere in this try ends in the
                                // catch below, with the generic message.
                                Destroyer torpilleur = new Destroyer("destroyer" + compteurTorpilleur,
                                        testCoordFront.toString(), testCoordBack.toString());
        
                                Case caseTrouvee;
        
                                // Same overlap result and early break as for the submarine, with
                                // the same effect of keeping the type selectable.
                                if(fleet.add(torpilleur)== -3){
                                    JFrame erreur = new JFrame();
                                    JOptionPane.showMessageDialog(erreur, "Impossible de placer ce bateau : il utilise les mêmes "
                                                        + "coordonnées qu'un autre bateau déjà placé", "Erreur", JOptionPane.WARNING_MESSAGE);
                                    break;
                                }
                                else{
                                    fleet.add(torpilleur);
        
                                    // Equal X means vertical: the loop advances the row from the
                                    // front's Y, getSize() times; otherwise it advances the column
                                    // from the front's X. For example, front X=2,Y=5 with back
                                    // X=3,Y=5 colours getCase(4,1) and getCase(4,2).
                                    if(testCoordFront.getX() == testCoordBack.getX()){
                                        for(int i = 0; i<torpilleur.getSize(); i++){
                                            caseTrouvee = fenetre.getPlateauPers().getCase(testCoordFront.getY()-1+i, testCoordFront.getX()-1);
                                            caseTrouvee.setColor(new Color(106, 226, 255));
                                        }
                                    }
                                    else{
                                        for(int i = 0; i<torpilleur.getSize(); i++){
                                            caseTrouvee = fenetre.getPlateauPers().getCase(testCoordFront.getY()-1, testCoordFront.getX()-1+i);
                                            caseTrouvee.setColor(new Color(106, 226, 255));
                                        }
                                        
                                    }
                                }                               
                                fenetre.supprimerChoixBateauCourant();
                                // The counter increments only after the overlap check passes, so
                                // the names of accepted destroyers stay consecutive.
                                compteurTorpilleur++;
                            }
                            else {
                                final JFrame erreur = new JFrame();
                                JOptionPane.showMessageDialog(erreur, "Coordonnées incorrectes pour un torpilleur (taille 2)",
                                                            "Erreur", JOptionPane.WARNING_MESSAGE);
                            }
                        break;
    
    
                        case 2:
                            if(Math.abs(testCoordFront.getX() - testCoordBack.getX() + 3) == 3 ||
                                Math.abs(testCoordFront.getY() - testCoordBack.getY() + 3) == 3 ){
                                
                                // The cruiser follows the destroyer's steps, with its own counter
                                // and colour.
                                Cruiser croiseur = new Cruiser("cruiser" + compteurCroiseur,
                                                        testCoordFront.toString() , testCoordBack.toString());
        
                                Case caseTrouvee;
                                
                                if(fleet.add(croiseur)== -3){
                                    JFrame erreur = new JFrame();
                                    JOptionPane.showMessageDialog(erreur, "Impossible de placer ce bateau : il utilise les mêmes "
                                                        + "coordonnées qu'un autre bateau déjà placé", "Erreur", JOptionPane.WARNING_MESSAGE);
                                    break;
                                }
                                else{
                                    fleet.add(croiseur);
        
                                    // A vertical cruiser starting at front X=5,Y=1 with three
                                    // cells, as its label states, colours getCase(0,4),
                                    // getCase(1,4) and getCase(2,4).
                                    if(testCoordFront.getX() == testCoordBack.getX()){
                                        for(int i =0; i<croiseur.getSize(); i++){
                                            caseTrouvee = fenetre.getPlateauPers().getCase(testCoordFront.getY()-1+i, testCoordFront.getX()-1);
                                            caseTrouvee.setColor(new Color(106, 153, 255));
                                        }
                                    }
                                    else{
                                        for(int i =0; i<croiseur.getSize(); i++){
                                            caseTrouvee = fenetre.getPlateauPers().getCase(testCoordFront.getY()-1, testCoordFront.getX()-1+i);
                                            caseTrouvee.setColor(new Color(106, 153, 255));
                                        }
                                    }
                                } 
                                fenetre.supprimerChoixBateauCourant();
                                compteurCroiseur++;
                            }
                            else {
                                final JFrame erreur = new JFrame();
                                JOptionPane.showMessageDialog(erreur, "Coordonnées incorrectes pour un croiseur (taille 3)",
                                                            "Erreur", JOptionPane.WARNING_MESSAGE);
                            }
                        break;

                        case 3:
                            if( Math.abs(testCoordFront.getX() - testCoordBack.getX() + 4) == 4 ||
                                Math.abs(testCoordFront.getY() - testCoordBack.getY() + 4) == 4 ){
                                // The battleship repeats the same steps, with its own counter and
                                // colour.
                                Battleship cuirasse = new Battleship("cuirasse" + compteurCuirasse,
                                                                testCoordFront.toString(), testCoordBack.toString());
        
                                Case caseTrouvee;
        
                                if(fleet.add(cuirasse)== -3){
                                    final JFrame erreur = new JFrame();
                                    JOptionPane.showMessageDialog(erreur, "Impossible de placer ce bateau : il utilise les mêmes "
                                                        + "coordonnées qu'un autre bateau déjà placé", "Erreur", JOptionPane.WARNING_MESSAGE);
                                    break;
                                }
                                else{
                                    fleet.add(cuirasse);
        
                                    // Vertical and horizontal colouring again both start from the
                                    // front cell, which the earlier order check places first.
                                    if(testCoordFront.getX() == testCoordBack.getX()){
                                        for(int i =0; i<cuirasse.getSize(); i++){
                                            caseTrouvee = fenetre.getPlateauPers().getCase(testCoordFront.getY()-1+i, testCoordFront.getX()-1);
                                            caseTrouvee.setColor(new Color(255, 106, 158));
                                        }
                                    }
                                    else{
                                        for(int i =0; i<cuirasse.getSize(); i++){
                                            caseTrouvee = fenetre.getPlateauPers().getCase(testCoordFront.getY()-1, testCoordFront.getX()-1+i);
                                            caseTrouvee.setColor(new Color(255, 106, 158));
                                        }
                                        
                                    }
                                    
                                }
                                fenetre.supprimerChoixBateauCourant();
                                compteurCuirasse++;
                            }
                            else {
                                final JFrame erreur = new JFrame();
                                JOptionPane.showMessageDialog(erreur, "Coordonnées incorrectes pour un cuirassé (taille 4)",
                                                            "Erreur", JOptionPane.WARNING_MESSAGE);
                            }
                        break;
                        
                        case 4:
                            if( Math.abs(testCoordFront.getX() - testCoordBack.getX() + 5 ) == 5 || 
                                Math.abs(testCoordFront.getY() - testCoordBack.getY() + 5 ) == 5){
    
                                // The aircraft carrier always gets the same fixed name, and unlike
                                // the other types no counter is incremented after it is placed.
                                AircraftCarrier porteAvion = new AircraftCarrier("porte-avion", testCoordFront.toString(),
                                                    testCoordBack.toString());
        
                                Case caseTrouvee;
        
                                if(fleet.add(porteAvion)== -3){
                                    JFrame erreur = new JFrame();
                                    JOptionPane.showMessageDialog(erreur, "Impossible de placer ce bateau : il utilise les mêmes "
                                                        + "coordonnées qu'un autre bateau déjà placé", "Erreur", JOptionPane.WARNING_MESSAGE);
                                    break;
                                }
                                else{
                                    fleet.add(porteAvion);
        
                                    if(testCoordFront.getX() == testCoordBack.getX() ){
                                        for(int i =0; i<porteAvion.getSize(); i++){
                                            caseTrouvee = fenetre.getPlateauPers().getCase(testCoordFront.getY()-1+i, testCoordFront.getX()-1);
                                            caseTrouvee.setColor(new Color(255, 178, 106));
                                        }
                                    }
                                    else{
                                        for(int i=0; i<porteAvion.getSize(); i++){
                                            caseTrouvee = fenetre.getPlateauPers().getCase(testCoordFront.getY()-1, testCoordFront.getX()-1+i);
                                            caseTrouvee.setColor(new Color(255, 178, 106));
                                        }
                                    }
    
                                }
                                // Removed from the window's choices like the other types once it
                                // is accepted.
                                fenetre.supprimerChoixBateauCourant();
    
                            }
                            else {
                                final JFrame erreur = new JFrame();
                                JOptionPane.showMessageDialog(erreur, "Coordonnées incorrectes pour un porte-avion (taille 5)",
                                                            "Erreur", JOptionPane.WARNING_MESSAGE);
                            }   
                    }
                // Reached after any attempt that passed the order checks, whether or not a ship
                // was placed, so the game-mode choice is disabled from the first such attempt on.
                fenetre.setEnableChoixModeJeu(false);
                // A null selected type is taken to mean nothing is left to place; only in that
                // case does this method enable the create and join buttons.
                if(fenetre.getCategorieBateauAPlacer() == null){
                    fenetre.setEnableCreer(true);
                    fenetre.setEnableRejoindre(true);
                }
                }
            }
            catch (BadCoordException | CoordsBadShipException e1) {
                // Bad coordinate text or a ship/coordinate mismatch ends here with one generic
                // message. Nothing after the failing call runs, including the mode-lock step.
                final JFrame erreur = new JFrame();
                JOptionPane.showMessageDialog(erreur, "Veuillez réessayer avec des coordonnées correctes"
                        												,"Erreur", JOptionPane.WARNING_MESSAGE);
            } 
        }
        
    }
}
