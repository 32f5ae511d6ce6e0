/*
 * Holds one cell of the puzzle grid: x and y are cell indexes, type picks a tint, and isAreaGame
 * chooses between the tinted element sprite and the ground sprite. The pixel position is the cell
 * index times the size of the element sprite. render uses the live cell position. renderWithAlpha
 * uses xpx and ypx, which are copied from the cell at construction and then change only through
 * their setters. Every draw goes through the shared Gfx sprites, so the color and position set for
 * one element carry over until the next element sets them.
 */
package com.brararex.game.puzzle.object;

import com.brararex.game.puzzle.res.Gfx;

public class Element {
	
	private int x;
	private int y;
	
	private int type;
	
	public boolean isAreaGame;
	
	private int xpx;
	private int ypx;
	
	public Element(int x, int y, int type, boolean isAreaGame){
		
		this.x = x;
		this.y = y;
		this.type = type;
		
		this.isAreaGame = isAreaGame;
		
		// Needs Gfx.loadGFX to have run, since the pixel size comes from Gfx.element; setX and
		// setY do not refresh these cached values later.
		xpx = getAbsoluteX();
		ypx = getAbsoluteY();
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	/**
	 * Returns the same cached xpx as getXpx.
	 */
	public int get(){
		return xpx;
	}
	
	public void setXpx(int xpx){
		this.xpx = xpx;
	}
	
	public int getXpx(){
		return xpx;
	}
	
	public void setYpx(int ypx){
		this.ypx = ypx;
	}
	
	public int getYpx(){
		return ypx;
	}
	
	public void render(){
		
		if(isAreaGame){
			
			Gfx.element.setPosition(getAbsoluteX(), getAbsoluteY());
		
			// Type 0 is drawn with alpha 0, so it is invisible. Types outside 0-7 set no color and
			// keep whatever tint the shared sprite last had.
			switch(type){
			
			case 0: Gfx.element.setColor(1.0f, 1.0f, 1.0f, 0.0f);break;
			case 1: Gfx.element.setColor(1.0f, 0.0f, 0.0f, 0.95f);break;
			case 2: Gfx.element.setColor(0.0f, 1.0f, 0.0f, 0.95f);break;
			case 3: Gfx.element.setColor(0.0f, 0.0f, 1.0f, 0.95f);break;
			case 4: Gfx.element.setColor(1.0f, 1.0f, 0.0f, 0.95f);break;
			case 5: Gfx.element.setColor(1.0f, 0.0f, 0.5f, 0.95f);break;
			case 6: Gfx.element.setColor(1.0f, 0.5f, 0.0f, 0.95f);break;
			case 7: Gfx.element.setColor(0.0f, 1.0f, 1.0f, 0.95f);break;
			
			}
		
			Gfx.element.draw(Gfx.spriteBatch);
		}else{
			Gfx.ground.setPosition(getAbsoluteX(), getAbsoluteY());
			Gfx.ground.draw(Gfx.spriteBatch);
		}
	}
	
	public void renderWithAlpha(float alpha){
		
		if(isAreaGame){
			
			// Draws at the cached xpx/ypx rather than the live cell position, every type, type 0
			// included, at the given alpha.
			Gfx.element.setPosition(getXpx(), getYpx());
		
			switch(type){
			
			// Unlike render, type 0 is opaque white here.
			case 0: Gfx.element.setColor(1.0f, 1.0f, 1.0f, 1.0f);break;
			case 1: Gfx.element.setColor(1.0f, 0.0f, 0.0f, 1.0f);break;
			case 2: Gfx.element.setColor(0.0f, 1.0f, 0.0f, 1.0f);break;
			case 3: Gfx.element.setColor(0.0f, 0.0f, 1.0f, 1.0f);break;
			case 4: Gfx.element.setColor(1.0f, 1.0f, 0.0f, 1.0f);break;
			case 5: Gfx.element.setColor(1.0f, 0.0f, 0.5f, 1.0f);break;
			case 6: Gfx.element.setColor(1.0f, 0.5f, 0.0f, 1.0f);break;
			case 7: Gfx.element.setColor(0.0f, 1.0f, 1.0f, 1.0f);break;
			
			}
		
			// The alpha passed in scales the sprite's own alpha for this draw only.
			Gfx.element.draw(Gfx.spriteBatch, alpha);
		}else{
			Gfx.ground.setPosition(getXpx(), getYpx());
			Gfx.ground.draw(Gfx.spriteBatch, alpha);
		}
	}
	
	/**
	 * Example: with the 40-pixel element sprite, cell x = 3 gives pixel 120.
	 */
	public int getAbsoluteX(){
		return (int)(this.x*Gfx.element.getWidth());
	}
	
	public int getAbsoluteY(){
		return (int)(this.y*Gfx.element.getHeight());
	}
}
