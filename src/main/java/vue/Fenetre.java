package vue;

import com.mashape.unirest.http.exceptions.UnirestException;

import info1.network.Game;
import info1.network.Network;
import info1.network.Player;
import info1.ships.INavyFleet;
import info1.ships.NavyFleet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Classe correspond à la fenêtre du menu principal, hérite de JFrame.
 *
 */

public class Fenetre extends JFrame {


	//Boolean savoir si le proxy activé
	private static boolean pcIut ; 
	
	//Bouton pour créer une partie
	private static JButton buttonCreer;
		
	//Variable joueur
	private static Player joueur1 ; 
		
	//Variable flotte
	private static INavyFleet flotte1 ; 
	
	//URL du serveur
	private static final String URL_SERVEUR  = System.getProperty("bataille.serveur", "http://203.0.113.10/api/v0");
	
	//Choix de la catégorie de bateau Français ou Belge
	private static JComboBox modeDeJeu;
	
	//Initialisation de game sur la partie qu'on on va créer ou rejoindre en multijoueur
	public static Game laPartie;
	
	//Zone d'affichage du plateau du joueur
	private Plateau plateauJoueur;
	
	//Zone d'affichage de la liste des parties
	private static JComboBox listePartie;
	
	//Variable contenant la liste des parties
	private static List<Game> parties;
	
	//Bouton pour rejoindre une partie
	private static JButton buttonRejoindre;
	
	/**
	 * Static, so the proxy and player-name dialogs run only for the first Fenetre built. Later
	 * instances reuse the stored pcIut and joueur1 values.
	 */
	private static boolean setprox = false;
	
	/**
	 * Contructeur de Fenetre, qui hérite de la classe JFrame
	 * 
	 * @param plateau : plateau du joueur
	 * @throws Exception : gère les exceptions de l'API NetWork
	 */
	public Fenetre(Plateau plateau) throws Exception {
			
		// Both dialogs run only while setprox is false. Both branches set it to true, so a menu
		// rebuilt later skips straight to layout.
		if(!setprox) {
		int retour = JOptionPane.showConfirmDialog(this, "Utilisez vous un PC de l'IUT ?", "Proxy config", JOptionPane.YES_NO_OPTION);
		// Closing the dialog ends the program; only an explicit Yes or No carries on.
		if(retour == JOptionPane.CLOSED_OPTION) System.exit(0);
		if(retour == JOptionPane.NO_OPTION) {
			pcIut = false;
			setprox = true;
		}
		else {
			pcIut = true;
			setprox = true ;

		}
		

		String s = JOptionPane.showInputDialog(
		                    this,
		                    "Entrez votre nom de joueur :" ,
		                    "Choix du nom" ,
		                    JOptionPane.PLAIN_MESSAGE );
		// Cancel returns null and an empty entry has length 0; either one ends the program, so
		// joueur1 is never null past this point.
		if((s != null) && (s.length() > 0)) {
		joueur1 = new Player(s);
		} else System.exit(0);
		
		
		}
		this.plateauJoueur = plateau ;
		//Affichage de la fenetre 
		setTitle("Bataille navale");		
		ImageIcon icon = new ImageIcon("Media/img/icon.png");
		setIconImage(icon.getImage());
		
		//Intilisation des constantes de la fenetre
		flotte1 = new NavyFleet();
		// The proxy is configured before setPlayer because the subscription request must already
		// go through it when pcIut is true.
		setProxy(pcIut);
		// This runs on every construction, not only the first, so the player is subscribed to the
		// server again each time a Fenetre is built.
		setPlayer(joueur1);
		
		//Initilisation du panel ou sera afficher le menu principal
		JPanel conteneurP = new JPanel();
		conteneurP.setLayout(new BorderLayout());
		conteneurP.setBackground(new Color(255, 255, 255, 150));
		
		
		//Initialisation de l'image du menu principal
		ImageIcon background = new ImageIcon("Media/img/military_background.jpg");
		JLabel pourleBackground = new JLabel();
        pourleBackground.setPreferredSize(new Dimension(900,650));
        pourleBackground.setLayout(new FlowLayout());
        pourleBackground.setIcon(background);
        pourleBackground.add(conteneurP);
        
		
		//Création panel pour joueur
		plateauJoueur.setBorder(BorderFactory.createTitledBorder("Joueur"));
		plateauJoueur.setBackground(new Color(0,0,0,0));
		
		//Création panel pour selectionner type bateau et positionnement et jouer
		JPanel panelEspace = new JPanel();
		panelEspace.setLayout(new BoxLayout(panelEspace,BoxLayout.Y_AXIS));
		panelEspace.setPreferredSize(new Dimension(200,200));
		
		//Mise en place couleur et position valeur pannel
		panelEspace.setBorder(BorderFactory.createEmptyBorder(25,20,0,0));
		panelEspace.setBackground(new Color(0,0,0,0));
		
		
		//Création variable pour eviter les problemes d'affichage
		JLabel espace =new JLabel(" Mode de jeu :");
		espace.setBorder(BorderFactory.createEmptyBorder(0,0,5,0));
		JLabel vide = new JLabel(" ");
		

		//Jcombobox pour selectionner le type des bateaux
		modeDeJeu = new JComboBox();
		modeDeJeu.addItem("Français");
		modeDeJeu.addItem("Belge");
		
		
		modeDeJeu.setMaximumSize(new Dimension(100,20));	//Position et dimension valeur 
		modeDeJeu.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		
		JLabel creerpartie =new JLabel(" Créer une partie :");
		creerpartie.setBorder(BorderFactory.createEmptyBorder(35,0,5,0));
		
		
		//Création des bouttons pour créer et rejoindre un partie
		buttonCreer = new JButton("Créer");
		// Both action buttons start disabled and are only enabled through setEnableCreer and
		// setEnableRejoindre.
		buttonCreer.setEnabled(false);
	
		

		//Création du panel qui acceuil la combo box des connexions et le bouton reload
		JPanel rejoindre = new JPanel();
		rejoindre.setLayout(new BorderLayout());
		rejoindre.setAlignmentX(Component.LEFT_ALIGNMENT);
		rejoindre.setMaximumSize(new Dimension(110,30));	
		rejoindre.setBackground(new Color(0,0,0,0));
		
		//Création des bouttons pour rejoindre une partie
		JLabel rejoindrepartie =new JLabel(" Rejoindre une partie :");
		rejoindrepartie.setBorder(BorderFactory.createEmptyBorder(35,0,5,0));
		
		//Création de la variable partie et liste d'attente

		parties = Network.listInitializedGames(URL_SERVEUR);
		// Combo items are game ids as strings, in the same order as parties.
		listePartie = new JComboBox(chargerConnexion(parties));
		listePartie.setBorder(BorderFactory.createEmptyBorder(0,0,0,15));
		
		
		
		//Création boutton
		refresh = new JButton(new ImageIcon("Media/icon/reload.png"));
		refresh.setPreferredSize(new Dimension(25,25));
		
		
		//Ajout JComboBox et bouton
		rejoindre.add(listePartie,BorderLayout.WEST);
		rejoindre.add(refresh);
		
		//Boutton pour rejoindre

		buttonRejoindre = new JButton("Rejoindre");
		buttonRejoindre.setEnabled(false);

		
		//Jpanel ajout JOCombox Creer partie
		panelEspace.add(espace);
		panelEspace.add(vide);
		panelEspace.add(modeDeJeu);
		panelEspace.add(creerpartie);
		panelEspace.add(buttonCreer);
		
		//Jpanel ajout JOCombox Rejoindre partie
		panelEspace.add(rejoindrepartie);
		panelEspace.add(rejoindre);  //JPanel
		panelEspace.add(vide);
		panelEspace.add(buttonRejoindre);
		
		
		// Création panel qui acceuil tout les panels du sud de l'écran
		JPanel sud = new JPanel(new FlowLayout());
		
		JPanel sudGauche = new JPanel(new FlowLayout());
		sudGauche.setBackground(new Color(0,0,0,0));
		
		//Jlabel pour identification pour le JTexfield
		JLabel labelCategorie = new JLabel("Ajout bateau :");
		labelCategorie.setSize(25, 25);
		
		//Création jcombo pour positionner bateaux
		String[] bateauxFr = { "Cuirassé (4 cases)", 
				"Croiseur (3 cases)", 
				"Croiseur (3 cases)", 
				"Torpilleur (2 cases)", 
				"Torpilleur (2 cases)",
				"Sous-marin (1 case)" ,
				"Porte-avion (5 cases)" };
		// Each entry is one ship to place. The duplicates stand for two separate ships, so
		// removing the selected entry leaves the other one in the list.
		categorie = new JComboBox<>(bateauxFr);
		
		//Jlabel et jtextfield pour position
		JLabel labelFront = new JLabel("Coord Front :");
		// zone de texte
		zoneTexteFront = new JTextField(""); 
		zoneTexteFront.setColumns(15); 
		
		JLabel labelBack = new JLabel("Coord Back :");
		// zone de texte
		zoneTexteBack = new JTextField(""); 
		zoneTexteBack.setColumns(15); 
		zoneTexteBack.setSize(50, 25);
		
		

		ajouter = new JButton("+");
		
		
		sudGauche.add(labelCategorie);
		sudGauche.add(categorie);
		sudGauche.add(labelFront);
		sudGauche.add(zoneTexteFront);
		
		sudGauche.add(labelBack);
		sudGauche.add(zoneTexteBack);
		sudGauche.add(ajouter);
		
		sud.add(sudGauche);
		
		conteneurP.add(plateauJoueur, BorderLayout.WEST);
		conteneurP.add(sudGauche, BorderLayout.SOUTH);
		conteneurP.add(panelEspace, BorderLayout.CENTER);
		
		
		
		// Dimension écran
		add(pourleBackground);
		setSize(1200, 1000);
		setLocationRelativeTo(null);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		
		setVisible(true);
		setResizable(false);
		// pack runs last and resizes the frame to its preferred size, which replaces the 1200 by
		// 1000 set above.
		pack();
	}

	/**
	 * Finds the Game whose id text equals the selected item. It reads the static fields, so it
	 * uses the last constructed Fenetre's combo and list.
	 */
	public static Game getValJComboBox () {
		
		// valueOf turns a null selection into "null", so an empty combo matches no id.
		String res = String.valueOf(listePartie.getSelectedItem());
		for(int i=0;i<parties.size();i++) {
			if(res.equals(String.valueOf(parties.get(i).getId()))) {
				return parties.get(i);
			}
			
		}
		return parties.get(-1);
		
	}
	/**
	 * Index i of the result is the id of partiesNv.get(i); for example, ids 7 and 12 give {"7",
	 * "12"}. An empty list gives an empty array.
	 */
	public String[] chargerConnexion(List<Game> partiesNv) {
		String [] partiesString;
		partiesString = new String[partiesNv.size()];
		for(int i=0; i<partiesNv.size(); i++) {
			partiesString[i] = String.valueOf(partiesNv.get(i).getId());
		}
		return partiesString;
		
	}
	/**
	 *  Récupère la valeur du mode de jeu choisie dans une ComboBox de la fenêtre.
	 * @return
	 * 		Un string correspondant au mode de jeu(Français ou Belge)
	 */
	public String getChoixModeDeJeu() {
		return (String)modeDeJeu.getSelectedItem();
	}
	
	/**
	 * Création d'attributs afin de récupérer les coordonnées de la case sur le plateau du joueur.On recupèrera deux coordonnées, celle du character et 
	 * celle du numéro .
	 */
	private JTextField zoneTexteFront;
	private JTextField zoneTexteBack;
	private JButton ajouter;
	private JComboBox categorie;
	
	/**
	 *  Récupère la valeur du front dans une Jextfield.
	 * @return
	 * 		Un string correspondant à la coordonnée front
	 */

	public String getCoordFront() {
		return zoneTexteFront.getText();
	}
	
	/**
	 *  Récupère la valeur du back dans une Jextfield.
	 * @return
	 * 		Un string correspondant à la coordonnée back
	 */
	public String getCoordBack() {
		return zoneTexteBack.getText();
	}
	
	/**
	 * Permet de récupérer la frame du plateau du joueur.
	 * @return 
	 * 		Le plateau entier du joueur.
	 */
	public Plateau getPlateauPers() {
		return plateauJoueur;
	}
	
	/**
	 * Accesseur légèrement différent permettant de savoir quel bateau le joueur est en train de positionner sur son plateau. 
	 * @return
	 * 		Retourne un string correspondant au nom du bateau.
	 */
	public String getCategorieBateauAPlacer() {
		return (String)categorie.getSelectedItem();
	}

	
	/**
	 * Accesseurs permettant de récupérer les nouvelles parties créées dynamiquement via l'API Network.
	 * @return 
	 * 		Renvoie List<Game> contenant les nouvelles parties créées.
	 */
	public List<Game> getNouvellesParties() throws UnirestException {
		// This replaces parties but not the combo items. Pass chargerConnexion of the result to
		// setListePartie so that getValJComboBox matches against the same list.
		parties = Network.listInitializedGames(URL_SERVEUR);
		return parties;
	}
	
	public Player getJoueur1() {
		return joueur1;
	}
	
	public INavyFleet getFlotte1() {
		return flotte1;
	}
	
	public static Game getGame() {
		return laPartie;
	}
	
	public String getUrlServeur() {
		return URL_SERVEUR;
	}
	
	public boolean getPc() {
		return pcIut;
	}
	
	public static List<Game> getParties() {
		return parties;
	}
	
	/**
	 * Accesseur *Set* activant / Désactivant la ComboBox su choix du mode de jeu.
	 * @param b : boolean il faut inscrire TRUE si on veut débloquer la ComboBox et FALSE dans le cas contraire.
	 */
	public void setEnableChoixModeJeu(boolean b) {
		modeDeJeu.setEnabled(b);
	}
	
	/**
	 * Accesseur *Set* activant / Désactivant la boutton créer partie.
	 * @param b : boolean il faut inscrire TRUE si on veut débloquer le bouton et FALSE dans le cas contraire.
	 */
	public void setEnableCreer(boolean b) {
		buttonCreer.setEnabled(b);	 
	}
	
	/**
	 * Accesseur *Set* activant / Désactivant le boutton rejoindre partie.
	 * @param b : boolean il faut inscrire TRUE si on veut débloquer le bouton et FALSE dans le cas contraire.
	 */
	public void setEnableRejoindre(boolean b) {
		buttonRejoindre.setEnabled(b);
	}
	
	/**
	 * Accesseur permettant  d'attribuer une flotte dans la classe Fenêtre, utile lors du changement de flotte lors du changement de mode.
	 * @param flotte
	 * 		INavyFleet : nouvelle flotte.
	 */
	public void setFlotte(INavyFleet flotte) {
		// flotte1 is static, so this replaces the fleet seen by every Fenetre.
		this.flotte1 = flotte;
	}
	
	public void setGame(Game partie) {
		// laPartie is static; FenetrePlateau reads it through getGame when the player created the
		// game.
		this.laPartie = partie;
	}
	
	public void initBateauxEnFonctionModeJeu(String [] liste) {
		// The whole list is replaced, so ships already removed from it come back.
		categorie.removeAllItems();
		for (String s : liste) { 
			categorie.addItem(s); 
		}
	}
	
	public void supprimerChoixBateauCourant() {
		// The cast holds because a JComboBox built from an array uses a DefaultComboBoxModel.
		DefaultComboBoxModel cmbModel = (DefaultComboBoxModel) categorie.getModel();
		// This needs a selected entry: with an empty list getSelectedIndex is -1 and the removal
		// throws.
		cmbModel.removeElementAt(categorie.getSelectedIndex());
	}
	
	/**
	 * Removing all items first keeps only the given ids. Keep this list in step with parties.
	 */
	public void setListePartie(String [] listeDesConnexions) {
		listePartie.removeAllItems();
		for(int i=0;i<listeDesConnexions.length;i++) {
		listePartie.addItem(listeDesConnexions[i]);
		}
	}
	
	private JButton refresh;
	
	public void setProxy(boolean etat) {
		// Host and port are set on every call; only enableProxy decides whether they are used.
		Network.setProxy("proxy.example", 3128);
		Network.enableProxy(etat);
	}
	
	public void setPlayer(Player joueur) {
		try {
			// Any network failure here ends the program, so a Fenetre only finishes construction
			// with a subscribed player.
			Network.suscribeNewPlayer(URL_SERVEUR,joueur);
		}catch(UnirestException unirestException) {
			unirestException.printStackTrace();
			System.exit(0);
		}
	}
	
	/**
	 * Affiche les règles du jeu dans une JOptionPane
	 */
	public void afficheRegle() {
		JFrame erreur = new JFrame();
		String message = "Ce jeu est simple !\n"
				+ "Votre écran est à gauche, il affiche la disposition que vous avez choisi pour vos bateaux au menu précédent.\n"
				+ "A droite se trouve la disposition de votre adversaire, cachée évidemment; chacun votre tour, vous allez tenter de couler\n"
				+ "les bateaux ennemis. Il faut cliquer sur une case pour tirer ; si la case est vide, elle reste grisée. A l'inverse, si vous touchez \n"
				+ "un bateau ennemi, la case restera marquée en rouge.Lorsqu'un bateau est coulé, la dernière case touchée s'affichera en bleu foncé !\n"
				+ "Le gagnant sera le premier joueur qui réussira  à couler tous les navires adverses !" ;
		JOptionPane.showMessageDialog(erreur, message, "Règles du jeu", JOptionPane.INFORMATION_MESSAGE);
		}
	
	/**
	 * Accesseur permettant  d'attribuer un item listener au JComboBox modeDeJeu.
	 * @param listener : ItemListener
	 */
	public void fixeListenerRemplissageCategorie(ItemListener listener) {
		this.modeDeJeu.addItemListener(listener);
	}
	
	/**
	 * Accesseur permettant  d'attribuer un actionlistener au bouton d'ajout de bateau
	 * @param listener : ActionListener
	 */
	public void fixeListenerAjoutBateau(ActionListener listener) {
		this.ajouter.addActionListener(listener);
	}
	
	/**
	 * Static: the listener goes on the button of the most recently constructed Fenetre.
	 */
	public static void FixedListenerCommencerUnPartie(ActionListener action) {
		buttonCreer.addActionListener(action);
	}
	
	public static void FixedListenerRejoindreUnePartie(ActionListener action){
		buttonRejoindre.addActionListener(action);
	}
	
	/**
	 * The same three listeners serve the ship combo, the game-mode combo and the game list. The
	 * mouse listener goes on the frame itself.
	 */
	public void fixeListenerRepaintOnComboBox(ItemListener action,ActionListener action2,MouseListener action3) {
		categorie.addItemListener(action);
		categorie.addActionListener(action2);
		modeDeJeu.addActionListener(action2);
		modeDeJeu.addItemListener(action);
		listePartie.addItemListener(action);
		listePartie.addActionListener(action2);
		addMouseListener(action3);
	}
	
	public void fixedListenerChargerPartie(ActionListener action) {
		refresh.addActionListener(action);
	}
}
