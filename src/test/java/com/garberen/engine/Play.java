/*
 * Drives the whole game under Robolectric from a script in the play system property. Each
 * whitespace-separated step is a wait, a screenshot, a tap or a key press, and every step is
 * followed by a two-frame wait. A Harness subclass, sized from the size property, counts posted
 * frames in an AtomicInteger. waitFrames polls that counter while poll idles the main looper and
 * prints mode changes, new dialogs and new toasts. An uncaught exception on any thread is stored
 * in crash, which skips the remaining steps and fails the test after the final teardown,
 * screenshot and mode report.
 */
package com.garberen.engine;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: runs the app as a phone would, with RenderThread drawing the frames, and replays
 * -Dplay="..." (KeyEvent names, tap:x,y, wait:frames, shot:name). Not part of the test run:
 * mvn -B -q test -Dtest=Play -Dplay="wait:100 shot:title" [-Dsize=480x320]
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	private static final File OUT = new File("target/play");
	/**
	 * Written by the default uncaught-exception handler on whichever thread fails and read by the
	 * test thread, hence volatile.
	 */
	private volatile Throwable crash;
	private Harness h;
	private final AtomicInteger frames = new AtomicInteger();
	/**
	 * mode starts at -1, a mode the canvas never reports in these tests, so the first poll always
	 * prints the starting mode; dialogs and toasts count how many of each were already printed.
	 */
	private int mode = -1, dialogs, toasts;

	@Test
	public void play() throws Exception {
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
			System.out.println("EXCEPTION in " + t.getName() + ":");
			e.printStackTrace(System.out);
			crash = e;
		});
		// A size without an x, such as "480", makes size[1] throw before any thread starts.
		String[] size = System.getProperty("size", "480x320").split("x");
		// The game resets ArcadeCanvas.frameCounter, so frames are counted as RenderThread posts them.
		h = new Harness(Integer.parseInt(size[0]), Integer.parseInt(size[1])) {
			// Each frame the render thread posts only bumps the counter that waitFrames watches.
			@Override public void unlockCanvasAndPost(Canvas canvas) { frames.incrementAndGet(); }
		};
		OUT.mkdirs();
		// Idles the main looper once before the threads start, so work posted while the harness
		// was built runs first.
		poll();
		h.startThreads();
		try {
			for (String step : System.getProperty("play", "").trim().split("\\s+")) {
				// After a crash the remaining steps are skipped rather than thrown out of, so the
				// finally block still tears down and saves the last screen.
				if (step.isEmpty() || crash != null) continue;
				System.out.println("> " + step);
				// A step without a colon gets -1 from indexOf, so arg is the whole step;
				// "tap:120,80" gives arg "120,80", then x 120 and y 80.
				String arg = step.substring(step.indexOf(':') + 1);
				if (step.startsWith("wait:")) {
					waitFrames(Integer.parseInt(arg));
				} else if (step.startsWith("shot:")) {
					shot(arg);
				} else if (step.startsWith("tap:")) {
					float x = Float.parseFloat(arg.split(",")[0]), y = Float.parseFloat(arg.split(",")[1]);
					touch(MotionEvent.ACTION_DOWN, x, y);
					waitFrames(2);
					touch(MotionEvent.ACTION_UP, x, y);
				} else {
					// Key steps are KeyEvent names without the KEYCODE_ prefix, e.g. "DPAD_UP"
					// gives 19.
					int code = keyCode(step);
					h.canvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
					waitFrames(2);
					h.canvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
				}
				waitFrames(2);
			}
		} finally {
			// Tells the canvas its surface is gone before the final poll, screenshot and mode
			// report, which run even when a step threw.
			h.canvas.surfaceDestroyed(h);
			poll();
			shot("last");
			System.out.println("mode at the end: " + h.canvas.mode);
		}
		assertNull("exception in a thread of the game", crash);
	}

	private static int keyCode(String name) throws Exception {
		// Names Android maps are resolved first; for any other name the static KEYCODE_ field is
		// read by reflection, which throws NoSuchFieldException for an unknown name.
		int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
		return code != KeyEvent.KEYCODE_UNKNOWN ? code : KeyEvent.class.getField("KEYCODE_" + name).getInt(null);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// The down time and the event time are both now, with no meta state.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		h.canvas.dispatchTouchEvent(event);
		// The event is returned to Android's pool right after dispatch, so the canvas must not
		// keep it.
		event.recycle();
	}

	/** Idles the main looper and reports what changed until the render thread has drawn n more frames. */
	private void waitFrames(int n) throws InterruptedException {
		int end = frames.get() + n;
		// With 10 frames posted and n = 2, the loop waits for 12 frames and fails after 5000 + 400
		// = 5400 ms.
		long deadline = System.currentTimeMillis() + 5000L + 200L * n;
		// A crash ends the wait at once, leaving the step loop to skip what follows.
		while (frames.get() < end && crash == null) {
			poll();
			if (System.currentTimeMillis() > deadline) throw new AssertionError("frames stopped");
			Thread.sleep(2);
		}
	}

	private void poll() {
		shadowOf(Looper.getMainLooper()).idle();
		// The assignment inside the message prints the old and the new mode, e.g. "mode -1 -> 40".
		if (h.canvas.mode != mode) System.out.println("mode " + mode + " -> " + (mode = h.canvas.mode));
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Both lists only grow, so counting up from the last printed index prints each dialog and
		// each toast once.
		for (; dialogs < shown.size(); dialogs++) {
			Dialog d = shown.get(dialogs);
			System.out.println("dialog: " + texts(d.getWindow().getDecorView(), new StringBuilder()));
		}
		List<Toast> shownToasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toasts < shownToasts.size(); toasts++) {
			// The toast's text is read reflectively from the private field text of its shadow.
			Object text = ReflectionHelpers.getField(Shadow.extract(shownToasts.get(toasts)), "text");
			System.out.println("toast: " + text);
		}
	}

	private static StringBuilder texts(View view, StringBuilder out) {
		// Walks the view tree depth-first and joins visible, non-empty texts with " | "; two
		// labels A and B give "A | B".
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
			out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
		}
		return out;
	}

	private void shot(String name) throws Exception {
		File file = new File(OUT, name + ".png");
		// Holds the harness's monitor while h.screen is compressed to a full-quality PNG, so code
		// that also synchronizes on h waits until the file is written.
		synchronized (h) {
			try (FileOutputStream out = new FileOutputStream(file)) {
				h.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		System.out.println("wrote " + file);
	}
}
