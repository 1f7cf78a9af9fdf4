/*
 * Keeps the interface texts in one array per language, and data points at the active array, so
 * callers index TextDB.data directly.
 */
package utilidades;

import java.util.Arrays;

public class TextDB {

	public enum Languages { PT, EN }

	private static String[][] textos = new String[Languages.values().length][57];

	static {
		for (String[] lingua : textos)
			Arrays.fill(lingua, "");
		texto(40, "Não foi possível ler os ficheiros de dados.", "The data files could not be read.");
		texto(41, "Qual é o seu nome?", "What is your name?");
		texto(42, "Conteúdo mal formado em ", "Malformed content in ");
		texto(51, ", não se esqueça:\n\n", ", don't forget:\n\n");
		texto(52, " faz hoje", ", today:");
		texto(53, " anos!\n", " years\n");
		texto(54, " faz amanhã", ", tomorrow:");
		texto(55, " faz", ",");
		texto(56, " anos a ", " years on ");
	}

	/**
	 * Portuguese is active until setLanguage points data at another array.
	 */
	public static String[] data = textos[Languages.PT.ordinal()];

	private static void texto(int indice, String pt, String en) {
		textos[Languages.PT.ordinal()][indice] = pt;
		textos[Languages.EN.ordinal()][indice] = en;
	}

	public static void setLanguage(Languages lingua) {
		data = textos[lingua.ordinal()];
	}
}
