/*
 * Starts a networked game when the start window's button is clicked, using the fleet handed to the
 * constructor. A null fleet only shows a dialog. Otherwise the fleet is stored on the window, the
 * server creates a game for the first player, the info result is printed and the game is recorded
 * on the window. A start sound plays when getPc is false, then the board window is built with its
 * three controllers and shown, and the start window is disposed. Network and fleet exceptions are
 * only printed, so the start window stays open if one is thrown before dispose.
 */
package controleurs;

import com.mashape.unirest.http.exceptions.UnirestException;

import info1.network.BadIdException;
import info1.network.Game;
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
import javax.swing.JOptionPane;

import vue.Fenetre;
import vue.FenetrePlateau;

public class StartPartie implements ActionListener {
	private Fenetre feneDebut;
	private Game partie;
	private INavyFleet flotte1;
	/**
	 * Read once, when the class loads, from the system property bataille.serveur, otherwise the
	 * built-in default address.
	 */
	public static final String URL_SERVEUR = System.getProperty("bataille.serveur", "http://203.0.113.10/api/v0");

	public StartPartie(Fenetre fenetre, INavyFleet flotte) {
		this.feneDebut = fenetre;
		this.flotte1 = flotte;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			// No game is requested in this case; the user only sees the dialog.
			if (this.flotte1 == null) {
				JOptionPane.showMessageDialog(this.feneDebut, "Vous n'avez pas de flotte ou Partie non trouver",
						"Resultat", JOptionPane.PLAIN_MESSAGE);
			} else {

				// Stored on the window first, because the next call reads the fleet back through
				// feneDebut.getFlotte1 rather than from the field.
				feneDebut.setFlotte(this.flotte1);
				this.partie = Network.initNewGame(URL_SERVEUR, feneDebut.getJoueur1(), feneDebut.getFlotte1());

				// On affiches nos informations
				int result = Network.getInfo(URL_SERVEUR, this.partie, this.feneDebut.getJoueur1());
				System.out.println(result);
				this.feneDebut.setGame(this.partie);
				if (!feneDebut.getPc()) {
					try {
						/*
						 * La musique de départ du jeu
						 */
						File file = new File("./Media/Sound/duel.wav");/* Sound File */
						// The path is relative to the working directory; a missing file lands in
						// the IOException catch, and the board still opens without sound.
						AudioInputStream audioStream = AudioSystem.getAudioInputStream(file);
						Clip clip = AudioSystem.getClip();
						clip.open(audioStream);
						FloatControl gainControl = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
						double gain = .65;
						// Converts the linear gain 0.65 to decibels: 20 × log10(0.65) ≈ -3.74 dB,
						// so the clip plays about 3.7 dB below full level.
						float dB = (float) (Math.log(gain) / Math.log(10.0) * 20.0);
						gainControl.setValue(dB);
						// Clip.start returns at once, so playback continues while the board window
						// is built.
						clip.start();
					} catch (UnsupportedAudioFileException unsupportedAudioFileException) {
						unsupportedAudioFileException.printStackTrace();
					} catch (LineUnavailableException lineUnavailableException) {
						lineUnavailableException.printStackTrace();
					} catch (IOException ioException) {
						ioException.printStackTrace();
					}

				}
				FenetrePlateau fenetreJeu = new FenetrePlateau(this.feneDebut.getPlateauPers(), feneDebut, true);
				fenetreJeu.fixeListenerBouttonPlateauDroite(
						new ControleurPlateauDroite(fenetreJeu, this.feneDebut, this.feneDebut.getPc()));
				fenetreJeu.fixeListenerBoutonInfo(new ControleurBoutonRegle(fenetreJeu));
				fenetreJeu.fixeListenerBoutonMenu(new ControleurBoutonQuitter(fenetreJeu));
				fenetreJeu.pack();
				fenetreJeu.setVisible(true);
				feneDebut.dispose();
				feneDebut.afficheRegle();
			}

		} catch (UnirestException unirestException) {
			unirestException.printStackTrace();
		} catch (UncompleteFleetException uncompleteFleetException) {
			uncompleteFleetException.printStackTrace();
		} catch (BadCoordException badCoordException) {
			badCoordException.printStackTrace();
		} catch (BadIdException badIdException) {
			badIdException.printStackTrace();
		}
	}
}
