/*
 * Checks world 0's level list after three progress entries are saved, so the first three levels
 * are open. Buttons start at x 15, 95 apart, so a tap at 240,50 hits the third button.
 */
package com.brararex.game.puzzle.screen;

import static org.junit.Assert.*;

import com.brararex.game.puzzle.GameHarness;
import com.brararex.game.puzzle.PuzzleApp;
import com.brararex.game.puzzle.object.ButtonLevel;

import org.junit.Before;
import org.junit.Test;

/** The level list of world 0 (45 levels: buttons 70 wide, 95 apart, rows 90 apart from y 15). */
public class LevelScreenTest extends GameHarness {

	private PuzzleApp app;

	@Before
	public void openList() {
		app = startLoaded();
		// Written before the list is created, since each button's lock follows the saved entry
		// count.
		PuzzleApp.prefs.putString("0", "1;1;1;");
		GameScreen.crtWorld = 0;
		PuzzleApp.setScreen(new LevelScreen());
	}

	@Test
	public void unlocksAsManyAsSavedAndOpensOnlyThose() {
		for (int i = 0; i < LevelScreen.levelList.size(); i++)
			assertEquals("button " + i, i >= 3, LevelScreen.levelList.get(i).isLock);
		// x 300 is the fourth button, which is locked, so the tap stays on the list.
		tap(300 + 35, 15 + 35);
		assertTrue(PuzzleApp.screen instanceof LevelScreen);
		tap(205 + 35, 15 + 35);
		assertTrue(PuzzleApp.screen instanceof GameScreen);
		assertEquals(2, GameScreen.crtLevel);
	}

	@Test
	public void dragScrollsGlidesAndStopsAtBounds() {
		ButtonLevel first = LevelScreen.levelList.get(0);
		ButtonLevel last = LevelScreen.levelList.get(44);
		// Dragging 20 up moves the first button from 15 to -5. The last step's 10 pixels become
		// the scroll speed, and a drag is not taken as a tap.
		drag(240, 600, 240, 590, 240, 580);
		assertEquals(-5, first.getY());
		assertTrue(PuzzleApp.screen instanceof LevelScreen);
		assertEquals(10f, LevelScreen.scrolling, 0f);
		// Later frames keep gliding until the speed decays to 0, with the last button stopped at
		// the bottom bound.
		app.render();
		assertTrue(first.getY() < -5);
		for (int frame = 0; frame < 30; frame++)
			app.render();
		assertEquals(0f, LevelScreen.scrolling, 0f);
		// Buttons move by float steps and snap by whole pixels: a bound may be one pixel off.
		assertEquals(660f, last.getY(), 1f);
		// A 300-pixel drag down stops at the top bound, with the first button back at y 15.
		drag(240, 100, 240, 400);
		assertEquals(15f, first.getY(), 1f);
		assertTrue(PuzzleApp.screen instanceof LevelScreen);
	}
}
