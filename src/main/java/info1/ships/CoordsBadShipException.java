/*
 * Checked exception with no fields, declared alongside BadCoordException by each ship constructor.
 */
package info1.ships;

public class CoordsBadShipException extends Exception {
}
