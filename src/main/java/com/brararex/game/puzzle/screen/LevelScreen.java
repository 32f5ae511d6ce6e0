/*
 * Shows the levels of the world in GameScreen.crtWorld as a grid of buttons that can scroll. init
 * builds the buttons in rows of five and unlocks as many as Levels reports. update moves every
 * button by the static scrolling speed each frame and slows it down, asking LevelScreenInput
 * whether the move is allowed. render draws the buttons over the background.
 */
package com.brararex.game.puzzle.screen;

import com.brararex.game.puzzle.PuzzleApp;
import com.brararex.game.puzzle.impl.IScreen;
import com.brararex.game.puzzle.input.LevelScreenInput;
import com.brararex.game.puzzle.object.ButtonLevel;
import com.brararex.game.puzzle.res.Gfx;
import com.brararex.game.puzzle.tools.Levels;
import com.brararex.game.puzzle.tools.Tools;
import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

public class LevelScreen implements IScreen {
	public LevelScreen() {
	}

	// VARIABLES
	// ! BOOLEANS
	private boolean canWork = false;

	// LEVEL
	private int nbLevel = 0;
	public static ArrayList<ButtonLevel> levelList;

	// ! INPUT
	private LevelScreenInput input = new LevelScreenInput();

	/**
	 * Scroll speed applied on each update, with its sign giving the direction; it is public and
	 * static, and init resets it to zero.
	 */
	public static float scrolling = 0;

	// METHODS
	/**
	 * Update the screen, scrolling the level buttons
	 */
	public void update() {
		if (levelList.size() > 0)
			if (scrolling != 0) {
				if (LevelScreenInput.canScroll((int) scrolling)) {
					for (int i = 0; i < levelList.size(); i++) {
						levelList.get(i).setFloaty(
								levelList.get(i).getFloaty() - scrolling);
					}
					// The speed drops by 0.5 each frame and keeps its sign, but stops at zero
					// instead of flipping: 1.2 becomes 0.7, then 0.2, then 0.2 - 0.5 = -0.3, whose
					// sign differs, so it is set to 0.
					float temp = scrolling;
					scrolling = Math.abs(scrolling) - 0.5f;
					if (temp < 0)
						scrolling *= -1;
					if (scrolling > 0 && temp < 0 || scrolling < 0 && temp > 0)
						scrolling = 0;
				} else {
					// When scrolling is refused, every button shifts so the first one's getY()
					// lands on 15 (negative scroll) or the last one's on 660.
					int temp;
					if (scrolling < 0) {
						temp = levelList.get(0).getY() - 15;
						 scrolling = 0;
						for (int i = 0; i < levelList.size(); i++) {
							levelList.get(i).setFloaty(
									levelList.get(i).getFloaty() - temp);
						}

					} else {
						temp = (levelList.get(levelList.size() - 1).getY() - 660);
						scrolling = 0;
						for (int i = 0; i < levelList.size(); i++) {
							levelList.get(i).setFloaty(
									levelList.get(i).getFloaty() - temp);
						}

					}
				}
			}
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

		for (int i = 0; i < levelList.size(); i++) {
			levelList.get(i).render();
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

		// SFX
		Tools.soundEnabled = PuzzleApp.prefs.getBoolean("sound", true);

		nbLevel = Levels.getMaxLevelInWorld(GameScreen.crtWorld);

		int i = 0;
		int j = 0;

		levelList = new ArrayList<ButtonLevel>();

		// Lay the buttons out in rows of five
		for (int k = 0; k < nbLevel; k++) {
			i = 0;
			while (i < 5) {
				// Button x is i*width + 15 + 25*i and y is j*width + 15 + 20*j, so the button
				// width sets the spacing on both axes.
				levelList.add(new ButtonLevel((int) (i * Gfx.blevel.getWidth()
						+ 15f + i * 25), (int) (j * Gfx.blevel.getWidth()
						+ 15f + j * 20), k, true));
				k++;
				if(k == nbLevel)
					break;
				i++;
			}

			// The while loop has already moved k past the last button it placed, so k steps back
			// before the for loop adds one again; with 7 levels, row 0 gets levels 0 to 4 and row
			// 1 gets 5 and 6.
			k--;
			j++;
		}
		
		// The first maxi buttons are unlocked, so the unlock count must not exceed the number of
		// levels.
		int maxi = Levels.getMaxUnlock(GameScreen.crtWorld);
		for(int l = 0; l < maxi; l++)
			levelList.get(l).isLock = false;

		scrolling = 0;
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
