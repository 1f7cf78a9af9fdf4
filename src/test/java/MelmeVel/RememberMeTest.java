/*
 * Tests the reminder text RememberMe shows, setting its private static fields and calling
 * show_info by reflection, then reading the window's text area. The second test writes
 * user_data.dat and data.dat in the working directory and runs main.
 */
package MelmeVel;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.Test;

import utilidades.Data;
import utilidades.Pair;
import utilidades.UserData;

public class RememberMeTest {

	private static String linha(String nome, Data data, int idade, int antecedencia) {
		// The birth year is the date's year minus the age; age 0 writes year 0, for which the
		// expected text shows no age.
		return nome + ";" + data.toString(idade == 0 ? 0 : data.getAno() - idade) + ";" + antecedencia;
	}

	private static Field campo(String nome) throws Exception {
		Field campo = RememberMe.class.getDeclaredField(nome);
		campo.setAccessible(true);
		return campo;
	}

	private static String texto_janela() throws Exception {
		JFrame janela = (JFrame) campo("janela").get(null);
		// Expects the text area inside a scroll pane that is the frame's first component.
		JScrollPane painel = (JScrollPane) janela.getContentPane().getComponent(0);
		String texto = ((JTextArea) painel.getViewport().getView()).getText();
		// Disposing and emptying the window keeps it from staying open after each test.
		janela.dispose();
		janela.getContentPane().removeAll();
		return texto;
	}

	@Test
	public void janeiroVistoEmDezembroEDoAnoSeguinte() throws Exception {
		campo("dados_user").set(null, new UserData("Rui", "PT", true, 7));
		ArrayList<Pair<String, Data>> alertas = new ArrayList<Pair<String, Data>>();
		alertas.add(new Pair<String, Data>("Ana", new Data(2, 1, 1990)));
		alertas.add(new Pair<String, Data>("Bruno", new Data(1, 1, 2000)));
		campo("alertas").set(null, alertas);
		Method show_info = RememberMe.class.getDeclaredMethod("show_info", Data.class);
		show_info.setAccessible(true);
		// Today 31/12/2026 with 7 days: Ana's 2/1 falls next year, aged 2027 - 1990 = 37, and
		// Bruno's 1/1 is tomorrow, aged 2027 - 2000 = 27.
		show_info.invoke(null, new Data(31, 12, 2026));

		assertEquals("Rui, não se esqueça:\n\n   - Ana faz 37 anos a 2/1/2027\n   - Bruno faz amanhã 27 anos!\n", texto_janela());
	}

	@Test
	public void mostraOsAniversariosProximos() throws Exception {
		GregorianCalendar calendario = new GregorianCalendar();
		int ano = calendario.get(GregorianCalendar.YEAR);
		Data hoje = new Data(calendario.get(GregorianCalendar.DAY_OF_MONTH), calendario.get(GregorianCalendar.MONTH) + 1, ano);
		Files.write(Paths.get("user_data.dat"), Arrays.asList("Rui", "PT", "true", "7"));
		Data carla = hoje.soma(5), filipe = hoje.soma(12);
		// Diogo, 10 days ahead, lies past the 7 days, Eva's lead is 0, Filipe's lead 15 covers his
		// 12 days, and the blank line is skipped.
		Files.write(Paths.get("data.dat"), Arrays.asList(linha("Ana", hoje, 36, -1), "", linha("Bruno", hoje.soma(1), 0, -1),
				linha("Carla", carla, 20, -1), linha("Diogo", hoje.soma(10), 20, -1),
				linha("Eva", hoje, 30, 0), linha("Filipe", filipe, 40, 15)));

		RememberMe.main(new String[0]);

		String[] linhas = texto_janela().split("\n");
		assertEquals("Rui, não se esqueça:", linhas[0]);
		assertEquals("", linhas[1]);
		// Sorting the reminder lines makes the comparison independent of the order contacts are
		// listed.
		Arrays.sort(linhas, 2, linhas.length);
		assertEquals(Arrays.asList("   - Ana faz hoje 36 anos!", "   - Bruno faz amanhã anos!",
				"   - Carla faz 20 anos a " + carla.toString(carla.getAno()), "   - Filipe faz 40 anos a " + filipe.toString(filipe.getAno())),
				Arrays.asList(linhas).subList(2, linhas.length));
	}
}
