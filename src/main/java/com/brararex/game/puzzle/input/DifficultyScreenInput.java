/*
 * Touch handler that converts raw screen coordinates into the game's virtual coordinate space and
 * records the last point plus down, drag and up flags for a screen to read. A touch on the return
 * button switches straight back to the menu; keys and mouse movement are not handled.
 */
package com.brararex.game.puzzle.input;

import com.brararex.game.puzzle.PuzzleApp;
import com.brararex.game.puzzle.res.Gfx;
import com.brararex.game.puzzle.screen.MenuScreen;
import com.brararex.game.puzzle.tools.Tools;
import com.badlogic.gdx.InputProcessor;

public class DifficultyScreenInput implements InputProcessor {

	public int x, y;

	int totalDragged = 0;
	public boolean justDown = false;
	public boolean justUp = false;
	public boolean justDragged = false;
	
	int lastX;
	int lastY;
	
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		
		totalDragged = 0;
		
		// Mapping removes the letterbox offset, shifts by Tools.offsetY, then divides by the
		// scale; with viewport.x 40 and scale 1.5, a touch at x 340 becomes 200.
		x = x - (int)PuzzleApp.viewport.x;
		y = y - (int)PuzzleApp.viewport.y;
		y = y + Tools.offsetY;
		
		x = (int)(x / Tools.getScaleX());
		y = (int)(y / Tools.getScaleY());
		
		this.x = x;
		this.y = y;
		justDown = true;
		
		// setScreen runs inside the callback, disposing the current screen before this method
		// returns true.
		if(Tools.pointInSprite(x, y, Gfx.breturn)){
			PuzzleApp.setScreen(new MenuScreen());	
		}
		
		return true;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {

		x = x - (int)PuzzleApp.viewport.x;
		y = y - (int)PuzzleApp.viewport.y;
		y = y + Tools.offsetY;
		
		x = (int)(x / Tools.getScaleX());
		y = (int)(y / Tools.getScaleY());
		
		this.x = x;
		this.y = y;
		justDragged = true;

		
		return true;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {

		x = x - (int)PuzzleApp.viewport.x;
		y = y - (int)PuzzleApp.viewport.y;
		y = y + Tools.offsetY;
		
		x = (int)(x / Tools.getScaleX());
		y = (int)(y / Tools.getScaleY());
		
		this.x = x;
		this.y = y;
		justUp = true;
		// Release ends the gesture, so the down and drag flags are cleared and only justUp stays
		// set.
		justDragged = false;
		justDown = false;
		
		return true;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}



}
