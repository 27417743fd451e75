/*
 * Checks the game's use of OpenFeint cloud storage, achievements, leaderboards, notifications and
 * dashboard, plus the ad banner and ChartBoost interstitials. Service tests build a Harness, which
 * logs in and loads cloud data in its constructor, and then drive it with keys and taps through
 * start, toMenu, newGame and gameOver. Rule tests call the game's callbacks and tasks directly
 * with hand-built data. Cloud blobs and scores use the layout the game reads: the highest level in
 * byte 0, four flag bytes per level index from byte 1, rev flags counted back from byte 99 of the
 * second blob, and score blobs starting 0, 1, tile x, tile y. Notification's delegate is static,
 * so a test that replaces it restores the game's own in a finally block.
 */
package com.garberen.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;

import com.galsaria.game.InputAccess;
import com.openfeint.api.Notification;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.CloudStorage;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.resource.User;
import com.openfeint.api.ui.Dashboard;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Online services and ads through the stand-ins in stubs/: each service through Startup as the
 * Harness runs it, then the rules they rest on. The stand-ins keep static state for the whole
 * JVM: setUp empties the cloud, the boards and the achievements, and the ChartBoost and Dashboard
 * checks compare counts before and after.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	/**
	 * Android key codes DPAD_UP 19, DPAD_DOWN 20, DPAD_CENTER 23 and MENU 82.
	 */
	private static final int DPAD_UP = 19, DPAD_DOWN = 20, AB = 23, MENU = 82;

	@Before
	public void setUp() throws Exception {
		Harness.forgetServices();
	}

	// ---- services -------------------------------------------------------------------------------

	/** Both cloud blobs are merged at login, and building the title keeps the merge. */
	@Test
	public void loginMergesBothCloudBlobsAndTheTitleKeepsThem() {
		byte[] first = new byte[512], second = new byte[512];
		first[0] = 12;
		// Level index 6 takes bytes 25 to 28 of the first blob (1 + 6 * 4), all set, with 12 in
		// byte 0 as the highest level.
		for (int k = 0; k < 4; k++) first[flagByte(6) + k] = 1;
		// The second blob holds the rev flag of index i at byte 99 - i, here 93.
		second[99 - 6] = 1;
		CloudStorage.save("meganoidunlock", first, null);
		CloudStorage.save("meganoidunlock2", second, null);

		Harness h = new Harness();
		// Asserted before any frame, so the merge happened inside the Harness constructor.
		assertUnlocked("merged at login", h.canvas.saveData, 6, 12);
		assertTrue(h.until(42, 400));
		// Still unlocked once the title is up, so building the title did not overwrite the merged
		// data.
		assertUnlocked("the title keeps the merge", h.canvas.saveData, 6, 12);
	}

	/**
	 * A first run (nothing in the cloud yet) saves at the title; another device loads it,
	 * one four-byte group a level.
	 */
	@Test
	public void theTitleSavesWhatTheNextRunLoads() {
		// Local prefs hold level 12 and every flag of index 6 while the cloud is empty.
		prefs().edit().putInt("maxworldunlocked", 12).putBoolean("timeunlocked6", true).putBoolean("diamondunlocked6", true)
				.putBoolean("sargeunlocked6", true).putBoolean("pacifierunlocked6", true).putBoolean("revunlocked6", true).commit();
		start();
		// With prefs cleared, the blob the title saved is the only source for the next Harness.
		prefs().edit().clear().commit();
		assertUnlocked("loaded from the saved blob", new Harness().canvas.saveData, 6, 12);
	}

	/** The title's one-shot unlock and the per-ten-level progress at a level's end. */
	@Test
	public void achievementsReachTheService() {
		SharedPreferences.Editor eggs = prefs().edit();
		for (int i = 0; i < 8; i++) eggs.putBoolean("eggsfound" + i, true);
		eggs.commit();
		Harness h = start();
		assertTrue("all eggs: unlocked on the title", achievement("915032").f);

		newGame(h);
		h.canvas.player.exiting = true; // what stepping on the exit does
		h.canvas.player.visible = false;
		assertTrue(h.until(54, 100));
		Achievement time = achievement("831492");
		assertEquals("1 of levels 1-10 in time", 10f, time.g, 0f);
		assertFalse(time.f);
	}

	/** Game over submits the total and the level score with the player's tile. */
	@Test
	public void gameOverSubmitsTheTotalAndTheLevelScoreWithItsTile() {
		prefs().edit().putInt("avatarid", 2).commit();
		Harness h = start();
		newGame(h);
		h.canvas.score = 1234;
		h.canvas.coins = 37;
		PlayerSprite p = h.canvas.player;
		// Expected first five blob bytes: 0, 1, the player's ground tile x and y, then 2, matching
		// avatarid 2; friendScore writes 1 there.
		byte[] tile = { 0, 1, (byte) p.groundTileX, (byte) p.groundTileY, 2 };
		gameOver(h);
		assertEquals(1234, own("640094").b);
		Score level = own("645484");
		// The level board gets 37, the coins set above, while the total 1234 goes to 640094.
		assertEquals(37, level.b);
		assertEquals(Arrays.toString(tile), Arrays.toString(Arrays.copyOf(level.blob, 5)));
	}

	/** The total of a sarge run goes to the expert board, of a rev run to the challenge board. */
	@Test
	public void sargeAndRevRunsSubmitToTheirBoards() throws Exception {
		prefs().edit().putInt("maxworldunlocked", 2).putBoolean("sargeunlocked1", true).commit();
		Harness h = start();
		InputAccess.touchThread(h.canvas, true);
		// Each pair is a button x, tapped at y 291, and the board that run's total must reach.
		String[][] runs = { { "236", "674826" }, { "372", "817336" } }; // Sarge, Rev button x; board
		for (String[] run : runs) {
			// With maxworldunlocked 2, toMenu and AB lead to the level select, mode 56.
			toMenu(h);
			h.key(AB);
			assertTrue(h.until(56, 60));
			h.tap(Integer.parseInt(run[0]), 291);
			assertTrue(h.until(43, 100));
			h.frames(20);
			h.canvas.score = 500;
			gameOver(h);
			assertEquals(run[1], 500, own(run[1]).b);
		}
		assertNull("normal board untouched", find("640094", OpenFeint.getCurrentUser().userID()));
	}

	/** A friend's score that arrived before play stands as a ghost on its tile, taunts and pays. */
	@Test
	public void friendGhostStandsOnItsTileTauntsAndPays() throws Exception {
		// The score is on the level board before the Harness starts, so the game finds it when
		// level 1 begins.
		keep("645484", friendScore("friend1", "Alice", 42, 7, 16));
		Harness h = start();
		newGame(h);
		GameFlags ghost = ghost("Alice");
		assertNotNull("a ghost for the friend's score on level 1", ghost);
		// Tile (7, 16) at 16 px a tile is (112, 256).
		assertEquals(7 << 4, ghost.posX);
		assertEquals(16 << 4, ghost.posY);
		int coins = h.canvas.coins;
		h.canvas.player.posX = ghost.posX;
		h.canvas.player.posY = ghost.posY;
		// One frame on the ghost puts the friend's name into messageBuffer.
		h.frame();
		assertTrue(h.canvas.messageBuffer.toString().contains("Alice"));
		h.canvas.player.posX = 48; // steps back off it; it pays once the taunt has gone
		// Up to 200 frames for the payment, 42 coins, the friend's points.
		for (int i = 0; i < 200 && h.canvas.coins == coins; i++) h.frame();
		assertEquals(coins + 42, h.canvas.coins);
	}

	/** The title's second button opens the dashboard. */
	@Test
	public void titlesSecondButtonOpensTheDashboard() {
		Harness h = start();
		// Read first because the open count is static and carries over between tests.
		int before = Dashboard.getOpenCount();
		toMenu(h);
		h.key(DPAD_DOWN);
		h.key(AB);
		assertEquals(before + 1, Dashboard.getOpenCount());
	}

	/** The banner is hidden in play and shown on the title, the story pages and the pause. */
	@Test
	public void bannerIsRequestedHiddenAndShownOnMenusOnly() {
		Harness h = new Harness();
		// The banner sits in mainlayout and is requested at once, but stays hidden until the
		// title.
		assertSame(h.activity.findViewById(R.id.mainlayout), h.canvas.adView.getParent());
		assertNotNull(h.canvas.adView.getLastRequest());
		assertEquals(View.GONE, h.canvas.adView.getVisibility());
		assertTrue(h.until(42, 400));
		assertEquals("title", View.VISIBLE, h.canvas.adView.getVisibility());
		toMenu(h);
		h.key(AB);
		assertTrue(h.until(53, 60));
		assertEquals("story", View.VISIBLE, h.canvas.adView.getVisibility());
		newGame(h);
		assertEquals("play", View.GONE, h.canvas.adView.getVisibility());
		// MENU pauses at once (mode 52); two frames later the banner shows.
		h.key(MENU);
		assertEquals(52, h.canvas.mode);
		h.frames(2);
		assertEquals("pause", View.VISIBLE, h.canvas.adView.getVisibility());
	}

	/** Cross-promotion on the first title tap, the pregame one at game over. */
	@Test
	public void interstitialsOnFirstTitleTapAndAtGameOver() {
		// With level 2 unlocked, AB from the main list goes to the level select rather than the
		// story.
		prefs().edit().putInt("maxworldunlocked", 2).commit();
		Harness h = start();
		int promo = shown(h, "crosspromo"), pregame = shown(h, "pregame");
		toMenu(h);
		// toMenu's first title tap shows crosspromo once.
		assertEquals(promo + 1, shown(h, "crosspromo"));
		h.key(AB);
		assertTrue(h.until(56, 60));
		h.key(AB);
		assertTrue(h.until(43, 100));
		h.frames(20);
		gameOver(h);
		// Game over shows pregame once.
		assertEquals(pregame + 1, shown(h, "pregame"));
	}

	// ---- rules ----------------------------------------------------------------------------------

	@Test
	public void cloudMergeNeverClearsAnUnlock() {
		SaveData d = new SaveData();
		d.maxLevelUnlocked = 20;
		// Level 20 and all five flags of index 3 are held locally.
		d.timeUnlocked[3] = d.diamondUnlocked[3] = d.sargeUnlocked[3] = d.pacifierUnlocked[3] = d.revUnlocked[3] = true;
		byte[] first = new byte[512], second = new byte[512];
		// The blobs say level 5, only the time flag of index 8 in the first and its rev flag at
		// byte 91 in the second; merging keeps 20 and index 3 and adds both flags of 8.
		first[0] = 5;
		first[flagByte(8)] = 1;
		second[99 - 8] = 1;
		new UnlockLoadCallback(d).onSuccess(first);
		new Unlock2LoadCallback(d).onSuccess(second);
		assertUnlocked("kept", d, 3, 20);
		assertTrue(d.timeUnlocked[8] && d.revUnlocked[8]);
	}

	@Test
	public void achievementProgressOnlyGoesUpAndNeverPastComplete() {
		final int[] sent = { 0 };
		// Counts every notification that reaches the delegate; returning false keeps each one from
		// showing.
		Notification.setDelegate(new Notification.Delegate() {
			@Override public boolean canShowNotification(Notification n) { sent[0]++; return false; }
		});
		try {
			// Stores 50 as the starting progress without going through the game's callback.
			new Achievement("831502").updateProgression(50f, null);
			int before = sent[0];
			// Through the game's callback, 30 (below 50) sends nothing, while 70 sends one
			// notification and is stored.
			progress("831502", 30f);
			assertEquals("lower progress is not sent", before, sent[0]);
			progress("831502", 70f);
			assertEquals(before + 1, sent[0]);
			assertEquals(70f, achievement("831502").g, 0f);

			// Once unlocked, neither progress 100 nor the unlock callback sends anything more.
			new Achievement("831512").unlock(null);
			before = sent[0];
			progress("831512", 100f);
			Achievement done = new Achievement("831512");
			done.load(new AchievementUnlockCallback(null, done));
			assertEquals("nothing sent once complete", before, sent[0]);
		} finally {
			// Restores the game's own delegate for the tests that follow.
			Notification.setDelegate(new NotificationDelegate());
		}
	}

	@Test
	public void notificationsShowAchievementsOnlyAtHundredPercentAndNeverHighScores() {
		NotificationDelegate delegate = new NotificationDelegate();
		Achievement a = new Achievement("1");
		Notification notice = new Notification(Notification.Category.Achievement, Collections.<String, Object>singletonMap("achievement", a));
		// 90 is refused and 100 is shown; a HighScore notification is refused.
		a.g = 90f;
		assertFalse(delegate.canShowNotification(notice));
		a.g = 100f;
		assertTrue(delegate.canShowNotification(notice));
		assertFalse(delegate.canShowNotification(new Notification(Notification.Category.HighScore, null)));
	}

	@Test
	public void ownScoreIsSkippedAmongFriendGhosts() throws Exception {
		Harness h = start();
		newGame(h);
		// A score under the signed-in user's own id gives no ghost, so only Bob stands.
		Score own = friendScore(OpenFeint.getCurrentUser().userID(), "Me", 50, 5, 14);
		List<Score> scores = new ArrayList<Score>(Arrays.asList(own, friendScore("friend2", "Bob", 60, 9, 14)));
		new LeaderboardScoresCallback(h.canvas).onSuccess(scores);
		assertEquals(Arrays.asList("Bob"), ghosts());
	}

	/** The last score with a blob reports back, whatever follows it; a list with no blob waits for nothing. */
	@Test
	public void friendGhostsArePlacedWhenTheLastScoreHasNoBlob() throws Exception {
		Harness h = start();
		newGame(h);
		Score plain = new Score(10);
		plain.a = new User("friend3", "Cid");
		// Bob's blob score comes first and Cid's blob-less score last; Bob is placed and
		// friendBlobPending is clear, with no wait on Cid.
		new LeaderboardScoresCallback(h.canvas).onSuccess(new ArrayList<Score>(Arrays.asList(friendScore("friend2", "Bob", 60, 9, 14), plain)));
		assertEquals(Arrays.asList("Bob"), ghosts());
		assertFalse(h.canvas.friendBlobPending);
		// An empty list never sets the pending flag.
		new LeaderboardScoresCallback(h.canvas).onSuccess(new ArrayList<Score>());
		assertFalse("nothing to download", h.canvas.friendBlobPending);
	}

	/** A friend whose name starts with '#' and a digit still taunts. */
	@Test
	public void aFriendNamedLikeAnIconStillTaunts() throws Exception {
		keep("645484", friendScore("friend1", "#1", 42, 7, 16));
		Harness h = start();
		newGame(h);
		GameFlags ghost = ghost("#1");
		h.canvas.player.posX = ghost.posX;
		h.canvas.player.posY = ghost.posY;
		h.frame();
		assertTrue(h.canvas.messageBuffer.toString().contains("#1"));
	}

	@Test
	public void pregameInterstitialAtMostOnceInFiveMinutes() {
		Harness h = new Harness();
		PregameAdTask task = new PregameAdTask(h.canvas);
		int before = shown(h, "pregame");
		// A pregameAdTime of 0 counts as long ago, so the first run shows the ad and records when.
		h.canvas.pregameAdTime = 0L;
		task.run();
		long shownAt = h.canvas.pregameAdTime;
		// An immediate second run is skipped.
		task.run();
		// 299000 ms ago is one second under five minutes (300000 ms), so it is skipped; 301000 ms
		// ago below shows again.
		h.canvas.pregameAdTime = shownAt - 299000L;
		task.run();
		assertEquals("once within five minutes", before + 1, shown(h, "pregame"));
		h.canvas.pregameAdTime = shownAt - 301000L;
		task.run();
		assertEquals(before + 2, shown(h, "pregame"));
	}

	// ---- helpers --------------------------------------------------------------------------------

	/** Index in the first cloud blob of the time flag of level index i; diamond, sarge, pacifier follow. */
	private static int flagByte(int i) {
		// i = 6 gives 25; its diamond, sarge and pacifier flags are 26, 27 and 28.
		return 1 + i * 4;
	}

	private static void assertUnlocked(String what, SaveData d, int i, int maxWorld) {
		assertEquals(what, maxWorld, d.maxLevelUnlocked);
		// All five flag kinds must be set for index i.
		assertTrue(what, d.timeUnlocked[i] && d.diamondUnlocked[i] && d.sargeUnlocked[i] && d.pacifierUnlocked[i] && d.revUnlocked[i]);
	}

	private static SharedPreferences prefs() {
		// Mode 0 is Context.MODE_PRIVATE; these tests read the game's saves from the "garberen"
		// file.
		return RuntimeEnvironment.getApplication().getSharedPreferences("garberen", 0);
	}

	/** Starts the app up to the title. */
	private static Harness start() {
		Harness h = new Harness();
		assertTrue(h.until(42, 400));
		return h;
	}

	/** The first tap on the title, then waits for its main list (cursor on Play). */
	private static void toMenu(Harness h) {
		h.key(AB);
		// Steps up to 60 frames until bannerPhase is 1 after the first tap.
		for (int i = 0; i < 60 && h.canvas.bannerPhase != 1; i++) h.frame();
		assertEquals(1, h.canvas.bannerPhase);
		h.key(DPAD_DOWN);
		h.key(DPAD_UP);
	}

	/** From the title (or its story page) into level 1. */
	private static void newGame(Harness h) {
		if (h.canvas.mode == 42) {
			toMenu(h);
			h.key(AB);
		}
		// Presses AB up to 60 times through the story pages until play, mode 43.
		for (int i = 0; i < 60 && h.canvas.mode != 43; i++) h.key(AB);
		assertEquals(43, h.canvas.mode);
		h.frames(20); // lands on the floor
	}

	private static void gameOver(Harness h) {
		PlayerSprite p = h.canvas.player;
		// One life and no invincibility make die() end the game instead of being ignored or
		// respawning; up to 300 steps to the title.
		p.lives = 1;
		p.invincibleTimer = 0;
		p.die();
		assertTrue(h.until(42, 300));
	}


	private static int shown(Harness h, String location) {
		// Counts how often the location appears in the ChartBoost object's list of shown
		// locations.
		return Collections.frequency(h.canvas.chartBoost.getShownLocations(), location);
	}

	private static Achievement achievement(String id) {
		Achievement a = new Achievement(id);
		a.load(null);
		return a;
	}

	/** Loads the achievement and lets the game's callback decide, as unlockAchievement(int,float) does. */
	private static void progress(String id, float percent) {
		Achievement a = new Achievement(id);
		// Loading with AchievementProgressCallback lets the game's callback decide whether to
		// send.
		a.load(new AchievementProgressCallback(null, a, percent));
	}

	private static Score find(String board, String userId) {
		final List<Score> scores = new ArrayList<Score>();
		// The list is read right after getFriendScores, so this expects the answer to arrive
		// during the call.
		new Leaderboard(board).getFriendScores(new Leaderboard.GetScoresCB() {
			@Override public void onSuccess(List<Score> s) { scores.addAll(s); }
		});
		// Null when that user has no score on the board.
		for (Score s : scores) if (s.a.userID().equals(userId)) return s;
		return null;
	}

	private static Score own(String board) {
		Score s = find(board, OpenFeint.getCurrentUser().userID());
		assertNotNull("no score of the player on board " + board, s);
		return s;
	}

	/** A level-1 score whose blob puts its ghost on tile (x, y), as submitScores writes it. */
	private static Score friendScore(String id, String name, int points, int x, int y) {
		Score s = new Score(points);
		s.a = new User(id, name);
		// 16 bytes: 0, 1, tile x, tile y, 1, then zeros; tile values over 127 wrap when cast to
		// byte.
		s.blob = new byte[] { 0, 1, (byte) x, (byte) y, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		return s;
	}

	/** Puts another user's score on a board (the stand-in's submitTo always uses the signed-in player). */
	private static void keep(String board, Score score) throws Exception {
		// keep is private in Leaderboard, so it is called by reflection.
		Method keep = Leaderboard.class.getDeclaredMethod("keep", Score.class);
		keep.setAccessible(true);
		keep.invoke(new Leaderboard(board), score);
	}

	/** The names of the ghosts shown in the level. */
	private static List<String> ghosts() {
		List<String> names = new ArrayList<String>();
		// Looks only at the first ghostCount slots and skips free ones.
		for (int i = 0; i < myCanvas.ghostCount; i++)
			if (!myCanvas.ghosts[i].free) names.add(myCanvas.ghosts[i].name.toString());
		return names;
	}

	private static GameFlags ghost(String name) {
		for (int i = 0; i < myCanvas.ghostCount; i++)
			if (!myCanvas.ghosts[i].free && myCanvas.ghosts[i].name.toString().equals(name)) return myCanvas.ghosts[i];
		return null;
	}
}
