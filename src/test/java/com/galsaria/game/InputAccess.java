/*
 * Sits in the game's package so that tests in another package can set and read the canvas's
 * package-private input fields. Each static method is a single read or write on the canvas it is
 * given.
 */
package com.galsaria.game;

/** Reaches the package-private parts of the input classes for the tests in com.garberen.engine. */
public final class InputAccess {
	private InputAccess() {
	}

	/**
	 * Routes touches to the given thread class, as surfaceCreated does for its API level, without
	 * starting RenderThread (the test draws the frames).
	 */
	public static void touchThread(ArcadeCanvas canvas, boolean multiTouch) {
		// Exactly one of the two fields is left non-null, and neither thread is started.
		canvas.legacyThread = multiTouch ? null : new SingleTouchThread(canvas);
		canvas.modernThread = multiTouch ? new MultiTouchThread(canvas) : null;
	}

	public static int slotOverride(ArcadeCanvas canvas) {
		return canvas.slotOverride;
	}

	/** Moves the last input the given milliseconds into the past. */
	public static void age(ArcadeCanvas canvas, long millis) {
		// For example, age(c, 5001) puts the last input just over five seconds back.
		canvas.lastInputTime -= millis;
	}
}
