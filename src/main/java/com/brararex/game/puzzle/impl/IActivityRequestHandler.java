/*
 * Lets game code ask the host platform to show or hide its banner.
 */
package com.brararex.game.puzzle.impl;

public interface IActivityRequestHandler {
	public void showAds(boolean show);
}
