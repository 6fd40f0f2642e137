/*
 * Turns a click on a cell of the opponent's board into a shot. The clicked CaseBouton's column and
 * row become a letter-number Coord. Network.playOneTurn sends it with the server URL and player 1
 * from the start window and the game held statically by Fenetre. The returned code sets the cell's
 * colour.
 */
package controleurs;

import com.mashape.unirest.http.exceptions.UnirestException;

import info1.network.Network;
import info1.ships.BadCoordException;
import info1.ships.Coord;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import vue.CaseBouton;
import vue.Fenetre;
import vue.FenetrePlateau;

/**
 * Tir sur la case cliquée du plateau adverse : grise à l'eau, rouge touché, bleu foncé coulé (pc ne sert qu'aux sons, absents du dépôt)
 */
public class ControleurPlateauDroite implements ActionListener{
    private FenetrePlateau fenetrePlateau;
    private Fenetre feneDebut;

    public ControleurPlateauDroite(FenetrePlateau fen, Fenetre fenetre, boolean pc){
        this.fenetrePlateau = fen;
        this.feneDebut = fenetre;
    }

    public void actionPerformed(ActionEvent e){
        CaseBouton caseTir = (CaseBouton) e.getSource();
        try {
            // Columns count from 1, so column 3, row 7 gives 'A' + 3 - 1 = 'C', hence "C7". A cell
            // outside A1 to J10 makes Coord throw, so nothing is sent.
            Coord tir = new Coord("" + (char)('A' + caseTir.getCoordX() - 1) + caseTir.getCoordY());
            int resultat = Network.playOneTurn(feneDebut.getUrlServeur(), Fenetre.getGame(), feneDebut.getJoueur1(), tir);
            // Any code other than 0, 1 or 2, such as a negative answer outside the player's turn,
            // leaves the cell's colour unchanged.
            if(resultat == 0){
                caseTir.setColor(Color.GRAY);
            }
            else if(resultat == 1){
                caseTir.setColor(Color.RED);
            }
            else if(resultat == 2){
                caseTir.setColor(new Color(0, 0, 60));
            }
            fenetrePlateau.repaint();
        }
        catch (BadCoordException badCoordException) {
            badCoordException.printStackTrace();
        }
        catch (UnirestException unirestException) {
            unirestException.printStackTrace();
            // The cell keeps its colour, so the same cell can be clicked again.
            JOptionPane.showMessageDialog(fenetrePlateau, "Tir non envoyé au serveur", "Erreur", JOptionPane.WARNING_MESSAGE);
        }
    }
}
