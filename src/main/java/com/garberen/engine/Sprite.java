package com.garberen.engine;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A level object such as a platform, enemy, pickup or switch. Its behaviour is chosen by its type and
 * updated once per frame against the player and the tile map.
 */

public final class Sprite {
	/**
	 * Selects the behaviour run by update().
	 */
	int type;
	/**
	 * Another flavour of the same type, or a direction for some types.
	 */
	int variant;
	/**
	 * The x coordinate of the sprite in pixels.
	 */	
	int x;
	/**
	 * The y coordinate of the sprite in pixels.
	 */
	int y;
	int id;
	boolean enabled = true;
	boolean killed;
	int alpha;
	boolean free;
	/**
	 * Countdown in frames between periodic actions.
	 */
	int delay;
	/**
	 * The current step of the sprite's behaviour.
	 */
	int state;
	/**
	 * Countdown between animation steps.
	 */
	int timer;
	/**
	 * Animation step for type 7; horizontal offset of the player riding a type 0 platform.
	 */
	int	stepX;
	/**
	 * The sprite bitmap.
	 */
	Bitmap img;
	/**
	 * The width of the sprite.
	 */
	int width;
	/**
	 * The height of the sprite.
	 */
	int height;
	/**
	 * The movement per frame along x and y.
	 */
	int vx, vy;
	/**
	 * The current animation frame offset.
	 */
	int	frame;
	/**
	 * Frames left before the sprite may fire again.
	 */
	int cooldown;
	boolean	hit;
	/**
	 * Whether the sprite is drawn behind the player, in drawItems' first pass.
	 */
	boolean	behind;
	/**
	 * Whether the sprite is currently firing.
	 */
	boolean	attacking;
	/**
	 * Upper bound of movement along x, or a destination x for some types.
	 */
	int maxX;
	/**
	 * Upper bound of movement along y, or a destination y for some types.
	 */
	int maxY;
	/**
	 * Animation offset depending on the direction of movement.
	 */
	int animOffset;
	int sheet;
	boolean resetRequested, riding, pickedUp, soundPlayed, removed;
	/** Lower bounds of movement, or the home position for some types. */
	int minX, minY, bounceDir;
	/** Amount added to frame on each animation step. */
	int frameStep;
	int index;
	Rect hitBox = new Rect();
	Rect	otherBox = new Rect();
	Paint	p = new Paint();
	/**
	 * Whether the neighbouring tile in the given direction is non-empty and below 3.
	 */
	private boolean canWalkLeft(final TileMap theMap) {
		// Pixels become 16-pixel tiles. Only a tile that is non-zero and below 3 counts.
		int x1 = (x >> 4);
		int y1 = (y >> 4);
		if (theMap.getTile((x1 - 1), y1) != 0) {
			if (theMap.getTile((x1 - 1), y1) < 3) {
				return true;
			}
		}

		return false;
	}
	
	private boolean canWalkRight(final TileMap theMap) {
		
		int x1 = (x >> 4);
		int y1 = (y >> 4); 
				
		if (theMap.getTile((x1 +1), y1) != 0) {
			if (theMap.getTile((x1 + 1), y1) < 3) {
				return true;
			}
		}
		return false;
	}
	
	private boolean canWalkUp(final TileMap theMap) {
		
		int x1 = (x >> 4);
		int y1 = (y >> 4); 		
		
		if (theMap.getTile(x1, (y1 - 1)) != 0) {
			if (theMap.getTile(x1, (y1 - 1)) < 3) {
				return true;
			}
		}
		return false;
	}
	
	private boolean canWalkDown(final TileMap theMap) {
		
		int x1 = (x >> 4);
		int y1 = (y >> 4); 
		
		if (theMap.getTile(x1, (y1 + 1)) != 0) {
			if (theMap.getTile(x1, (y1 + 1)) < 3) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * minX resets to 336 and minY to 0. For types 0, 3 and 7 the pairs are then swapped so min
	 * never exceeds max, e.g. maxX 160 gives minX 160 and maxX 336.
	 */
	public final void resetBounds() {
		minX=336;
		minY=0;
		if (type==0||type==3||type==7) {
			if (maxY < minY){
				final int i = minY;
				minY = maxY;
				maxY = i;
			}
			if (maxX < minX){
				final int i = minX;
				minX = maxX;
				maxX = i;
			}
		}		
	}

	/**
	 * Grid cells are 16 pixels, so grid (5, 2) gives maxX 80 and maxY 32.
	 */
	public final void setPosition(final int grid_x, final int grid_y) {
		maxX=(grid_x<<4);
		maxY=(grid_y<<4);
		if (type==0||type==3||type==7||type==17) {
			if (maxY < minY){
				final int i = minY;
				minY = maxY;
				maxY = i;
			}
			if (maxX < minX){
				final int i = minX;
				minX = maxX;
				maxX = i;
			}
		}
		// For type 16, (minX, minY) marks the far end, shifted 10 pixels right for variant 1 or
		// down for variant 2. It is the area checked for the return trip.
		if (type==16) {
			minX=(maxX);
			minY=(maxY);
			switch (variant) {
			case 1:minX+=(10);
				break;
			case 2:minY+=(10);
				break;
			}
		}
	}	
	/**
	 * Walks the tile grid from the start toward the target along one axis, stopping at the map edge.
	 * @return false if a non-empty tile lies in the way
	 */
	private static boolean hasClearPath(final int gx0, final int gy0, final int gx1, final int gy1,final TileMap theMap) {			
		int direction = 0;
		
		int yy = gy0;
		int xx = gx0;
		final int boundX = gx1;
		final int boundY = gy1;
		
		// Vertical takes priority. A target on another row is checked only along the start column,
		// and a horizontal walk happens only when both rows match. The start tile is tested but
		// the target tile is not, and equal start and target return true.
		if (boundY < yy) direction = 0;
		else if (boundY > yy) direction = 2;
		else if (boundX < xx) direction = 3;
		else direction = 1;
		
		switch(direction) {
		case 0:
			// Each loop also stops at row 0, column 30 or row 20, so tiles beyond those limits
			// never block.
			for ( ; yy > boundY && yy > 0; yy--) {
				if (theMap.getTile(xx, yy) != 0) return false;
			}
			
			break;
		case 1:
			for ( ; xx < boundX && xx < 30; xx++) {
				if (theMap.getTile(xx, yy) != 0) return false;
			}
			break;
		case 2:
			for ( ; yy < boundY && yy < 20; yy++) {
				if (theMap.getTile(xx, yy) != 0) return false;
			}
			break;
		case 3:
			for ( ; xx > boundX && xx > 0; xx--) {
				if (theMap.getTile(xx, yy) != 0) return false;
			}
			break;
		}
		
		return true;
	}
	
	/**
	 * Sets or clears the tiles between the bounds: a column for variants below 2, otherwise a row.
	 */
	private void paintRange(final boolean paint, final boolean nonSolid, final TileMap theMap) {
			// Solid paints tile 1, non-solid paints 3, and clearing writes 0. Tile 3 blocks
			// hasClearPath and the type 13 probe but not the canWalk checks.
			if (paint) {
				if (variant < 2) {
					for (int i = minY; i <= maxY; i++) {
						if (nonSolid) {
							theMap.setTile((x>>4), i, 3);
						}
						else {
							theMap.setTile((x>>4), i, 1);						
						}
					}
				}
				else {
					for (int i = minX; i <= maxX; i++) {
						if (nonSolid) {
							theMap.setTile(i, (y>>4), 3);
						}
						else {
							theMap.setTile(i, (y>>4), 1);						
						}
					}					
				}
			}
			else {
				if (variant < 2) {
					for (int i = minY; i <= maxY; i++) {
						theMap.setTile((x>>4), i, 0);
					}
				}
				else {
					for (int i = minX; i <=maxX; i++) {
						theMap.setTile(i, (y>>4), 0);
					}
				}
			}
	}

	/**
	 * Runs one frame of this sprite's behaviour against the player and the tile map.
	 */
	public final void update(final PlayerSprite player, final TileMap theMap) {
		// Whether the player overlaps the sprite now or after its next move.
		boolean touchesPlayer = false;
		
		// A dead player never touches anything. The player is treated as 14 pixels across,
		// and the sprite's far edges are pulled in by 2.
		if (!player.dead) {		
			if (player.posX + 14 >= x && player.posX < x + (width - 2)) {
				if (player.posY + 14 > y && player.posY < y + (height - 2)) {
					touchesPlayer = true;
				}
			}
			
			// This test repeats with the player's pending offset added, so a fast player is not
			// missed.
			if (player.posX + player.speedX + 14 > x && player.posX + player.speedX < x + (width - 2)) {
				if (player.posY + 14 + player.speedY > y && player.posY + player.speedY < y + (height - 2)) {
					touchesPlayer = true;
				}
				
			}
		}
		
		switch(type) {
			
		case(0):
			
			switch(state) {
			case(0):
				this.y += this.vy;
				
				if (this.y < minY) {
					this.y = minY;
					this.vy = 3;
				}
				else if (this.y > maxY) {
					this.y = maxY;
					this.vy = -3;
				}
				
				this.x += this.vx;
				
				if (this.x < minX){
					this.x = minX;
					this.vx = 3;
				}
				
				else if (this.x > maxX)	{
					this.x = maxX;
					this.vx = -3;
				}
				break;
			}
			
			if (player.posX + 8 > x && player.posX < x + width) {
				if (player.speedY >= 0) {
					// Landing needs the player falling or resting (speedY >= 0), with the feet at
					// posY + 16 straddling the top edge now or after this frame's move, so a fast
					// fall cannot pass through.
					if (player.posY + 16 > y && player.posY < y || player.posY + player.speedY + 16 > y && player.posY + player.speedY < y) {
						player.posY = this.y - 16;
						
						// A downward velocity is passed on so the player follows a descending
						// platform. A rising platform moves the player through posY alone.
						if (vy > 0) {
							player.speedY = vy;
						}
						else {
							player.speedY = 0;
						}
						
						// The first landing frame stores the player's offset from the platform.
						// Later frames add the player's own x movement to it, so the player is
						// carried along and can still walk.
						if (!riding) {
							riding = true;
							stepX = player.posX - this.x;
						}
						else {
							stepX += player.speedX;
							player.posX = this.x + stepX;
						}
						
						player.land();
						player.carried = true;
					}
					else {
						riding = false;
					}
				}
				else {
					riding = false;
				}
			}
			else {
				riding = false;
			}
			break;

		case(1):
			
			if (variant == 0) {
					// Variant 0 emits an effect every third frame. Other variants emit only while
					// timer counts down.
					if (delay > 0) delay--;
					else { 
						
    					myCanvas.spawnParticle(x + myCanvas.nextRandomIndex(), y-8, 1, 0);
						delay = 2;
					}
			}				
			else if (timer > 0) {
				timer--;
				if (delay > 0) delay--;
				else { 
					myCanvas.spawnParticle(x + myCanvas.nextRandomIndex(), y-8, 1, 0);
					delay = 2;
				}
			}
			
			
			if (!player.gravityFlipped) {
				if ((player.posX + 8 > x && player.posX < x + width) && 
					(player.speedY >= 0) && (
					player.posY + 16 > y && player.posY < y || player.posY + player.speedY + 16 > y &&
					player.posY + player.speedY < y))
				{						
					// The player is placed one pixel into the top edge and forced idle.
					player.posY = y - 15;
					player.speedY = 0;
					player.onFloor = true;
					player.jumpGrace = 2;
					player.jumpsLeft = 2;
					
					if (variant == 0) {
						if (player.posX > x && player.posX < x + 8) {
							// The exit starts once and repeats only after exiting is
							// cleared.
							if (!player.exiting) {
								player.exiting = true;
								player.exitReached = true;
								
								if(player.facing < 0) {
									player.frameY = 48;
								}
								else {
									player.frameY = 32;
								}
								
								player.frameX = 0;
								player.frameDelay = 2;
								player.speedY = -4;
							}								
						}
					}
				}
			}
			break;
			
		case(2):
			
			switch (state) {
			case(0):
				// Wakes when the player is within x - 32 to x + 48 and y - 2 to y + 64.
				if (player.posX > x - 32 && player.posX < x + 48) {
					if (player.posY > y - 2 && player.posY < y + 64) {
						state = 1;
						vy = 0;
					}
				}
				break;
			case(1):
				
				if (vy < 10) vy++;
				
				y += vy;
				
				if (theMap.getTile((x>>4), (y + 14)>>4) == 1) {
					// y snaps to one pixel below the top of its tile row, so y 37 becomes 33. It
					// then bounces with bounceDir, which rises by one per landing while negative,
					// so the bounces shrink, e.g. -3, -2, -1, 0.
					y = (((y >> 4) << 4) +1);
					vy = bounceDir;
					
					if (bounceDir < 0) bounceDir++;
				}
				
				if (touchesPlayer) {
					removed = true;
					myCanvas.spawnParticle(x, y, 4, 0);	
				}
				
				break;
			case(2):
				if (touchesPlayer) {
					removed = true;
					myCanvas.spawnParticle(x, y, 4, 0);						
				}
				break;
			}			
				break;
		case(3):			
			y += vy;
			
			if (y < minY) {
				y = minY;
				vy = 2;
			}
			else if (y > maxY) {
				y = maxY;
				vy = -2;
			}
			
			x += vx;
			
			if (x < minX) {
				x = minX;
				vx = 2;
			}
			else if (x > maxX) {
				x = maxX;
				vx = -2;
			}
			
			if (touchesPlayer) {
				player.die();
			}
				
			break;
		case(4):
			switch(state) {
			case(0):
				if (touchesPlayer) {
					state = 1;
				}
				break;
			case(1):
				if (!touchesPlayer) {
					state = 0;
				}
				break;			
			}			
			break;
		case(5):
			// Counting delay 24 down to 0 makes each phase 25 frames. The sprite carries the
			// player only in state 0, which is when it is drawn behind it.
			if (delay > 0) delay--;
			else {
				delay = 24;
				state = 1-state;
				
				if (state == 0) behind = true;
				else behind = false;
				
			}
			
			if (state == 0) {
				if (player.posX + 8 > x && player.posX < x + width) {
					if (player.speedY >= 0) {
						if (player.posY + 16 > y && player.posY < y || player.posY + player.speedY + 16 > y &&
							player.posY + player.speedY < y) {
							player.posY = y - 16;
							player.speedY = 0;
							player.land();
							player.carried = true;
						} else {
							riding = false;
						}
					} else {
						riding = false;
					}
				} else {
					riding = false;
				}
			}			
			break;
		case(6):
			if (touchesPlayer) {
				// Nothing is collected while player.heldBall is 0 or more. Below 0, the effect
				// and removal run for every variant.
				if (player.heldBall < 0) {
					switch(variant) {
					case(0):
						player.heldBall = variant;
						pickedUp = true;
						break;
					case (1):
						player.specialShots+=2;
						pickedUp = true;
						break;
					case (2):
						player.jetpack = true;
						pickedUp = true;
						break;
					}
					
					
					myCanvas.spawnParticle(x, y, 10, 0);					
					removed = true;
				}				
			}
			
			if (variant == 1 || variant == 2) {
				y += vy;
				vy += bounceDir;
				
				// vy swings between -3 and 3, because bounceDir flips only once vy passes -2 or 2.
				// From vy 0 with bounceDir -1 it runs -1, -2, -3 and then turns back.
				if (vy < -2 && bounceDir < 0) bounceDir = 1;
				else if (vy > 2 && bounceDir > 0) bounceDir = -1;
			}
			
			break;
		case(7):
			switch (state) {
			case(0):
				if (timer > 0) timer--;
				else {
					timer = 1;
					frame+=stepX;
					
					// frame reverses only when it hits exactly 0 or 32, so stepX must divide 32
					// and frame must start on a multiple of it. For example, stepX 16 gives 0, 16,
					// 32, 16, 0.
					if (frame == 0 || frame == 32) stepX = -stepX;
				}
				
				this.x += this.vx;
				
				if (this.x < this.minX){
					this.x = minX;
					this.vx = 2;
				}
				else if (this.x > maxX){
					this.x = maxX;
					this.vx = -2;
				}
				
				if (vx < 0) {
					animOffset = 0;
				}
				else {
					animOffset = 16;
				}
				
			break;
			}
			
			if (player.heldBall >= 0) {
				if (player.posY >= y - 8 && player.posY < y + 4) {
					// A player holding a ball within 64 pixels who faces this sprite throws it.
					if (player.facing > 0 && player.posX > x - 64 && player.posX < x || player.facing < 0 && player.posX < x + 64 && player.posX > x) {
							player.fireRequested = true;
					}
				}
			}
			
		
			
			if (cooldown > 0) {
				cooldown--;
				attacking = false;
			}
			else {
				if (player.specialShots > 0) {
					if (player.posY >= y && player.posY + 7 < y + height || player.posY + vy >= y &&
						player.posY + 7 + vy < y + height) {
								
								if (player.facing > 0 && player.posX > x - 72 && player.posX < x || player.facing < 0 && player.posX < x + 72 && player.posX > x) {
									

									// The shot request needs a clear path, but attacking and the
									// 16-frame cooldown are set whenever the player is in range,
									// blocked or not.
									if (hasClearPath(x >> 4, y >> 4, player.posX >> 4, player.posY >> 4, theMap)) {
										player.fireRequested = true;
									}
									
									attacking = true;
									cooldown = 16;
								}
								else {
									attacking = false;
								}
					}										
				}				
			}
			
			if (touchesPlayer) {
				player.die();
			}
			break;
		case(8):
			if (delay > 0) {
				
				delay--;
			}
			else {
				delay=32;
				frame+=frameStep;
				
				// The same rule holds for frameStep. A step of ±16 cycles the spawn point through
				// left, middle, right and middle.
				if (frame == 32) {
					frameStep = -16;
				} else if (frame == 0) frameStep = 16;
				
				if (frame == 0){
					myCanvas.spawnBullet(1, 1, x - 2, y + height -3 , -1);
				}
				else if (frame == 32){
					myCanvas.spawnBullet(1, 1, x + 10, y + height -3 , 1);
				}
				else {
					myCanvas.spawnBullet(1, 1, x + 5, y + height -3 , 0);
				}
				soundPlayed = true;
			}	
			break;
		case(9):
			if (timer > 0) timer--;
			else {
				timer = 1;
				// Cycles 0, 16, 32, 0, advancing every other frame.
				frame+=16;
				
				if (frame > 32) frame = 0;
			}
			
			switch(state) {
			case(0):
				vy = 0;
				vx= 0;
				
				int xx = x>>4;
				int yy = y>>4;
				
				// The crawler keeps a neighbouring tile that is non-empty and below 3 on its side.
				// A tile to the left sends it down, above sends it left, to the right sends it up,
				// and below sends it right. With no such neighbour it stays in state 0 and never
				// moves.
				if (canWalkLeft(theMap)) {
					vy = 2;
					state = 1;
					maxY = (yy+1)<<4;
				}
				else if (canWalkUp(theMap)) {
					vx = -2;
					state = 2;
					maxX = (xx-1)<<4;
				}
				else if (canWalkRight(theMap)) {
					vy = -2;
					state = 3;
					maxY = (yy-1)<<4;
				}
				else if (canWalkDown(theMap)) {
					vx = 2;
					state = 4;
					maxX = (xx+1)<<4;
				}
				
				
				break;
			case(1):
				y += vy;
				
				// maxY is the next 16-pixel boundary, which a speed of 2 from an aligned start
				// meets exactly. If the wall continues, the target moves one tile on, and a solid
				// tile below as well turns it right round an inside corner (variant -1). With no
				// wall left it wraps the outside corner and heads left (variant 1).
				if (y >= maxY) {
					if (canWalkLeft(theMap)) {
						maxY += 16;
						
						if (canWalkDown(theMap)) {
							variant = -1;
							state = 4;
							maxX = x + 16;
							vx = 2;
						}								
					}
					else {
						variant = 1;
						maxX = x -16;
						vx = -2;
						state = 2;
					} 
				}					
				break;
			case(2):
				x += vx;
				
				if (x <= maxX) {
					if (canWalkUp(theMap)) {
						maxX -= 16;
						
						if (canWalkLeft(theMap)) {
							variant = -1;
							maxY = y + 16;
							vy = 2;
							state = 1;
						}									
					}
					else {
						variant = 1;
						maxY = y - 16;
						vy = -2;
						state = 3;
					}									
				}
				break;
			case(3):
				y += vy;
				
				if (y <= maxY) {
					if (canWalkRight(theMap)) {
						maxY -= 16;
						
						if (canWalkUp(theMap)) {
							variant = -1;
							maxX = x - 16;
							vx = -2;
							state = 2;
						}									
					}
					else {
						variant = 1;
						maxX = x + 16;
						vx = 2;
						state = 4;
					}									
				}					
				break;
			case(4):
				x += vx;
				
				if (x >= maxX) {
					if (canWalkDown(theMap)) {
						maxX += 16;
						
						if (canWalkRight(theMap)) {
							variant = -1;
							maxY = y - 16;
							vy = -2;
							state = 3;
						}									
					}
					else {
						variant = 1;
						maxY = y + 16;
						vy = 2;
						state = 1;
					}									
				}
				break;
			}
			
			// The lethal area is inset 2 pixels further than touchesPlayer.
			if (player.posX + 12 >= x && player.posX + 2 < x + (width -2)) {
				if (player.posY + 12 > y && player.posY + 2 < y + (height -2)) {
					player.die();
				}
			}

			
			
			break;
		case(10):
			switch(state) {
			case(0):
				paintRange(false, false, theMap);
				behind = false;
				break;				
			case(1):
				paintRange(true, false, theMap);
				behind = true;
				break;
			}
			break;
		case(11):
			switch(state) {
			case(0):
				if (touchesPlayer) {
					state = 1;
					frame = 16;
					delay= 16;
					myCanvas.spawnBullet(0, 2, 0, 0, 0);
					pickedUp = true;
				}
				break;
			case(1):
				// After 17 frames the switch waits in state 2 until the player steps off, so
				// standing on it fires spawnBullet only once.
				if (delay > 0) delay--;
				else {
					state = 2;
					frame = 0;
				}
				break;
			case(2):
				if (!touchesPlayer){
					state = 0;
				}
				
				break;
			}			
				
			break;
		case(12):
			// Each phase lasts 17 frames. Tiles are repainted every frame to match state.
			if (delay > 0) delay--;
			else {
				delay = 16;
				state = 1- state;
			}
			
			switch(state) {
			case(0):
				paintRange(false, true, theMap);
				behind = false;
				break;				
			case(1):
				paintRange(true, true, theMap);
				behind = true;
				break;
			}				
			break;
		case(13):
			// Player within 96 pixels on both axes.
			boolean trigger =  (player.posX > x - 96 && player.posX < x + 96 && player.posY > y - 96 && player.posY < y + 96);
			
			switch (state) {
			case(0):
				if (trigger){
					state = 1;
					delay = 8;
					resetRequested = true;
				}
				break;
			case(1):
				// The chase starts on the ninth frame after waking. Until then frame steps by
				// frameStep every other frame and stops at 32.
				if (delay > 0) delay--;
				else {
					state = 2;
					frameStep = -16;
					delay =0;
					timer = 1;
				}
				if (timer > 0) timer--;
				else {
					timer = 1;
					frame+=frameStep;
					
					if (frame == 32) {
						frameStep = 0;
						frame = 32;
					}
				}
				break;
			case(2):
				// Chase the player.
				if (player.posX < x && vx > -2) vx--;
				else if (player.posX > x && vx < 2) vx++;
				
				if (player.posY < y && vy > -2) vy--;
				else if (player.posY > y && vy < 2) vy++;
										
				// Each axis looks one step ahead. The leading edge (x or x + 14, y or y + 14) plus
				// the velocity is probed, and any non-empty tile zeroes that axis before the move.
				if (theMap.getTile( ((x+8) >>4), (vy<0?y + vy:y + 14 + vy)>>4) != 0) {
					vy = 0;
				}
						
				if (theMap.getTile( (vx<0?x + vx:x + 14 + vx)>>4, (y)>>4) != 0) {
					vx = 0;
				}
										
				// While the vertical gap to the player is more than 4 pixels, horizontal motion is
				// dropped, so the chaser lines up on the player's row first.
				if (vy != 0 && (y <= player.posY - 4 || y >= player.posY + 4)) vx = 0;
				
				x += vx;
				y += vy;
				
				if (timer > 0) timer--;
				else {
					timer = 1;
					frame+=frameStep;
					
					if (frame == 32 || frame == 0) {
						frameStep = -frameStep;
					}						
				}
						
						
				// The chaser gives up when the player explodes or leaves the 96-pixel box, then
				// heads back to (minX, minY).
				if (player.dead || !trigger){
					state = 3;
				}

				break;
			case(3):
				// Return home.
				
				if (minX < x && vx > -2) vx--;
				else if (minX > x && vx < 2) vx++;
						
				if (minY < y && vy > -2) vy--;
				else if (minY > y && vy < 2) vy++;
						
				x += vx;
				y += vy;
				
				if (timer > 0) timer--;
				else {
					timer = 1;
					frame+=frameStep;
					
					if (frame == 32 || frame == 0) {
						frameStep = -frameStep;
					}						
				}
						
				// Home counts as reached within 1 pixel on each axis. frameStep 16 is restored for
				// the next wake-up.
				if (x > minX - 2 && x < minX + 2 && y > minY - 2 && y < minY + 2){
					state = 0;
					frame =animOffset= 0;
					timer = 1;
					frameStep =16;				
				}					
				break;
			}
				
			
						
			if (cooldown > 0) {
				cooldown--;
				attacking = false;
			}
			else {
				if (player.specialShots > 0) {
					if (player.posY + 4 >= y && player.posY + 7 < y +( height - 4) || player.posY + 4 + vy >= y
							&&
						player.posY + 7 + vy < y + (height - 4)) {
									
									if (player.facing > 0 && player.posX > x - 72 && player.posX < x || player.facing < 0 && player.posX < x + 72 && player.posX > x) {

										// As for type 7: only the shot needs a clear path, and
										// the cooldown here is 20 frames.
										if (hasClearPath(x >> 4, y >> 4, player.posX >> 4, player.posY >> 4, theMap)) {
											player.fireRequested = true;
										}
										
										attacking = true;
										cooldown = 20;
									}
									else {
										attacking = false;
									}
						}										
				}				
			}									

						
			if (touchesPlayer) {
				player.die();
			}
			break;
		case(14):
			switch (state){
			case(0):
				if (delay > 0) delay--;
				else {
					// maxX is loaded with four shots per burst. They come 5 frames apart, followed
					// by a 33-frame rest.
					maxX = 4;
					delay = 8;
					frame = 16;
					state = 1;
				}
				break;
			case(1):					
				if (delay < 5)
					frame = 0;
				
				if (delay > 0) delay--;
				else {
					frame = 16;
					
					if (variant < 0) {
    					myCanvas.spawnBullet(1, 4, x - 2, y + 4 , -2);
					}
					else {
    					myCanvas.spawnBullet(1, 4, x + 10, y + 4 , 2);
					}
					
					soundPlayed = true;
					delay = 4;
					
					// maxX counts the remaining shots here.
					maxX-=1;
					
					if (maxX == 0) { 
						frame = 0;
						state = 0;
						delay = 32;
					}
					
				}
			break;	
			}			
			break;
		case(15):
			if (touchesPlayer) {
				removed = true;
				myCanvas.spawnParticle(x, y, 4, 0);
			}
			
			if (delay > 0) delay--;
			else {
				// Sets the sound flag once every 197 frames.
				delay = 196;
				soundPlayed = true;
			}
			break;
		case(16):
			if (touchesPlayer) {
				// Touching this end while moving in the variant's direction (0 right, 1 left, 2
				// up, 3 down) sends the player to (maxX, maxY). The far end sends the player back
				// to (x, y) only when moving the opposite way.
				switch(variant) {
				case(0):
					if (player.speedX > 0) {
						player.posX = maxX;
						player.posY = maxY;
						resetRequested = true;
					}
					break;
				case(1):
					if (player.speedX < 0) {
						player.posX = maxX;
						player.posY = maxY;
						resetRequested = true;
					}
					break;
				case(2):
					if (player.speedY < 0) {
						player.posX = maxX;
						player.posY = maxY;
						resetRequested = true;
					}
					break;
				case(3):
					if (player.speedY > 0) {
						player.posX = maxX;
						player.posY = maxY;
						resetRequested = true;
					}
					break;
				}
			}
			else {
				// Whether the player overlaps the other end at (minX, minY).
				boolean nudge =  (player.posX + 14 >= minX && player.posX < minX + (width - 2)
						&& player.posY + 14 > minY && player.posY < minY + (height - 2));

				if (player.posX + player.speedX + 14 > minX && player.posX + player.speedX < minX + (width - 2)) {
					if (player.posY + 14 + player.speedY > minY && player.posY + player.speedY < minY + (height - 2)) {
						nudge = true;
					}
				}
    		
				if (nudge) {
					switch(variant) {
					case(0):
						if (player.speedX < 0) {
							player.posX = x;
							player.posY = y;
							resetRequested = true;
						}
						break;
					case(1):
						if (player.speedX > 0) {
							player.posX = x;
							player.posY = y;
							resetRequested = true;
						}
						break;
					case(2):
						if (player.speedY > 0) {
							player.posX = x;
							player.posY = y;
							resetRequested = true;
						}
						break;
					case(3):
						if (player.speedY < 0) {
							player.posX = x;
							player.posY = y;
							resetRequested = true;
						}
						break;
					}
				}				
			}
			break;
		case(17):	
			switch(state) {
			case(0):
				if (timer > 0) timer--;
				else {
					timer = 1;
					if (frame == 0) frame = 16;
					else frame = 0;
				}
				this.x += this.vx;
				
				if (this.x < minX){
					this.x = minX;
					this.vx = 2;
				}
				else if (this.x > maxX){
					this.x = maxX;
					this.vx = -2;
				}
				
				if (vx < 0) {
					animOffset = 16;
				}
				else { 
					animOffset = 32;
				}
				
			break;
			}
			// Fires every 13 frames in the direction of vx.
			if (delay > 0) delay--;
			else {
					delay = 12;
				
				if (vx < 0){
					myCanvas.spawnBullet(1, 5, x, y + 5, -1);
				}
				else {
					myCanvas.spawnBullet(1, 5, x, y + 5, 1);
				}						
			}


		// Only type 17 reaches this check.
		if (touchesPlayer) {
			player.die();
		}
		}
	}
	
}
