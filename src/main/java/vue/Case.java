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
	 * L'abscisse de la case
	 */
	private int coordX; 
	
	/**
	 * L'ordonnée de la case
	 */
	private int coordY; 
	
	/**
	 * Constructeur d'une case
	 * 
	 * @param x 
	 * 		L'abscisse de la case
	 * 
	 * @param y
	 * 		L'ordonnée de la case
	 */
	public Case(int x, int y) {
		this.coordX = x;
		this.coordY = y;
		setBackground(new Color(6, 66,115) );
		Border bordereguliere = BorderFactory.createMatteBorder(1, 1, 1, 1, Color.lightGray);
	    setBorder(bordereguliere);
	}
	
	@Override
	public String toString() {
		return "X : "+this.getCoordX()+" Y : "+this.getCoordY();
	}
	
	/**
	 * Accesseur de l'abscisse de la case
	 * 
	 * @return l'abscisse
	 */
	public int getCoordX() { 
		return coordY; 
	}
	
	/**
	 * Accesseur de l'ordonnée la case
	 * 
	 * @return l'ordonnée 
	 */
	public int getCoordY() { 
		return coordX; 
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
