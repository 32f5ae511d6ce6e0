package com.brararex.game.puzzle.tools;

import com.brararex.game.puzzle.PuzzleApp;
import com.badlogic.gdx.Gdx;

/**
 * The levels of each world, read from levels/worldN.txt in the assets: each level as the editor
 * saves it, ending with '/'. Progress is the "1;" entries saved under the world's number.
 */
public class Levels {

	private static String[][] worlds = new String[2][];

	private static String[] getWorld(int world) {
		if (worlds[world] == null)
			worlds[world] = Gdx.files.internal("levels/world" + world + ".txt")
					.readString().trim().split("\\s*/\\s*");
		return worlds[world];
	}

	/**
	 * The level's cells and pieces, without the closing '/'.
	 */
	public static String getMapPlay(int world, int level) {
		return getWorld(world)[level];
	}

	public static int getMaxLevelInWorld(int world) {
		return getWorld(world).length;
	}

	/**
	 * How many levels of the world are unlocked: at least the first.
	 */
	public static int getMaxUnlock(int world) {
		return PuzzleApp.prefs.getString(String.valueOf(world), "1;").split(";").length;
	}
}
