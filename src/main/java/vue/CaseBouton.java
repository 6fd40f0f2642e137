package vue;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.border.Border;

/**
 * 
 * Classe représentant une case d'un plateau composée d'un boutton, elle hérite de la classe JButton.
 * 
 */
public class CaseBouton extends JButton {

	/**
	 * Ligne de la CaseBouton (son ordonnée)
	 */
	private int ligne;
	
	/**
	 * Colonne de la CaseBouton (son abscisse)
	 */
	private int colonne;
	
	/**
	 * Constructeur de la classe CaseBouton
	 * 
	 * @param ligne
	 * 		La ligne de la CaseBouton
	 * 
	 * @param colonne
	 * 		La colonne de la CaseBouton
	 * 
	 */
	public CaseBouton(int ligne, int colonne) {
		// Coordinates are stored as given, with no range check. X comes from colonne and Y from
		// ligne.
		this.ligne = ligne;
		this.colonne = colonne;
		// Same background and border as Case, so the clickable grid matches the player's grid.
		setBackground(new Color(6, 66,115) );
		Border bordereguliere = BorderFactory.createMatteBorder(1, 1, 1, 1, Color.lightGray);
	    setBorder(bordereguliere);
	}
	
	@Override
	public String toString() {
		// X is the column and Y the line; a CaseBouton built as (3, 5) prints "X : 5 Y : 3".
		return "X : "+this.getCoordX()+" Y : "+this.getCoordY();
	}
	
	/**
	 * Accesseur de l'abscisse de la CaseBouton
	 * 
	 * @return L'abscisse de la CaseBouton
	 * 
	 */
	public int getCoordX() { 
		return colonne; 
	}
	
	/**
	 * Accesseur de l'ordonnée de la CaseBouton
	 * 
	 * @return L'ordonnée de la CaseBouton
	 * 
	 */
	public int getCoordY() { 
		return ligne; 
	}
	
	/**
	 * Permet de changer la couleur de la case grâce à l'objet Color
	 * 
	 * @param couleur
	 * 
	 */
	public void setColor(Color couleur) {
		this.setBackground(couleur);
	}
}
