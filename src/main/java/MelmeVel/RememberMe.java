/*
 * Shows a startup reminder: it loads user settings and contacts from two data files, picks the
 * contacts whose dates fall inside an alert window that starts today, and lists them in an
 * undecorated, always-on-top window that slides in from the right edge of the screen. main runs
 * the steps in a fixed order: look and feel, user data (with a first-run prompt and save), exit if
 * the alarm is off, contacts, a check of this month's and next month's lists, then display.
 * verifyMonthAlarm fills the static alertas list and show_info reads it, while anima and desanima
 * move the shared janela. Each load failure shows a dialog and exits with status 1.
 */
package MelmeVel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import utilidades.Bypass;
import utilidades.Data;
import utilidades.Excepcao;
import utilidades.FirstMessage;
import utilidades.Pair;
import utilidades.TextDB;
import utilidades.UserData;

public class RememberMe {

	/**
	 * Holds one contact list per month, read at index month minus one, so January is index 0.
	 */
	private static ArrayList<ArrayList<Pair<String, Data>>> mapa;
	private static UserData dados_user;
	private static ArrayList<Pair<String, Data>> alertas;
	private static JFrame janela = new JFrame("RememberMe");
	private static Bypass bypass_user = null;
	private static Bypass bypass = null;

	public static void main(String[] args) throws Excepcao, IOException {
		
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception e1) {
			e1.printStackTrace();
		}
		
		janela.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		carrega_dados_user();
		
		// The placeholder name marks a first run. bypass_user is set here because
		// carrega_dados_user exits when it cannot create it.
		if (dados_user.getNome().equals("Inserir nome")) {
			new FirstMessage(dados_user);
			bypass_user.salvaUDados(dados_user, "user_data.dat");
		}
		
		if (!dados_user.getAlarme())
			System.exit(1);
		
		carrega_contactos();

		GregorianCalendar calendario = new GregorianCalendar();
		// Calendar.MONTH counts from zero, so the +1 stores months 1 to 12.
		Data data_actual = new Data(calendario.get(Calendar.DAY_OF_MONTH), calendario.get(Calendar.MONTH) + 1, calendario.get(Calendar.YEAR));
		Data data_final_geral = data_actual.soma(dados_user.getDias());

		alertas = new ArrayList<Pair<String, Data>>();

		// obter contactos do mes actual
		ArrayList<Pair<String, Data>> mes_actual = mapa.get(data_actual.getMes() - 1);
		verifyMonthAlarm(mes_actual, data_actual, data_final_geral);

		// obter contactos do proximo mes
		int mes_Seguinte = data_actual.getMes() + 1;
		// December wraps to January, so month 12 gives 13, then 1, which is index 0. Only the
		// current and next month lists are scanned.
		if (mes_Seguinte == 13)
			mes_Seguinte = 1;
		
		ArrayList<Pair<String, Data>> mes_seguinte = mapa.get(mes_Seguinte - 1);
		verifyMonthAlarm(mes_seguinte, data_actual, data_final_geral);

		show_info(data_actual);
	}

	private static void verifyMonthAlarm(ArrayList<Pair<String, Data>> mes, Data data_actual, Data data_final) {
		for (Pair<String, Data> par : mes) {
			Data data_limite;
			
			// A negative lead time uses the user's general window and zero skips the contact. A
			// positive value counts its own days from today, so a lead time of 3 on day 10 gives a
			// limit of day 13.
			if (par.par2.getAntecedencia() < 0)
				data_limite = data_final;
			else if (par.par2.getAntecedencia() == 0)
				continue;
			else
				data_limite = data_actual.soma(par.par2.getAntecedencia());

			// The contact is added when Data.intercepcao matches its date against the span from
			// today to the limit.
			if (Data.intercepcao(data_actual, data_limite, par.par2))
				alertas.add(par);
		}
	}

	private static void carrega_dados_user() {
		try {
			bypass_user = new Bypass("user_data.dat");
		} catch (IOException e) {
			JOptionPane.showMessageDialog(janela, TextDB.data[40], "RememberMe", JOptionPane.INFORMATION_MESSAGE);
			e.printStackTrace();
			System.exit(1);
		}

		try {
			dados_user = bypass_user.carregaUDados();
		} catch (IOException e) {
			JOptionPane.showMessageDialog(janela, TextDB.data[40], "RememberMe", JOptionPane.INFORMATION_MESSAGE);
			e.printStackTrace();
			System.exit(1);
		} catch (Excepcao e) {
			e.print();
			JOptionPane.showMessageDialog(janela, e.getMessage(), "RememberMe", JOptionPane.ERROR_MESSAGE);
			System.exit(1);
		}

		// Any language code other than PT or EN leaves TextDB's current language as it is.
		if (dados_user.getLingua().equals("PT"))
			TextDB.setLanguage(TextDB.Languages.PT);
		else if (dados_user.getLingua().equals("EN"))
			TextDB.setLanguage(TextDB.Languages.EN);
	}

	private static void carrega_contactos() {
		try {
			bypass = new Bypass("data.dat");
		} catch (IOException e) {
			JOptionPane.showMessageDialog(janela, TextDB.data[40], "RememberMe", JOptionPane.INFORMATION_MESSAGE);
			e.printStackTrace();
			System.exit(1);
		}

		try {
			mapa = bypass.carregaContactos();
		} catch (IOException e) {
			JOptionPane.showMessageDialog(janela, TextDB.data[40], "RememberMe", JOptionPane.INFORMATION_MESSAGE);
			e.printStackTrace();
			System.exit(1);
		} catch (Excepcao e) {
			e.print();
			JOptionPane.showMessageDialog(janela, e.getMessage(), "RememberMe", JOptionPane.ERROR_MESSAGE);
			System.exit(1);
		}
	}

	private static void show_info(Data data_actual) {
		
		if (alertas.isEmpty())
			return;
		
		String texto = dados_user.getNome() + TextDB.data[51];
		
		for (int i = 0; i < alertas.size(); i++) {

			Pair<String, Data> par = alertas.get(i);
			// A contact month before the current month belongs to next year. A January date seen
			// in month 12 uses the current year + 1.
			int ano_alarme = data_actual.getAno() + (par.par2.getMes() < data_actual.getMes() ? 1 : 0); // janeiro visto em dezembro
			
			String ano;
			// A stored year of 0 means no year is known. Otherwise the difference is shown, so an
			// alarm year of 100 and a stored year of 70 give " 30".
			if (par.par2.getAno() == 0)
				ano = "";
			else
				ano = " " + (ano_alarme - par.par2.getAno());

			// Today is tested first, then tomorrow via soma(1). Any other match shows the full
			// date with the computed year.
			if (data_actual.mesmoDiaEMes(par.par2)) // data alarme --> hoje
				texto += "   - " + par.par1 + TextDB.data[52] + ano + TextDB.data[53];
			else if (data_actual.soma(1).mesmoDiaEMes(par.par2)) // data alarme --> amanha
				texto += "   - " + par.par1 + TextDB.data[54] + ano + TextDB.data[53];
			else
				texto += "   - " + par.par1 + TextDB.data[55] + ano + TextDB.data[56] + par.par2.toString(ano_alarme)
						+ "\n";
		}
		
		JButton ok = new JButton("OK");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				desanima(Toolkit.getDefaultToolkit().getScreenSize());
				janela.dispose();
			}
		});
		
		JTextArea area_texto = new JTextArea(texto);
		area_texto.setEditable(false);
		
		janela.getContentPane().setLayout(new BorderLayout());
		janela.getContentPane().add(new JScrollPane(area_texto), BorderLayout.CENTER);
		
		Container c = new JPanel(new BorderLayout());
		c.add(ok, BorderLayout.CENTER);
		// The blank labels pad both sides so the OK button does not fill the full width.
		c.add(new JLabel("                                                 "), BorderLayout.EAST);
		c.add(new JLabel("                                                 "), BorderLayout.WEST);
		janela.getContentPane().add(c, BorderLayout.SOUTH);
		
		janela.setSize(450, 300);
		janela.setResizable(false);
		janela.setAlwaysOnTop(true);
		janela.setUndecorated(true);
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Starts at x equal to the screen width, fully off the right edge, with its 300-pixel
		// height ending 28 pixels above the bottom.
		janela.setLocation(dim.width, dim.height - 328);
		janela.setVisible(true);
		
		anima(dim);
	}
	
	/**
	 * Moves one pixel per step for 450 steps, ending at width minus 449, with a 500-nanosecond
	 * pause each step.
	 */
	private static void anima(Dimension dim) {
		for (int i = 0; i < 450; i++) {
			janela.setLocation(dim.width - i, dim.height - 328);
			try {
				Thread.sleep(0, 500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Reverses anima, running from 450 down to 0, so the window ends fully off screen before the
	 * click handler disposes it.
	 */
	private static void desanima(Dimension dim) {
		for (int i = 450; i >= 0; i--) {
			janela.setLocation(dim.width - i, dim.height - 328);
			try {
				Thread.sleep(0, 500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
