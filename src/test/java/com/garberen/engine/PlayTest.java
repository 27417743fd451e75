package com.garberen.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	static final int LEFT = 21, RIGHT = 22, UP = 19, DOWN = 20, AB = 23, XY = 99, BACK = 4;

	/** From the title's main list to level select with the given levels unlocked. */
	static Harness levelSelect(int unlocked) {
		Harness h = MenuTest.mainList();
		h.canvas.saveData.maxWorldUnlocked = unlocked;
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
		assertEquals(Math.min(level + 1, 12), myCanvas.currentLevel);
		h.key(DOWN); h.frames(20);
		assertEquals(12, myCanvas.currentLevel);
		h.key(UP); h.frames(20);
		assertEquals(2, myCanvas.currentLevel);
		h.key(UP); h.frames(20);
		assertEquals(1, myCanvas.currentLevel);
		h.key(LEFT); h.frames(20);
		assertEquals(1, myCanvas.currentLevel);
		h.key(BACK);
		assertTrue(h.until(42, 100));
	}

	@Test
	public void deathRespawnsThenTheLastLifeEndsTheGame() {
		Harness h = levelSelect(3);
		h.key(AB);
		assertTrue(h.until(43, 100));
		PlayerSprite p = myCanvas.player;
		int lives = p.lives;
		p.die();
		assertFalse("safe just after spawning", p.exploded);
		h.frames(30);
		assertTrue(p.health <= 0);
		p.die();
		assertTrue(p.exploded);
		for (int i = 0; i < 100 && p.exploded; i++) h.frame();
		assertFalse(p.exploded);
		assertEquals(lives - 1, p.lives);
		h.frames(30);
		p.lives = 1;
		p.die();
		assertTrue(h.until(42, 200));
	}

	@Test
	public void levelEndUnlocksTheNextLevelAndContinues() {
		Harness h = levelSelect(3);
		h.key(RIGHT); h.key(RIGHT); h.frames(20);
		assertEquals(3, myCanvas.currentLevel);
		h.key(AB);
		assertTrue(h.until(43, 100));
		h.frames(30);
		myCanvas.player.shouldRespawn = true;
		myCanvas.player.onGround = false;
		assertTrue(h.until(54, 50));
		assertEquals(4, h.canvas.saveData.maxWorldUnlocked);
		assertTrue(h.canvas.saveData.timeUnlocked[2]);
		h.frames(60);
		h.key(AB);
		assertTrue(h.until(43, 200));
		assertEquals(4, myCanvas.currentLevel);
		assertEquals(4, new Harness().canvas.saveData.maxWorldUnlocked);
	}

	@Test
	public void aReusedSlotDoesNotPayOut() {
		Harness h = levelSelect(3);
		h.key(AB);
		assertTrue(h.until(43, 100));
		Sprite coin = myCanvas.spawnSprite(2, 1, 1, 1, 0);
		coin.removed = true;
		h.frame();
		int score = h.canvas.score;
		Sprite reused = myCanvas.spawnSprite(2, 1, 1, 1, 0);
		assertFalse(reused.removed);
		h.frame();
		assertEquals(score, h.canvas.score);
	}
}
