/*
 * Checks Tools' viewport fitting, its scale getters and the hit test for sprites.
 */
package com.brararex.game.puzzle.tools;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.brararex.game.puzzle.PuzzleApp;

import org.junit.Test;

public class ToolsTest {

	private static void assertRectangle(Rectangle r, float x, float y, float w, float h) {
		assertEquals(x, r.x, 0.01f);
		assertEquals(y, r.y, 0.01f);
		assertEquals(w, r.width, 0.01f);
		assertEquals(h, r.height, 0.01f);
	}

	@Test
	public void viewportKeepsThePortraitShapeCentred() {
		// For 800x480 the scale is min(800/480, 480/800) = 0.6, which gives 288x480 with x = (800
		// - 288) / 2 = 256.
		assertRectangle(Tools.calculateViewport(800, 480), 256, 0, 288, 480);
		// For 480x1000 the scale is min(1, 1.25) = 1, which gives 480x800 with y = (1000 - 800) /
		// 2 = 100.
		assertRectangle(Tools.calculateViewport(480, 1000), 0, 100, 480, 800);
		// Stored in PuzzleApp.viewport because the scale getters read it; 960x1600 gives a scale
		// of 2.
		PuzzleApp.viewport = Tools.calculateViewport(960, 1600);
		assertRectangle(PuzzleApp.viewport, 0, 0, 960, 1600);
		assertEquals(2f, Tools.getScaleX(), 0f);
		assertEquals(2f, Tools.getScaleY(), 0f);
	}

	@Test
	public void pointInSpriteHoldsTopLeftEdgesOnly() {
		Sprite sprite = new Sprite();
		sprite.setBounds(100, 200, 64, 32);
		// The sprite covers x 100 to 163 and y 200 to 231; x 164 and y 232 lie on its right and
		// bottom edges and are outside.
		assertTrue(Tools.pointInSprite(100, 200, sprite));
		assertTrue(Tools.pointInSprite(163, 231, sprite));
		assertFalse(Tools.pointInSprite(164, 210, sprite));
		assertFalse(Tools.pointInSprite(120, 232, sprite));
		assertFalse(Tools.pointInSprite(99, 210, sprite));
		assertFalse(Tools.pointInSprite(120, 199, sprite));
	}
}
