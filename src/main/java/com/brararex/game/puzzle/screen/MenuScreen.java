/*
 * Main menu. init sets the input processor and places four buttons in one column and a help image
 * in the center. render draws the buttons and, only while the static needTutorial is true, the
 * help image over them.
 */
package com.brararex.game.puzzle.screen;

import com.brararex.game.puzzle.PuzzleApp;
import com.brararex.game.puzzle.impl.IScreen;
import com.brararex.game.puzzle.input.MenuScreenInput;
import com.brararex.game.puzzle.res.Gfx;
import com.brararex.game.puzzle.tools.Tools;
import com.badlogic.gdx.Gdx;

public class MenuScreen implements IScreen {
	public MenuScreen() {
	}

	// VARIABLES
	// ! BOOLEANS
	private boolean headerIsGrowing = false;
	private boolean canWork = false;
	/**
	 * Public and static; render reads it on each frame to decide whether the help overlay is
	 * drawn.
	 */
	public static boolean needTutorial = false;

	// ! INPUT
	private MenuScreenInput input = new MenuScreenInput();

	// METHODS
	/**
	 * Update the screen
	 */
	public void update() {

	}

	/**
	 * Render the screen
	 */
	public void render() {
		Gfx.spriteBatch.disableBlending();
		Gfx.spriteBatch.begin();

		Gfx.background.draw(Gfx.spriteBatch);

		Gfx.spriteBatch.end();
		Gfx.spriteBatch.enableBlending();
		Gfx.spriteBatch.begin();

		Gfx.bmore.draw(Gfx.spriteBatch);
		Gfx.bplayadvanced.draw(Gfx.spriteBatch);
		Gfx.bplayclassic.draw(Gfx.spriteBatch);
		Gfx.bhowto.draw(Gfx.spriteBatch);

		if (needTutorial) {
			Gfx.help.draw(Gfx.spriteBatch);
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
		Gdx.input.setInputProcessor(input);
		Gfx.background.setPosition(0, 0);
		// All four buttons are centered using bplayclassic's size and stacked 150 pixels apart, at
		// +223, +73, -77 and -227 from the vertical center, so the column lines up only when the
		// buttons share that size.
		Gfx.bmore.setPosition((Tools.WIDTH - Gfx.bplayclassic.getWidth()) / 2f,
				((Tools.HEIGHT - Gfx.bplayclassic.getHeight()) / 2f)
						+ 223f);
		Gfx.bhowto
				.setPosition(
						(Tools.WIDTH - Gfx.bplayclassic.getWidth()) / 2f,
						((Tools.HEIGHT - Gfx.bplayclassic.getHeight()) / 2f)
								+ 73f);
		Gfx.bplayadvanced.setPosition(
				(Tools.WIDTH - Gfx.bplayclassic.getWidth()) / 2f,
				((Tools.HEIGHT - Gfx.bplayclassic.getHeight()) / 2f)
						- 77f);
		Gfx.bplayclassic.setPosition(
				(Tools.WIDTH - Gfx.bplayclassic.getWidth()) / 2f,
				((Tools.HEIGHT - Gfx.bplayclassic.getHeight()) / 2f)
						- 227f);

		
		// Unlike the buttons, the help image is centered by its own width and height.
		Gfx.help.setPosition(
				(Tools.WIDTH - Gfx.help.getWidth()) / 2f,
				((Tools.HEIGHT - Gfx.help.getHeight()) / 2f));

		// SFX
		Tools.soundEnabled = PuzzleApp.prefs.getBoolean("sound", true);
		canWork = true;
	}

	// OTHER METHODS
	/**
	 * Tell whether the screen is ready
	 */
	public boolean canWork() {
		return canWork;
	}
}
