/*
 * Joins an existing game on the server using the game id selected in the window, the player and
 * the fleet, then replaces the placement window with the game board window. Once the join
 * succeeds, the id is stored on the start window, a short sound plays unless getPc() is true, and
 * the board window is built from the player's own board, with listeners for its right-hand board,
 * info button and menu button. Network, incomplete-fleet and coordinate errors are printed and
 * leave the start window open.
 */
package controleurs;

import com.mashape.unirest.http.exceptions.UnirestException;

import info1.network.BadIdException;
import info1.network.Network;
import info1.ships.BadCoordException;
import info1.ships.INavyFleet;
import info1.ships.UncompleteFleetException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

import vue.Fenetre;
import vue.FenetrePlateau;

public class RejoindrePartie implements ActionListener {
	private Fenetre feneDebut;
	private INavyFleet flotte;
	/**
	 * Server base address, which can be replaced at launch through the bataille.serveur system
	 * property; it is read once, when the class loads.
	 */
	public static final String URL_SERVEUR = System.getProperty("bataille.serveur", "http://203.0.113.10/api/v0");

	public RejoindrePartie(Fenetre fenetre, INavyFleet flotte){
		this.feneDebut = fenetre;
		this.flotte = flotte;
	}

	public void actionPerformed(ActionEvent e){
		try {
			Network.joinGame(URL_SERVEUR, feneDebut.getValJComboBox(), feneDebut.getJoueur1(), flotte);

			this.feneDebut.setGame(feneDebut.getValJComboBox());

			// Lancement d'un fichier son pour l'entrée dans la partie
			if (feneDebut.getPc()==false){
				// Sound failures are caught here so that they never prevent the game board from
				// opening.
				try{
					File musiqueFile = new File("./Media/Sound/duel.wav");
					AudioInputStream audioStream = AudioSystem.getAudioInputStream(musiqueFile);

					Clip clip = AudioSystem.getClip();
					clip.open(audioStream);

					// Setting the volume to 65%
					FloatControl gainControl = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
					double volume = 0.65;
					// The gain control works in decibels: 20·log10(0.65) ≈ -3.74 dB.
					float db = (float)(Math.log(volume)/Math.log(10.0)*20.0);
					gainControl.setValue(db);

					clip.start();
				}
				catch (UnsupportedAudioFileException unsupportedAudioFileException) {
					unsupportedAudioFileException.printStackTrace();
				} catch (LineUnavailableException lineUnavailableException) {
					lineUnavailableException.printStackTrace();
				} catch (IOException ioException) {
					ioException.printStackTrace();
				}
			}

			FenetrePlateau fenetreJeu = null;
			try {
				// If building the board window fails, the method returns before disposing the
				// start window, which stays on screen.
				fenetreJeu = new FenetrePlateau(feneDebut.getPlateauPers(), feneDebut, false);
			} catch (UnirestException unirestException) {
				unirestException.printStackTrace();
				return;
			} catch (BadIdException badIdException) {
				badIdException.printStackTrace();
				return;
			}
			fenetreJeu.fixeListenerBouttonPlateauDroite(new ControleurPlateauDroite(fenetreJeu, feneDebut, feneDebut.getPc()));
			fenetreJeu.fixeListenerBoutonInfo(new ControleurBoutonRegle(fenetreJeu));
			fenetreJeu.fixeListenerBoutonMenu(new ControleurBoutonQuitter(fenetreJeu));
			fenetreJeu.pack();
			fenetreJeu.setVisible(true);
			// The start window is disposed only after the game window is visible.
			feneDebut.dispose();
			feneDebut.afficheRegle();

		} catch (UnirestException unirestException) {
			unirestException.printStackTrace();
		} catch (UncompleteFleetException uncompleteFleetException) {
			uncompleteFleetException.printStackTrace();
		} catch (BadCoordException badCoordException) {
			badCoordException.printStackTrace();
		}

	}
}
