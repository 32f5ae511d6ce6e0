/*
 * Plays one puzzle level. init builds a grid of 12 columns by 20 rows of cells and a list of
 * movable pieces, either from the level string Levels returns for crtWorld and crtLevel or, in
 * debug mode, from a fixed editor layout, and gives input to a fresh GameScreenInput. update, in
 * normal mode, watches the static isWin flag and writes the next unlock to preferences once.
 * render draws the grid, the pieces, a highlight for pieces that match the one held in
 * GameScreenInput, and either the debug palette or the navigation buttons. Most state is static,
 * so other classes read and change it between calls, and init resets it.
 */
package com.brararex.game.puzzle.screen;

import com.brararex.game.puzzle.PuzzleApp;
import com.brararex.game.puzzle.impl.IScreen;
import com.brararex.game.puzzle.input.GameScreenInput;
import com.brararex.game.puzzle.object.Element;
import com.brararex.game.puzzle.res.Gfx;
import com.brararex.game.puzzle.tools.Levels;
import com.brararex.game.puzzle.tools.Tools;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

public class GameScreen implements IScreen {

	// VARIABLES
	// ! BOOLEANS
	public static boolean isPaused = false;
	public static boolean isFinish = false;
	public static boolean needTutorial = false;
	public static boolean isWin = false;
	public static boolean isSave = false;
	public static boolean canDisplayNext = false;

	private boolean canWork = false;

	// ! NUMBERS
	public static int difficulty = 10;

	// ! ELEMENTS
	public static ArrayList<Element> listPiece;
	public static Element[][] listElement;

	// ! INPUT
	public static GameScreenInput gameScreenInput;

	// DEBUG
	public static int debugCrtType = 1;
	public static boolean debugCrtWall = true;
	public static boolean debugMove = false;
	public static boolean debugIsEndMap = false;

	// LEVELS
	public static int crtWorld = 0;
	public static int crtLevel = 0;

	// METHODS
	/**
	 * Update the screen
	 */
	public void update() {
		if (Tools.ISDEBUG) {
			// In debug mode, setting debugIsEndMap makes the next update rebuild the screen
			// through init, which also clears the flag again.
			if (debugIsEndMap)
				init();
		} else {
			if (!isPaused) {

			}
			if (isWin) {
				if (!isSave) {
					// SAVE IF NEW MAX
					if (Levels.getMaxUnlock(crtWorld) == crtLevel + 1
							&& crtLevel + 1 != Levels
									.getMaxLevelInWorld(crtWorld)) {
						// Appends another "1;" to the preference keyed by the world number,
						// starting from "1;" when none exists; this runs only when the level just
						// won (1-based, crtLevel + 1) equals the world's unlock count and is not
						// the world's last level.
						PuzzleApp.prefs.putString(
								String.valueOf(crtWorld),
								PuzzleApp.prefs.getString(
										String.valueOf(crtWorld), "1;")
										+ "1;");
						PuzzleApp.prefs.flush();
						// Lets render show the next button at once, without waiting for another
						// init.
						canDisplayNext = true;
						isSave = true;
					}
				}
			}
		}
	}

	/**
	 * Render the screen
	 */
	public void render() {
		// The background is drawn with blending off, then the batch is restarted with blending on
		// for everything drawn over it.
		Gfx.spriteBatch.disableBlending();
		Gfx.spriteBatch.begin();

		Gfx.background.draw(Gfx.spriteBatch);

		Gfx.spriteBatch.end();
		Gfx.spriteBatch.enableBlending();
		Gfx.spriteBatch.begin();

		if (!Tools.ISDEBUG) {
			Gfx.font.setScale(1f);
			Gfx.font.setColor(0, 0, 0, 0.8f);
			// Shows the 1-based level number, for example "#3" for crtLevel 2, centered across the
			// screen width at y 550.
			Gfx.font.drawWrapped(Gfx.spriteBatch, "#" + String.valueOf(crtLevel + 1), 0,
					550f, Tools.WIDTH,
					BitmapFont.HAlignment.CENTER);
		}

		// The grid is indexed [column][row]: j runs over 12 columns and i over 20 rows, matching
		// the array built in init.
		for (int i = 0; i < 20; i++) {
			for (int j = 0; j < 12; j++) {
				listElement[j][i].render();
			}
		}

		for (int i = 0; i < listPiece.size(); i++)
			listPiece.get(i).render();

		// Pieces whose type equals that of GameScreenInput.elementTD are drawn a second time at
		// half alpha over the normal pass.
		for (int i = 0; i < listPiece.size(); i++) {
			if (GameScreenInput.elementTD != null) {
				if (GameScreenInput.elementTD.getType() == listPiece.get(i)
						.getType())
					listPiece.get(i).renderWithAlpha(0.5f);
			}
		}

		if (Tools.ISDEBUG) {
			Gfx.color1.draw(Gfx.spriteBatch);
			Gfx.color2.draw(Gfx.spriteBatch);
			Gfx.color3.draw(Gfx.spriteBatch);
			Gfx.color4.draw(Gfx.spriteBatch);
			Gfx.color5.draw(Gfx.spriteBatch);
			Gfx.color6.draw(Gfx.spriteBatch);
			Gfx.color7.draw(Gfx.spriteBatch);
			Gfx.debugGround.draw(Gfx.spriteBatch);
			Gfx.debugWall.draw(Gfx.spriteBatch);
			Gfx.save.draw(Gfx.spriteBatch);
			if (debugMove)
				Gfx.move.setColor(1, 0, 0, 1);
			else
				Gfx.move.setColor(1, 1, 1, 1);
			Gfx.move.draw(Gfx.spriteBatch);
		} else {
			// Previous is hidden on the first level; next is shown only when init or a save has
			// set canDisplayNext.
			if (canDisplayNext)
				Gfx.bnext.draw(Gfx.spriteBatch);
			if (crtLevel > 0)
				Gfx.bprevious.draw(Gfx.spriteBatch);
			Gfx.blevelmenu.draw(Gfx.spriteBatch);
		}

		Gfx.spriteBatch.end();
	}

	/**
	 * Release the screen's resources
	 */
	public void dispose() {

	}

	/**
	 * Initialize and reinitalize the screen
	 */
	public void init() {
		PuzzleApp.myRequestHandler.showAds(true);
		canWork = false;

		// A new handler is made on each init and kept in a static field, so render can read the
		// element it holds.
		gameScreenInput = new GameScreenInput();
		Gdx.input.setInputProcessor(gameScreenInput);

		Gfx.background.setPosition(0, 0);

		listElement = new Element[12][20];
		listPiece = new ArrayList<Element>();

		if (Tools.ISDEBUG) {
			for (int i = 0; i < 20; i++)
				for (int j = 0; j < 12; j++) {
					// Debug start map: cells in columns 3 to 7 and rows 7 to 11, a 5 by 5 block,
					// get true as the last argument, and all others get false.
					if (j > 2 && j < 8 && i > 6 && i < 12)
						listElement[j][i] = new Element(j, i, 0, true);
					else
						listElement[j][i] = new Element(j, i, 0, false);
				}
		} else {
			// The first ';' field holds one character per cell, row by row, so it needs at least
			// 240 characters; cell (j, i) is read at i*12+j, so column 2 of row 1 is at index 14,
			// and only '0' gives false.
			String[] level = Levels.getMapPlay(crtWorld, crtLevel).split(";");
			for (int i = 0; i < 20; i++)
				for (int j = 0; j < 12; j++) {
					if (String.valueOf(level[0].charAt((i * 12) + j)).equals(
							"0"))
						listElement[j][i] = new Element(j, i, 0, false);
					else
						listElement[j][i] = new Element(j, i, 0, true);
				}
			// The fields after the first are read as triples for the Element constructor, so their
			// count must be a multiple of three.
			int index = 1;
			while (index < level.length) {
				listPiece.add(new Element(Integer.valueOf(level[index]),
						Integer.valueOf(level[index + 1]), Integer
								.valueOf(level[index + 2]), true));
				index += 3;
			}
		}

		isWin = false;
		isSave = false;
		canDisplayNext = false;

		if (Tools.ISDEBUG) {
			// Debug palette sprites sit 64 pixels apart in a row at y 672, and tool sprites sit in
			// a row at y 736.
			Gfx.color1.setPosition(0, 672f);
			Gfx.color2.setPosition(64f, 672f);
			Gfx.color3.setPosition(128f, 672f);
			Gfx.color4.setPosition(192f, 672f);
			Gfx.color5.setPosition(256f, 672f);
			Gfx.color6.setPosition(320f, 672f);
			Gfx.color7.setPosition(384f, 672f);
			Gfx.debugGround.setPosition(0, 736f);
			Gfx.debugWall.setPosition(64f, 736f);
			Gfx.move.setPosition(128f, 736f);
			Gfx.save.setPosition(416f, 736f);

			debugCrtType = 1;
			debugCrtWall = true;
			debugMove = false;
			debugIsEndMap = false;
		} else {
			Gfx.bprevious.setPosition(16, 650f);
			Gfx.blevelmenu.setPosition(
					(Tools.WIDTH - Gfx.blevelmenu.getWidth()) / 2f,
					650f);
			Gfx.bnext.setPosition(400f, 650f);
			// Next is offered when the following level is already unlocked: crtLevel 2 with an
			// unlock count of 5 gives 3 < 5.
			if (crtLevel + 1 < Levels.getMaxUnlock(crtWorld))
				canDisplayNext = true;
		}
		canWork = true;
	}

	// OTHER METHODS
	/**
	 * Tell whether the screen is ready
	 */
	public boolean canWork() {
		return canWork;
	}

	public void finish() {
		isFinish = true;
	}
}
