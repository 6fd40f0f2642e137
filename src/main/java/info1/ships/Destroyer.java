/*
 * Destroyer: hands its name and front and back coordinates to Ship, then reports its category.
 */
package info1.ships;

/**
 * Torpilleur : 2 cases.
 */
public class Destroyer extends Ship {

	public Destroyer(String name, String front, String back) throws BadCoordException, CoordsBadShipException {
		super(name, front, back);
	}

	@Override
	public ShipCategory getCategory() {
		return ShipCategory.DESTROYER;
	}
}
