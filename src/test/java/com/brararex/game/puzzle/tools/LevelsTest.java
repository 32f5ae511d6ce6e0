/*
 * Reads every level of both worlds from the assets and checks each map's format. A map holds 240
 * area flags, 20 rows of 12, then one column;row;colour triple for each area cell. Levels may not
 * repeat, and pieces must lie in the 12x16 grid with colours 1 to 7.
 */
package com.brararex.game.puzzle.tools;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class LevelsTest {

	@Test
	public void everyLevelParsesWithAPieceForEachAreaCell() {
		Gdx.files = new LwjglFiles();
		Set<String> seen = new HashSet<String>();
		for (int world = 0; world < 2; world++) {
			assertTrue(Levels.getMaxLevelInWorld(world) >= 41);
			for (int level = 0; level < Levels.getMaxLevelInWorld(world); level++) {
				String map = Levels.getMapPlay(world, level);
				String name = "world " + world + " level " + level;
				// add returns false when an identical map was seen earlier, in either world.
				assertTrue(name + " repeats another", seen.add(map));
				String[] fields = map.split(";");
				assertTrue(name, fields[0].matches("[01]{240}"));
				// Splitting gives one flag field plus three per piece, so 7 fields mean 2 pieces,
				// and then exactly two '1' flags.
				assertEquals(name, 1, fields.length % 3);
				assertEquals(name, fields[0].replace("0", "").length(), fields.length / 3);
				// Clear of the buttons, which start at y 650: rows 16 to 19.
				assertTrue(name, fields[0].substring(16 * 12).matches("0*"));
				for (int i = 1; i < fields.length; i += 3) {
					assertTrue(name, Integer.parseInt(fields[i]) < 12);
					assertTrue(name, Integer.parseInt(fields[i + 1]) < 16);
					assertTrue(name, fields[i + 2].matches("[1-7]"));
				}
			}
		}
	}
}
