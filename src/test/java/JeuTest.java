/*
 * Drives the game through its real windows against an in-memory server. Aide answers the dialogs
 * and clicks as the player Testeur, while an opponent plays directly through Network. The tests
 * run in @Order order and share static state: the game joined in test 5 is played in tests 6 and 7
 * and left in test 8. Each menu test opens a fresh Appli menu and reads the newest window.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import controleurs.ControleurRepaint;

import info1.network.Game;
import info1.network.Network;
import info1.network.Player;
import info1.ships.Coord;
import info1.ships.NavyFleet;
import info1.ships.ReglesFlotteTest;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import vue.CaseBouton;
import vue.Fenetre;
import vue.FenetrePlateau;

/**
 * Ce que le jeu permet, joué par un joueur (Testeur) à travers les fenêtres qu'Appli assemble,
 * contre des adversaires qui passent par Network. Les tests se suivent : la partie rejointe en 5 se joue en 6 et 7.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class JeuTest {
	/**
	 * Registered with the server in test 1 and used by every later test as the opponent.
	 */
	static Player autre = new Player("Autre");
	/**
	 * Both are set in test 5 and are only valid if the tests run in order.
	 */
	static Game partieJointe;
	static FenetrePlateau jeuJoint;

	@BeforeAll
	static void serveur() throws Exception {
		Aide.demarrer();
	}

	static String idPartie(FenetrePlateau jeu) {
		for (JLabel l : Aide.composants(jeu, JLabel.class)) {
			if (l.getText().startsWith("ID Partie")) {
				return l.getText();
			}
		}
		return null;
	}

	static Color tirer(FenetrePlateau jeu, String cible) throws Exception {
		Coord c = new Coord(cible);
		// The formula assumes the cells are listed row by row from A1: "B1" gives index 1 and
		// "A10" gives (10 - 1) * 10 + 0 = 90.
		CaseBouton caseTir = (CaseBouton) jeu.getPlateauAdversaire().getListeCasesBoutons().get((c.getY() - 1) * 10 + c.getX() - 1);
		Aide.cliquer(caseTir);
		// The click runs on the event thread and the shot is sent inside the handler, so the
		// colour is already set when it is read here.
		return caseTir.getBackground();
	}

	static void etat(String texte) throws InterruptedException {
		// etatTour is static, so the helper reads the turn label of whichever board set it last.
		Aide.attendre(() -> FenetrePlateau.etatTour.getText().equals(texte));
	}

	/** Un adversaire crée une partie, puis le bouton d'actualisation du menu la fait paraître dans la liste. */
	static boolean listeActualisee(Fenetre menu) throws Exception {
		Game nouvelle = Network.initNewGame(Aide.url, autre, ReglesFlotteTest.flotteFrancaise());
		// Pressing the refresh button (empty text) must reload the game list (rank 2).
		Aide.cliquer(Aide.bouton(menu, ""));
		return Aide.elements(Aide.liste(menu, 2)).contains(String.valueOf(nouvelle.getId()));
	}

	/** Le menu rouvert se redessine à chaque changement de liste, comme celui d'Appli. */
	static boolean redessine(Fenetre menu) {
		return Arrays.stream(Aide.liste(menu, 1).getItemListeners()).anyMatch(l -> l instanceof ControleurRepaint);
	}

	@Test
	@Order(1)
	void demarrage() throws Exception {
		Network.suscribeNewPlayer(Aide.url, autre);
		Game enAttente = Network.initNewGame(Aide.url, autre, ReglesFlotteTest.flotteFrancaise());
		Fenetre menu = Aide.menu();
		// The responder answered the IUT PC question exactly once while the menu opened.
		assertEquals(1, Aide.compter("Utilisez vous un PC de l'IUT"));
		assertEquals("Testeur", menu.getJoueur1().getName());
		// The game that autre created before the menu opened is waiting for a second player, so it
		// must be listed.
		assertTrue(Aide.elements(Aide.liste(menu, 2)).contains(String.valueOf(enAttente.getId())));
	}

	@Test
	@Order(2)
	void modeDeJeu() throws Exception {
		Fenetre menu = Aide.menu();
		Aide.edt(() -> Aide.liste(menu, 1).setSelectedItem("Belge"));
		// Choosing "Belge" refills the category list with the Belgian ship list.
		assertEquals(Arrays.asList(new NavyFleet().listeShipConfigBelge()), Aide.elements(Aide.liste(menu, 0)));
	}

	@Test
	@Order(3)
	void placementDesBateaux() throws Exception {
		Fenetre menu = Aide.menu();
		JComboBox<?> categories = Aide.liste(menu, 0);
		// An empty front field is refused with a message, and all 7 French categories remain.
		Aide.placer(menu, "", "B5");
		assertEquals(1, Aide.compter("Veuillez remplir les deux champs"));
		assertEquals(7, categories.getItemCount());

		// getCase takes a zero-based row then column: B2 is (1,1) and B5 is (4,1). This four-cell
		// battleship uses up one category.
		Aide.placer(menu, "B2", "B5");
		assertEquals(new Color(255, 106, 158), menu.getPlateauPers().getCase(1, 1).getBackground());
		assertEquals(new Color(255, 106, 158), menu.getPlateauPers().getCase(4, 1).getBackground());
		assertEquals(6, categories.getItemCount());

		// A3 to C3 crosses B3, which belongs to the battleship, so it is refused. A3 (2,0) keeps
		// the grid colour and "Créer" stays disabled while the fleet is incomplete.
		Aide.placer(menu, "A3", "C3");
		assertEquals(1, Aide.compter("Impossible de placer ce bateau"));
		assertEquals(new Color(6, 66, 115), menu.getPlateauPers().getCase(2, 0).getBackground());
		assertEquals(6, categories.getItemCount());
		assertFalse(Aide.bouton(menu, "Créer").isEnabled());

		// The pairs place two cruisers and two destroyers. The submarine is tried first over three
		// cells (refused with a message), then on A10 alone, and the aircraft carrier comes last,
		// leaving no category.
		String[] paires = { "D1", "D3", "F1", "F3", "H1", "H2", "J1", "J2", "A10", "C10", "A10", "A10", "C8", "G8" };
		for (int i = 0; i < paires.length; i += 2) {
			Aide.placer(menu, paires[i], paires[i + 1]);
		}
		assertEquals(1, Aide.compter("Coordonnées incorrectes pour un sous-marin"));
		assertEquals(0, categories.getItemCount());
		assertTrue(Aide.bouton(menu, "Créer").isEnabled());
		assertTrue(Aide.bouton(menu, "Rejoindre").isEnabled());
		// Once the fleet is complete, the game mode can no longer be changed.
		assertFalse(Aide.liste(menu, 1).isEnabled());
	}

	@Test
	@Order(4)
	void creationEtRegles() throws Exception {
		Fenetre menu = Aide.menu();
		Aide.placerFlotte(menu);
		Aide.cliquer(Aide.bouton(menu, "Créer"));
		// Fenetre.getGame gives the game just created, whose number the board shows.
		FenetrePlateau jeu = Aide.attendre(() -> Aide.derniere(FenetrePlateau.class));
		int id = Fenetre.getGame().getId();
		assertEquals("ID Partie : " + id, idPartie(jeu));
		assertTrue(Network.listInitializedGames(Aide.url).stream().anyMatch(g -> g.getId() == id));
		// The rules dialog appears once when the board opens, then again for each press of "Règle
		// du jeu".
		assertEquals(1, Aide.compter("Ce jeu est simple"));
		Aide.cliquer(Aide.bouton(jeu, "Règle du jeu"));
		assertEquals(2, Aide.compter("Ce jeu est simple"));
	}

	@Test
	@Order(5)
	void actualiserPuisRejoindre() throws Exception {
		Fenetre menu = Aide.menu();
		Aide.placerFlotte(menu);
		partieJointe = Network.initNewGame(Aide.url, autre, ReglesFlotteTest.flotteFrancaise());
		// The list is refreshed first so that the new game's number can be selected.
		Aide.cliquer(Aide.bouton(menu, ""));
		Aide.edt(() -> Aide.liste(menu, 2).setSelectedItem(String.valueOf(partieJointe.getId())));
		Aide.cliquer(Aide.bouton(menu, "Rejoindre"));
		jeuJoint = Aide.attendre(() -> Aide.derniere(FenetrePlateau.class));
		assertEquals("ID Partie : " + partieJointe.getId(), idPartie(jeuJoint));
		// On the server the creator plays first, so autre is told 10 ("your turn") as soon as
		// Testeur joins.
		assertEquals(10, Network.getInfo(Aide.url, partieJointe, autre));
	}

	@Test
	@Order(6)
	void tirs() throws Exception {
		// J10, J9 and J8 lie outside Testeur's French fleet, so autre misses. On autre's fleet, B1
		// is water (grey), A10 is the submarine, sunk at once (dark blue), and A1 hits the
		// battleship (red).
		assertEquals(0, Network.playOneTurn(Aide.url, partieJointe, autre, new Coord("J10")));
		assertEquals(Color.GRAY, tirer(jeuJoint, "B1"));
		Network.playOneTurn(Aide.url, partieJointe, autre, new Coord("J9"));
		assertEquals(new Color(0, 0, 60), tirer(jeuJoint, "A10"));
		Network.playOneTurn(Aide.url, partieJointe, autre, new Coord("J8"));
		assertEquals(Color.RED, tirer(jeuJoint, "A1"));
	}

	@Test
	@Order(7)
	void suiviDeLaPartie() throws Exception {
		// These are the 20 cells of the French fleet, with A1 and A10, already hit in test 6,
		// placed last. The first 18 cells therefore finish autre's fleet.
		List<String> flotte = Arrays.asList("A2", "A3", "A4", "C1", "C2", "C3", "E1", "E2", "E3", "G1", "G2", "I1", "I2",
				"C6", "D6", "E6", "F6", "G6", "A1", "A10");
		etat("L'adversaire joue");
		// autre fires at H1 to H10 and then B1 to B8, all outside Testeur's fleet, and waits for
		// Testeur's turn before each reply shot. After 18 rounds Testeur has won.
		for (int i = 0; i < 18; i++) {
			Network.playOneTurn(Aide.url, partieJointe, autre, new Coord((i < 10 ? "H" : "B") + (i % 10 + 1)));
			etat("A vous de jouer !");
			tirer(jeuJoint, flotte.get(i));
		}
		etat("Partie gagnée");

		// Second game: Testeur creates it and so shoots first, missing on columns H and B each
		// time, while the new opponent hits all 20 cells of Testeur's fleet. The game is lost on
		// the twentieth round.
		Fenetre menu = Aide.menu();
		Aide.placerFlotte(menu);
		Aide.cliquer(Aide.bouton(menu, "Créer"));
		Game perdue = Fenetre.getGame();
		FenetrePlateau jeu = Aide.attendre(() -> Aide.derniere(FenetrePlateau.class));
		Player adversaire = new Player("Adversaire");
		Network.suscribeNewPlayer(Aide.url, adversaire);
		Network.joinGame(Aide.url, perdue, adversaire, ReglesFlotteTest.flotteFrancaise());
		for (int i = 0; i < 20; i++) {
			tirer(jeu, (i < 10 ? "H" : "B") + (i % 10 + 1));
			Network.playOneTurn(Aide.url, perdue, adversaire, new Coord(flotte.get(i)));
		}
		etat("Partie perdue");
		// le fil de suivi de la partie ouvre le nouveau menu, lui passe ses écouteurs, puis s'arrête
		Aide.attendre(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("aToiDeJouer")));
		Fenetre nouveauMenu = Aide.derniere(Fenetre.class);
		// After the loss a new menu must open in place of the old one, with the board closed.
		assertNotEquals(menu, nouveauMenu);
		assertFalse(jeu.isShowing());
		assertTrue(listeActualisee(nouveauMenu));
		assertTrue(redessine(nouveauMenu));
	}

	@Test
	@Order(8)
	void quitter() throws Exception {
		// Leaving the game that was won in test 7 closes its board. The menu shown afterwards must
		// refresh its game list and redraw like the first one.
		Aide.cliquer(Aide.bouton(jeuJoint, "Quitter"));
		assertFalse(jeuJoint.isShowing());
		assertTrue(listeActualisee(Aide.derniere(Fenetre.class)));
		assertTrue(redessine(Aide.derniere(Fenetre.class)));
	}
}
