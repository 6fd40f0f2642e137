/*
 * Checks the ship rules through the real classes. Coord reads grid cells, each ship type expands
 * its front and back into cells and checks its length, and NavyFleet accepts or refuses ships and
 * recognises complete French and Belgian fleets. flotteFrancaise also supplies the complete French
 * fleet that the window tests send to the server.
 */
package info1.ships;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

public class ReglesFlotteTest {

	/**
	 * Coord's toString gives text such as "B2", as the expected lists below show.
	 */
	private static List<String> cases(IShip bateau) {
		List<String> res = new ArrayList<String>();
		for (ICoord c : bateau.getCoords()) {
			res.add(c.toString());
		}
		return res;
	}

	/**
	 * The sizes 5 + 4 + 3 + 3 + 2 + 2 + 1 add up to the 20 cells of a full fleet.
	 */
	public static NavyFleet flotteFrancaise() throws Exception {
		NavyFleet flotte = new NavyFleet();
		flotte.add(new AircraftCarrier("porte-avion", "C6", "G6"));
		flotte.add(new Battleship("cuirasse", "A1", "A4"));
		flotte.add(new Cruiser("croiseur0", "C1", "C3"));
		flotte.add(new Cruiser("croiseur1", "E1", "E3"));
		flotte.add(new Destroyer("torpilleur0", "G1", "G2"));
		flotte.add(new Destroyer("torpilleur1", "I1", "I2"));
		flotte.add(new Submarine("sous-marin", "A10"));
		return flotte;
	}

	@Test
	void lectureDesCoordonnees() throws Exception {
		Coord j10 = new Coord("J10");
		// The X value counts columns from 1, so 'J' gives 10.
		assertEquals('J', j10.getAlphaX());
		assertEquals(10, j10.getX());
		assertEquals(10, j10.getY());
		assertEquals(1, new Coord("A1").getX());
		// Each of these is refused: a column after J, a lowercase letter, row 0, row 11, no row,
		// an over-long row and an empty string.
		for (String mauvaise : new String[] { "K1", "a1", "A0", "A11", "A", "A100", "" }) {
			assertThrows(BadCoordException.class, () -> new Coord(mauvaise), mauvaise);
		}
	}

	@Test
	void casesDesBateaux() throws Exception {
		// Cells go from front to back, so giving the ends the other way round reverses the list.
		assertEquals(List.of("B2", "C2", "D2"), cases(new Cruiser("c", "B2", "D2")));
		assertEquals(List.of("D2", "C2", "B2"), cases(new Cruiser("c", "D2", "B2")));
		assertEquals(List.of("F3", "F4", "F5", "F6"), cases(new Battleship("b", "F3", "F6")));
		assertEquals(List.of("F6", "F5", "F4", "F3"), cases(new Battleship("b", "F6", "F3")));
		assertEquals(List.of("H8"), cases(new Submarine("s", "H8")));
		assertEquals(5, new AircraftCarrier("p", "A10", "E10").getSize());
		// A length that does not fit the type, or two cells that are neither in one row nor in one
		// column, throw CoordsBadShipException. A cell off the grid, such as A11, throws
		// BadCoordException instead.
		assertThrows(CoordsBadShipException.class, () -> new Destroyer("d", "A1", "A3"));
		assertThrows(CoordsBadShipException.class, () -> new AircraftCarrier("p", "A1", "D1"));
		assertThrows(CoordsBadShipException.class, () -> new Destroyer("d", "A1", "B3"));
		assertThrows(BadCoordException.class, () -> new Cruiser("c", "A9", "A11"));
	}

	@Test
	void ajoutDansLaFlotte() throws Exception {
		NavyFleet flotte = new NavyFleet();
		// The same ship a second time gives -1, and B3 to B1 crosses B1 of the battleship, giving
		// -3. Only the first ship counts: 20 - 4 = 16 cells remain.
		assertEquals(0, flotte.add(new Battleship("b", "A1", "D1")));
		assertEquals(-1, flotte.add(new Battleship("b", "A1", "D1")));
		assertEquals(-3, flotte.add(new Cruiser("c", "B3", "B1")));
		assertEquals(16, flotte.remainingSize());
		assertEquals(0, flotte.add(new AircraftCarrier("p1", "A3", "E3")));
		assertEquals(0, flotte.add(new AircraftCarrier("p2", "A5", "E5")));
		assertEquals(0, flotte.add(new Battleship("b2", "A7", "D7")));
		// After 4 + 5 + 5 + 4 = 18 cells, only 2 remain, too few for a three-cell cruiser.
		assertEquals(-2, flotte.add(new Cruiser("c2", "A9", "C9")));
		assertFalse(flotte.isComplete());
		assertEquals(2, flotte.getShips(ShipCategory.BATTLESHIP).size());
	}

	@Test
	void flottesFrancaiseEtBelge() throws Exception {
		NavyFleet francaise = flotteFrancaise();
		assertTrue(francaise.isComplete());
		assertTrue(francaise.isFrenchConfiguration());
		assertFalse(francaise.isBelgianConfiguration());
		// getShips sorts by size, then by name. The submarine (1) comes first, torpilleur0 comes
		// before torpilleur1, and the five-cell carrier ends at index 6.
		List<IShip> triee = francaise.getShips();
		assertEquals("sous-marin", triee.get(0).getName());
		assertEquals("torpilleur0", triee.get(1).getName());
		assertEquals("porte-avion", triee.get(6).getName());

		// One battleship, two cruisers, three destroyers and four submarines (J4, J6, J8, J10)
		// make 4 + 6 + 6 + 4 = 20 cells.
		NavyFleet belge = new NavyFleet();
		belge.add(new Battleship("b", "A1", "D1"));
		belge.add(new Cruiser("c1", "A3", "C3"));
		belge.add(new Cruiser("c2", "A5", "C5"));
		belge.add(new Destroyer("d1", "A7", "B7"));
		belge.add(new Destroyer("d2", "A9", "B9"));
		belge.add(new Destroyer("d3", "J1", "J2"));
		for (int i = 4; i <= 10; i += 2) {
			belge.add(new Submarine("s" + i, "J" + i));
		}
		assertTrue(belge.isComplete());
		assertTrue(belge.isBelgianConfiguration());
		assertFalse(belge.isFrenchConfiguration());
	}
}
