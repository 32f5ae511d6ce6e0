/*
 * Screen lifecycle under PuzzleApp: init, then update and render while canWork, then dispose.
 */
package com.brararex.game.puzzle.impl;

public interface IScreen {
	
	public void init();
	
	public void update();
	
	public void render();
	
	public void dispose();
	
	public boolean canWork();
}
