/*
 * Holds a day, a month from 1 to 12 and a year plus a reminder lead, and does day arithmetic
 * through GregorianCalendar, whose months count from 0.
 */
package utilidades;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class Data {

	private int dia;
	private int mes;
	private int ano;
	private int antecedencia; // < 0: dias do utilizador, 0: nunca, > 0: dias de antecedencia

	public Data(int dia, int mes, int ano) {
		this.dia = dia;
		this.mes = mes;
		this.ano = ano;
	}

	public int getMes() {
		return mes;
	}

	public int getAno() {
		return ano;
	}

	public int getAntecedencia() {
		return antecedencia;
	}

	public void setAntecedencia(int antecedencia) {
		this.antecedencia = antecedencia;
	}

	private GregorianCalendar calendario() {
		return new GregorianCalendar(ano, mes - 1, dia);
	}

	public Data soma(int dias) {
		GregorianCalendar calendario = calendario();
		calendario.add(Calendar.DAY_OF_MONTH, dias);
		// The calendar rolls over months and years, so 31/12/2026 plus 1 gives 1/1/2027, and the
		// +1 turns its 0-based month back.
		return new Data(calendario.get(Calendar.DAY_OF_MONTH), calendario.get(Calendar.MONTH) + 1, calendario.get(Calendar.YEAR));
	}

	public boolean mesmoDiaEMes(Data d) {
		return dia == d.dia && mes == d.mes;
	}

	/**
	 * Prints the given year in place of the stored one.
	 */
	public String toString(int ano) {
		return dia + "/" + mes + "/" + ano;
	}

	// verdadeiro quando o dia e mes de d, em qualquer ano, caem entre inicio e fim
	public static boolean intercepcao(Data inicio, Data fim, Data d) {
		// Steps one day at a time from inicio to fim inclusive; an inicio after fim returns false
		// at once.
		for (Data dia = inicio; !dia.calendario().after(fim.calendario()); dia = dia.soma(1))
			if (dia.mesmoDiaEMes(d))
				return true;
		return false;
	}
}
