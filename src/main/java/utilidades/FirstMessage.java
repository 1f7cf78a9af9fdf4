/*
 * Asks for the name in a dialog and stores it trimmed; cancel or blank input keeps the current
 * name.
 */
package utilidades;

import javax.swing.JOptionPane;

public class FirstMessage {

	public FirstMessage(UserData dados_user) {
		String nome = JOptionPane.showInputDialog(null, TextDB.data[41], "RememberMe", JOptionPane.QUESTION_MESSAGE);
		if (nome != null && !nome.trim().isEmpty())
			dados_user.setNome(nome.trim());
	}
}
