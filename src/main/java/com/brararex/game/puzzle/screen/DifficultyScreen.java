package com.brararex.game.puzzle.screen;

import com.brararex.game.puzzle.PuzzleApp;
import com.brararex.game.puzzle.impl.IScreen;
import com.brararex.game.puzzle.input.DifficultyScreenInput;
import com.brararex.game.puzzle.res.Gfx;
import com.brararex.game.puzzle.tools.Tools;
import com.badlogic.gdx.Gdx;

/**
 * Screen that draws only the background. Its input handler becomes active once init runs.
 */
public class DifficultyScreen implements IScreen {
	public DifficultyScreen() {
	}

	// VARIABLES
	// ! BOOLEANS
	private boolean headerIsGrowing = false;
	private boolean[] areFinished = new boolean[5];
	private boolean canWork = false;

	// ! INPUT
	private DifficultyScreenInput input = new DifficultyScreenInput();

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
		// The background is drawn with blending off. Blending is switched back on before the
		// second batch, so later layers keep their alpha.
		Gfx.spriteBatch.disableBlending();
		Gfx.spriteBatch.begin();

		Gfx.background.draw(Gfx.spriteBatch);

		Gfx.spriteBatch.end();
		Gfx.spriteBatch.enableBlending();
		Gfx.spriteBatch.begin();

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
		// canWork() returns false until init has finished all of its setup.
		canWork = false;
		Gdx.input.setInputProcessor(input);
		Gfx.background.setPosition(0, 0);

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
