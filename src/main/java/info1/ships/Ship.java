/*
 * Abstract ship stored as a name and the raw bow and stern strings; getCategory is left to
 * subclasses. The constructor checks that both strings parse as coordinates and that the span is
 * straight and matches the category's length. getFront and getBack reparse the strings on each
 * call. getCoords walks from the bow toward the stern one cell at a time, for getSize cells.
 */
package info1.ships;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class Ship implements IShip {
	private String nom;
	private String coordProue;
	private String coordPoupe;
	
	public Ship(String name, String coordFront, String coordBack) throws BadCoordException ,CoordsBadShipException {
		if( estCoordDonneeCorrect(coordFront) == true && estCoordDonneeCorrect(coordBack) == true ) {
			// Arguments go in the order stern then bow, matching estBateauCorrect's parameters.
			if(estBateauCorrect(coordBack, coordFront) ==true) {
				this.nom= name;
				this.coordProue= coordFront;
				this.coordPoupe= coordBack;
		  }else {
			  throw new CoordsBadShipException();
		  }
		}else {
			throw new BadCoordException();
		}
	}

	@Override
	public List<ICoord> getCoords() {
		List<ICoord> listeCoord = new ArrayList<ICoord>();
		ICoord proue = this.getFront();
		ICoord poupe = this.getBack();
		
		// Same letter means vertical. Example: bow C5, stern C2 gives size 4 and cells C5, C4, C3,
		// C2.
		if( proue.getAlphaX() == poupe.getAlphaX()) { //bateau verticale
			if(proue.getY() > poupe.getY()) { // la proue est plus haute dans la grille que la poupé
				for(int i=0; i<this.getSize() ; i++) {
					try {
						ICoord ajout = new Coord(""+proue.getAlphaX()+((proue.getY())-i)); //décrémenter le y
						listeCoord.add(ajout);
					} catch (BadCoordException e) {
						e.printStackTrace();
					}
				}
			}else {
				for(int i=0; i<this.getSize() ; i++) {
					try {
						ICoord ajout = new Coord(""+proue.getAlphaX()+((proue.getY())+i)); //incrémenter le y
						listeCoord.add(ajout);
					} catch (BadCoordException e) {
						e.printStackTrace();
					}
				}
			}
		}else {//bateau horizontal
			if(proue.getX() > poupe.getX()) { // la proue est plus à droite dans la grille que la poupe
				for(int i=0; i<this.getSize() ; i++) {
					try {
						// Steps the letter by char arithmetic. Example: bow E3, stern B3 gives
						// size 4 and cells E3, D3, C3, B3.
						ICoord ajout = new Coord(""+ (char)((proue.getAlphaX())-i) +proue.getY() ); //décrémenter le  X
						listeCoord.add(ajout);
					} catch (BadCoordException e) {
						e.printStackTrace();
					}
				}
			}else {
				for(int i=0; i<this.getSize() ; i++) {
					try {
						ICoord ajout = new Coord(""+ (char)((proue.getAlphaX())+i) +proue.getY()); //incrémenter le  X
						listeCoord.add(ajout);
					} catch (BadCoordException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return listeCoord;
	}

	@Override
	public ICoord getFront() {
		// Null is returned only if the stored string fails to parse, which the constructor
		// prevents.
		Coord proue = null;
		try {
			proue = new Coord(this.coordProue);
		} catch (BadCoordException e) {
			e.printStackTrace();
		}
		return proue;
	}

	@Override
	public ICoord getBack() {
		Coord poupe = null;
		try {
			poupe = new Coord(this.coordPoupe);
		} catch (BadCoordException e) {
			e.printStackTrace();
		}
		return poupe;
	}

	@Override
	public String getName() {
		return this.nom;
	}

	@Override
	public int getSize() {
		// For a straight ship one difference is zero, so this is |dx| + 1 or |dy| + 1. Example: A2
		// to A5 gives |0 - (-3)| + 1 = 4.
		return Math.abs( (this.getFront().getX() - this.getBack().getX()) - (this.getFront().getY() - this.getBack().getY())  )+1;
	}

	@Override
	public String toString() {
		return "Nom : " + nom + "\n" +
		   "Coordonnées de la proue : " + coordProue + "\n" +
		   "Coordonnées de la poupe" + coordPoupe
		   + "Taille du navire : " + getSize();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		        if (o == null || getClass() != o.getClass()) return false;
		        Ship ship = (Ship) o;
		        // Compares the raw strings, so the same cells with bow and stern swapped count as
		        // a different ship.
		        return Objects.equals(nom, ship.nom) &&
		               Objects.equals(coordProue, ship.coordProue) &&
		               Objects.equals(coordPoupe, ship.coordPoupe);
	}

	@Override
	public int hashCode() {
		return Objects.hash(nom, coordProue, coordPoupe);
	}
	
	/**
	 * Parses only to test validity; a failure is printed and turned into false.
	 */
	public boolean estCoordDonneeCorrect(String chaine) throws BadCoordException  {
		try {
		new Coord(chaine);
		}catch (BadCoordException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public boolean estBateauCorrect(String coPoupe , String coProue) throws BadCoordException  {
		ShipCategory categorie = this.getCategory();
		if( estCoordDonneeCorrect(coPoupe) == false ||  estCoordDonneeCorrect(coProue) == false) {
			return false;
		}else{
			Coord front = new Coord(coProue);
			Coord back = new Coord(coPoupe);
			// Example: front A1, back A5 gives |0 - (1 - 5)| + 1 = 5.
			int taille =  Math.abs( (front.getX() - back.getX()) - (front.getY() - back.getY() )  )+1 ;
			// The diagonal test is needed: front A1, back B2 gives |(-1) - (-1)| + 1 = 1, which
			// the size bounds alone would accept.
			if(taille>5 || taille<1 || (front.getX()!=back.getX() && front.getY()!=back.getY())) { // ou en diagonale
				return false;
			}else if(categorie==ShipCategory.AIRCRAFT_CARRIER && taille!=5) {
				return false;
			}else if(categorie==ShipCategory.BATTLESHIP && taille!=4) {
				return false;
			}else if(categorie==ShipCategory.CRUISER && taille!=3) {
				return false;
			}else if(categorie==ShipCategory.DESTROYER && taille!=2) {
				return false;
			}else if(categorie==ShipCategory.SUBMARINE && taille!=1) {
				return false;
			}
		}
		return true;
	}
}
