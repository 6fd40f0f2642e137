/*
 * Checked exception with no message or fields, declared by each ship constructor.
 */
package info1.ships;

public class BadCoordException extends Exception {
}
