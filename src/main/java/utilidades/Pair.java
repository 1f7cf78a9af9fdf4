/*
 * Mutable two-value holder with public fields and no equals or hashCode.
 */
package utilidades;

public class Pair<A, B> {

	public A par1;
	public B par2;

	public Pair(A par1, B par2) {
		this.par1 = par1;
		this.par2 = par2;
	}
}
