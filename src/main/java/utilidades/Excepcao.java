/*
 * Checked exception for bad data files; print writes its message to standard error.
 */
package utilidades;

public class Excepcao extends Exception {

	private static final long serialVersionUID = 1L;

	public Excepcao(String mensagem) {
		super(mensagem);
	}

	public void print() {
		System.err.println(getMessage());
	}
}
