// Stand-in.
package org.bukkit.util;

import org.apache.commons.text.WordUtils;

public class ChatPaginator {
	/**
	 * Long words are not split, unlike Bukkit.
	 */
	public static String[] wordWrap(String text, int width) { return WordUtils.wrap(text, width, "\n", false).split("\n"); }
}
