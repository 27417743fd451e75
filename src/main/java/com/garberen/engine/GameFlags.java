package com.garberen.engine;

/**
 * Plain holder of public mutable fields. ready starts false, soundEnabled true, and pointers has
 * two entries.
 */
public final class GameFlags
{										  
	public int width, height;	
	public boolean paused;
	
	public boolean ready=false;
	
	public int mode;
	
	public int version;
	
	public int x, y, lastEvent;
	public int[] pointers = new int[2];
	public int touchX, touchY;
	
	public boolean soundEnabled = true;
	
	public StringBuffer log = new StringBuffer();
}
