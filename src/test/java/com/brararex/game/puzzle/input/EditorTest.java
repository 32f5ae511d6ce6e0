/*
 * Exercises the level editor, which GameScreen becomes when Tools.ISDEBUG is set before the screen
 * is created. The 480x800 window makes window pixels equal game pixels, so paint taps the centre
 * of a 40-pixel cell. Palette buttons choose what later taps and drags do to a cell, and save
 * writes the level only when every area cell holds a piece.
 */
package com.brararex.game.puzzle.input;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.*;

import com.brararex.game.puzzle.GameHarness;
import com.brararex.game.puzzle.PuzzleApp;
import com.brararex.game.puzzle.impl.IActivityRequestHandler;
import com.brararex.game.puzzle.impl.IAndroidFunctions;
import com.brararex.game.puzzle.object.Element;
import com.brararex.game.puzzle.res.Gfx;
import com.brararex.game.puzzle.screen.GameScreen;
import com.brararex.game.puzzle.tools.Tools;

import org.junit.Before;
import org.junit.Test;

/** The level editor's fresh map: a 5x5 area, columns 3 to 7 and rows 7 to 11, of 40-pixel cells. */
public class EditorTest extends GameHarness {

	private IAndroidFunctions starter = mock(IAndroidFunctions.class);
	private PuzzleApp app;

	@Before
	public void openEditor() {
		app = start(starter, mock(IActivityRequestHandler.class), Tools.WIDTH, Tools.HEIGHT);
		Gfx.loadGFX();
		// Set after the harness has reset it to false, and before the GameScreen is built.
		Tools.ISDEBUG = true;
		PuzzleApp.setScreen(new GameScreen());
	}

	private void paint(int column, int row) {
		// Cell (5,7), for example, is tapped at 220,300.
		tap(column * 40 + 20, row * 40 + 20);
	}

	private Element piece(int column, int row) {
		for (Element piece : GameScreen.listPiece)
			if (piece.getX() == column && piece.getY() == row)
				return piece;
		return null;
	}

	@Test
	public void paletteColourGroundAndWallPaintCells() {
		tap(Gfx.color3);
		paint(0, 0);
		// The drag from x 140 to 220 along y 300 paints cells (3,7), (4,7) and (5,7).
		drag(140, 300, 180, 300, 220, 300);
		assertEquals(3, piece(0, 0).getType());
		// Painting a colour outside the fresh area also makes that cell part of the area.
		assertTrue(GameScreen.listElement[0][0].isAreaGame);
		assertEquals(3, piece(5, 7).getType());
		tap(Gfx.color7);
		paint(5, 7);
		assertEquals(7, piece(5, 7).getType());
		// Repainting (5,7) changed its colour instead of adding a piece: (0,0) plus the three from
		// the drag.
		assertEquals(4, GameScreen.listPiece.size());

		tap(Gfx.debugGround);
		paint(0, 0);
		assertNull(piece(0, 0));
		assertFalse(GameScreen.listElement[0][0].isAreaGame);
		tap(Gfx.debugWall);
		paint(5, 7);
		paint(1, 1);
		// Wall on a piece's cell removes the piece but keeps the cell in the area, and adds (1,1)
		// to the area.
		assertNull(piece(5, 7));
		assertTrue(GameScreen.listElement[5][7].isAreaGame);
		assertTrue(GameScreen.listElement[1][1].isAreaGame);
	}

	@Test
	public void saveNeedsOnePiecePerAreaCellThenWritesTheLevel() {
		tap(Gfx.color1);
		paint(3, 7);
		paint(4, 7);
		tap(Gfx.save);
		verify(starter, never()).saveFile(anyString());

		tap(Gfx.debugGround);
		// Row 7 starts at column 5, so every fresh area cell except (3,7) and (4,7) is cleared,
		// leaving an area of just the two painted cells.
		for (int row = 7; row < 12; row++)
			for (int column = row == 7 ? 5 : 3; column < 8; column++)
				paint(column, row);
		tap(Gfx.move);
		// The press lands on (3,7), and the release at cell (4,13) moves the pair one column right
		// and six rows down, off its area.
		drag(130, 290, 130, 410, 170, 530);
		tap(Gfx.save);
		// 20 rows of 12 flags, with row 7's columns 3 and 4 in the area, then a column;row;colour
		// triple for each piece and the closing '/'.
		String cells = "000000000000".repeat(7) + "000110000000" + "000000000000".repeat(12);
		verify(starter).saveFile(cells + ";4;13;1;5;13;1/");
		// One frame after a save, the editor's pieces are cleared and move mode is off.
		app.render();
		assertTrue(GameScreen.listPiece.isEmpty());
		assertFalse(GameScreen.debugMove);
	}
}
