/*
 * Turns vertical drags into scrolling of LevelScreen.levelList and short touches into level
 * selection. touchDown resets the drag state, and touchDragged shifts every entry by the pointer
 * delta. canScroll keeps the first entry at or below 15 and the last at or above 660, and the list
 * snaps back when a move would overshoot. touchUp passes the final delta to LevelScreen.scrolling
 * and opens a tapped unlocked level.
 */
package com.brararex.game.puzzle.input;

import com.brararex.game.puzzle.PuzzleApp;
import com.brararex.game.puzzle.object.Element;
import com.brararex.game.puzzle.screen.GameScreen;
import com.brararex.game.puzzle.screen.LevelScreen;
import com.brararex.game.puzzle.tools.Tools;
import com.badlogic.gdx.InputProcessor;

public class LevelScreenInput implements InputProcessor
{
	public static Element elementTD = null;
	/**
	 * totalDrag accumulates absolute vertical movement since the press, and touchUp uses it to
	 * decide whether the gesture was a tap.
	 */
	public int x, y, lastx, lasty, totalDrag = 0;
	public boolean justDown = false, justUp = false, justDragged = false;
	int diffX, diffY;
	
	@Override
	public boolean touchDown(int x, int y, int pointer, int button)
	{
		int vx = x - (int)PuzzleApp.viewport.x;
		int vy = y - (int)PuzzleApp.viewport.y + Tools.offsetY;
		int gx = (int) (vx/Tools.getScaleX());
		int gy = (int) (vy/Tools.getScaleY());
		
		this.x = gx;
		this.y = gy;
		
		lastx = this.x;
		lasty = this.y;
		
		// Clearing diffY and scrolling stops earlier motion, so a plain tap passes 0 to
		// LevelScreen.scrolling.
		diffY = 0;
		totalDrag = 0;
		LevelScreen.scrolling = 0;
		
		justDown = true;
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
		
		diffX = lastx - this.x;
		diffY = lasty - this.y;
		
		totalDrag += Math.abs(diffY);
		
		justDragged = true;
		
		if (canScroll(diffY))
		{
			for (int i = 0; i < LevelScreen.levelList.size(); i++)
			{
				LevelScreen.levelList.get(i).setFloaty(LevelScreen.levelList.get(i).getFloaty()-diffY);
			}
		}
		else
		{
			// Out of bounds: snap the list back to its top or bottom limit
			if (diffY < 0)
			{
				// Shifting every entry by the first entry's distance from 15 returns the list to
				// its top limit; diffY is cleared so touchUp passes no motion on.
				int temp = LevelScreen.levelList.get(0).getY() - 15;
				diffY = 0;
				for (int i = 0; i < LevelScreen.levelList.size(); i++)
				{
					LevelScreen.levelList.get(i).setFloaty(LevelScreen.levelList.get(i).getFloaty()-temp);
				}
			} else
			{
				// With diffY zero or positive, entries are shifted by the last entry's distance
				// from 660 instead.
				int temp = (LevelScreen.levelList.get(LevelScreen.levelList.size()-1).getY()-660);
				diffY = 0;
				for (int i = 0; i < LevelScreen.levelList.size(); i++)
				{
					LevelScreen.levelList.get(i).setFloaty(LevelScreen.levelList.get(i).getFloaty()-temp);
				}
			}
		}
		
		lastx = this.x;
		lasty = this.y;

		return true;
	}

	/**
	 * A positive diff moves entries up and is refused if the last entry's y would drop under 660;
	 * last y 700 with diff 50 gives 650. A zero or negative diff is refused if the first entry's y
	 * would exceed 15; first y 10 with diff -10 gives 20. An empty list always allows scrolling,
	 * so the snap code never indexes it.
	 */
	public static boolean canScroll(int diff)
	{
		if (diff > 0)
		{
			if (LevelScreen.levelList.size() > 0
					&& LevelScreen.levelList.get(LevelScreen.levelList.size()-1).getY() - diff < 660)
			{
				return false;
			}
		} 
		else
		{	
			if (LevelScreen.levelList.size() > 0
					&& LevelScreen.levelList.get(0).getY() - diff > 15)
			{
				return false;
			}
		}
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
		
		LevelScreen.scrolling = diffY;
		
		// A short drag counts as a tap on a level
		if (totalDrag < 20)
		{
			// The first unlocked entry containing the point is chosen, and its list index becomes
			// the level number; locked entries ignore taps.
			for (int i = 0; i < LevelScreen.levelList.size(); i++)
			{
				if (LevelScreen.levelList.get(i).containPoint(gx, gy)
					&& !LevelScreen.levelList.get(i).isLock)
				{
					GameScreen.crtLevel = i;
					PuzzleApp.setScreen(new GameScreen());
					return true;
				}
			}
		}
		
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
