/*
 * Cruiser: hands its name and front and back coordinates to Ship, then reports its category.
 */
package info1.ships;

/**
 * Croiseur : 3 cases.
 */
public class Cruiser extends Ship {

	public Cruiser(String name, String front, String back) throws BadCoordException, CoordsBadShipException {
		super(name, front, back);
	}

	@Override
	public ShipCategory getCategory() {
		return ShipCategory.CRUISER;
	}
}
