/*
 * One-square ship: passes its single coordinate to Ship as both front and back, then reports its
 * category.
 */
package info1.ships;

/**
 * Sous-marin : une case.
 */
public class Submarine extends Ship {

	public Submarine(String name, String coord) throws BadCoordException, CoordsBadShipException {
		super(name, coord, coord);
	}

	@Override
	public ShipCategory getCategory() {
		return ShipCategory.SUBMARINE;
	}
}
