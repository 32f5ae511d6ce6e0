package com.brararex.game.puzzle.tools;

import com.brararex.game.puzzle.PuzzleApp;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;

/**
 * Shared settings and helpers. The game draws on a virtual 480x800 portrait screen, shown in the
 * largest rectangle of that shape that fits the window.
 */
public class Tools {

	public static final int WIDTH = 480;
	public static final int HEIGHT = 800;

	/**
	 * Added to every touch's y before it is scaled.
	 */
	public static int offsetY = 0;

	/**
	 * 1 for French, anything else English. Set from the platform's getLanguage.
	 */
	public static int LANG = 0;

	public static boolean soundEnabled = true;

	/**
	 * Turns GameScreen into the level editor. On with -Dpuzzle.debug=true.
	 */
	public static boolean ISDEBUG = Boolean.getBoolean("puzzle.debug");

	/**
	 * The largest WIDTH x HEIGHT shaped rectangle centred in a w x h window.
	 */
	public static Rectangle calculateViewport(int w, int h) {
		float scale = Math.min((float) w / WIDTH, (float) h / HEIGHT);
		float width = WIDTH * scale;
		float height = HEIGHT * scale;
		return new Rectangle((w - width) / 2f, (h - height) / 2f, width, height);
	}

	public static float getScaleX() {
		return PuzzleApp.viewport.width / WIDTH;
	}

	public static float getScaleY() {
		return PuzzleApp.viewport.height / HEIGHT;
	}

	/**
	 * True when x,y lies in the sprite's rectangle: its left and top edges are inside, its right
	 * and bottom edges are not, so two sprites side by side never share a point.
	 */
	public static boolean pointInSprite(int x, int y, Sprite sprite) {
		return x >= sprite.getX() && x < sprite.getX() + sprite.getWidth()
				&& y >= sprite.getY() && y < sprite.getY() + sprite.getHeight();
	}
}
