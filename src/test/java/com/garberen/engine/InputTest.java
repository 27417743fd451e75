/*
 * Checks every input path against a fresh Harness per test. Most tests start level 1 through
 * play(), then send keys, synthetic multi-pointer touches, controller callbacks, sensor events or
 * trackball events. They then check the player's position, the mode or the canvas's held and
 * released flags. Package-private state such as the touch handler and the pinned key slot is
 * reached through InputAccess. The modes asserted are 42 for the title, 43 while playing and 52
 * when paused.
 */
package com.garberen.engine;

import static android.view.KeyEvent.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.galsaria.game.ArcadeCanvas;
import com.galsaria.game.InputAccess;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Keys, touch, the game controller, tilt and the trackball reach the game. */
@RunWith(RobolectricTestRunner.class)
public class InputTest {
	private Harness h;
	private myCanvas c;

	@Before
	public void start() {
		h = new Harness();
		c = h.canvas;
	}

	/** From the title, starts level 1 (mode 51) in the given control scheme and plays a few frames. */
	private PlayerSprite play(int scheme) {
		// The wait for the title (mode 42) allows up to 400 frames. Mode 51 with level 1 must have
		// moved on to 43 within the three frames drawn below.
		assertTrue(h.until(42, 400));
		c.saveData.controlScheme = scheme;
		myCanvas.currentLevel = 1;
		c.mode = 51;
		h.frames(3);
		assertEquals(43, c.mode);
		return myCanvas.player;
	}

	private boolean key(int action, int code) {
		return c.dispatchKeyEvent(new KeyEvent(action, code));
	}

	/** A touch event on the canvas; each finger is {pointer id, x, y}. */
	private void touch(int action, int[]... fingers) {
		// One MotionEvent carries every finger given, so a pointer-down or pointer-up lists all
		// fingers still on the screen, each with its own id.
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers.length];
		for (int i = 0; i < fingers.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = fingers[i][0];
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = fingers[i][1];
			coords[i].y = fingers[i][2];
		}
		long now = SystemClock.uptimeMillis();
		// After the finger arrays, the arguments are meta state 0, button state 0, x and y
		// precision 1, device 0, edge flags 0, a touchscreen source and flags 0.
		c.dispatchTouchEvent(MotionEvent.obtain(now, now, action, fingers.length, properties, coords, 0, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0));
	}

	@Test
	public void keysMoveThePlayerAndWorkThePauseMenu() {
		PlayerSprite player = play(0);
		int x = player.posX;
		// The key is held across four frames, and the position is compared after its release.
		key(ACTION_DOWN, KEYCODE_DPAD_RIGHT);
		h.frames(4);
		key(ACTION_UP, KEYCODE_DPAD_RIGHT);
		assertTrue("moved right", player.posX > x);
		h.key(KEYCODE_BACK);
		assertEquals("Back pauses", 52, c.mode);
		h.key(KEYCODE_DPAD_DOWN); // the cursor onto Resume
		h.key(KEYCODE_DPAD_CENTER);
		assertTrue("resumed", h.until(43, 20));
		h.key(KEYCODE_BACK);
		h.frames(3);
		assertEquals("Back pauses again", 52, c.mode);
	}

	@Test
	public void tapsPressThePauseMenuButtons() {
		play(0);
		// The taps go through the multi-touch handler, the one used from API level 5 up.
		InputAccess.touchThread(c, true);
		c.pauseGame();
		h.frames(12); // the banner slides in
		boolean sfx = c.saveData.sfxOn;
		// Menu rows are addressed as bannerY + 40 + row * 48 + 17. This tap is row 2, the sound
		// toggle, and the next tap is row 0, Resume.
		h.tap(200, myCanvas.bannerY + 40 + 2 * 48 + 17);
		assertEquals("sound toggled", !sfx, c.saveData.sfxOn);
		h.tap(240, myCanvas.bannerY + 40 + 17); // lifting the finger made taps ready again
		assertTrue("resumed", h.until(43, 20));
	}

	@Test
	public void onScreenButtonsFollowEachFinger() {
		PlayerSprite player = play(0);
		// Scheme 0 on a screen up to 800 wide: right button shifted by controlSize, jump at the right.
		int[] right = { 0, 80 + (c.saveData.controlSize << 3) + 40, ArcadeCanvas.surfaceHeight - 20 };
		// Pointer id 1, placed 40 px in from the right edge.
		int[] jump = { 1, ArcadeCanvas.surfaceWidth - 40, ArcadeCanvas.surfaceHeight - 20 };
		InputAccess.touchThread(c, true);
		touch(MotionEvent.ACTION_DOWN, right);
		assertTrue("right button moves", moved(player) > 0);
		int y = player.posY;
		// The action carries pointer index 1, the jump finger, which takes the next free slot
		// while id 0 keeps its own.
		touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, right, jump);
		h.frames(2);
		assertTrue("second finger jumps", player.posY < y);
		// Only pointer 1's slot is freed, so the right-button finger must still move the player.
		touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, right, jump);
		assertTrue("first finger still moves", moved(player) > 0);
		touch(MotionEvent.ACTION_UP, right);
		h.frame();
		// ACTION_UP clears every slot, so nothing holds the right button any longer.
		assertEquals("lifted: stops", 0, moved(player));

		// Below API level 5 the single touch thread reports the one finger.
		InputAccess.touchThread(c, false);
		touch(MotionEvent.ACTION_DOWN, right);
		assertTrue("one-finger touch moves", moved(player) > 0);
		touch(MotionEvent.ACTION_UP, right);
		h.frame();
		assertEquals("one-finger touch lifted: stops", 0, moved(player));
	}

	/** How far the player moves right in two frames. */
	private int moved(PlayerSprite player) {
		int x = player.posX;
		h.frames(2);
		return player.posX - x;
	}

	@Test
	public void controllerMovesThePlayerAndItsDisconnectPauses() {
		PlayerSprite player = play(0);
		c.controller.dispatchStateEvent(1, 1); // connection: connected
		int x = player.posX;
		// Actions 0 and 1 match KeyEvent.ACTION_DOWN and ACTION_UP: a press, three frames, then a
		// release.
		c.controller.dispatchKeyEvent(0, KEYCODE_DPAD_RIGHT);
		h.frames(3);
		c.controller.dispatchKeyEvent(1, KEYCODE_DPAD_RIGHT);
		assertTrue("moved right", player.posX > x);
		assertEquals(43, c.mode);
		c.controller.dispatchStateEvent(1, 0); // connection: disconnected
		// One frame after the disconnect, the game must already be paused.
		h.frame();
		assertEquals(52, c.mode);
	}

	@Test
	public void tiltMovesThePlayerInControlScheme1() {
		// Both sensors are added before play(), so they exist when the level starts in scheme 1.
		ShadowSensorManager sensors = shadowOf(c.sensorManager);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);
		sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
		PlayerSprite player = play(1);
		int x = player.posX;
		// Landscape: the device's y axis is the game's x axis.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { 0, 3, 9.5f }).setTimestamp(1).build(), accelerometer);
		// The event puts 3 on the device's y axis with 9.5 of gravity on z; three frames later the
		// player must be further right.
		h.frames(3);
		assertTrue("moved right", player.posX > x);
		// Pausing the activity must remove the canvas as a sensor listener, and resuming must add
		// it back for the accelerometer.
		h.controller.pause();
		assertFalse("unregistered on pause", sensors.hasListener(c));
		h.controller.resume();
		assertTrue("registered on resume", sensors.hasListener(c, accelerometer));
	}

	@Test
	public void fireKeysPinTheirSlotUntilFiveSecondsWithoutInput() throws InterruptedException {
		c.lockedSlot = 1; // as prepareGame sets for control scheme 2: WASD only
		// With lockedSlot 1, only that slot's keys are consumed: DPAD_LEFT returns false while A
		// returns true.
		assertFalse(key(ACTION_DOWN, KEYCODE_DPAD_LEFT));
		assertTrue(key(ACTION_DOWN, KEYCODE_A));
		// -1 lifts the lock, so any slot can match again.
		c.lockedSlot = -1;

		assertTrue(key(ACTION_DOWN, KEYCODE_BUTTON_X)); // the gamepad's X pins slot 2
		assertEquals(2, InputAccess.slotOverride(c));
		assertFalse("WASD is left out", key(ACTION_DOWN, KEYCODE_D));
		assertTrue(key(ACTION_DOWN, KEYCODE_DPAD_RIGHT));
		// The pin is checked while RenderThread loops, so the loops must run before each
		// assertion.
		renderLoops();
		assertEquals("recent input keeps the pin", 2, InputAccess.slotOverride(c));
		// 5001 ms puts the last input just over five seconds back.
		InputAccess.age(c, 5001);
		renderLoops();
		assertEquals(-1, InputAccess.slotOverride(c));
		// Dropping the pin also leaves no key counted as pressed.
		assertFalse(c.anyKeyPressed);

		// An iCade sends a letter as a button goes down and another as it comes up; slot 4 is
		// pinned by the first release letter, and its buttons then stay held until their release.
		key(ACTION_DOWN, KEYCODE_Q);
		// Q's release letter is the one that pins slot 4.
		key(ACTION_UP, KEYCODE_Q);
		assertEquals(4, InputAccess.slotOverride(c));
		key(ACTION_DOWN, KEYCODE_A);
		key(ACTION_UP, KEYCODE_A);
		// After the A letters go down and up, left stays held.
		assertTrue(c.leftHeld);
		key(ACTION_DOWN, KEYCODE_Q);
		key(ACTION_UP, KEYCODE_Q);
		assertFalse(c.leftHeld);
	}

	/** Lets RenderThread, started as the surface appears, run two loops over a surface that gives no canvas. */
	private void renderLoops() throws InterruptedException {
		// Every call on this holder returns null, so lockCanvas gives the render thread no canvas.
		SurfaceHolder none = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] { SurfaceHolder.class }, (proxy, method, args) -> null);
		// frameCounter runs from 0 to 1000, so the wait loop counts loops modulo 1001. For
		// example, going from 999 to 0 counts as (0 - 999 + 1001) % 1001 = 2. The wait gives up
		// after 10 seconds.
		int start = ArcadeCanvas.frameCounter;
		c.surfaceCreated(none);
		long deadline = System.currentTimeMillis() + 10000;
		while ((ArcadeCanvas.frameCounter - start + 1001) % 1001 < 2 && System.currentTimeMillis() < deadline) Thread.sleep(5);
		c.surfaceDestroyed(none);
	}

	/** Held and released flags of left, right, up, down, XY, AB, L1, select and start. */
	private boolean[] flags() {
		// Column k's held flag sits at index 2k and its released flag at 2k + 1.
		return new boolean[] { c.leftHeld, c.leftReleased, c.rightHeld, c.rightReleased, c.upHeld, c.upReleased,
				c.downHeld, c.downReleased, c.buttonXYHeld, c.buttonXYReleased, c.buttonABHeld, c.buttonABReleased,
				c.buttonL1Held, c.buttonL1Released, c.selectHeld, c.selectReleased, c.startHeld, c.startReleased };
	}

	private void setFlags() {
		c.leftHeld = c.leftReleased = c.rightHeld = c.rightReleased = c.upHeld = c.upReleased = true;
		c.downHeld = c.downReleased = c.buttonXYHeld = c.buttonXYReleased = c.buttonABHeld = c.buttonABReleased = true;
		c.buttonL1Held = c.buttonL1Released = c.selectHeld = c.selectReleased = c.startHeld = c.startReleased = true;
	}

	@Test
	public void releaseClearsOnlyItsButtonsHeldAndReleasedFlags() {
		// By column of flags(): a key of keyMap, and the controller's keys.
		int[] keys = { KEYCODE_DPAD_LEFT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_UP, KEYCODE_DPAD_DOWN, KEYCODE_BUTTON_X,
				KEYCODE_DPAD_CENTER, KEYCODE_BACK, KEYCODE_MENU, KEYCODE_CLEAR };
		// keys[k] drives column k through keyMap. pad[k] lists the controller codes for the same
		// column, with two codes each for XY and AB.
		int[][] pad = { { KEYCODE_DPAD_LEFT }, { KEYCODE_DPAD_RIGHT }, { KEYCODE_DPAD_UP }, { KEYCODE_DPAD_DOWN },
				{ KEYCODE_BUTTON_X, KEYCODE_BUTTON_Y }, { KEYCODE_BUTTON_A, KEYCODE_BUTTON_B }, { KEYCODE_BUTTON_L1 },
				{ KEYCODE_BUTTON_SELECT }, { KEYCODE_BUTTON_START } };
		for (int column = 0; column < 9; column++) {
			boolean[] expected = new boolean[18];
			java.util.Arrays.fill(expected, true);
			// Only this column's pair should turn false; column 4 (XY), for example, clears
			// indexes 8 and 9.
			expected[2 * column] = expected[2 * column + 1] = false;
			// Every flag is set again before each release, so clearing another column's flag would
			// show up.
			setFlags();
			key(ACTION_UP, keys[column]);
			assertArrayEquals("key " + keys[column], expected, flags());
			for (int code : pad[column]) {
				setFlags();
				// Action 1 is the controller's release.
				c.controller.dispatchKeyEvent(1, code);
				assertArrayEquals("controller " + code, expected, flags());
			}
		}
	}

	@Test
	public void trackballTakesTheDominantAxisAndItsPressIsXY() {
		// For (2, -1), |x| = 2 beats |y| = 1, so only right is set.
		assertEquals("right", trackball(MotionEvent.ACTION_MOVE, 2, -1));
		// For (1, 2), y dominates, and a positive y is down.
		assertEquals("down", trackball(MotionEvent.ACTION_MOVE, 1, 2));
		assertEquals("up", trackball(MotionEvent.ACTION_MOVE, -1, -1)); // a tie drops x
		// ACTION_DOWN on the trackball presses XY, and ACTION_UP releases it.
		trackball(MotionEvent.ACTION_DOWN, 0, 0);
		assertTrue(c.buttonXYHeld);
		trackball(MotionEvent.ACTION_UP, 0, 0);
		assertFalse(c.buttonXYHeld);
	}

	private String trackball(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		c.dispatchTrackballEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		// The four direction flags are joined, so two set at once would give something like
		// "rightup" and fail the single-direction checks.
		return (c.trackballRight ? "right" : "") + (c.trackballLeft ? "left" : "") + (c.trackballUp ? "up" : "")
				+ (c.trackballDown ? "down" : "");
	}
}
