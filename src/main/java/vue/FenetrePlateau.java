package vue;

import com.mashape.unirest.http.exceptions.UnirestException;

import info1.network.BadIdException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 *  Classe correspondant à la fenêtre du plateau.
 *  
 */
public class FenetrePlateau extends JFrame{

	private JButton info;
	private JButton retourMenu;
	private JLabel numroLobby;
	private Plateau plateauJoueur;
	private PlateauBoutons plateauAdversaire;
	private boolean partieCreee;
	public static JLabel etatTour;
	

	/**
	 * Contructeur de FenetrePlateau hérite de la classe JFrame
	 * @param plateau : le pateau du joueur
	 * @param fenetre :la fenêtre principale
	 * @param partieCreee : true si la partie a été créée par le joueur, false si elle a été rejointe
	 */
	public FenetrePlateau(Plateau plateau,Fenetre fenetre,boolean partieCreee) throws UnirestException,BadIdException {
		
		// The theme music only plays when the player said they are not on an IUT PC. Audio errors
		// are printed, and the window is still built.
		if(!fenetre.getPc()) {
			try {
				 File file = new File("./Media/Sound/themeSong.wav");
				 AudioInputStream audioStream =  AudioSystem.getAudioInputStream(file);

				 Clip clip = AudioSystem.getClip();
				 clip.open(audioStream);
			
				 
				 FloatControl gainControl =  (FloatControl)clip.getControl(FloatControl.Type.MASTER_GAIN);
				 double gain = 0.10;
				 // MASTER_GAIN is in decibels; an amplitude of 0.10 gives 20 × log10(0.10) = -20
				 // dB.
				 float dB = (float)(Math.log(gain)/Math.log(10.0)*20.0);
				 gainControl.setValue(dB);

				 // loop(1000) plays the clip 1000 more times after the first play.
				 clip.loop(1000);
				
				 
			} catch (UnsupportedAudioFileException unsupportedAudioFileException) {
				unsupportedAudioFileException.printStackTrace();
			} catch (LineUnavailableException lineUnavailableException) {
				lineUnavailableException.printStackTrace();
			} catch (IOException ioException) {
				ioException.printStackTrace();
			}
		}
		
		this.plateauJoueur = plateau;
		this.partieCreee=partieCreee;
		
		
		//Affichage de la fenetre 
		setTitle("Bataille navale");		
		ImageIcon icon = new ImageIcon("Media/img/icon.png");
		setIconImage(icon.getImage());
		
		//Initilisation du panel ou sera affiché le plateau de jeu
		JPanel conteneurP = new JPanel();
		conteneurP.setLayout(new BorderLayout());
		conteneurP.setBackground(new Color(255, 255, 255, 150));
		
		//Initialisation de l'image de fond
		ImageIcon background = new ImageIcon("Media/img/military_background.jpg");
		JLabel pourleBackground = new JLabel();
        pourleBackground.setPreferredSize(new Dimension(1450,700));
        pourleBackground.setLayout(new FlowLayout());
        pourleBackground.setIcon(background);
        pourleBackground.add(conteneurP);
		
		//Création panel pour joueur
		plateauJoueur.setBorder(BorderFactory.createTitledBorder("Mon plateau"));
		
		//Ajout JComponent

		JPanel panelEspace = new JPanel();
		panelEspace.setLayout(new FlowLayout(FlowLayout.CENTER));
		panelEspace.setPreferredSize(new Dimension(165,200)); //LARGEUR, HAUTEUR
		
		panelEspace.setBackground(new Color(0, 0, 0,0));
		
		
		// A created game takes its id from Fenetre.getGame, so setGame must have been called
		// first. A joined game takes it from the game selected in the menu combo.
		if(partieCreee) {
			numroLobby =new JLabel("ID Partie : "+Fenetre.getGame().getId());
		}
		else {
			numroLobby =new JLabel("ID Partie : "+Fenetre.getValJComboBox().getId());
		}
		numroLobby.setVerticalTextPosition(JLabel.CENTER);
		numroLobby.setHorizontalTextPosition(JLabel.CENTER);
		numroLobby.setAlignmentY(Component.CENTER_ALIGNMENT);
		numroLobby.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		//Adds a little space around text
		Border border = numroLobby.getBorder();
		Border margin = new EmptyBorder(2,2,2,2);
		numroLobby.setBorder(new CompoundBorder(border, margin));
		numroLobby.setPreferredSize(new Dimension(130,20));
		
		info = new JButton("Règle du jeu");
		info.setVerticalTextPosition(JLabel.CENTER);
		info.setHorizontalTextPosition(JLabel.CENTER);
		info.setAlignmentY(Component.CENTER_ALIGNMENT);
		
		// etatTour is static and public, so it is shared with the turn thread. A newer
		// FenetrePlateau replaces the label the thread and setEtatTour write to.
		etatTour =new JLabel();
		etatTour.setVerticalTextPosition(JLabel.CENTER);
		etatTour.setHorizontalTextPosition(JLabel.CENTER);
		etatTour.setAlignmentY(Component.CENTER_ALIGNMENT);
		etatTour.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		//Adds a little space around text
		Border border2 = numroLobby.getBorder();
		Border margin2 = new EmptyBorder(2,2,2,2);
		etatTour.setBorder(new CompoundBorder(border2, margin2));
		etatTour.setPreferredSize(new Dimension(160,20));
		etatTour.setText("Etat de la partie :");


		retourMenu = new JButton("Quitter");
		retourMenu.setVerticalTextPosition(JLabel.CENTER);
		retourMenu.setHorizontalTextPosition(JLabel.CENTER);
		retourMenu.setAlignmentY(Component.CENTER_ALIGNMENT);
		
		panelEspace.add(Box.createRigidArea(new Dimension(0, 200)));  
		
		panelEspace.add(numroLobby);
		
		panelEspace.add(etatTour);
		
		panelEspace.add(Box.createRigidArea(new Dimension(0, 200)));  
		panelEspace.add(info);
		panelEspace.add(Box.createRigidArea(new Dimension(0, 200)));  
		panelEspace.add(retourMenu);
		
		panelEspace.add(etatTour);
		

		plateauAdversaire = new PlateauBoutons();
		plateauAdversaire.setBorder(BorderFactory.createTitledBorder("Adversaire"));
		plateauAdversaire.setBackground(new Color(0, 0, 0,0));
		
		conteneurP.add(plateauJoueur,BorderLayout.WEST);
		conteneurP.add(panelEspace,BorderLayout.CENTER);
		conteneurP.add(plateauAdversaire,BorderLayout.EAST);
		
		
		// Dimension écran
		add(pourleBackground);
		setSize(1750, 1000);
		setPreferredSize(new Dimension(1400,650));
		setLocationRelativeTo(null);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setVisible(true);
		setResizable(false);
		pack();
		
		//Thread automatique pour l'attente du joueur
		 ThreadTourJeu aToiDeJouer = new ThreadTourJeu("aToiDeJouer", this,fenetre);
		 // The thread starts only after the window is built and shown, so it finds every component
		 // already in place.
		 aToiDeJouer.start();
		
	}	
	
	
	
	public PlateauBoutons getPlateauAdversaire() {
		return this.plateauAdversaire;
	}
	
	/**
	 * This writes to the static label, meaning the label of the most recently built
	 * FenetrePlateau.
	 */
	public void setEtatTour(String s) {
		etatTour.setText(s);
	}
	
	/**
	 * Accesseur *Set* permettant  d'attribuer un action listener sur un PlateauBoutons.
	 * @param listener:ActionListener listener qui prendra en compte les interactions sur un JButton de PlateauBoutons.
	 */
	public void fixeListenerBouttonPlateauDroite(ActionListener listener) {
		plateauAdversaire.fixeListenerBouttonPlateauDroite(listener);
	}
	
	/**
	 * Attribue un listener au boutton info, qui affichera les règles du jeu dans une JOptionPane
	 * @param listener : ActionListener
	 */
	public void fixeListenerBoutonInfo(ActionListener listener) {
		this.info.addActionListener(listener);
	}
	
	/**
	 * Attribue un listener au boutton Quitter
	 * @param listener : ActionListener
	 */
	public void fixeListenerBoutonMenu(ActionListener listener) {
		this.retourMenu.addActionListener(listener);
	}
	
}
