package com.garberen.engine;

import android.graphics.Rect;

/**
 * 
 * This class holds the dynamic attributes for our main character
 * 
 */
public final class PlayerSprite {
	int		specialShots			= -1;
	int		heldBall		= -1;

	int		posX;
	int		posY;
	int		lastX;
	int		lastY;
	int		shakeTimer;

	int		speedX;
	int		speedY;
	boolean	onFloor;
	boolean	carried;
	int		jumpsLeft;
	int		jumpGrace;
	boolean	invulnerable;
	boolean	exiting;
	int		frameX;
	int		width;
	boolean	fireRequested;
	boolean	fuelRefilled;
	boolean	fuelEmptied;
	int		frameDelay;
	int		frameY;
	int		facing;
	int		lives;
	int		combo;
	boolean	justLanded;
	boolean	jetpack;
	boolean	gravityFlipped;
	boolean	swimming;
	boolean	gliding;
	boolean	dying;
	boolean	exitReached;
	boolean	diedInRun;
	boolean	reviving;
	boolean	firedSpecial;
	boolean	dead;
	int		deathFrame;
	int		targetX;
	boolean	killedEnemy;
	boolean	pendingRespawn;
	boolean	threwBall;

	boolean	ducking;
	boolean	sliding;
	boolean	hasShield;
	boolean	visible;
	int		invincibleTimer;
	int		fuel;
	int		fireTimer;
	int		birdFrame;
	int		birdTimer;
	int		hurtTimer;
	boolean	rightPressed;
	boolean	jumpPressed;

	boolean	controlLocked;
	int		hitCount;
	boolean	leftPressed;

	Rect		screenRect			= new Rect();
	Rect		frameRect			= new Rect();

	boolean	climbing;

	int		startLevel;
	boolean	onIce;
	boolean	canFlip;
	boolean	floating;
	boolean	moving;
	boolean	jumpReleased;
	int		gravity			= 1;
	int		flipCooldown;
	int		shootDelay;
	int		idleTime;
	int		walkCounter;
	int		groundTileX;
	int		groundTileY;

	/**
	 * Restores lives and clears the run-wide flags. spawn() never sets lives, so a new game must
	 * call this before its first spawn.
	 */
	public final void reset() {
		lives = 3;
		diedInRun = false;
		combo = 0;
		jetpack = false;
		gravityFlipped = false;
		reviving = false;
		pendingRespawn = false;
		controlLocked = false;
	}

	public final void spawn(int tileX, int tileY, boolean freshLevel) {
		// Tile to pixel by shifting 4, i.e. times 16: tile (3,2) becomes (48,32).
		posX = tileX << 4;
		posY = tileY << 4;
		speedX = 1;
		speedY = 0;
		onFloor = true;
		carried = false;
		jumpsLeft = 2;
		jumpGrace = 0;
		invulnerable = false;
		frameX = 0;
		width = 24;
		frameDelay = 0;
		frameY = 0;
		facing = 1;
		dead = false;
		deathFrame = 0;
		invincibleTimer = 24;
		hurtTimer = 0;
		visible = true;
		leftPressed = false;
		rightPressed = false;
		climbing = false;
		sliding = false;
		swimming = false;
		gliding = false;
		dying = false;
		exitReached = false;
		justLanded = false;
		firedSpecial = false;
		threwBall = false;
		fuelEmptied = false;
		fuelRefilled = false;
		fireRequested = false;
		hitCount = 0;

		heldBall = -1;
		// Only a fresh level empties specialShots; a respawn within the level keeps them.
		if (freshLevel)
			specialShots = 0;

		fuel = 32;
		// Set after posX/posY so the previous and current positions start equal.
		lastX = posX;
		lastY = posY;
		exiting = false;
		killedEnemy = false;

		gravityFlipped = false;
		shakeTimer = 0;

		leftPressed = false;
		rightPressed = false;
		jumpPressed = false;

		controlLocked = false;
	}

	public final void die() {
		// The dead guard makes the death run once per spawn. spawn() clears dead again.
		if (invincibleTimer <= 0 && !dead) {
			dead = true;
			deathFrame = 8;

			diedInRun = true;

			lives--;
			// Lives floor at 0, so repeated deaths never make it negative.
			if (lives < 0)
				lives = 0;

			dying = true;

			if (facing < 0) {
				// The value depends only on the sign of facing: 48 when negative, 32
				// otherwise.
				frameY = 48;
			} else {
				frameY = 32;
			}
			frameX = 0;
			frameDelay = 2;
			speedY = -4;
		}
	}

	public final void land() {
		// Particles are spawned only when the sprite was neither onFloor nor carried. After this
		// call it is always onFloor.
		if (!onFloor && !carried) {
			justLanded = true;

			// and spawn some particles
			myCanvas.spawnParticle(posX - 4, posY + 8, 3, 0);
			myCanvas.spawnParticle(posX + 12, posY + 8, 3, 1);
		}
		onFloor = true;
		jumpGrace = 2;
		jumpsLeft = 2;
	}

}
