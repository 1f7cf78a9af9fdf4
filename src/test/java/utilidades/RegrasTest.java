/*
 * Checks the date-window rule across the new year, the defaults for an empty user file and the
 * error on malformed contact lines.
 */
package utilidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;

public class RegrasTest {

	@Test
	public void intercepcaoAtravessaOAnoNovo() {
		Data inicio = new Data(30, 12, 2026);
		// The window runs from 30/12/2026 to 4/1/2027 inclusive, so 2/1 and 4/1 match in any year
		// while 5/1, 29/12 and 31/1 do not.
		Data fim = inicio.soma(5);
		assertTrue(Data.intercepcao(inicio, fim, new Data(2, 1, 1990)));
		assertTrue(Data.intercepcao(inicio, fim, new Data(4, 1, 0)));
		assertFalse(Data.intercepcao(inicio, fim, new Data(5, 1, 1990)));
		assertFalse(Data.intercepcao(inicio, fim, new Data(29, 12, 1990)));
		assertFalse(Data.intercepcao(inicio, fim, new Data(31, 1, 1990)));
	}

	@Test
	public void ficheiroDoUtilizadorVazioDaOsValoresIniciais() throws Exception {
		// Deleting first lets the Bypass constructor create an empty file.
		Files.deleteIfExists(Paths.get("vazio.dat"));
		UserData dados_user = new Bypass("vazio.dat").carregaUDados();
		assertEquals("Inserir nome", dados_user.getNome());
		assertEquals("PT", dados_user.getLingua());
		assertTrue(dados_user.getAlarme());
		assertEquals(7, dados_user.getDias());
	}

	@Test
	public void linhaMalFormadaDaExcepcao() throws Exception {
		for (String linha : new String[] { "Ana;14/13/1990;-1", "Ana;14/3/1990", "Ana;14/x/1990;-1" }) {
			// Each bad line follows a valid one, so the message must name the failing line: month
			// 13, a missing lead, then a non-numeric month.
			Files.write(Paths.get("contactos.dat"), Arrays.asList("Rui;1/2/1980;-1", linha));
			try {
				new Bypass("contactos.dat").carregaContactos();
				fail(linha);
			} catch (Excepcao e) {
				assertTrue(e.getMessage().endsWith(linha));
			}
		}
	}
}
