/*
 * Plays whole games through a Harness: keys, taps and frame steps drive the canvas, and assertions
 * read its mode, score and save data plus the static state in myCanvas. The helpers build on each
 * other: levelSelect goes from MenuTest's main list to the level select with a chosen
 * maxLevelUnlocked, start enters play at that level, and finish makes the player leave through the
 * exit. Harness.forgetServices runs before every test.
 */
package com.garberen.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	@Before
	public void setUp() throws Exception {
		Harness.forgetServices();
	}

	/**
	 * Android key codes: DPAD_LEFT 21, DPAD_RIGHT 22, DPAD_UP 19, DPAD_DOWN 20, DPAD_CENTER 23,
	 * BUTTON_X 99, BACK 4.
	 */
	static final int LEFT = 21, RIGHT = 22, UP = 19, DOWN = 20, AB = 23, XY = 99, BACK = 4;

	/** From the title's main list to level select with the given levels unlocked. */
	static Harness levelSelect(int unlocked) {
		Harness h = MenuTest.mainList();
		h.canvas.saveData.maxLevelUnlocked = unlocked;
		// With maxLevelUnlocked set first, three UPs and AB reach mode 56. The same keys on an
		// unchanged save lead to mode 53 in the new-game test below.
		h.key(UP); h.key(UP); h.key(UP); h.key(AB);
		assertTrue(h.until(56, 100));
		h.frames(20);
		return h;
	}

	@Test
	public void newGameShowsTheStoryPagesThenLevelOneWithThreeLives() {
		Harness h = MenuTest.mainList();
		h.key(UP); h.key(UP); h.key(UP); h.key(AB);
		assertTrue(h.until(53, 100));
		h.frames(20);
		// Still mode 53 after 20 frames: the story page waits for a key.
		assertEquals(53, h.canvas.mode);
		h.key(AB);
		h.frames(20);
		h.key(AB);
		assertTrue(h.until(43, 200));
		assertEquals(1, myCanvas.currentLevel);
		assertEquals(3, myCanvas.player.lives);
		assertEquals(0, h.canvas.score);
	}

	@Test
	public void levelSelectWaitsAndStaysWithinTheUnlockedLevels() {
		Harness h = levelSelect(12);
		h.frames(40);
		assertEquals(56, h.canvas.mode);
		int level = myCanvas.currentLevel;
		h.key(RIGHT); h.frames(20);
		// From level 12, RIGHT stays at 12 (min 13, 12), DOWN keeps 12, UP goes ten back to 2, the
		// next UP stops at 1, and LEFT at 1 stays there.
		assertEquals(Math.min(level + 1, 12), myCanvas.currentLevel);
		h.key(DOWN); h.frames(20);
		assertEquals(12, myCanvas.currentLevel);
		h.key(UP); h.frames(20);
		assertEquals(2, myCanvas.currentLevel);
		h.key(UP); h.frames(20);
		assertEquals(1, myCanvas.currentLevel);
		h.key(LEFT); h.frames(20);
		assertEquals(1, myCanvas.currentLevel);
		// BACK leaves the level select for mode 42.
		h.key(BACK);
		assertTrue(h.until(42, 100));
	}

	@Test
	public void deathRespawnsThenTheLastLifeEndsTheGame() {
		Harness h = start(3);
		PlayerSprite p = myCanvas.player;
		int lives = p.lives;
		// A die() right after spawning is ignored; 30 frames later the invincibility timer has run
		// out, so the next die() kills.
		p.die();
		assertFalse("safe just after spawning", p.dead);
		h.frames(30);
		assertTrue(p.invincibleTimer <= 0);
		p.die();
		assertTrue(p.dead);
		// Steps up to 100 frames until the respawn, which costs one life.
		for (int i = 0; i < 100 && p.dead; i++) h.frame();
		assertFalse(p.dead);
		assertEquals(lives - 1, p.lives);
		h.frames(30);
		// With one life left, a death ends the game back in mode 42.
		p.lives = 1;
		p.die();
		assertTrue(h.until(42, 200));
	}

	@Test
	public void levelEndUnlocksTheNextLevelAndContinues() {
		Harness h = start(3);
		h.frames(20);
		finish(h);
		assertEquals(4, h.canvas.saveData.maxLevelUnlocked);
		assertTrue(h.canvas.saveData.timeUnlocked[2]);
		h.frames(60);
		h.key(AB);
		assertTrue(h.until(43, 200));
		assertEquals(4, myCanvas.currentLevel);
		assertEquals(4, new Harness().canvas.saveData.maxLevelUnlocked);
	}

	@Test
	public void aReusedSlotDoesNotPayOut() {
		Harness h = start(3);
		// A type-2 sprite marked removed pays out on the next frame. Spawning again reuses the
		// freed slot with removed cleared, so the second frame must leave the score unchanged.
		Sprite coin = myCanvas.spawnSprite(2, 1, 1, 1, 0);
		coin.removed = true;
		h.frame();
		int score = h.canvas.score;
		Sprite reused = myCanvas.spawnSprite(2, 1, 1, 1, 0);
		assertFalse(reused.removed);
		h.frame();
		assertEquals(score, h.canvas.score);
	}

	/** Levels 51-60 float (jumps in mid-air), 61-70 flip gravity on jump, 81-90 slide on ice. */
	@Test
	public void eachWorldGivesItsAbility() {
		Harness h = start(52);
		PlayerSprite p = myCanvas.player;
		h.canvas.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, LEFT));
		h.key(AB); h.key(AB);
		// With LEFT held and two jumps made, frames run until speedY > 0; a third AB must then
		// raise the player, a smaller posY.
		for (int i = 0; i < 20 && p.speedY <= 0; i++) h.frame();
		int y = p.posY;
		h.key(AB);
		assertTrue("a third jump in the air", p.posY < y);
		h = start(62);
		h.key(AB);
		// On level 62 a single jump flips gravity.
		assertTrue(myCanvas.player.gravityFlipped);
		h = start(83);
		p = myCanvas.player;
		h.canvas.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, RIGHT));
		h.frames(3);
		h.canvas.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, RIGHT));
		h.frame();
		int x = p.posX;
		h.frames(3);
		// On level 83, after three frames of RIGHT and a release, the player still moves 12 px in
		// the next three frames.
		assertEquals(x + 12, p.posX);
	}

	/** Level select builds each level from 100 down to 1: the start is open and an exit is placed. */
	@Test
	public void everyLevelBuildsWithAnOpenStartAndAnExit() {
		Harness h = levelSelect(100);
		for (int level = 100; level >= 1; level--) {
			assertEquals(level, myCanvas.currentLevel);
			TileMap map = myCanvas.tileMap;
			// Tile 0 at the map origin; below, the exit counts as an occupied, enabled sprite of
			// type 1.
			assertEquals("start of " + level, 0, map.getTile(map.originX, map.originY));
			boolean exit = false;
			for (Sprite s : myCanvas.actorPool) exit |= !s.free && s.enabled && s.type == 1;
			assertTrue("exit of " + level, exit);
			// Each LEFT steps one level down, so the loop ends at level 1.
			h.key(LEFT);
		}
	}

	/** Sarge mode's extra sprites of level 67 stand inside the 30x20 map. */
	@Test
	public void sargeSpritesOfLevel67StandOnTheMap() {
		Harness h = levelSelect(67);
		// Index 66 is level 67; these arrays are indexed by level - 1.
		h.canvas.saveData.sargeUnlocked[66] = true;
		com.galsaria.game.InputAccess.touchThread(h.canvas, true);
		h.frames(20);
		// (236, 291) is the sarge button, the same point ServicesTest taps for a sarge run.
		h.tap(236, 291);
		assertTrue(h.until(43, 100));
		assertTrue(h.canvas.sargeMode);
		// minY >> 4 is the 16-px tile row, and the 30x20 map spans 480x320 px.
		for (Sprite s : myCanvas.actorPool)
			if (!s.free && s.enabled) assertTrue("type " + s.type + " at row " + (s.minY >> 4), s.minY < 320 && s.minX < 480);
	}

	/** With all 128 shots in flight another shot is dropped and play goes on. */
	@Test
	public void aFullShotPoolDropsTheNextShot() {
		Harness h = start(3);
		// The loop runs length + 1 times, one shot more than the pool holds.
		for (int i = 0; i <= myCanvas.bulletPool.length; i++) myCanvas.spawnBullet(1, 0, 64, 64, 1);
		h.frame();
		assertEquals(43, h.canvas.mode);
	}

	@Test
	public void finishingLevelHundredShowsTheEndingThenTheTitleAndTheMarket() {
		Harness h = start(100);
		finish(h);
		h.frames(60);
		h.key(AB);
		assertTrue(h.until(53, 200));
		// Presses AB at most 40 times until the ending's pages leave mode 53.
		for (int i = 0; i < 40 && h.canvas.mode == 53; i++) {
			h.key(AB);
			h.frames(20);
		}
		assertEquals(42, h.canvas.mode);
		android.content.Intent market = org.robolectric.Shadows.shadowOf(h.activity).getNextStartedActivity();
		assertEquals("market", market.getData().getScheme());
	}

	/** 100 coins give a life up to 9; the time bonus drops each second; all coins give the diamond award; an older level unlocks nothing. */
	@Test
	public void coinLivesTimeAwardAndUnlockRules() {
		Harness h = levelSelect(5);
		h.key(LEFT); h.key(LEFT);
		h.key(AB);
		assertTrue(h.until(43, 100));
		// Two LEFTs from level 5 pick level 3.
		assertEquals(3, myCanvas.currentLevel);
		PlayerSprite p = myCanvas.player;
		p.lives = 9;
		h.canvas.coins = 99;
		// A coin at 99 coins makes 100: coins go back to 0 and 9 lives stay 9; with 3 lives the
		// same coin gives 4.
		myCanvas.spawnSprite(2, 1, 1, 1, 0).removed = true;
		h.frame();
		assertEquals(0, h.canvas.coins);
		assertEquals(9, p.lives);
		p.lives = 3;
		h.canvas.coins = 99;
		myCanvas.spawnSprite(2, 1, 1, 1, 0).removed = true;
		h.frame();
		assertEquals(4, p.lives);
		int bonus = myCanvas.timeBonus;
		// With secondElapsed set, one frame takes 1 from the time bonus.
		h.canvas.secondElapsed = true;
		h.frame();
		assertEquals(bonus - 1, myCanvas.timeBonus);
		myCanvas.diamondsFound = myCanvas.diamondsTotal;
		finish(h);
		// Level 3 is index 2: all diamonds give the diamond and pacifier awards but not sarge, and
		// maxLevelUnlocked stays 5 because level 3 is below it.
		assertTrue(h.canvas.saveData.diamondUnlocked[2]);
		assertTrue(h.canvas.saveData.pacifierUnlocked[2]);
		assertFalse(h.canvas.saveData.sargeUnlocked[2]);
		assertEquals(5, h.canvas.saveData.maxLevelUnlocked);
	}

	/** With the sarge award the rev button starts both variants; the run ends at a level without that award. */
	@Test
	public void revRunStartsFromItsButtonAndEndsWhereTheAwardsStop() {
		Harness h = levelSelect(5);
		// Index 4 is level 5; (370, 285) is the rev button.
		h.canvas.saveData.sargeUnlocked[4] = true;
		com.galsaria.game.InputAccess.touchThread(h.canvas, true);
		h.frames(20);
		h.tap(370, 285);
		assertTrue(h.until(43, 100));
		assertTrue(h.canvas.sargeMode && h.canvas.revMode);
		finish(h);
		h.frames(60);
		h.key(AB);
		// Finishing level 5 in the run returns to mode 42.
		assertTrue(h.until(42, 200));
	}

	/** The player reaches the exit: the results panel opens. */
	static void finish(Harness h) {
		// Setting exiting and hiding the player is enough for the results panel, mode 54, within
		// the limit of 50.
		myCanvas.player.exiting = true;
		myCanvas.player.visible = false;
		assertTrue(h.until(54, 50));
	}

	static Harness start(int level) {
		Harness h = levelSelect(level);
		// The level select opens on the highest unlocked level, which this assertion relies on.
		assertEquals(level, myCanvas.currentLevel);
		h.key(AB);
		assertTrue(h.until(43, 100));
		h.frames(10);
		return h;
	}
}
