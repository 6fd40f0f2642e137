package vue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/**
 * Shows a 10 by 10 grid of Case objects, with letters A to J over the columns and numbers 1 to 10
 * beside the lines.
 */
public class Plateau extends JPanel{
	
	/**
	 * Array 2D contenant les Cases du plateau de bataille navale
	 */
	protected Case[][] grilleCases;
	
	/**
	 * Constructeur de la classe Plateau, celui-ci hérite de JPanel.
	 */
	public Plateau() {
		setPreferredSize(new Dimension(600,600));
		setLayout(new BorderLayout());

		JPanel panelLettres = new JPanel();
		panelLettres.setLayout(new GridLayout(1,10));
		panelLettres.setBackground(new Color(0,0,0,0));
		JLabel labelLettre;

		// The column header is 'A' + i, so i = 2 gives 'C'.
		for(int i=0; i<10; i++) {
			labelLettre = new JLabel();
			//Transformation du chiffre en caractère ASCII
			labelLettre.setText( String.valueOf((char)('A'+i)) ); 
			//Place la lettre au centre
			labelLettre.setVerticalAlignment(SwingConstants.CENTER);
			labelLettre.setHorizontalAlignment(SwingConstants.CENTER);
			panelLettres.add(labelLettre);
		}
		
		JPanel pannelChiffres = new JPanel();
		pannelChiffres.setLayout(new GridLayout(10,1));
		pannelChiffres.setBackground(new Color(0,0,0,0));
		JLabel labelChiffres;
		
		for(int i=1; i<=10; i++) {
			labelChiffres = new JLabel();
			labelChiffres.setText(String.valueOf(i));
			labelChiffres.setVerticalAlignment(SwingConstants.CENTER);
			labelChiffres.setHorizontalAlignment(SwingConstants.CENTER);
			pannelChiffres.add(labelChiffres);
		}
		
		JPanel panneauJeu = new JPanel();
		panneauJeu.setLayout(new GridLayout(10,10));

        grilleCases = new Case[10][10]; 
		
		for (int i=0; i<grilleCases.length; i++) {
			// Each row is replaced by a fresh array of the same size, so the grid stays 10 by 10.
			grilleCases[i] = new Case[10]; 
		}
		
		for (int i=0; i<grilleCases.length; i++) {
			for (int j=0; j<grilleCases[i].length; j++) {
				// Indices are 0-based but coordinates are 1-based: grilleCases[2][4] holds ligne
				// 3, colonne 5.
				Case test = new Case(i+1,j+1);
				grilleCases[i][j] = test; 
				panneauJeu.add(test);
			}
		}
		
		panneauJeu.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		panneauJeu.setBackground(new Color(6, 66,115) );
		
		add(panneauJeu,BorderLayout.CENTER);
		add(panelLettres,BorderLayout.NORTH);
		add(pannelChiffres,BorderLayout.WEST);
	}
	
	/**
	 * Accesseur permettant  d'obtenir une case via des coordonnées.
	 * @param ligne 
	 * 		La ligne de la case.
	 * @param colonne 
	 * 		La colonne de la case.
	 * @return retourne case correspondant aux coordonnées.
	 */
	public Case getCase(int ligne, int colonne) {
		// Takes array indices from 0 to 9; getCase(0, 0) returns the case with coordinates 1, 1.
		// Values outside 0 to 9 throw ArrayIndexOutOfBoundsException.
		return grilleCases[ligne][colonne];
	}


}
