/*
 * Remplaçant simple du serveur de jeu du cours (hors du projet), pour jouer et tester sur cette machine.
 * Écoute sur 127.0.0.1, port donné en argument, état en mémoire ; adresse pour les joueurs :
 * -Dbataille.serveur=http://127.0.0.1:PORT/api/v0
 */
package serveur;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServeurJeu {

	/**
	 * Une partie : le créateur (0) et l'adversaire (1), la flotte de chacun (les cases encore intactes de chaque bateau).
	 */
	private static class Partie {
		String[] joueurs = new String[2];
		List<List<Set<String>>> flottes = new ArrayList<List<Set<String>>>();
		int tour = 0;
		String gagnant;

		int indice(String nom) {
			return Arrays.asList(joueurs).indexOf(nom);
		}
	}

	private static final Pattern PARTIE = Pattern.compile(".*/parties/(\\d+)(/tir)?");
	private static Set<String> joueurs = new HashSet<String>();
	private static Map<Integer, Partie> parties = new LinkedHashMap<Integer, Partie>();
	private static int dernierId = 0;

	public static void main(String[] args) throws IOException {
		HttpServer serveur = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		serveur.createContext("/", ServeurJeu::traiter);
		serveur.start();
		System.out.println("Serveur de jeu : http://127.0.0.1:" + args[0] + "/api/v0");
	}

	private static synchronized void traiter(HttpExchange echange) throws IOException {
		String chemin = echange.getRequestURI().getPath();
		Map<String, String> param = parametres(echange.getRequestURI().getRawQuery());
		String nom = param.get("nom");
		String corps = new String(echange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		boolean post = echange.getRequestMethod().equals("POST");
		Matcher m = PARTIE.matcher(chemin);
		if (post && chemin.endsWith("/joueurs")) {
			joueurs.add(nom);
			repondre(echange, 200, "ok");
		} else if (chemin.endsWith("/parties") && !post) {
			StringBuilder liste = new StringBuilder();
			for (Map.Entry<Integer, Partie> p : parties.entrySet()) {
				if (p.getValue().joueurs[1] == null) {
					liste.append(p.getKey()).append(' ');
				}
			}
			repondre(echange, 200, liste.toString());
		} else if (chemin.endsWith("/parties") && !joueurs.contains(nom)) {
			repondre(echange, 404, "joueur inconnu");
		} else if (chemin.endsWith("/parties")) {
			Partie partie = new Partie();
			partie.joueurs[0] = nom;
			partie.flottes.add(flotte(corps));
			parties.put(++dernierId, partie);
			repondre(echange, 200, String.valueOf(dernierId));
		} else if (m.matches() && parties.containsKey(Integer.parseInt(m.group(1)))) {
			Partie partie = parties.get(Integer.parseInt(m.group(1)));
			if (m.group(2) != null) {
				repondre(echange, 200, String.valueOf(tirer(partie, nom, param.get("case"))));
			} else if (!post) {
				repondre(echange, 200, String.valueOf(etat(partie, nom)));
			} else if (partie.joueurs[1] != null || partie.joueurs[0].equals(nom) || !joueurs.contains(nom)) {
				repondre(echange, 409, "partie complète ou joueur inconnu");
			} else {
				partie.joueurs[1] = nom;
				partie.flottes.add(flotte(corps));
				repondre(echange, 200, "ok");
			}
		} else if (m.matches() && !post) {
			repondre(echange, 200, "-9999");
		} else {
			repondre(echange, 404, "partie inconnue");
		}
	}

	private static int etat(Partie partie, String nom) {
		int i = partie.indice(nom);
		if (i < 0) {
			return -9999;
		} else if (partie.joueurs[1] == null) {
			return 1;
		} else if (partie.gagnant != null) {
			return partie.gagnant.equals(nom) ? 100 : -100;
		}
		return partie.tour == i ? 10 : -10;
	}

	/**
	 * @return 0 à l'eau, 1 touché, 2 coulé ; -10 pas son tour, -1 partie qui ne se joue pas
	 */
	private static int tirer(Partie partie, String nom, String cible) {
		int etat = etat(partie, nom);
		if (etat != 10) {
			return etat == -10 ? -10 : -1;
		}
		int i = partie.indice(nom);
		int resultat = 0;
		boolean toutCoule = true;
		for (Set<String> bateau : partie.flottes.get(1 - i)) {
			if (bateau.remove(cible)) {
				resultat = bateau.isEmpty() ? 2 : 1;
			}
			toutCoule = toutCoule && bateau.isEmpty();
		}
		if (toutCoule) {
			partie.gagnant = nom;
		}
		partie.tour = 1 - i;
		return resultat;
	}

	// Une ligne par bateau, ses cases séparées par des espaces.
	private static List<Set<String>> flotte(String texte) {
		List<Set<String>> bateaux = new ArrayList<Set<String>>();
		for (String ligne : texte.split("\n")) {
			if (!ligne.isBlank()) {
				bateaux.add(new HashSet<String>(Arrays.asList(ligne.trim().split("\\s+"))));
			}
		}
		return bateaux;
	}

	private static Map<String, String> parametres(String requete) {
		Map<String, String> param = new HashMap<String, String>();
		if (requete != null) {
			for (String paire : requete.split("&")) {
				String[] cle = paire.split("=", 2);
				param.put(URLDecoder.decode(cle[0], StandardCharsets.UTF_8),
						cle.length > 1 ? URLDecoder.decode(cle[1], StandardCharsets.UTF_8) : "");
			}
		}
		return param;
	}

	private static void repondre(HttpExchange echange, int code, String texte) throws IOException {
		byte[] octets = texte.getBytes(StandardCharsets.UTF_8);
		echange.sendResponseHeaders(code, octets.length);
		try (OutputStream sortie = echange.getResponseBody()) {
			sortie.write(octets);
		}
	}
}
