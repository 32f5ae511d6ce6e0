/*
 * Handles touches on the main menu. A press first dismisses the tutorial if it is showing and does
 * nothing else. Otherwise it checks the buttons in order: opening the store, starting level
 * selection for world 0 or 1, or raising the tutorial flag. Drag and release only update the
 * public position and flags.
 */
package com.brararex.game.puzzle.input;

import com.brararex.game.puzzle.PuzzleApp;
import com.brararex.game.puzzle.res.Gfx;
import com.brararex.game.puzzle.screen.GameScreen;
import com.brararex.game.puzzle.screen.LevelScreen;
import com.brararex.game.puzzle.screen.MenuScreen;
import com.brararex.game.puzzle.tools.Tools;
import com.badlogic.gdx.InputProcessor;

public class MenuScreenInput implements InputProcessor
{
	int lastX, lastY;
	public int x, y;
	int totalDragged = 0;
	public boolean justDown = false, justUp = false, justDragged = false;
	
	@Override
	public boolean touchDown(int x, int y, int pointer, int button)
	{
		totalDragged = 0;
		// Same viewport-offset and scale mapping as the other input handlers, giving game
		// coordinates.
		int vx = x - (int)PuzzleApp.viewport.x;
		int vy = y - (int)PuzzleApp.viewport.y + Tools.offsetY;
		int gx = (int) (vx/Tools.getScaleX());
		int gy = (int) (vy/Tools.getScaleY());
		
		this.x = gx;
		this.y = gy;
		
		justDown = true;

		
		// Because this flag is checked before the buttons, the press that closes the tutorial
		// cannot also activate a button beneath it.
		if (MenuScreen.needTutorial)
		{
			MenuScreen.needTutorial = false;
			return true;
		}
		
		if (Tools.pointInSprite(gx, gy, Gfx.bmore))
		{
			PuzzleApp.starter.openAndroidMarket();	
		}
		else if (Tools.pointInSprite(gx, gy, Gfx.bplayclassic))
		{
			// The world index is set before LevelScreen is created: classic is 0 and advanced is
			// 1.
			GameScreen.crtWorld = 0;
			PuzzleApp.setScreen(new LevelScreen());	
		}
		else if (Tools.pointInSprite(gx, gy, Gfx.bplayadvanced))
		{
			GameScreen.crtWorld = 1;
			PuzzleApp.setScreen(new LevelScreen());	
		}
		else if (Tools.pointInSprite(gx, gy, Gfx.bhowto))
		{
			MenuScreen.needTutorial = true;
		}
	
		return true;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer)
	{
		int vx = x - (int)PuzzleApp.viewport.x;
		int vy = y - (int)PuzzleApp.viewport.y + Tools.offsetY;
		int gx = (int) (vx/Tools.getScaleX());
		int gy = (int) (vy/Tools.getScaleY());
		
		this.x = gx;
		this.y = gy;
		
		justDragged = true;
		return true;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button)
	{
		int vx = x - (int)PuzzleApp.viewport.x;
		int vy = y - (int)PuzzleApp.viewport.y + Tools.offsetY;
		int gx = (int) (vx/Tools.getScaleX());
		int gy = (int) (vy/Tools.getScaleY());
		
		this.x = gx;
		this.y = gy;
		
		justUp = true;
		// Release clears the down and drag flags, leaving only justUp set for code that reads
		// them.
		justDragged = false;
		justDown = false;
		
		return true;
	}

	@Override
	public boolean keyDown(int keycode)
	{
		return false;
	}

	@Override
	public boolean keyUp(int keycode)
	{
		return false;
	}

	@Override
	public boolean keyTyped(char character)
	{
		return false;
	}

	@Override
	public boolean scrolled(int amount)
	{
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y)
	{
		return false;
	}
	
}
