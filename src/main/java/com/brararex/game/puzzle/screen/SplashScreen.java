package com.brararex.game.puzzle.screen;

import com.brararex.game.puzzle.PuzzleApp;
import com.brararex.game.puzzle.impl.IScreen;
import com.brararex.game.puzzle.res.Gfx;
import com.brararex.game.puzzle.res.Sfx;
import com.brararex.game.puzzle.tools.Tools;

public class SplashScreen implements IScreen {

	// VARIABLES
	// ! BOOLEANS
	private boolean headerIsGrowing = false;
	private boolean canWork = false;
	
	// METHODS
	/** Grow the header, then load the resources and go to the menu */
	public void update() {
		// Scale grows by 0.01 per frame from 0 (set in init), so loading starts after about 101
		// frames.
		if (Gfx.header.getScaleX() <= 1f)
			Gfx.header.setScale(Gfx.header.getScaleX() + 0.01f);
		else {
			// Once growth ends, both load calls repeat every frame until Gfx.isLoad is true.
			Gfx.loadGFX();
			Sfx.load();
		}
		if(Gfx.isLoad){
			PuzzleApp.setScreen(new MenuScreen());
			// oldTime restarts at the moment the menu takes over.
			PuzzleApp.oldTime = System.currentTimeMillis();
		}
	}

	/** Render the screen */
	public void render() {
		Gfx.spriteBatch.begin();

		Gfx.backgroundwhite.draw(Gfx.spriteBatch);
		Gfx.header.draw(Gfx.spriteBatch);
		Gfx.logosplash.draw(Gfx.spriteBatch);

		Gfx.spriteBatch.end();
	}

	/** Release the screen's resources */
	public void dispose() {

	}

	/** Initialize and reinitalize the screen */
	public void init() {
		// Ads are hidden on the splash screen, while every other screen shows them.
		PuzzleApp.myRequestHandler.showAds(false);
		canWork = false;
		Gfx.backgroundwhite.setOrigin(0, 0);
		// Scaled from origin 0,0 by the screen size so it covers the whole screen.
		Gfx.backgroundwhite.setScale(Tools.WIDTH, Tools.HEIGHT);
		Gfx.backgroundwhite.setPosition(0, 0);

		Gfx.header.setPosition((Tools.WIDTH - Gfx.header.getWidth()) / 2f,
				(Tools.HEIGHT - Gfx.header.getHeight()) / 2f);
		Gfx.header.setScale(0f);

		Gfx.logosplash.setPosition(0, 750);

		// SFX
		Tools.soundEnabled = PuzzleApp.prefs.getBoolean("sound", true);
		canWork = true;
	}

	// OTHER METHODS
	/** Tell whether the screen is ready */
	public boolean canWork() {
		return canWork;
	}
}
