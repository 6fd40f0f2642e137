package info1.ships;

/**
 * Une case de la grille : une lettre (colonne) et un numéro (ligne), de A1 à J10.
 */
public interface ICoord {

	char getAlphaX();

	int getX();

	int getY();
}
