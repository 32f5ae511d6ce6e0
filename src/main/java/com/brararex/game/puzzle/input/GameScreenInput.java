/*
 * Handles touch input for the puzzle board in two modes chosen by Tools.ISDEBUG. In play,
 * touchDown picks the piece under the finger into the shared static elementTD. touchDragged then
 * moves every piece of that piece's type together by the pointer delta, and touchUp snaps the
 * group to its grid positions, releases elementTD and tests for a win. In debug it acts as a level
 * editor: palette buttons choose a piece type or ground/wall, touches paint GameScreen.listElement
 * and GameScreen.listPiece, a move toggle swaps painting for dragging, and the save button
 * serialises the layout. touchDown must precede drags so that lastx and lasty hold a start point.
 */
package com.brararex.game.puzzle.input;

import com.brararex.game.puzzle.PuzzleApp;
import com.brararex.game.puzzle.object.Element;
import com.brararex.game.puzzle.res.Gfx;
import com.brararex.game.puzzle.screen.GameScreen;
import com.brararex.game.puzzle.screen.LevelScreen;
import com.brararex.game.puzzle.tools.Levels;
import com.brararex.game.puzzle.tools.Tools;
import com.badlogic.gdx.InputProcessor;

public class GameScreenInput implements InputProcessor
{
	/**
	 * x and y hold the latest touch in game coordinates; lastx and lasty hold the previous point
	 * so touchDragged can compute per-event deltas.
	 */
	public int x, y, lastx, lasty;
	/**
	 * The handlers set these flags true and never reset them in this class; they are public for
	 * other code to read.
	 */
	public boolean justDown = false, justUp = false, justDragged = false;
	
	@Override
	public boolean touchDown(int x, int y, int pointer, int button)
	{
		// Screen pixels are shifted by the viewport origin (and vertically by Tools.offsetY), then
		// divided by the scale with truncation to int, so gx and gy are in the game space used by
		// sprites and pieces.
		int vx = x - (int)PuzzleApp.viewport.x;
		int vy = y - (int)PuzzleApp.viewport.y + Tools.offsetY;
		int gx = (int) (vx/Tools.getScaleX());
		int gy = (int) (vy/Tools.getScaleY());
		
		this.x = gx;
		this.y = gy;
		
		// Seeding lastx/lasty with the press point makes the first drag delta relative to this
		// press rather than to the previous gesture.
		lastx = this.x;
		lasty = this.y;
		
		justDown = true;
		
		if (!Tools.ISDEBUG)
		{
			// Each piece is tested against a strict pixel rectangle one tile wide and high. Later
			// matches overwrite earlier ones, so with overlapping pieces the last in the list
			// wins, and a miss leaves elementTD unchanged.
			for (int i = 0; i < GameScreen.listPiece.size(); i++)
			{
				if (GameScreen.listPiece.get(i).getXpx() < gx
					&& GameScreen.listPiece.get(i).getXpx()+Gfx.element.getWidth() > gx
					&& GameScreen.listPiece.get(i).getYpx() < gy
					&& GameScreen.listPiece.get(i).getYpx()+Gfx.element.getHeight() > gy)
					{
						elementTD= GameScreen.listPiece.get(i);
					}
			}
			if (Tools.pointInSprite(gx, gy, Gfx.bnext))
			{
				// Next only advances while the following level index is below the current world's
				// unlock count. With an unlock count of 3, level 1 goes to 2, but level 2 stays
				// because 3 < 3 fails.
				if (GameScreen.crtLevel+1 < Levels.getMaxUnlock(GameScreen.crtWorld))
				{
					GameScreen.crtLevel ++;
					PuzzleApp.setScreen(new GameScreen());
				}
				return true;
			}	
			else if (Tools.pointInSprite(gx, gy, Gfx.bprevious))
			{
				// Level 0 has no predecessor, so previous is ignored there, but the touch is still
				// consumed.
				if (GameScreen.crtLevel != 0)
				{
					GameScreen.crtLevel --;
					PuzzleApp.setScreen(new GameScreen());
				}
				return true;
			}
			else if (Tools.pointInSprite(gx, gy, Gfx.blevelmenu))
			{
				PuzzleApp.setScreen(new LevelScreen());
			}
			
			return true;			
		}
		else
		{
			// Palette buttons 1 to 7 set the piece type used for painting; ground and wall set
			// type 0 and choose what isAreaGame a painted cell receives.
			if (Tools.pointInSprite(gx, gy, Gfx.color1))
			{
				GameScreen.debugCrtType = 1;
			}
			else if (Tools.pointInSprite(gx, gy, Gfx.color2))
			{
				GameScreen.debugCrtType = 2;
			}
			else if (Tools.pointInSprite(gx, gy, Gfx.color3))
			{
				GameScreen.debugCrtType = 3;
			}
			else if (Tools.pointInSprite(gx, gy, Gfx.color4))
			{
				GameScreen.debugCrtType = 4;
			}
			else if (Tools.pointInSprite(gx, gy, Gfx.color5))
			{
				GameScreen.debugCrtType = 5;
			}
			else if (Tools.pointInSprite(gx, gy, Gfx.color6))
			{
				GameScreen.debugCrtType = 6;
			}
			else if (Tools.pointInSprite(gx, gy, Gfx.color7))
			{
				GameScreen.debugCrtType = 7;
			}
			else if (Tools.pointInSprite(gx, gy, Gfx.debugGround))
			{
				GameScreen.debugCrtWall = false;
				GameScreen.debugCrtType = 0;
			}
			else if (Tools.pointInSprite(gx, gy, Gfx.debugWall))
			{
				GameScreen.debugCrtWall = true;
				GameScreen.debugCrtType = 0;
			}
			else if (Tools.pointInSprite(gx, gy, Gfx.move))
			{
				GameScreen.debugMove = (!GameScreen.debugMove ? true : false);
			}
			else if (!Tools.pointInSprite(gx, gy, Gfx.save))
			{
				
				if (!GameScreen.debugMove)
				{
					// Cells are scanned row by row; listElement is indexed [column][row], with 12
					// columns and 20 rows.
					for (int y1 = 0; y1 < 20; y1++)
					{
						for (int x1 = 0; x1 < 12; x1++)
						{
							if (GameScreen.listElement[x1][y1].getAbsoluteX() < gx
								&& GameScreen.listElement[x1][y1].getAbsoluteX()+Gfx.element.getWidth() > gx
								&& GameScreen.listElement[x1][y1].getAbsoluteY() < gy
								&& GameScreen.listElement[x1][y1].getAbsoluteY()+Gfx.element.getHeight() > gy)
								{
									// A positive type marks the cell as playable and either
									// recolours the piece already on it or adds a new one; type 0
									// removes any piece there and copies the ground/wall choice
									// into isAreaGame.
									if (GameScreen.debugCrtType > 0)
									{
										GameScreen.listElement[x1][y1].isAreaGame = true;
										if (elementExist(x1,y1) != null)
										{
											elementExist(x1,y1).setType(GameScreen.debugCrtType);
										}
										else
										{
											GameScreen.listPiece.add(new Element(x1, y1, GameScreen.debugCrtType, true));
										}
									} 
									else
									{
										if (elementExist(x1,y1) != null)
										{
											GameScreen.listPiece.remove(elementExist(x1,y1));
										}
										GameScreen.listElement[x1][y1].isAreaGame = GameScreen.debugCrtWall;
									}
								}
						}
					}
				}
				else
				{
					// In move mode the press only picks a piece, as in play, so that touchDragged
					// can move its group.
					for (int i = 0; i < GameScreen.listPiece.size(); i++)
					{
						if (GameScreen.listPiece.get(i).getXpx() < gx
							&& GameScreen.listPiece.get(i).getXpx()+Gfx.element.getWidth() > gx
							&& GameScreen.listPiece.get(i).getYpx() < gy
							&& GameScreen.listPiece.get(i).getYpx()+Gfx.element.getHeight() > gy)
							{
								elementTD= GameScreen.listPiece.get(i);
							}
					}
				}
			}
			
			return true;			
		}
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
		
		// Deltas are previous minus current, so moving the finger right by 10 gives diffX = -10,
		// and subtracting that later moves pieces right by 10.
		int diffX = lastx - this.x;
		int diffY = lasty - this.y;
		
		justDragged = true;
		
		if (Tools.ISDEBUG)
		{
			// Painting while dragging skips any point over a toolbar button, so dragging onto the
			// palette does not paint the cells underneath.
			if (!GameScreen.debugMove)
			{
				if (!Tools.pointInSprite(gx, gy, Gfx.color6)
					&& !Tools.pointInSprite(gx, gy, Gfx.color7)
					&& !Tools.pointInSprite(gx, gy, Gfx.save)
					&& !Tools.pointInSprite(gx, gy, Gfx.color1)
					&& !Tools.pointInSprite(gx, gy, Gfx.color2)
					&& !Tools.pointInSprite(gx, gy, Gfx.color3)
					&& !Tools.pointInSprite(gx, gy, Gfx.color4)
					&& !Tools.pointInSprite(gx, gy, Gfx.color5)
					&& !Tools.pointInSprite(gx, gy, Gfx.debugGround)
					&& !Tools.pointInSprite(gx, gy, Gfx.debugWall)
					&& !Tools.pointInSprite(gx, gy, Gfx.move))
				{
					for (int y1 = 0; y1 < 20; y1++)
					{
						for (int x1 = 0; x1 < 12; x1++)
						{
							if (GameScreen.listElement[x1][y1].getAbsoluteX() < gx
									&& GameScreen.listElement[x1][y1].getAbsoluteX()+Gfx.element.getWidth() > gx
									&& GameScreen.listElement[x1][y1].getAbsoluteY() < gy
									&& GameScreen.listElement[x1][y1].getAbsoluteY()+Gfx.element.getHeight() > gy)
									{
										if (GameScreen.debugCrtType > 0)
										{
											GameScreen.listElement[x1][y1].isAreaGame = true;
											if (elementExist(x1,y1) != null)
											{
												elementExist(x1,y1).setType(GameScreen.debugCrtType);
											}
											else
											{
												GameScreen.listPiece.add(new Element(x1, y1, GameScreen.debugCrtType, true));
											}
										} 
										else
										{
											if (elementExist(x1,y1) != null)
											{
												GameScreen.listPiece.remove(elementExist(x1,y1));
											}
											GameScreen.listElement[x1][y1].isAreaGame = GameScreen.debugCrtWall;
		
										}
									}
						}
					}
				}
			}
			else
			{
				if (elementTD != null)
				{
					if (!Tools.pointInSprite(gx, gy, Gfx.color6)
						&& !Tools.pointInSprite(gx, gy, Gfx.color7)
						&& !Tools.pointInSprite(gx, gy, Gfx.color1)
						&& !Tools.pointInSprite(gx, gy, Gfx.color2)
						&& !Tools.pointInSprite(gx, gy, Gfx.color3)
						&& !Tools.pointInSprite(gx, gy, Gfx.color4)
						&& !Tools.pointInSprite(gx, gy, Gfx.color5)
						&& !Tools.pointInSprite(gx, gy, Gfx.debugGround)
						&& !Tools.pointInSprite(gx, gy, Gfx.debugWall)
						&& !Tools.pointInSprite(gx, gy, Gfx.move)
						&& !Tools.pointInSprite(gx, gy, Gfx.save))
					{
						moveAllEllement(elementTD.getType(), diffX, diffY);
					}
				}
			}			
		}
		else
		{
			// In play, a drag that did not start on a piece leaves elementTD null and moves
			// nothing.
			if (elementTD != null)
			{
				moveAllEllement(elementTD.getType(), diffX, diffY);
			}			
		}
		
		// Updating the last point after the move keeps each delta incremental rather than
		// cumulative from the press.
		lastx = this.x;
		lasty = this.y;

		return true;
	}
	
	/**
	 * Moves every piece sharing the grabbed type by the negated delta. When pieceCanMove allows
	 * it, each piece's grid cell is recomputed from its pixel position by integer division; with a
	 * tile 40 wide, a pixel x of 85 gives column 2. Otherwise only the pixel position changes, so
	 * the pieces still follow the finger but keep their last grid cell.
	 */
	private void moveAllEllement(int type, int diffX, int diffY)
	{
		if (pieceCanMove(diffX, diffY))
		{
			for (int i = 0; i < GameScreen.listPiece.size(); i++)
			{
				if (type == GameScreen.listPiece.get(i).getType())
				{
					GameScreen.listPiece.get(i).setXpx(GameScreen.listPiece.get(i).getXpx()-diffX);
					GameScreen.listPiece.get(i).setYpx(GameScreen.listPiece.get(i).getYpx()-diffY);
					
					GameScreen.listPiece.get(i).setX((int)(GameScreen.listPiece.get(i).getXpx()/Gfx.element.getWidth()));
					GameScreen.listPiece.get(i).setY((int)(GameScreen.listPiece.get(i).getYpx()/Gfx.element.getHeight()));
				}
			}
		}
		else
		{
			for (int i = 0; i < GameScreen.listPiece.size(); i++)
			{
				if (type == GameScreen.listPiece.get(i).getType())
				{
					GameScreen.listPiece.get(i).setXpx(GameScreen.listPiece.get(i).getXpx()-diffX);
					GameScreen.listPiece.get(i).setYpx(GameScreen.listPiece.get(i).getYpx()-diffY);
				}
			}
		}
	}
	
	/**
	 * Requires elementTD to be non-null. For each piece of the grabbed type it checks every other
	 * piece. The move is refused if a piece of a different type already holds the cell the shifted
	 * pixel position falls into, or if the shifted tile would cross 0 to Tools.WIDTH or 0 to
	 * Tools.HEIGHT.
	 */
	private boolean pieceCanMove(int diffX, int diffY)
	{
		for (int i = 0; i < GameScreen.listPiece.size(); i++) 
		{
			if (GameScreen.listPiece.get(i).getType() == elementTD.getType())
			{
				for (int j = 0; j < GameScreen.listPiece.size(); j++)
				{
					if (i!= j
						&&( (GameScreen.listPiece.get(i).getType() != GameScreen.listPiece.get(j).getType() 
							&& GameScreen.listPiece.get(j).getX() == (int)((GameScreen.listPiece.get(i).getXpx()-diffX)/Gfx.element.getWidth()) 
							&& GameScreen.listPiece.get(j).getY() == (int)((GameScreen.listPiece.get(i).getYpx()-diffY)/Gfx.element.getHeight()) )
						|| GameScreen.listPiece.get(i).getXpx()-diffX < 0 
						|| GameScreen.listPiece.get(i).getXpx()-diffX+Gfx.element.getWidth() > Tools.WIDTH 
						|| GameScreen.listPiece.get(i).getYpx()-diffY < 0 
						|| GameScreen.listPiece.get(i).getYpx()-diffY+Gfx.element.getHeight() > Tools.HEIGHT ))
					{
						return false;
					}
				}	
			}
		}
		
		return true;
	}
	
	/**
	 * Linear scan that returns the first piece whose grid cell is (x, y), or null if none; each
	 * call in the paint loops is a fresh scan.
	 */
	private Element elementExist(int x, int y)
	{
		for (int i = 0; i < GameScreen.listPiece.size(); i++)
		{
			if (GameScreen.listPiece.get(i).getX() == x 
					&& GameScreen.listPiece.get(i).getY() == y)
			{
				return GameScreen.listPiece.get(i);
			}
		}
		return null;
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
		
		// Releasing a dragged group in debug move mode snaps it to the positions
		// getAbsoluteX/getAbsoluteY report and clears elementTD, skipping the win check.
		if (Tools.ISDEBUG && GameScreen.debugMove && elementTD != null)
		{
			for (int i = 0; i < GameScreen.listPiece.size(); i++)
			{
				alignAllElement(elementTD.getType());
			}
			elementTD = null;
			return true;
		}
		
		if (Tools.ISDEBUG && Tools.pointInSprite(gx, gy, Gfx.save))
		{
			
			// Saving happens only when the piece count equals the number of playable cells;
			// otherwise nothing is written.
			if (verifOk())
			{
				String saveData = "";
				// The grid is written row by row as one digit per cell of listElement: 1 for a
				// playable cell, 0 otherwise.
				for (int y1 = 0; y1 < GameScreen.listElement[0].length; y1++)
				{
					for (int x1 = 0; x1 < GameScreen.listElement.length; x1++)
					{
						if (GameScreen.listElement[x1][y1].isAreaGame)
						{
							saveData = saveData+1;
						} else
						{
							saveData = saveData+0;
						}
					}				
				}	
				
				saveData += ";";
				
				// Each piece then adds x;y;type, with ';' between pieces but not after the last,
				// and '/' closes the record. Two pieces at (3,4) type 1 and (5,6) type 2 give
				// ";3;4;1;5;6;2/" after the digits.
				for (int i = 0; i < GameScreen.listPiece.size(); i++)
				{
					if (i == GameScreen.listPiece.size()-1)
					{
						saveData += GameScreen.listPiece.get(i).getX()+";"+GameScreen.listPiece.get(i).getY()+";"+GameScreen.listPiece.get(i).getType();
					}
					else
					{
						saveData += GameScreen.listPiece.get(i).getX()+";"+GameScreen.listPiece.get(i).getY()+";"+GameScreen.listPiece.get(i).getType()+";";
					}
				}
				
				saveData += "/";
				
				PuzzleApp.starter.saveFile(saveData);
				GameScreen.debugIsEndMap = true;
				return true;
			}
		}
		else if (elementTD != null)
		{
			// This branch runs when the touch was not a debug save press. The grabbed group is
			// snapped to its grid positions and released before the win check.
			for (int i = 0; i < GameScreen.listPiece.size(); i++)
			{
				alignAllElement(elementTD.getType());
			}
			elementTD = null;
			
			// The board is won when every playable cell of the 12 by 20 grid has a piece on it;
			// this handler sets isWin but never clears it.
			boolean win = true;
			for (int i = 0; i < 20; i++)
			{
				for (int j = 0; j < 12; j++)
				{
					if (GameScreen.listElement[j][i].isAreaGame && elementExist(j, i) == null)
					{
						win = false;
					}
				}
			}	
			if (win)
			{
				GameScreen.isWin = true;
			}
			
			return true;
		}
		
		return true;
	}
	
	/**
	 * Counts playable cells in listElement and returns true only when that count equals the piece
	 * count; for example, 30 playable cells need exactly 30 pieces.
	 */
	private boolean verifOk()
	{
		int totalArea = 0;
		for (int i = 0; i < GameScreen.listElement[0].length; i++)
		{
			for (int j = 0; j < GameScreen.listElement.length; j++)
			{
				if (GameScreen.listElement[j][i].isAreaGame)
				{
					totalArea ++;
				}
			}
		}	
		
		if (GameScreen.listPiece.size() == totalArea) return true;
		
		return false;
	}
	
	/**
	 * Snaps each piece of the given type by setting its pixel position to the one it reports
	 * through getAbsoluteX and getAbsoluteY.
	 */
	private void alignAllElement(int type)
	{
		for (int i = 0; i < GameScreen.listPiece.size(); i++)
		{
			if (type == GameScreen.listPiece.get(i).getType())
			{
				GameScreen.listPiece.get(i).setXpx(GameScreen.listPiece.get(i).getAbsoluteX());
				GameScreen.listPiece.get(i).setYpx(GameScreen.listPiece.get(i).getAbsoluteY());
			}
		}
		
	}
	
	/**
	 * Static, so the grabbed piece is shared across instances; it is set on press and cleared on
	 * release.
	 */
	public static Element elementTD = null;
	
	/**
	 * Keyboard, scroll and mouse-move events return false, leaving them unhandled by this
	 * processor.
	 */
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
