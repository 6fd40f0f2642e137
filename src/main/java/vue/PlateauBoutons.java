/*
 * Builds a 600x600 board panel with a 10 by 10 grid of CaseBouton components in the centre, column
 * letters A to J along the top and row numbers 1 to 10 down the left. Each button is kept in two
 * places: a 2D array, which is used to attach listeners, and a flat list that callers can read.
 */
package vue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class PlateauBoutons extends javax.swing.JPanel {

	private CaseBouton[][] grilleCases;
	/**
	 * Filled row by row, so index r*10+c holds grilleCases[r][c]. The field is public, and the
	 * getter returns this same list.
	 */
	public ArrayList listeBoutons = new ArrayList();
	
	public PlateauBoutons() {
		setPreferredSize(new Dimension(600, 600));
		setLayout(new BorderLayout());

		JPanel panelLettres = new JPanel();
		panelLettres.setLayout(new GridLayout(1, 10));
		
		for(int i=0; i<10;i++) {
			JLabel labelLettre = new JLabel();
			// Offsetting from 'A' gives the ten column headers; for example, i = 3 gives 'D'.
			labelLettre.setText(String.valueOf((char) (i+'A')));
			labelLettre.setVerticalAlignment(SwingConstants.CENTER);
			labelLettre.setHorizontalAlignment(SwingConstants.CENTER);
			panelLettres.add(labelLettre);
		}	
		// A zero alpha makes the header strip's background colour fully transparent.
		panelLettres.setBackground(new Color(0, 0, 0, 0));
		
		JPanel pannelChiffres = new JPanel();
		pannelChiffres.setLayout(new GridLayout(10, 1));
		
		for(int i=1; i<=10;i++) {
			JLabel labelChiffres = new JLabel();
			labelChiffres.setText(String.valueOf(i));
			labelChiffres.setVerticalAlignment(SwingConstants.CENTER);
			labelChiffres.setHorizontalAlignment(SwingConstants.CENTER);
			pannelChiffres.add(labelChiffres);
		}	
		pannelChiffres.setBackground(new Color(0, 0, 0, 0));
		
		JPanel panneauJeu = new JPanel();
		panneauJeu.setLayout(new GridLayout(10, 10));
		
		grilleCases = new CaseBouton[10][10];
		
		for (int i = 0; i < grilleCases.length; i++) {
			grilleCases[i] = new CaseBouton[10];
		}
		
		for(int i=0; i<grilleCases.length;i++) {
			for(int j=0; j<grilleCases[i].length;j++) {
				// Coordinates are passed 1-based, row first: grilleCases[2][4] receives
				// CaseBouton(3, 5), which lines up with row label 3 and column label E.
				CaseBouton test = new CaseBouton(i+1,j+1); 
				grilleCases[i][j] = test;
				panneauJeu.add(test);
				listeBoutons.add(test);
			}
		}

		panneauJeu.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		panneauJeu.setBackground(new Color(6, 66, 115));
		add(panneauJeu,BorderLayout.CENTER);
		add(panelLettres,BorderLayout.NORTH);
		add(pannelChiffres,BorderLayout.WEST);

	}
	
	/**
	 * One shared listener is added to all 100 buttons. Calling this again adds it a second time,
	 * so each click would then reach it twice.
	 */
	public void fixeListenerBouttonPlateauDroite(ActionListener listener) {
		for(int i=0; i<grilleCases.length;i++) {
			for(int j=0; j<grilleCases[i].length;j++) {
				grilleCases[i][j].addActionListener(listener);
			}
		}
	}
	
	public ArrayList getListeCasesBoutons() {
		return this.listeBoutons;
	}
			
}
