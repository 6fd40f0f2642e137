package info1.ships;

import java.util.Comparator;
import java.util.List;

/**
 * Un bateau de la flotte, placé de sa proue (front) à sa poupe (back).
 * Les bateaux se trient par taille, puis par nom.
 */
public interface IShip extends Comparable<IShip> {

	List<ICoord> getCoords();

	ICoord getFront();

	ICoord getBack();

	String getName();

	int getSize();

	ShipCategory getCategory();

	@Override
	default int compareTo(IShip autre) {
		return Comparator.comparing(IShip::getSize).thenComparing(IShip::getName).compare(this, autre);
	}
}
