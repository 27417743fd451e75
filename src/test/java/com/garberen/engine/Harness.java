/*
 * Runs the game inside a JVM test. The constructor registers every raw sound with Robolectric's
 * media player, builds and resumes Startup, and gives the canvas this object as its surface
 * holder, whose lockCanvas always draws into one shared bitmap. Tests then step frames by hand.
 * key and tap each send a press and a release with one frame after each, and until draws frames
 * toward a mode.
 */
package com.garberen.engine;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.galsaria.game.ArcadeCanvas;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs Startup as a phone would: the activity through onCreate/onStart/onResume, and a surface
 * over a bitmap of the screen's size. frames() draws frames the way RenderThread does, one after
 * the other on this thread, and runs what the frames post to the main thread.
 */
public class Harness implements SurfaceHolder {
	public final Bitmap screen;
	public final ActivityController<Startup> controller;
	public final Startup activity;
	public final myCanvas canvas;

	public Harness(int width, int height) {
		screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// Robolectric's media player plays only the sounds it is told of, so MusicPlayer gets a player.
		android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
		// Each R.raw field holds a resource id. Its android.resource URI gets a media entry
		// lasting 1000 ms with no preparation delay.
		for (java.lang.reflect.Field f : R.raw.class.getFields()) {
			try {
				android.net.Uri uri = android.net.Uri.parse("android.resource://" + app.getPackageName() + "/" + f.getInt(null));
				org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(app, uri),
						new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
			} catch (IllegalAccessException e) {
				// A field whose id cannot be read stops the constructor instead of leaving that
				// sound unregistered.
				throw new AssertionError(e);
			}
		}
		// setup() takes the activity through create, start and resume before its canvas is read.
		controller = Robolectric.buildActivity(Startup.class).setup();
		activity = controller.get();
		canvas = activity.canvas;
		// The surface is reported at the bitmap's size, and idle() then runs whatever the canvas
		// posted in response.
		canvas.surfaceChanged(this, 0, width, height);
		idle();
	}

	public Harness() {
		// Landscape 480 by 320, so the tests' taps at x 240 fall on the middle of the screen.
		this(480, 320);
	}

	/** The stand-ins keep the cloud, the boards and the achievements for the whole JVM: each test starts them empty. */
	public static void forgetServices() throws Exception {
		// getDeclaredField with setAccessible reaches the field whatever its access. A missing
		// class or field throws, which fails the calling test's setup.
		for (String[] kept : new String[][] { { "CloudStorage", "stored" }, { "Leaderboard", "boards" }, { "Achievement", "progress" } }) {
			java.lang.reflect.Field f = Class.forName("com.openfeint.api.resource." + kept[0]).getDeclaredField(kept[1]);
			f.setAccessible(true);
			((java.util.Map<?, ?>) f.get(null)).clear();
		}
	}

	/** Hands the surface to the canvas, which starts its own RenderThread. */
	public void startThreads() {
		canvas.surfaceCreated(this);
	}

	public void idle() {
		// Runs every task waiting on the main looper, including those a frame posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** One frame as RenderThread draws it. */
	public void frame() {
		// The counter wraps from 1001 to 0, so it runs through the 1001 values 0 to 1000.
		if (++ArcadeCanvas.frameCounter > 1000) ArcadeCanvas.frameCounter = 0;
		// Every frame draws into the same bitmap, and nothing unlocks it because
		// unlockCanvasAndPost does nothing.
		ArcadeCanvas.currentCanvas = lockCanvas(null);
		// Mode 43, where the tests are playing a level, draws through onFrameAlt; every other mode
		// draws through onFrame.
		if (canvas.mode == 43) canvas.onFrameAlt();
		else canvas.onFrame();
		idle();
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) frame();
	}

	/** Draws frames until the canvas is in the given mode; false if it is not there within limit frames. */
	public boolean until(int mode, int limit) {
		// The mode is checked before each frame, so a canvas already in that mode returns true
		// with no frame drawn.
		for (int i = 0; i < limit && canvas.mode != mode; i++) frame();
		return canvas.mode == mode;
	}

	public void key(int keyCode) {
		// The frame between down and up lets the game see the key held for one frame before its
		// release.
		canvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		frame();
		canvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frame();
	}

	public void tap(float x, float y) {
		long now = android.os.SystemClock.uptimeMillis();
		canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		frame();
		// The up follows the down by 50 ms on the event clock, at the same point.
		canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		frame();
	}

	/**
	 * Each lock wraps the same bitmap in a new Canvas, so what one frame draws stays there for the
	 * next.
	 */
	@Override public Canvas lockCanvas() { return new Canvas(screen); }
	@Override public Canvas lockCanvas(Rect dirty) { return new Canvas(screen); }
	@Override public void unlockCanvasAndPost(Canvas canvas) {}
	@Override public void addCallback(Callback callback) {}
	@Override public void removeCallback(Callback callback) {}
	@Override public boolean isCreating() { return false; }
	@Override public void setType(int type) {}
	@Override public void setFixedSize(int width, int height) {}
	@Override public void setSizeFromLayout() {}
	@Override public void setFormat(int format) {}
	@Override public void setKeepScreenOn(boolean screenOn) {}
	/**
	 * No real Surface exists, so a caller asking for one gets null.
	 */
	@Override public Surface getSurface() { return null; }
	@Override public Rect getSurfaceFrame() { return new Rect(0, 0, screen.getWidth(), screen.getHeight()); }
}
