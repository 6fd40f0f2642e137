/*
 * Fleet of ships whose sizes may add up to at most 20 cells. add accepts a ship only if it fits
 * the remaining cells, is not already present and shares no cell with a ship already held. It
 * reports the outcome as -2, -1, -3 or 0, checked in that order. The fleet is complete at exactly
 * 20 cells, and the two configuration tests count ships per category. Fixed label arrays list the
 * ships of each configuration for display.
 */
package info1.ships;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NavyFleet implements INavyFleet {
	private List<IShip> flotte;
	
	public NavyFleet() {
		this.flotte = new ArrayList<IShip>();
	}
	

	@Override
	public int remainingSize() {
		int compt=0;
		for(IShip courantIship : this.flotte) {
			compt+=courantIship.getSize();
		}
		// Example: a battleship (4) and two cruisers (3 each) leave 20 - 10 = 10. add never lets
		// the total pass 20.
		return 20-compt;
	}

	@Override
	public boolean isComplete() {
		if( this.remainingSize() == 0) {
			return true;
		}
		return false;
	}

	@Override
	public int add(IShip bateau) {
		List<ICoord> coordsBateau = bateau.getCoords(); 
		// Size is checked before duplication, so a duplicate that no longer fits gets -2, not -1.
		if(bateau.getSize() > this.remainingSize() ) {
			return -2;
		}else {
			for(IShip courantIship : this.flotte ) {
				// Duplicates are found through the ships' own equals.
				if(courantIship.equals(bateau)) {
					return -1;
				}	
			}
			
			//verification intersection de coordonnees.
			for(IShip bateauCourant: this.flotte ) {
			     // Overlap compares every cell pairwise through ICoord.equals, so two ships
			     // crossing at B3 make add return -3 and leave the fleet unchanged.
			     List <ICoord> listeICoord =  bateauCourant.getCoords();
		       	 for( ICoord coordonneeCourant : listeICoord) {
		       		 for(ICoord coordonneeBateau : coordsBateau) {
		       			 if(coordonneeBateau.equals(coordonneeCourant)) {
		       				 return -3;
		       			 }
		       		 }
		       	 }
			}
		}
		
		//Si le Ship n'est pas dans la flotte, que la taille corresponds et que le Ship ne chevauche pas un autre Ship 
		this.flotte.add(bateau);
		return 0;
		
		
	}

	@Override
	public List<IShip> getShips() {
		// Sorts a copy by natural ordering (null comparator), so the ships must be Comparable or a
		// ClassCastException is thrown; the internal list keeps insertion order.
		List<IShip> trie = new ArrayList<IShip>(this.flotte);		
		trie.sort(null);
		return trie;
	}

	@Override
	public Set<IShip> getShips(ShipCategory shipCategory) {
		// A new set on each call, relying on the ships' hashCode and equals.
		Set<IShip> listeCatégorie = new HashSet<IShip>();
		for(IShip courantIShip : this.flotte) {
			if(courantIShip.getCategory().equals(shipCategory)) {
				listeCatégorie.add(courantIShip);
			}
		}
		return listeCatégorie;
	}

	@Override
	public boolean isBelgianConfiguration() {
		int cuirasse = this.getShips(ShipCategory.BATTLESHIP).size();
		int croiseurs = this.getShips(ShipCategory.CRUISER).size();
		int torpilleurs = this.getShips(ShipCategory.DESTROYER).size();
		int sousMarin = this.getShips(ShipCategory.SUBMARINE).size();
		
		// 1×4 + 2×3 + 3×2 + 4×1 = 20 cells, matching a complete fleet.
		if(cuirasse==1 && croiseurs==2 && torpilleurs==3 && sousMarin==4) {
			return true;
		}else {
			return false;
		}
		
	}

	@Override
	public boolean isFrenchConfiguration() {
		// 1×5 + 1×4 + 2×3 + 2×2 + 1×1 = 20 cells.
		if( 
			this.getShips(ShipCategory.AIRCRAFT_CARRIER).size() ==1 &&
			this.getShips(ShipCategory.BATTLESHIP).size() ==1 &&
			this.getShips(ShipCategory.CRUISER).size() ==2 &&
			this.getShips(ShipCategory.DESTROYER).size() ==2 &&
			this.getShips(ShipCategory.SUBMARINE).size() ==1 
		) {
			return true;
		}else {
			return false;
		}
	}

	@Override
	public String toString() {
		String res = "[";
		for(IShip courantIShip : this.flotte) {
			// Adds a comma before every entry but the first, detected by res being longer than
			// "[".
			if(res.length() > 1) res += ",";
			res +="{";
			res += "bateau:" + courantIShip.getName();
			res += ",coordonnees:";
			for(ICoord courantICoord : courantIShip.getCoords() ) {
				res+="[";
				// Writes the numeric column, so B3 becomes {x:2,y:3}, with each cell in its own
				// brackets.
				res+="{x:"+courantICoord.getX()+",y:"+courantICoord.getY() ;
				res+="}]";
			}
			res+="}";
		}
		
		res+="]";
		return res;
	}
	/**
	 * Labels only, in display order; they are not derived from the ships held.
	 */
	public String[] listeShipConfigBelge() { 
		String[] listeRetour = new String[10];
		listeRetour[0] = "Cuirassé (4 cases)";
		listeRetour[1] = "Croiseur (3 cases)";
		listeRetour[2] = "Croiseur (3 cases)";
		listeRetour[3] = "Torpilleur (2 cases)";
		listeRetour[4] = "Torpilleur (2 cases)";
		listeRetour[5] = "Torpilleur (2 cases)";
		listeRetour[6] = "Sous-marin (1 case)";
		listeRetour[7] = "Sous-marin (1 case)";
		listeRetour[8] = "Sous-marin (1 case)";
		listeRetour[9] = "Sous-marin (1 case)";
		return listeRetour;
	}
	
	public String[] listeShipConfigFrance() {
		String[] listeRetour = new String[7];
		listeRetour[0] = "Cuirassé (4 cases)";
		listeRetour[1] = "Croiseur (3 cases)";
		listeRetour[2] = "Croiseur (3 cases)";
		listeRetour[3] = "Torpilleur (2 cases)";
		listeRetour[4] = "Torpilleur (2 cases)";
		listeRetour[5] = "Sous-marin (1 case)";
		listeRetour[6] = "Porte-avion (5 cases)";
		return listeRetour;
	}

	
}
