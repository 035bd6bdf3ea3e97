package com.appbrain;

/** Stand-in for AppBrain's ad placement ids. */
public class AdId {
	public static final AdId EXIT = new AdId();
}
