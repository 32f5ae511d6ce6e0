/*
 * A level-select button that keeps an int position plus a float copy, draws a locked or unlocked
 * sprite with its level number, and tests whether a point hits it. The float setters truncate into
 * the int position, while setX and setY leave the floats unchanged.
 */
package com.brararex.game.puzzle.object;

import com.brararex.game.puzzle.res.Gfx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Cet objet gere le bouton level
 *
 */

public class ButtonLevel {
	
	private int x;
	private int y;
	
	private int num;
	
	public boolean isLock;
	
	/* Float */
	private float floatx;
	private float floaty;

	public ButtonLevel(int x, int y, int num, boolean isLock){
		
		this.x = x;
		this.y = y;
		
		this.num = num;
		
		this.isLock = isLock;
		
		this.floatx = x;
		this.floaty = y;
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
	
	


	public float getFloatx() {
		return floatx;
	}

	/**
	 * Truncates, so 12.9 becomes x = 12; a later setX does not update floatx.
	 */
	public void setFloatx(float floatx) {
		this.floatx = floatx;
		x = (int)this.floatx;
	}

	public float getFloaty() {
		return floaty;
	}

	public void setFloaty(float floaty) {
		this.floaty = floaty;
		y = (int)this.floaty;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void render(){
		
		if(!isLock){
			Gfx.blevel.setPosition(x, y);
			Gfx.blevel.draw(Gfx.spriteBatch);
		}else{
			Gfx.blevellock.setPosition(x, y);
			Gfx.blevellock.draw(Gfx.spriteBatch);
		}
		
		Gfx.font.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		Gfx.font.setScale(0.55f);
		// Shows num + 1, so button 0 reads "1"; the text is centered in a 70-pixel width, the size
		// of the button sprites loaded in Gfx, with its baseline 20 pixels below the top.
		Gfx.font.drawWrapped(Gfx.spriteBatch, String.valueOf(num+1), x, y+20, 70, BitmapFont.HAlignment.CENTER);
	}

	public boolean containPoint(int x2, int y2) {
		
		// The comparisons are strict, so points exactly on the edge miss. The size always comes
		// from blevel, even for locked buttons; both sprites are 70x70.
		if(x < x2 && x+Gfx.blevel.getWidth() > x2 &&
		   y < y2 && y+Gfx.blevel.getHeight() > y2)
			return true;
		
		return false;
	}
}
