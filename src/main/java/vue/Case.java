package vue;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * 
 * Classe représentant une case d'un plateau, elle hérite de la classe JPanel
 * 
 */
public class Case extends JPanel {

	/**
	 * La ligne de la case (son ordonnée)
	 */
	private int ligne; 
	
	/**
	 * La colonne de la case (son abscisse)
	 */
	private int colonne; 
	
	/**
	 * Constructeur d'une case
	 * 
	 * @param ligne 
	 * 		La ligne de la case
	 * 
	 * @param colonne
	 * 		La colonne de la case
	 */
	public Case(int ligne, int colonne) {
		// Stored as given, with no range check. Plateau passes 1-based values, so its top-left
		// case holds ligne 1, colonne 1.
		this.ligne = ligne;
		this.colonne = colonne;
		setBackground(new Color(6, 66,115) );
		Border bordereguliere = BorderFactory.createMatteBorder(1, 1, 1, 1, Color.lightGray);
	    setBorder(bordereguliere);
	}
	
	@Override
	public String toString() {
		// X is the column and Y the line; Case(3, 5) prints "X : 5 Y : 3".
		return "X : "+this.getCoordX()+" Y : "+this.getCoordY();
	}
	
	/**
	 * Accesseur de l'abscisse de la case
	 * 
	 * @return l'abscisse
	 */
	public int getCoordX() { 
		return colonne; 
	}
	
	/**
	 * Accesseur de l'ordonnée la case
	 * 
	 * @return l'ordonnée 
	 */
	public int getCoordY() { 
		return ligne; 
	}
	
	/**
	 * Permet de changer la couleur de la case grâce à l'objet Color
	 * 
	 * @param couleur
	 * 		Un objet de type Color
	 * 
	 */
	public void setColor(Color couleur) {
		this.setBackground(couleur);
	}
}
