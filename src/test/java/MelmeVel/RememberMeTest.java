package MelmeVel;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.GregorianCalendar;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.Test;

import utilidades.Data;

public class RememberMeTest {

	private static String linha(String nome, Data data, int ano, int antecedencia) {
		return nome + ";" + data.toString(ano) + ";" + antecedencia;
	}

	@Test
	public void mostraOsAniversariosProximos() throws Exception {
		GregorianCalendar calendario = new GregorianCalendar();
		int ano = calendario.get(GregorianCalendar.YEAR);
		Data hoje = new Data(calendario.get(GregorianCalendar.DAY_OF_MONTH), calendario.get(GregorianCalendar.MONTH) + 1, ano);
		Files.write(Paths.get("user_data.dat"), Arrays.asList("Rui", "PT", "true", "7"));
		Files.write(Paths.get("data.dat"), Arrays.asList(linha("Ana", hoje, ano - 36, -1), "", linha("Bruno", hoje.soma(1), 0, -1),
				linha("Carla", hoje.soma(5), ano - 20, -1), linha("Diogo", hoje.soma(10), ano - 20, -1),
				linha("Eva", hoje, ano - 30, 0), linha("Filipe", hoje.soma(12), ano - 40, 15)));

		RememberMe.main(new String[0]);

		Field campo = RememberMe.class.getDeclaredField("janela");
		campo.setAccessible(true);
		JFrame janela = (JFrame) campo.get(null);
		JScrollPane painel = (JScrollPane) janela.getContentPane().getComponent(0);
		String texto = ((JTextArea) painel.getViewport().getView()).getText();
		janela.dispose();

		String[] linhas = texto.split("\n");
		assertEquals("Rui, não se esqueça:", linhas[0]);
		assertEquals("", linhas[1]);
		Arrays.sort(linhas, 2, linhas.length);
		assertEquals(Arrays.asList("   - Ana faz hoje 36 anos!", "   - Bruno faz amanhã anos!",
				"   - Carla faz 20 anos a " + hoje.soma(5).toString(ano), "   - Filipe faz 40 anos a " + hoje.soma(12).toString(ano)),
				Arrays.asList(linhas).subList(2, linhas.length));
	}
}
