/*
 * Turns libGDX touch events into game coordinates and raises flags that the game polls. Each touch
 * handler subtracts the viewport origin, adds Tools.offsetY to y, and divides by the scale factors
 * from Tools. It stores the result in x and y and then sets its own flag. Nothing here ever clears
 * a flag, so the code that polls them must reset them. Key, mouse-move and scroll events return
 * false, so other processors can still handle them.
 */
package com.brararex.game.puzzle.input;

import com.brararex.game.puzzle.PuzzleApp;
import com.brararex.game.puzzle.tools.Tools;
import com.badlogic.gdx.InputProcessor;

public class SimpleScreenInput implements InputProcessor {
	
	/** just a single click x,y (in the viewport) **/
	public int x, y;
	
	/** input flags **/
	public boolean justDown = false, justUp = false, justDragged = false;

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
		
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		
		int tempX = screenX - (int)PuzzleApp.viewport.x;
		// Example: screenX 300 with viewport.x 60 and scale 1.5 gives 240 / 1.5 = 160.
		int tempY = screenY - (int)PuzzleApp.viewport.y + Tools.offsetY;
		
		// The int cast truncates toward zero, and a touch left of or above the viewport gives a
		// negative coordinate.
		tempX = (int)(tempX/Tools.getScaleX());
		tempY = (int)(tempY/Tools.getScaleY());
		
		x = tempX;
		y = tempY;

		// input
		justDown = true;

		// Returning true marks the event as handled, so an InputMultiplexer stops passing it to
		// later processors.
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		
		int tempX = screenX - (int)PuzzleApp.viewport.x;
		int tempY = screenY - (int)PuzzleApp.viewport.y + Tools.offsetY;
		
		tempX = (int)(tempX/Tools.getScaleX());
		tempY = (int)(tempY/Tools.getScaleY());
		
		x = tempX;
		y = tempY;

		// input
		justUp = true;

		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		
		int tempX = screenX - (int)PuzzleApp.viewport.x;
		int tempY = screenY - (int)PuzzleApp.viewport.y + Tools.offsetY;
		
		tempX = (int)(tempX/Tools.getScaleX());
		tempY = (int)(tempY/Tools.getScaleY());
	
		x = tempX;
		y = tempY;

		// input
		justDragged = true;

		return true;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}
}
