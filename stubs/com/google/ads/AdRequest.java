package com.google.ads;

/**
 * Stand-in for the old AdMob SDK, which can't be had: a request for an ad.
 */
public class AdRequest {
}
