/*
 * Runs the whole game through GameHarness with the desktop starter: splash to menu, the menu's
 * buttons, the fixed-rate update loop and the choice of French images. An 800x480 window gives the
 * portrait viewport that ToolsTest checks.
 */
package com.brararex.game.puzzle;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.brararex.game.puzzle.impl.IActivityRequestHandler;
import com.brararex.game.puzzle.impl.IAndroidFunctions;
import com.brararex.game.puzzle.impl.IScreen;
import com.brararex.game.puzzle.res.Gfx;
import com.brararex.game.puzzle.screen.GameScreen;
import com.brararex.game.puzzle.screen.LevelScreen;
import com.brararex.game.puzzle.screen.MenuScreen;

import org.junit.Test;

public class DesktopStartTest extends GameHarness {

	@Test
	public void splashLoadsGraphicsThenMenuButtonsWork() {
		// The spy keeps the starter's real behaviour and records its calls, so openAndroidMarket
		// can be verified.
		DesktopStarter desktop = spy(new DesktopStarter());
		PuzzleApp app = start(desktop, desktop, 800, 480);
		// Renders until the splash has loaded the graphics and switched to the menu, capped at 500
		// frames so that a stuck splash fails the asserts instead of looping forever.
		for (int frame = 0; frame < 500 && !(PuzzleApp.screen instanceof MenuScreen); frame++)
			app.render();
		assertTrue(Gfx.isLoad);
		assertTrue(PuzzleApp.screen instanceof MenuScreen);

		tap(Gfx.bmore);
		verify(desktop).openAndroidMarket();
		tap(Gfx.bhowto);
		assertTrue(MenuScreen.needTutorial);
		// After how-to, the next play tap is taken by the tutorial: it clears needTutorial and
		// stays on the menu, and only the second tap opens the level list.
		app.render();
		tap(Gfx.bplayclassic);
		assertFalse(MenuScreen.needTutorial);
		assertTrue(PuzzleApp.screen instanceof MenuScreen);

		tap(Gfx.bplayclassic);
		assertTrue(PuzzleApp.screen instanceof LevelScreen);
		assertEquals(0, GameScreen.crtWorld);
		// World 0 lists 45 levels, and with no saved progress only the first is unlocked.
		assertEquals(45, LevelScreen.levelList.size());
		assertFalse(LevelScreen.levelList.get(0).isLock);
		assertTrue(LevelScreen.levelList.get(1).isLock);
		app.render();

		PuzzleApp.setScreen(new MenuScreen());
		tap(Gfx.bplayadvanced);
		assertTrue(PuzzleApp.screen instanceof LevelScreen);
		assertEquals(1, GameScreen.crtWorld);
		app.render();
	}

	@Test
	public void updatesRunAtFortyFivePerSecondOfRealTime() {
		DesktopStarter desktop = new DesktopStarter();
		PuzzleApp app = start(desktop, desktop, 800, 480);
		IScreen screen = mock(IScreen.class);
		when(screen.canWork()).thenReturn(true);
		PuzzleApp.screen = screen;
		// A zero accumulator and oldTime set to now start the loop with no backlog of time.
		PuzzleApp.accum = 0;
		PuzzleApp.oldTime = System.currentTimeMillis();
		long begin = PuzzleApp.oldTime, elapsed;
		do {
			app.render();
			elapsed = System.currentTimeMillis() - begin;
		} while (elapsed < 600);
		// At 45 updates a second, 600 ms allows at most 27 + 2 = 29 updates; the 2 cover rounding
		// at both ends.
		verify(screen, atMost((int) (elapsed * 45 / 1000) + 2)).update();
	}

	@Test
	public void languageOneLoadsTheFrenchImages() {
		IAndroidFunctions french = mock(IAndroidFunctions.class);
		when(french.getLanguage()).thenReturn(1);
		start(french, mock(IActivityRequestHandler.class), 800, 480);
		// Called directly because no frame has rendered; the texture mock records each path in
		// loaded.
		Gfx.loadGFX();
		assertTrue(loaded.contains("gfx-fr/decors/header.png"));
		assertTrue(loaded.contains("gfx-fr/ui/bplay1.png"));
		assertFalse(loaded.contains("gfx/ui/bplay1.png"));
	}
}
