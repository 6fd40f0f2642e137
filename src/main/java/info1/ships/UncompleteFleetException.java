/*
 * Checked exception carrying no message or data of its own.
 */
package info1.ships;

public class UncompleteFleetException extends Exception {
}
