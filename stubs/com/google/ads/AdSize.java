package com.google.ads;

/**
 * Stand-in for the old AdMob SDK, which can't be had: a banner's size.
 */
public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
