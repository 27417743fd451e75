package com.garberen.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Before
	public void setUp() throws Exception {
		Harness.forgetServices();
	}

	/**
	 * Android key codes: 19 and 20 are DPAD_UP and DPAD_DOWN, 23 is DPAD_CENTER, 99 is BUTTON_X
	 * and 4 is BACK. DPAD_CENTER falls in the AB column and BUTTON_X in the XY column.
	 */
	static final int UP = 19, DOWN = 20, AB = 23, XY = 99, BACK = 4;

	/** Starts the app and opens the title's main list (Play, dashboard, Options). */
	static Harness mainList() {
		// Twenty frames after the title appears, AB opens the list, and after 30 more frames
		// bannerPhase must be 1.
		Harness h = new Harness();
		assertTrue(h.until(42, 400));
		h.frames(20);
		h.key(AB);
		h.frames(30);
		assertEquals(1, h.canvas.bannerPhase);
		return h;
	}

	static void openOptions(Harness h) {
		// The cursor moves down three rows before AB, and 30 frames later bannerPhase 2 marks the
		// options page.
		h.key(DOWN); h.key(DOWN); h.key(DOWN); h.key(AB);
		h.frames(30);
		assertEquals(2, h.canvas.bannerPhase);
	}

	@Test
	public void titlePlaysItsSoundsAndXyLeavesOptionsForTheList() {
		Harness h = mainList();
		assertNotEquals(-1, myCanvas.fxJump);
		openOptions(h);
		// XY backs out of the options to the list (phase 1) and stays in mode 42 without finishing
		// the activity.
		h.key(XY);
		h.frames(5);
		assertEquals(42, h.canvas.mode);
		assertEquals(1, h.canvas.bannerPhase);
		assertFalse(h.activity.isFinishing());
	}

	@Test
	public void soundToggleIsSavedAndHoldsAfterARestart() {
		Harness h = mainList();
		boolean before = h.canvas.saveData.sfxOn;
		openOptions(h);
		// Two more DOWNs reach the sound toggle, and two after that reach the scanlines option.
		h.key(DOWN); h.key(DOWN); h.key(AB);
		assertEquals(!before, h.canvas.saveData.sfxOn);
		h.key(DOWN); h.key(DOWN); h.key(AB);
		assertTrue(h.canvas.showScanlines);
		// A new Harness creates the activity again, so a matching sfxOn shows the toggle was
		// stored and not only held in memory.
		assertEquals(!before, new Harness().canvas.saveData.sfxOn);
	}

	@Test
	public void controlsScreenSavesTheSchemeOnBack() {
		Harness h = mainList();
		openOptions(h);
		h.key(DOWN); h.key(AB);
		// Mode 57 is the controls screen, and 22 is DPAD_RIGHT, which changes the scheme there.
		assertTrue(h.until(57, 60));
		h.frames(10);
		int scheme = h.canvas.saveData.controlScheme;
		h.key(22);
		assertNotEquals(scheme, h.canvas.saveData.controlScheme);
		// BACK must store the scheme on leaving, because a fresh Harness has to read the same
		// value.
		h.key(BACK);
		assertTrue(h.until(42, 60));
		assertEquals(h.canvas.saveData.controlScheme, new Harness().canvas.saveData.controlScheme);
	}

	@Test
	public void backOnTheMainListFinishesTheActivity() {
		Harness h = mainList();
		h.key(BACK);
		assertTrue(h.activity.isFinishing());
	}

	@Test
	public void pauseFromPlayAndFromTheBackgroundMusicOffThenResume() {
		Harness h = PlayTest.start(3);
		h.key(BACK);
		assertEquals(52, h.canvas.mode);
		assertTrue(myCanvas.audioPlayer.isPlaying());
		// Four DOWNs and AB on the pause menu turn the music off, and the player must stop at
		// once.
		h.key(DOWN); h.key(DOWN); h.key(DOWN); h.key(DOWN); h.key(AB);
		assertFalse(h.canvas.saveData.musicOn);
		assertFalse(myCanvas.audioPlayer.isPlaying());
		// Three UPs leave the cursor one row below the top, the row the pause tests treat as
		// Resume.
		h.key(UP); h.key(UP); h.key(UP); h.key(AB);
		assertTrue(h.until(43, 60));
		// Pausing the activity from the background must also put the game in mode 52.
		h.controller.pause();
		assertEquals(52, h.canvas.mode);
	}

	/** A released music player (or one that could not be made) ignores duck, as it ignores play and stop. */
	@Test
	public void aReleasedMusicPlayerIgnoresDuck() {
		com.galsaria.audio.MusicPlayer music = new com.galsaria.audio.MusicPlayer(org.robolectric.RuntimeEnvironment.getApplication());
		music.release();
		// duck() after release() must not throw and must leave the player silent.
		music.duck();
		assertFalse(music.isPlaying());
	}

	@Test
	public void titleIconOpensItsLinkAndAControllerShowsItsPictureOnce() {
		Harness h = new Harness();
		assertTrue(h.until(42, 400));
		h.frames(20);
		com.galsaria.game.InputAccess.touchThread(h.canvas, true);
		// x = 240 - 88 + 8 = 160, and y is 8 below buttonOffsetY + 42; the tap sits 8 px inside
		// the icon's corner.
		h.tap(240 - 88 + 8, myCanvas.buttonOffsetY + 42 + 8);
		assertEquals("http://twitter.com/examplestudio", shadowOf(h.activity).getNextStartedActivity().getDataString());
		assertEquals(0, h.canvas.bannerPhase);
		// With a controller connected, the next AB shows its picture (phase 3) and sets
		// haveShownController.
		h.canvas.controller.dispatchStateEvent(1, 1);
		h.key(AB);
		h.frames(30);
		assertEquals(3, h.canvas.bannerPhase);
		assertTrue(h.canvas.saveData.haveShownController);
	}

	@Test
	public void rateDialogAfterSevenLaunchesAndThreeDaysAndNeverAfterDecline() {
		SharedPreferences prefs = seventhLaunchAfterFourDays();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		ViewGroup layout = (ViewGroup) dialog.findViewById(android.R.id.content);
		Button no = findButton(layout, "No, thanks");
		// Declining stores dontshowagain, so the next launch shows no dialog and does not count
		// itself: launch_count stays 7.
		no.performClick();
		assertTrue(prefs.getBoolean("dontshowagain", false));
		// reset() forgets the recorded dialog, so a null afterwards means the new launch made
		// none.
		ShadowDialog.reset();
		assertTrue(new Harness().until(42, 400));
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(7, prefs.getLong("launch_count", 0));
	}

	@Test
	public void rateDialogWaitsForThreeDays() {
		SharedPreferences prefs = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
		// Nine launches but only an hour since the first, so the three-day condition alone holds
		// the dialog back.
		prefs.edit().putLong("launch_count", 9).putLong("date_firstlaunch", System.currentTimeMillis() - 3600 * 1000).commit();
		assertTrue(new Harness().until(42, 400));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void rateDialogRemindsLaterThenRateOpensTheMarket() {
		seventhLaunchAfterFourDays();
		Dialog dialog = ShadowDialog.getLatestDialog();
		findButton((ViewGroup) dialog.findViewById(android.R.id.content), "Remind me later").performClick();
		// Remind later only dismisses the dialog. The next launch shows it again, and its rate
		// button opens the market page for this package.
		assertFalse(dialog.isShowing());
		ShadowDialog.reset();
		Harness h = new Harness();
		assertTrue(h.until(42, 400));
		dialog = ShadowDialog.getLatestDialog();
		findButton((ViewGroup) dialog.findViewById(android.R.id.content), "Rate Garberen Free").performClick();
		assertEquals("market://details?id=com.garberen.engine", shadowOf(h.activity).getNextStartedActivity().getDataString());
	}

	/** Launches the app for the seventh time, four days after the first: the rate dialog is due. */
	static SharedPreferences seventhLaunchAfterFourDays() {
		SharedPreferences prefs = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
		// The six stored launches become seven with this one, and the first launch is set four
		// days back, beyond the three-day wait.
		prefs.edit().putLong("launch_count", 6).putLong("date_firstlaunch", System.currentTimeMillis() - 4L * 24 * 3600 * 1000).commit();
		assertTrue(new Harness().until(42, 400));
		return prefs;
	}

	static Button findButton(ViewGroup group, String text) {
		// A depth-first search of the view tree for a Button whose text matches exactly; it
		// returns null when none matches.
		for (int i = 0; i < group.getChildCount(); i++) {
			if (group.getChildAt(i) instanceof Button && text.equals(((Button) group.getChildAt(i)).getText().toString()))
				return (Button) group.getChildAt(i);
			if (group.getChildAt(i) instanceof ViewGroup) {
				Button b = findButton((ViewGroup) group.getChildAt(i), text);
				if (b != null) return b;
			}
		}
		return null;
	}
}
