/*
 * Grid coordinate parsed from text such as "A1" or "J10": an uppercase column letter A–J and a row
 * 1–10. The constructor rejects anything else with BadCoordException, using xEstBon and yEstBon.
 * The fields are not changed after construction. getX turns the letter into 1–10, and equality and
 * hashing use the letter and the row.
 */
package info1.ships;

import java.util.Objects;

public class Coord implements ICoord {

	private char x;
	private int y;

	public Coord(String xy) throws BadCoordException   {
		// Length 2 or 3 covers "A1" through "J10"; "A01" passes this test but fails yEstBon, which
		// matches exact strings only.
		if(xy.length()==3 || xy.length()==2) {
			char x = xy.charAt(0);
			if(xEstBon(x) == true) {
				this.x=x;
				String y = xy.substring(1);
				if( yEstBon(y) == true ) {
					// parseInt cannot fail here, since yEstBon accepted only "1" to "10".
					this.y=Integer.parseInt(y) ;
				}else {
					throw new BadCoordException();
				}
			}else {
				throw new BadCoordException();
			}
		}else {
			throw new BadCoordException();
		}
	}

	@Override
	public char getAlphaX() {
		return this.x;
	}

	@Override
	public int getX() {
		// Example: 'C' gives 3. The -1 branch is unreachable for a constructed Coord, since the
		// constructor admits only A–J.
		if(this.x == 'A') {
			return 1;
		}else if(this.x == 'B') {
			return 2;
		}else if(this.x == 'C') {
			return 3;
		}else if(this.x == 'D') {
			return 4;
		}else if(this.x == 'E') {
			return 5;
		}else if(this.x == 'F') {
			return 6;
		}else if(this.x == 'G') {
			return 7;
		}else if(this.x == 'H') {
			return 8;
		}else if(this.x == 'I') {
			return 9;
		}else if(this.x == 'J') {
			return 10;
		}else {
			System.out.println("erreur");
			return -1;
		}		

	}

	@Override
	public int getY() {
		return this.y;
	}

	@Override
	public String toString() {
		return Character.toString(this.x) + this.getY();
	}

	@Override
	public boolean equals(Object o) {
		// Requires the exact same class, so another ICoord implementation with the same letter and
		// row is not equal.
		if (o == null || getClass() != o.getClass())
		return false;
		Coord coord = (Coord) o;
		return this.x==coord.getAlphaX() && this.y==coord.getY();
	}

	@Override
	public int hashCode() {
		return Objects.hash(x, y);
	}

	/**
	 * Case-sensitive: 'a' is rejected.
	 */
	public boolean xEstBon(char a) {
		boolean res = false;
		if(a=='A') {
			res=true;
		}if(a=='B') {
			res=true;
		}if(a=='C') {
			res=true;
		}if(a=='D') {
			res=true;
		}
		if(a=='E') {
			res=true;
		}if(a=='F') {
			res=true;
		}if(a=='G') {
			res=true;
		}if(a=='H') {
			res=true;
		}
		if(a=='I') {
			res=true;
		}
		if(a=='J') {
			res=true;
		}
		return res;
	}

	public boolean yEstBon(String a) {
		boolean res = false;
		if( a.equals("10") ) {
			res=true;
		}
		if( a.equals("9") ) {
			res=true;
		}
		if( a.equals("8") ) {
			res=true;
		}
		if( a.equals("7") ) {
			res=true;
		}
		if( a.equals("6") ) {
			res=true;
		}
		if( a.equals("5") ) {
			res=true;
		}
		if( a.equals("4") ) {
			res=true;
		}
		if( a.equals("3") ) {
			res=true;
		}
		if( a.equals("2") ) {
			res=true;
		}
		if( a.equals("1") ) {
			res=true;
		}
		return res;
	}
}
