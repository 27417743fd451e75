/*
 * Declares only data, with no constructor or methods, so a new Bullet starts with every flag false
 * and every number 0 until the spawning code assigns them.
 */
package com.garberen.engine;

/**
 * Plain holder of public mutable fields for one pooled shot or short-lived hit box. spawnBullet
 * sets it up and drawBullets updates and draws it.
 */
public final class Bullet
{
	/** The slot is free. */
	public boolean removed;
	/** The bullet has ended; drawBullets frees the slot. */
	public boolean done;
	public boolean visible;
	
	/** 0 is the player's and hits items, 1 hits the player, 2 hits both. */
	public int group;
	public int kind, param;
	
	public int x, y, width, height;
	public int dx, dy;
	
	/** Source rectangle origin in sprites[sheet]. */
	public int srcX, srcY;
	public int sheet;
	public int timer;
}
