/*
 * Platform services the game calls: saving text, opening the market, language.
 */
package com.brararex.game.puzzle.impl;

public interface IAndroidFunctions {
	
    public void saveFile(String string);
    public void openAndroidMarket();
    public int getLanguage();
}
