/*
 * Holds a named point at x and z with a direction. getKey builds an "x_z" string, for example
 * "-3_12", and toString gives "name-x,z".
 */
package dorvoria;

public class Vein {
	private int direction;
	private String name;
	private int x;

	private int z;

	public Vein(final String name, final int x, final int z, final int direction) {

		this.name = name;
		this.x = x;
		this.z = z;
		this.direction = direction;
	}

	public int getDirection() {

		return direction;
	}

	public String getKey() {

		return x + "_" + z;
	}

	public int getX() {

		return x;
	}

	public int getZ() {

		return z;
	}

	@Override
	public String toString() {

		return name + "-" + x + "," + z;
	}
}
