/*
 * Remplaçant de la bibliothèque cliente du cours (info1.network), hors du projet : partie sans numéro.
 */
package info1.network;

public class BadIdException extends Exception {
}
