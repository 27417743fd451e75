// Stand-in for the old AdMob SDK (com.google.ads.AdSize, obfuscated names kept). Here just the
// banner size an AdView is made for.
package com.google.ads;

public class AdSize {
	/** The 320x50 banner. */
	public static final AdSize a = new AdSize(320, 50);

	private final int width;
	private final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
