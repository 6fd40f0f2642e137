/*
 * Aircraft carrier: hands its name and front and back coordinates to Ship, then reports its
 * category.
 */
package info1.ships;

/**
 * Porte-avion : 5 cases.
 */
public class AircraftCarrier extends Ship {

	public AircraftCarrier(String name, String front, String back) throws BadCoordException, CoordsBadShipException {
		super(name, front, back);
	}

	@Override
	public ShipCategory getCategory() {
		return ShipCategory.AIRCRAFT_CARRIER;
	}
}
