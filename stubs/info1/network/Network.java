/*
 * Remplaçant de la bibliothèque cliente du cours (info1.network), hors du projet.
 * Chaque appel fait une vraie requête HTTP (Unirest) au serveur de jeu, ici le remplaçant serveur.ServeurJeu.
 */
package info1.network;

import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.Unirest;
import com.mashape.unirest.http.exceptions.UnirestException;
import com.mashape.unirest.request.BaseRequest;

import info1.ships.BadCoordException;
import info1.ships.ICoord;
import info1.ships.INavyFleet;
import info1.ships.IShip;
import info1.ships.UncompleteFleetException;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpHost;

public class Network {
	private static HttpHost proxy;

	public static void setProxy(String hote, int port) {
		proxy = new HttpHost(hote, port);
	}

	public static void enableProxy(boolean actif) {
		Unirest.setProxy(actif ? proxy : null);
	}

	public static void suscribeNewPlayer(String url, Player joueur) throws UnirestException {
		demande(Unirest.post(url + "/joueurs").queryString("nom", joueur.getName()));
	}

	/**
	 * @return les parties créées qui attendent encore un second joueur
	 */
	public static List<Game> listInitializedGames(String url) throws UnirestException {
		List<Game> parties = new ArrayList<Game>();
		for (String id : demande(Unirest.get(url + "/parties")).trim().split("\\s+")) {
			if (!id.isEmpty()) {
				parties.add(new Game(Integer.parseInt(id)));
			}
		}
		return parties;
	}

	public static Game initNewGame(String url, Player joueur, INavyFleet flotte)
			throws UnirestException, UncompleteFleetException, BadCoordException {
		String id = demande(Unirest.post(url + "/parties").queryString("nom", joueur.getName()).body(texte(flotte)));
		return new Game(Integer.parseInt(id.trim()));
	}

	public static void joinGame(String url, Game partie, Player joueur, INavyFleet flotte)
			throws UnirestException, UncompleteFleetException, BadCoordException {
		demande(Unirest.post(url + "/parties/" + partie.getId()).queryString("nom", joueur.getName()).body(texte(flotte)));
	}

	/**
	 * @return 1 partie créée en attente, 10 à vous de jouer, -10 l'adversaire joue, 100 gagnée, -100 perdue,
	 *         -9999 partie inconnue ou joueur absent de la partie
	 */
	public static int getInfo(String url, Game partie, Player joueur) throws UnirestException, BadIdException {
		if (partie == null) {
			throw new BadIdException();
		}
		return Integer.parseInt(demande(Unirest.get(url + "/parties/" + partie.getId())
				.queryString("nom", joueur.getName())).trim());
	}

	/**
	 * @return 0 à l'eau, 1 touché, 2 touché coulé, négatif si ce n'est pas le tour du joueur ou que la partie ne se joue pas
	 */
	public static int playOneTurn(String url, Game partie, Player joueur, ICoord tir) throws UnirestException {
		return Integer.parseInt(demande(Unirest.post(url + "/parties/" + partie.getId() + "/tir")
				.queryString("nom", joueur.getName()).queryString("case", "" + tir.getAlphaX() + tir.getY())).trim());
	}

	// Une ligne par bateau, ses cases séparées par des espaces.
	private static String texte(INavyFleet flotte) throws UncompleteFleetException {
		if (!flotte.isComplete()) {
			throw new UncompleteFleetException();
		}
		StringBuilder texte = new StringBuilder();
		for (IShip bateau : flotte.getShips()) {
			for (ICoord c : bateau.getCoords()) {
				texte.append(c.getAlphaX()).append(c.getY()).append(' ');
			}
			texte.append('\n');
		}
		return texte.toString();
	}

	private static String demande(BaseRequest requete) throws UnirestException {
		HttpResponse<String> reponse = requete.asString();
		if (reponse.getStatus() != 200) {
			throw new UnirestException(reponse.getBody());
		}
		return reponse.getBody();
	}
}
