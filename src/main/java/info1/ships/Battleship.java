/*
 * Battleship: hands its name and front and back coordinates to Ship, then reports its category.
 */
package info1.ships;

/**
 * Cuirassé : 4 cases.
 */
public class Battleship extends Ship {

	public Battleship(String name, String front, String back) throws BadCoordException, CoordsBadShipException {
		super(name, front, back);
	}

	@Override
	public ShipCategory getCategory() {
		return ShipCategory.BATTLESHIP;
	}
}
