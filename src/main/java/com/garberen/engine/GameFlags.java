package com.garberen.engine;

/**
 * Plain holder of public mutable fields for one friend's ghost, which placeFriendGhosts sets up
 * from the friend's score. touching starts false, free true, and digits has two entries.
 */
public final class GameFlags
{										  
	public int posX, posY;	
	public boolean payPending;
	
	public boolean touching=false;
	
	public int reward;
	
	public int frameY;
	
	public int avatar, level, turnTimer;
	public int[] digits = new int[2];
	public int tauntId, frameX;
	
	public boolean free = true;
	
	public StringBuffer name = new StringBuffer();
}
