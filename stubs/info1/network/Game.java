/*
 * Remplaçant de la bibliothèque cliente du cours (info1.network), hors du projet : une partie, connue du serveur par son numéro.
 */
package info1.network;

public class Game {
	private int id;

	public Game(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
