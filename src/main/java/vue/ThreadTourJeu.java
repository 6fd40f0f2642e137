/*
 * Polls the game server in a loop for the player's game state and turns each returned code into a
 * status line on the board window. Codes 100, -100 and -9999, and any failure other than a Unirest
 * exception, end the loop through arret. An unreachable server only updates the status, and the
 * next pass retries. On a loss, the thread plays two sounds unless getPc() is true, shows a
 * dialog, closes the board and opens a fresh setup window wired to a new fleet.
 */
package vue;

import com.mashape.unirest.http.exceptions.UnirestException;

import controleurs.ControleurListeAjoutBateau;
import controleurs.ControleurPlacerBateauSelectionne;
import controleurs.ControleurRefresh;
import controleurs.ControleurRepaint;
import controleurs.RejoindrePartie;
import controleurs.StartPartie;

import info1.network.Network;
import info1.ships.NavyFleet;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.JOptionPane;

public class ThreadTourJeu extends Thread{

	private FenetrePlateau fenetrePlateau;
	private Fenetre fenetre;
	/**
	 * Checked once per pass. arret clears it, so the loop exits after the current pass finishes
	 * rather than immediately.
	 */
	private boolean running;
	public ThreadTourJeu(String name, FenetrePlateau fen, Fenetre fen2) {	
		super(name);
		fenetrePlateau = fen;
		fenetre = fen2;
		running = true;
	}
	
	@Override
	public void run() {
		// Each pass sends its request straight after the previous one, with no wait in between.
		while(running){

			fenetrePlateau.repaint();
			try {
				int valServ = Network.getInfo(fenetre.getUrlServeur(), Fenetre.getGame(), fenetre.getJoueur1());
				
				if(valServ == -9999) {
					fenetrePlateau.setEtatTour("Erreur partie");
					arret();
				}
				else if(valServ == -100) {
					fenetrePlateau.setEtatTour("Partie perdue");
					fenetrePlateau.repaint();
					
					if(!fenetre.getPc()) {
						try {
							File file = new File("./Media/Sound/music_defaite.wav");
							File file2 = new File("./Media/Sound/parole_perdu2.wav");
							AudioInputStream audioStream = AudioSystem.getAudioInputStream(file);
							AudioInputStream audioStream2 = AudioSystem.getAudioInputStream(file2);
							Clip clip = AudioSystem.getClip();
							Clip clip2 = AudioSystem.getClip();
							clip.open(audioStream);
							clip2.open(audioStream2);
							FloatControl gainControl =  (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN); 
							FloatControl gainControl2 =  (FloatControl) clip2.getControl(FloatControl.Type.MASTER_GAIN); 
							double gain = 0.45;
							// Converts the linear factor to decibels for MASTER_GAIN: 20 *
							// log10(0.45) is about -6.9 dB, applied to both clips.
							float dB = (float) (Math.log(gain) / Math.log(10.0) * 20.0);
							gainControl.setValue(dB);
							gainControl2.setValue(dB);
							clip.start();
							clip2.start();
							// The modal dialog blocks this thread, so both clips keep playing
							// until the player closes it. They are then stopped and released.
							JOptionPane.showMessageDialog(fenetre,"Perdu ! " + "Tu es mauvais Jack !",
									"Resultat",JOptionPane.PLAIN_MESSAGE);
							clip.stop();
							clip2.stop();
							clip.close();
							clip2.close();
						} catch (UnsupportedAudioFileException e) {
							e.printStackTrace();
						} catch (LineUnavailableException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}else {
						JOptionPane.showMessageDialog(fenetre,"Perdu ! " + "Tu es mauvais Jack !",
								"Résultat",JOptionPane.PLAIN_MESSAGE);
					}
					// The board window is closed before a new Fenetre, with its own Plateau and
					// NavyFleet, is built.
					fenetrePlateau.dispose();
					
					Plateau plateauPers = new Plateau();
			        Fenetre fenetrePers = new Fenetre(plateauPers);
			        
					NavyFleet ourFleet = new NavyFleet();
			    	// Every controller built here receives the same ourFleet instance and the same
			    	// new window.
			    	Fenetre.FixedListenerCommencerUnPartie(new StartPartie(fenetrePers,ourFleet));
			    	Fenetre.FixedListenerRejoindreUnePartie(new RejoindrePartie(fenetrePers, ourFleet));
			    	fenetrePers.fixeListenerAjoutBateau(new ControleurPlacerBateauSelectionne(fenetrePers,ourFleet));
			    	fenetrePers.fixeListenerRemplissageCategorie(new ControleurListeAjoutBateau(fenetrePers, ourFleet));
			    	fenetrePers.fixedListenerChargerPartie(new ControleurRefresh(fenetrePers));
			    	fenetrePers.fixeListenerRepaintOnComboBox(new ControleurRepaint(fenetrePers), new ControleurRepaint(fenetrePers), new ControleurRepaint(fenetrePers));
			        fenetrePers.pack();
			        fenetrePers.setVisible(true);
					// Polling stops once the new setup window is visible.
					arret();
				}
				else if (valServ == 100) {
					// Unlike a loss, a win only updates the status and stops polling; the board
					// window stays open.
					fenetrePlateau.setEtatTour("Partie gagnée");
					fenetrePlateau.repaint();

					arret();
				}else {
					// Codes other than these four leave the status unchanged, and the loop polls
					// again.
					if (valServ == 1) 
						fenetrePlateau.setEtatTour("Partie créée");
					if (valServ == -1) 
						fenetrePlateau.setEtatTour("Partie rejointe");
					if (valServ == 10) 
						fenetrePlateau.setEtatTour("A vous de jouer !");
					if(valServ == -10)
						fenetrePlateau.setEtatTour("L'adversaire joue");				
				}
			} catch (UnirestException ex) {
				fenetrePlateau.setEtatTour("Serveur injoignable");
			} catch (Exception e) {
				e.printStackTrace();
				fenetrePlateau.setEtatTour("Erreur partie");
				fenetrePlateau.repaint();
				arret();
			}
		}
}
	
	/**
	 * Ends polling once the loop condition is next tested; a request already under way still
	 * completes and is handled.
	 */
	public void arret() {
		running = false;
	}
}
