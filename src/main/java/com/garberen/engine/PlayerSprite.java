package com.garberen.engine;

import android.graphics.Rect;

/**
 * 
 * This class holds the dynamic attributes for our main character
 * 
 */
public final class PlayerSprite {
	int		mode			= -1;
	int		selection		= -1;

	int		posX;
	int		posY;
	int		lastX;
	int		lastY;
	int		shakeTimer;

	int		speedX;
	int		speedY;
	boolean	onFloor;
	boolean	frozen;
	int		direction;
	int		jumpGrace;
	boolean	invulnerable;
	boolean	shouldRespawn;
	int		frameX;
	int		width;
	boolean	paused;
	boolean	stunned;
	boolean	charging;
	int		frameDelay;
	int		jumpHeight;
	int		facing;
	int		lives;
	int		combo;
	boolean	drawing;
	boolean	shielded;
	boolean	gravityFlipped;
	boolean	swimming;
	boolean	gliding;
	boolean	dying;
	boolean	spinning;
	boolean	vanished;
	boolean	reviving;
	boolean	exploding;
	boolean	exploded;
	int		deathFrame;
	int		targetX;
	boolean	wasGrounded;
	boolean	pendingRespawn;
	boolean	blinking;

	boolean	ducking;
	boolean	sliding;
	boolean	hasShield;
	boolean	onGround;
	int		health;
	int		fuel;
	int		fireTimer;
	int		birdFrame;
	int		birdTimer;
	int		hurtTimer;
	boolean	firing;
	boolean	landed;

	boolean	controlLocked;
	int		hitCount;
	boolean	hitFlag;

	Rect		hitBox			= new Rect();
	Rect		feetBox			= new Rect();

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
		vanished = false;
		combo = 0;
		shielded = false;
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
		frozen = false;
		direction = 2;
		jumpGrace = 0;
		invulnerable = false;
		frameX = 0;
		width = 24;
		frameDelay = 0;
		jumpHeight = 0;
		facing = 1;
		exploded = false;
		deathFrame = 0;
		health = 24;
		hurtTimer = 0;
		onGround = true;
		hitFlag = false;
		firing = false;
		climbing = false;
		sliding = false;
		swimming = false;
		gliding = false;
		dying = false;
		spinning = false;
		drawing = false;
		exploding = false;
		blinking = false;
		charging = false;
		stunned = false;
		paused = false;
		hitCount = 0;

		selection = -1;
		// Only a fresh level resets mode. A respawn within the level keeps the current mode.
		if (freshLevel)
			mode = 0;

		fuel = 32;
		// Set after posX/posY so the previous and current positions start equal.
		lastX = posX;
		lastY = posY;
		shouldRespawn = false;
		wasGrounded = false;

		gravityFlipped = false;
		shakeTimer = 0;

		hitFlag = false;
		firing = false;
		landed = false;

		controlLocked = false;
	}

	public final void die() {
		// The exploded guard makes the death run once per spawn. spawn() clears exploded again.
		if (health <= 0 && !exploded) {
			exploded = true;
			deathFrame = 8;

			vanished = true;

			lives--;
			// Lives floor at 0, so repeated deaths never make it negative.
			if (lives < 0)
				lives = 0;

			dying = true;

			if (facing < 0) {
				// The value depends only on the sign of facing: 48 when negative, 32
				// otherwise.
				jumpHeight = 48;
			} else {
				jumpHeight = 32;
			}
			frameX = 0;
			frameDelay = 2;
			speedY = -4;
		}
	}

	public final void show() {
		// Particles are spawned only when the sprite was neither onFloor nor frozen. After this call
		// it is always onFloor.
		if (!onFloor && !frozen) {
			drawing = true;

			// and spawn some particles
			myCanvas.spawnParticle(posX - 4, posY + 8, 3, 0);
			myCanvas.spawnParticle(posX + 12, posY + 8, 3, 1);
		}
		onFloor = true;
		jumpGrace = 2;
		direction = 2;
	}

}
