/*
 * Stores one text per language code and returns the variant whose code prefixes a player's client
 * locale, or the English one otherwise.
 */
package de.pelletix.wands.utils;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class TextObject {
	private final HashMap<String,String> map = new HashMap<String,String>();

	public TextObject(String english, String german) {
		map.put("en", english);
		map.put("de", german);
	}
	public TextObject addLanguage(String lang, String text) {
		map.put(lang, text);
		return this;
	}


	@Override
	public String toString() {
		throw new UnsupportedOperationException("You must give an argument!");
	}
	public String toString(Player p) {
		String locale = p.spigot().getLocale();
		// Any key that prefixes the locale matches, so a locale of de_de matches de; HashMap
		// iteration order decides between several matches.
		for(String s : map.keySet()) {
			if(locale.startsWith(s)) return map.get(s);
		}
		return map.get("en");
	}
	
}
