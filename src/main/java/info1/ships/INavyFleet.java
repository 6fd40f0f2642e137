package info1.ships;

import java.util.List;
import java.util.Set;

/**
 * Une flotte de 20 cases au total.
 */
public interface INavyFleet {

	int remainingSize();

	boolean isComplete();

	/**
	 * @return 0 bateau ajouté, -1 déjà présent, -2 trop grand pour la place restante, -3 chevauchement
	 */
	int add(IShip ship);

	List<IShip> getShips();

	Set<IShip> getShips(ShipCategory shipCategory);

	boolean isBelgianConfiguration();

	boolean isFrenchConfiguration();
}
