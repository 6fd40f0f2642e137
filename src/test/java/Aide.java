import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import serveur.ServeurJeu;
import vue.Fenetre;

/**
 * Aide aux tests du jeu : serveur de jeu (remplaçant) sur un port libre, réponses aux boîtes de dialogue
 * (« PC de l'IUT ? » : Non ; nom : Testeur ; messages : fermés) et relevé de leurs messages.
 */
class Aide {
	static String url;
	static List<String> messages = Collections.synchronizedList(new ArrayList<String>());
	// une boîte n'est fermée qu'au passage suivant, une fois sa fenêtre modale bien ouverte
	private static Set<JOptionPane> vues = new HashSet<JOptionPane>();

	static synchronized void demarrer() throws Exception {
		if (url != null) {
			return;
		}
		int port;
		// Binding port 0 lets the system pick a free port. The socket is closed before ServeurJeu
		// binds that same number.
		try (ServerSocket libre = new ServerSocket(0)) {
			port = libre.getLocalPort();
		}
		ServeurJeu.main(new String[] { String.valueOf(port) });
		url = "http://127.0.0.1:" + port + "/api/v0";
		System.setProperty("bataille.serveur", url);
		Thread repondeur = new Thread(() -> {
			while (true) {
				try {
					// The pass runs on the event thread because it reads and changes Swing
					// components. Any exception, including an interrupt, ends the loop. The thread
					// is a daemon, so it does not keep the JVM alive.
					SwingUtilities.invokeAndWait(Aide::repondre);
					Thread.sleep(50);
				} catch (Exception e) {
					return;
				}
			}
		});
		repondeur.setDaemon(true);
		repondeur.start();
	}

	private static void repondre() {
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing()) {
				for (JOptionPane p : composants(w, JOptionPane.class)) {
					// A pane whose value is no longer UNINITIALIZED_VALUE has been answered, so a
					// pane left in vues is never answered twice.
					if (p.getValue() == JOptionPane.UNINITIALIZED_VALUE && !vues.add(p)) {
						String message = String.valueOf(p.getMessage());
						messages.add(message);
						if (p.getWantsInput()) {
							p.setInputValue("Testeur");
						}
						// Setting the value closes a dialog opened by JOptionPane. Only the
						// question about the IUT PC gets NO; every other pane gets OK.
						p.setValue(message.contains("PC de l'IUT") ? JOptionPane.NO_OPTION : JOptionPane.OK_OPTION);
					}
				}
			}
		}
	}

	static long compter(String debut) {
		// The synchronized list is copied first because the responder thread may append while the
		// stream runs. The count covers messages that start with the prefix, for example "Ce jeu
		// est simple".
		return new ArrayList<String>(messages).stream().filter(m -> m.startsWith(debut)).count();
	}

	/**
	 * The helper polls up to 400 times, 50 ms apart, for about 20 seconds. Null and Boolean.FALSE
	 * mean "not yet" and any other value is returned, so it serves both boolean checks and lookups
	 * such as derniere.
	 */
	static <T> T attendre(Supplier<T> condition) throws InterruptedException {
		for (int i = 0; i < 400; i++) {
			T valeur = condition.get();
			if (valeur != null && !Boolean.FALSE.equals(valeur)) {
				return valeur;
			}
			Thread.sleep(50);
		}
		fail("attente trop longue");
		// fail throws, so this return only satisfies the compiler.
		return null;
	}

	/**
	 * The walk is depth-first with the parent before its children, which fixes the index order
	 * that liste relies on.
	 */
	static <C> List<C> composants(Component racine, Class<C> type) {
		List<C> res = new ArrayList<C>();
		if (type.isInstance(racine)) {
			res.add(type.cast(racine));
		}
		if (racine instanceof Container) {
			for (Component c : ((Container) racine).getComponents()) {
				res.addAll(composants(c, type));
			}
		}
		return res;
	}

	/** La dernière fenêtre affichée de ce type. */
	static <W extends Window> W derniere(Class<W> type) {
		// The helper returns null when no window of that type is showing, which attendre treats as
		// "not yet".
		W res = null;
		for (Window w : Window.getWindows()) {
			if (type.isInstance(w) && w.isShowing()) {
				res = type.cast(w);
			}
		}
		return res;
	}

	static Fenetre menu() throws Exception {
		Appli.main(new String[0]);
		return derniere(Fenetre.class);
	}

	static JButton bouton(Component fenetre, String texte) {
		for (JButton b : composants(fenetre, JButton.class)) {
			// The exact class comparison skips subclasses of JButton. The refresh button is
			// matched by the empty text "".
			if (b.getClass() == JButton.class && b.getText().equals(texte)) {
				return b;
			}
		}
		return null;
	}

	// Dans le menu : catégorie de bateau, mode de jeu, liste des parties.
	static JComboBox<?> liste(Fenetre menu, int rang) {
		return composants(menu, JComboBox.class).get(rang);
	}

	static List<String> elements(JComboBox<?> liste) {
		List<String> res = new ArrayList<String>();
		for (int i = 0; i < liste.getItemCount(); i++) {
			res.add(String.valueOf(liste.getItemAt(i)));
		}
		return res;
	}

	static void edt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	static void cliquer(AbstractButton b) throws Exception {
		edt(b::doClick);
	}

	static void placer(Fenetre menu, String front, String back) throws Exception {
		// The first two text fields found are the front and back coordinates.
		List<JTextField> champs = composants(menu, JTextField.class);
		edt(() -> {
			champs.get(0).setText(front);
			champs.get(1).setText(back);
		});
		cliquer(bouton(menu, "+"));
	}

	/** La flotte de ReglesFlotteTest.flotteFrancaise, dans l'ordre de la liste française. */
	static void placerFlotte(Fenetre menu) throws Exception {
		// Entries are front/back pairs; "A10", "A10" is the one-cell submarine.
		String[] paires = { "A1", "A4", "C1", "C3", "E1", "E3", "G1", "G2", "I1", "I2", "A10", "A10", "C6", "G6" };
		for (int i = 0; i < paires.length; i += 2) {
			placer(menu, paires[i], paires[i + 1]);
		}
	}
}
