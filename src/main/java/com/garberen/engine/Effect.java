/*
 * Declares only data, with no methods, so a new Effect starts with every flag false and every
 * number 0 until spawnParticle fills it. Some fields serve only certain kinds, as the notes on dir
 * and limit show.
 */
package com.garberen.engine;

/**
 * Plain holder of public mutable fields for one pooled visual effect. spawnParticle sets it up
 * and drawEffects updates and draws it.
 */
public final class Effect
{
	/** The slot is free. */
	public boolean removed;
	/** The effect has ended; drawEffects frees the slot. */
	public boolean done;
	
	public int kind, variant;
	
	public int x, y, dx, dy;
	public int width, height;
	
	/**
	 * Source rectangle origin in sprites[sheet]; srcX advances by frameStep every framePeriod
	 * frames.
	 */
	public int srcX, srcY, frameStep;
	public int sheet;
	public int frameTimer, framePeriod;
	
	public int alpha;
	/** Rotation in degrees about the centre; 0 draws unrotated. */
	public int angle;
	
	/** Sway direction (kind 1). */
	public int dir;
	/** The y at which the effect ends (kind 6). */
	public int limit;
	public int pauseFrames, cycles;
}
