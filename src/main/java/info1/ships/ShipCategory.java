/*
 * The five ship kinds, one returned by each Ship subclass's getCategory.
 */
package info1.ships;

public enum ShipCategory {
	AIRCRAFT_CARRIER, BATTLESHIP, CRUISER, DESTROYER, SUBMARINE
}
