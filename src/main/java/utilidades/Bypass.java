/*
 * Reads and writes the plain-text data files: four lines of user settings, and contacts as one
 * semicolon-separated line each, grouped into twelve month lists. The constructor creates a
 * missing file, so a first run reads it empty and gets defaults or empty lists. Malformed content
 * raises Excepcao with TextDB.data[42] followed by the path.
 */
package utilidades;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Bypass {

	private File ficheiro;

	public Bypass(String ficheiro) throws IOException {
		this.ficheiro = new File(ficheiro);
		this.ficheiro.createNewFile();
	}

	// nome, lingua, alarme e dias, um valor por linha
	public UserData carregaUDados() throws IOException, Excepcao {
		List<String> linhas = Files.readAllLines(ficheiro.toPath());
		if (linhas.isEmpty())
			return new UserData("Inserir nome", "PT", true, 7);
		try {
			// parseBoolean returns false for any text other than true, so the flag is checked
			// first and a bad value raises the same error as a missing line.
			if (!linhas.get(2).matches("true|false"))
				throw new NumberFormatException();
			return new UserData(linhas.get(0), linhas.get(1), Boolean.parseBoolean(linhas.get(2)), Integer.parseInt(linhas.get(3)));
		} catch (IndexOutOfBoundsException | NumberFormatException e) {
			throw new Excepcao(TextDB.data[42] + ficheiro);
		}
	}

	/**
	 * Writes to the given path, not to this object's file, in the line order carregaUDados reads
	 * back.
	 */
	public void salvaUDados(UserData dados_user, String ficheiro) throws IOException {
		Files.write(Paths.get(ficheiro), Arrays.asList(dados_user.getNome(), dados_user.getLingua(), "" + dados_user.getAlarme(), "" + dados_user.getDias()));
	}

	// contactos por mes (0 = Janeiro), uma linha cada: nome;dia/mes/ano;antecedencia
	public ArrayList<ArrayList<Pair<String, Data>>> carregaContactos() throws IOException, Excepcao {
		ArrayList<ArrayList<Pair<String, Data>>> mapa = new ArrayList<ArrayList<Pair<String, Data>>>();
		for (int i = 0; i < 12; i++)
			mapa.add(new ArrayList<Pair<String, Data>>());

		for (String linha : Files.readAllLines(ficheiro.toPath())) {
			if (linha.trim().isEmpty())
				continue;
			try {
				String[] campos = linha.trim().split(";");
				String[] data = campos[1].split("/");
				Data d = new Data(Integer.parseInt(data[0]), Integer.parseInt(data[1]), Integer.parseInt(data[2]));
				d.setAntecedencia(Integer.parseInt(campos[2]));
				// The month picks the list, so a month outside 1 to 12 throws
				// IndexOutOfBoundsException and thus Excepcao; for example 14/13/1990 asks for
				// index 12.
				mapa.get(d.getMes() - 1).add(new Pair<String, Data>(campos[0], d));
			} catch (IndexOutOfBoundsException | NumberFormatException e) {
				throw new Excepcao(TextDB.data[42] + ficheiro + ": " + linha);
			}
		}
		return mapa;
	}
}
