/*
 * Carries the user's name, language code, alarm flag and number of days, as loaded or defaulted by
 * Bypass.carregaUDados; only the name can change after construction.
 */
package utilidades;

public class UserData {

	private String nome;
	private String lingua;
	private boolean alarme;
	private int dias;

	public UserData(String nome, String lingua, boolean alarme, int dias) {
		this.nome = nome;
		this.lingua = lingua;
		this.alarme = alarme;
		this.dias = dias;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getLingua() {
		return lingua;
	}

	public boolean getAlarme() {
		return alarme;
	}

	public int getDias() {
		return dias;
	}
}
