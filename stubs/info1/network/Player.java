/*
 * Remplaçant de la bibliothèque cliente du cours (info1.network), hors du projet : un joueur, connu du serveur par son nom.
 */
package info1.network;

public class Player {
	private String name;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
