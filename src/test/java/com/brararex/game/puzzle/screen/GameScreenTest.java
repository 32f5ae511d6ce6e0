/*
 * Plays level 1 of world 0 in a 480x800 window, so touches are in game pixels at 40 per cell.
 * Pieces of one colour move together as a group and snap to whole cells on release. assertPieces
 * checks that the cells match and that pixel and cell positions agree.
 */
package com.brararex.game.puzzle.screen;

import static org.junit.Assert.*;

import com.brararex.game.puzzle.GameHarness;
import com.brararex.game.puzzle.PuzzleApp;
import com.brararex.game.puzzle.object.Element;
import com.brararex.game.puzzle.res.Gfx;

import org.junit.Before;
import org.junit.Test;

/**
 * Level 1 of world 0: its area is (4,7) (5,7) (4,8) (4,9); red (1) lies at (2,15) and green (2) at
 * (0,10) (0,11) (0,12). Cells are 40 pixels.
 */
public class GameScreenTest extends GameHarness {

	private PuzzleApp app;

	@Before
	public void openLevel() {
		app = startLoaded();
		GameScreen.crtWorld = 0;
		GameScreen.crtLevel = 0;
		PuzzleApp.setScreen(new GameScreen());
	}

	/**
	 * Takes the expected cells as x,y pairs in listPiece order for one colour, and checks each
	 * piece has snapped to its cell's pixel position.
	 */
	private void assertPieces(int type, int... cells) {
		int found = 0;
		for (Element piece : GameScreen.listPiece)
			if (piece.getType() == type) {
				assertEquals(cells[found++], piece.getX());
				assertEquals(cells[found++], piece.getY());
				assertEquals(piece.getAbsoluteX(), piece.getXpx());
				assertEquals(piece.getAbsoluteY(), piece.getYpx());
			}
		assertEquals(cells.length, found);
	}

	@Test
	public void dragMovesTheWholeGroupAndReleaseSnaps() {
		processor.touchDown(20, 420, 0, 0);
		// Pressing at (0,10) picks up green. Moving 45 right and 30 up gives every green piece xpx
		// 0 + 45.
		processor.touchDragged(45, 400, 0);
		processor.touchDragged(65, 390, 0);
		for (Element piece : GameScreen.listPiece)
			if (piece.getType() == 2)
				assertEquals(45, piece.getXpx());
		// Release snaps green from rows 10 to 12 to (1,9), (1,10) and (1,11).
		processor.touchUp(65, 390, 0, 0);
		assertPieces(2, 1, 9, 1, 10, 1, 11);
		assertPieces(1, 2, 15);
	}

	@Test
	public void moveOntoAnotherColourIsRefused() {
		// Red is dragged from (2,15) to column 0 and up to (0,12), where green sits. It stops at
		// (0,13), and green does not move.
		drag(100, 620, 20, 620, 20, 540, 20, 500);
		assertPieces(1, 0, 13);
		assertPieces(2, 0, 10, 0, 11, 0, 12);
	}

	@Test
	public void fillingTheAreaWinsAndUnlocksTheNextLevelOnce() {
		// Green moves from (0,10) to (4,7), filling (4,7) to (4,9) but leaving (5,7) empty, so the
		// level is not yet won.
		drag(20, 420, 100, 420, 180, 380, 180, 300);
		assertFalse(GameScreen.isWin);
		drag(100, 620, 100, 300, 220, 300);
		assertTrue(GameScreen.isWin);
		// A few frames let the win be recorded: world 0's progress grows from the default single
		// entry to two, and next is offered.
		for (int frame = 0; frame < 5; frame++)
			app.render();
		assertEquals("1;1;", openPrefs().getString("0", ""));
		assertTrue(GameScreen.canDisplayNext);

		tap(Gfx.bnext);
		assertEquals(1, GameScreen.crtLevel);
		assertFalse(GameScreen.canDisplayNext);
		// Level 1 is not won, so next is not offered and the tap leaves the level unchanged.
		tap(Gfx.bnext);
		assertEquals(1, GameScreen.crtLevel);
		tap(Gfx.bprevious);
		assertEquals(0, GameScreen.crtLevel);
		assertTrue(GameScreen.canDisplayNext);
		tap(Gfx.blevelmenu);
		assertTrue(PuzzleApp.screen instanceof LevelScreen);
	}
}
