package com.garberen.engine;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.SensorEventListener;
import android.media.SoundPool;
import android.os.Handler;
import android.view.SurfaceHolder;
import com.google.ads.AdView;
import com.galsaria.game.ArcadeCanvas;

public class myCanvas extends ArcadeCanvas implements SensorEventListener, SurfaceHolder.Callback{
	static Bitmap backBuffer;
	static boolean gamePaused;
	static boolean levelFinished;
	static boolean gameOver;
	static int[] levelData;
	static int gameState;
	static int frameCounter2;
	static boolean messageVisible;
	static boolean touchActive;
	static Bitmap backBuffer2;
	static Canvas backCanvas;
	static Canvas backCanvas2;
	static int cameraX2;
	static int cameraY2;
	static Bitmap[] sprites;
	static int animFrame;
	static Bitmap screenBitmap;
	static TileMap tileMap = new TileMap();
	static Rect dstRect = new Rect();
	static Rect srcRect = new Rect();
	static Matrix drawMatrix = new Matrix();

	static Sprite[] actorPool = new Sprite[256];
	/**
	 * This is the number of actorPool slots scanned each frame.
	 */
	static int fadeTarget;
	
	static PlayerSprite player;
	
		// bullets
		static Bullet[] bulletPool = new Bullet[128];
		/**
		 * This is the high-water mark of used bulletPool slots. The shown code only ever raises
		 * it.
		 */
		static int deathCount;
		
		public static SoundPool soundPool;

		public static int achievementSlot=-1;
		public static int soundCoin=-1;
		public static int jumpSoundId=-1;
		public static int hitSoundId=-1;
		public static int shootSoundId=-1;
		public static int bounceSoundId=-1;
		public static int buttonJump=-1;
		public static int deathSoundId=-1;
		public static int eggSoundId=-1;
		public static int powerSoundId=-1;
		public static int alarmSoundId=-1;
		public static int shieldSoundId=-1;
	
	static int drawX, drawY;		// use this to render stuff
	Bitmap backBuffer3;
	static int lastLevel;
	public String statusText;
	
	Long startTime;
	Long endTime;
	static int messageTimer;

	int frameCount;
	String messageText;
	boolean isRunning = false;
	final Handler handler = new Handler();


	private void drawItems(boolean drawBehind, Canvas c){
		int thisactor = 0;
		
		while(thisactor < fadeTarget){
			if (!actorPool[thisactor].alive){
				// Updates, sounds and scoring run only on the call with drawBehind true, and only
				// while trackballActive is false. A call with false only draws.
				if (!trackballActive && drawBehind){
					actorPool[thisactor].update(player, tileMap);
					if (actorPool[thisactor].type == 4){
						if (actorPool[thisactor].state == 1){
							lastLevel=40;
							// The message is rebuilt only when a different variant is reached.
							// Otherwise standing on the item would restart messageTimer every
							// frame.
							if (frameCounter2 != actorPool[thisactor].variant){
								frameCounter2=actorPool[thisactor].variant;
								messageTimer=0;
								buildText(frameCounter2);
							}
						}
					}

					// pickedUp, active, effectPending and spawnDelayed are one-shot flags. Each is
					// cleared before its sound plays, so the sound plays once per event.
					if (actorPool[thisactor].pickedUp){
						actorPool[thisactor].pickedUp = false;
						if (actorPool[thisactor].type == 11) playSound(shootSoundId);
						if (actorPool[thisactor].type == 6) playSound(bounceSoundId);
					}
					if (actorPool[thisactor].active){
						actorPool[thisactor].active = false;
						if (actorPool[thisactor].type == 7){
							playSound(jumpSoundId);
							player.wasGrounded=true;
						}
					}
					if (actorPool[thisactor].effectPending){
						actorPool[thisactor].effectPending = false;
						if (actorPool[thisactor].type==14){
							playSound(buttonJump);
						}else if (actorPool[thisactor].type==15){
							playSound(powerSoundId);
						}else if (actorPool[thisactor].type==17){
							playSound(alarmSoundId);
						}else{
							playSound(hitSoundId);
						}
					}
					if (actorPool[thisactor].spawnDelayed){
						actorPool[thisactor].spawnDelayed = false;
						if (actorPool[thisactor].type==16){
							playSound(shieldSoundId);
						}else{
							playSound(deathSoundId);
						}
					}

				}
				
				// Setting alive to true is what retires the slot. Only slots with alive false are
				// updated, drawn or hit-tested.
				if (actorPool[thisactor].done){		// finished items are removed
					actorPool[thisactor].alive = true;
					if (actorPool[thisactor].type == 2){
						playSound(soundCoin);
						score+=5;
						coins++;
						animFrame++;
						// Every 100 coins trade for one life, and lives are capped at 9. For
						// example, 99 coins plus one leaves 0 coins and one more life.
						if (coins > 99){
							coins-=100;
							player.lives++;
							if (player.lives > 9) player.lives = 9;
						}
					}
					if (actorPool[thisactor].type == 15){
						playSound(eggSoundId);
						lastLevel=40;
						frameCounter2 = R.string.foundegg;
						messageTimer=0;
						buildText(frameCounter2);
						achievementSlot = actorPool[thisactor].variant;
					}
				}else if (actorPool[thisactor].enabled && actorPool[thisactor].flipped==drawBehind){
					// draw the items (that are not dead)
					drawX = (actorPool[thisactor].x-cameraX2);
					drawY = (actorPool[thisactor].y-cameraY2);
				
					// only draw if inside screen, except for types 10 and 12
					if (((drawX+actorPool[thisactor].width > 0) && (drawX < surfaceWidth)) || (actorPool[thisactor].type == 10) || (actorPool[thisactor].type == 12)){

						paint.setAlpha(actorPool[thisactor].slot);
						srcRect.set(actorPool[thisactor].frame, actorPool[thisactor].animOffset, actorPool[thisactor].frame+actorPool[thisactor].width, actorPool[thisactor].animOffset+actorPool[thisactor].height);
						dstRect.set(drawX, drawY, drawX+actorPool[thisactor].width, drawY+actorPool[thisactor].height);
						c.drawBitmap(sprites[actorPool[thisactor].extra], srcRect, dstRect, paint);
						
						// repeat the tile along the item's range
						if ((actorPool[thisactor].type == 10) || (actorPool[thisactor].type == 12)){
							// A variant below 2 repeats the tile downward, one 16 px copy per cell
							// from minY+1 to maxY. For example, minY 3 and maxY 5 add two copies
							// at +16 and +32.
							if (actorPool[thisactor].variant<2){
								drawY+=16;
								for(int yy=actorPool[thisactor].minY+1;yy<=actorPool[thisactor].maxY;yy++){
									dstRect.set(drawX, drawY, drawX+actorPool[thisactor].width, drawY+actorPool[thisactor].height);
									c.drawBitmap(sprites[actorPool[thisactor].extra], srcRect, dstRect, paint);
									drawY+=16;
								}
							}else{
								drawX+=16;
								for(int xx=actorPool[thisactor].minX+1;xx<=actorPool[thisactor].maxX;xx++){
									dstRect.set(drawX, drawY, drawX+actorPool[thisactor].width, drawY+actorPool[thisactor].height);
									c.drawBitmap(sprites[actorPool[thisactor].extra], srcRect, dstRect, paint);
									drawX+=16;
								}								
							}	
						}
					}

					// Alpha is reset here so later draws do not inherit this item's slot value.
					paint.setAlpha(255);

				}
				
			
				// Stoppers are drawn on every call, whatever drawBehind, enabled or the screen
				// test say.
				if (actorPool[thisactor].type == 12){
					if (actorPool[thisactor].variant<2){
						// draw stopper top/bottom
						drawX = (actorPool[thisactor].x-cameraX2);
						drawY = (actorPool[thisactor].y-cameraY2);
						
						srcRect.set(64,69,80,74);
						dstRect.set(drawX, drawY, drawX+16, drawY+5);
						c.drawBitmap(sprites[actorPool[thisactor].extra], srcRect, dstRect, paint);

						// The bottom cap sits 5 px above the end of the run. For example, with
						// minY 3 and maxY 5 it is drawn at y+43 and ends at y+48, the bottom of
						// three 16 px cells.
						drawY = (actorPool[thisactor].y+(actorPool[thisactor].maxY-actorPool[thisactor].minY)*16+11-cameraY2);
						srcRect.set(64,64,80,69);
						dstRect.set(drawX, drawY, drawX+16, drawY+5);
						c.drawBitmap(sprites[actorPool[thisactor].extra], srcRect, dstRect, paint);

					}else{
						// draw stopper left/right
						drawY = (actorPool[thisactor].y-cameraY2);
						drawX = (actorPool[thisactor].x-cameraX2);
						
						srcRect.set(54,64,59,80);
						dstRect.set(drawX, drawY, drawX+5, drawY+16);
						c.drawBitmap(sprites[actorPool[thisactor].extra], srcRect, dstRect, paint);

						drawX = (actorPool[thisactor].x+(actorPool[thisactor].maxX-actorPool[thisactor].minX)*16+11-cameraX2);
						srcRect.set(59,64,64,80);
						dstRect.set(drawX, drawY, drawX+5, drawY+16);
						c.drawBitmap(sprites[actorPool[thisactor].extra], srcRect, dstRect, paint);
					}
				}
				
				if (actorPool[thisactor].type == 16){
					// This item is drawn at minX/minY, which are used here as pixel coordinates
					// rather than x/y.
					drawX = (actorPool[thisactor].minX-cameraX2);
					drawY = (actorPool[thisactor].minY-cameraY2);
	
					srcRect.set(actorPool[thisactor].frame, actorPool[thisactor].animOffset, actorPool[thisactor].frame+actorPool[thisactor].width, actorPool[thisactor].animOffset+actorPool[thisactor].height);
					dstRect.set(drawX, drawY, drawX+actorPool[thisactor].width, drawY+actorPool[thisactor].height);
					c.drawBitmap(sprites[actorPool[thisactor].extra], srcRect, dstRect, paint);
				}
			}
			thisactor++;
		}
	}








	private void drawSprites(Canvas c){
		int cb = 0;
		while(cb < deathCount){
			if (!bulletPool[cb].removed){
				if (!trackballActive){
					boolean hit = false;
					// The player is tested only against bullets with a group other than 0, and
					// only in the normal state. The test uses the position before this frame's
					// move.
					if ((bulletPool[cb].group != 0) && (!player.exploded) && (player.health==0) && (!player.shouldRespawn)){		// player in normal state: check for a hit
						if ((player.posX+14 >= bulletPool[cb].x) && (player.posX+2 < bulletPool[cb].x+bulletPool[cb].width) && (player.posY+14 > bulletPool[cb].y) && (player.posY+2 < bulletPool[cb].y+bulletPool[cb].height)){
							hit = true;
						}
						// This is a second box offset by phase and offsetY, so either body
						// position can be hit.
						if ((player.posX+player.phase+14 > bulletPool[cb].x) && (player.posX+player.phase+2 < bulletPool[cb].x+bulletPool[cb].width) && (player.posY+14+player.offsetY > bulletPool[cb].y) && (player.posY+player.offsetY+2 < bulletPool[cb].y+bulletPool[cb].height)){
							hit = true;
						}
						
					}
					bulletPool[cb].x+=bulletPool[cb].dx;
					bulletPool[cb].y+=bulletPool[cb].dy;
					
					switch(bulletPool[cb].kind){
						case 0:
							if (bulletPool[cb].timer > 0){
								bulletPool[cb].timer--;
							}else{
								// Speed drops by one every three frames, reloading 2 and then
								// counting 2,1,0. From dx 8 the bullet stops after about 2+7*3=23
								// frames and is then marked done.
								bulletPool[cb].timer = 2;
								if (bulletPool[cb].dx<0){ bulletPool[cb].dx++; if (bulletPool[cb].dx == 0) bulletPool[cb].done = true; }else if (bulletPool[cb].dx > 0){ bulletPool[cb].dx--;	if (bulletPool[cb].dx == 0) bulletPool[cb].done = true; }
							}
							break;
							
						case 1:
							// (x+3)>>4 is the tile holding the centre of the 6 px bullet. Any
							// nonzero tile ends it with a puff.
							if (tileMap.getTile((bulletPool[cb].x+3)>>4, (bulletPool[cb].y+3)>>4)!=0){
								bulletPool[cb].done = true;
								spawnParticle(bulletPool[cb].x,bulletPool[cb].y-6, 8, random.nextInt(3));
							}
							if (bulletPool[cb].timer > 0){
								bulletPool[cb].timer--;
							}else{
								bulletPool[cb].done=true;
							}
							if (hit){
								player.die();
							}
							break;
							
						case 2:
							if (bulletPool[cb].timer > 0){
								bulletPool[cb].timer--;
							}else{
								bulletPool[cb].done = true;
							}
							break;
							
						case 3:
							if (bulletPool[cb].timer > 0){
								bulletPool[cb].timer--;
							}else{
								// Reloading 4 makes each step last five frames, so a dx of 8 runs
								// for about 2+7*5=37 frames.
								bulletPool[cb].timer = 4;
								if (bulletPool[cb].dx<0){ bulletPool[cb].dx++; if (bulletPool[cb].dx == 0) bulletPool[cb].done = true; }else if (bulletPool[cb].dx > 0){ bulletPool[cb].dx--;	if (bulletPool[cb].dx == 0) bulletPool[cb].done = true; }
							}
							break;
							
						case 4:
							if (bulletPool[cb].timer > 0){
								bulletPool[cb].timer--;
							}else{
								bulletPool[cb].timer = 4;
							}
							if (hit){
								player.die();
							}
							if (tileMap.getTile((bulletPool[cb].x+3)>>4, (bulletPool[cb].y+3)>>4)!=0){
								bulletPool[cb].done = true;
								spawnParticle(bulletPool[cb].x,bulletPool[cb].y-6, 8, random.nextInt(3));
							}
							break;
							
						case 5:
							if (bulletPool[cb].timer > 0){
								bulletPool[cb].timer--;
							}else{
								bulletPool[cb].timer = 4;
							}
							if (hit){
								player.die();
							}
							if (tileMap.getTile((bulletPool[cb].x+3)>>4, (bulletPool[cb].y+3)>>4)!=0){
								bulletPool[cb].done = true;
								spawnParticle(bulletPool[cb].x,bulletPool[cb].y-6, 8, random.nextInt(3));
							}
							break;
					}
					
					// detect hits with items, including the path moved this frame
					int cc = 0;
					while(cc< fadeTarget){
						if (!actorPool[cc].alive){
							if (((bulletPool[cb].group == 0) || (bulletPool[cb].group == 2)) && (
							((actorPool[cc].x <= bulletPool[cb].x+bulletPool[cb].width) && (actorPool[cc].x+actorPool[cc].width >= bulletPool[cb].x) && (actorPool[cc].y <= bulletPool[cb].y+bulletPool[cb].height) && (actorPool[cc].y+actorPool[cc].height >= bulletPool[cb].y))
							||
							((bulletPool[cb].dx >0) && (actorPool[cc].x <= bulletPool[cb].x+bulletPool[cb].width+bulletPool[cb].dx) && (actorPool[cc].x+actorPool[cc].width >= bulletPool[cb].x) && (actorPool[cc].y <= bulletPool[cb].y+bulletPool[cb].height+bulletPool[cb].dy) && (actorPool[cc].y+actorPool[cc].height >= bulletPool[cb].y))
							||
							((bulletPool[cb].dx <=0) && (actorPool[cc].x <= bulletPool[cb].x+bulletPool[cb].width) && (actorPool[cc].x+actorPool[cc].width >= bulletPool[cb].x+bulletPool[cb].dx) && (actorPool[cc].y <= bulletPool[cb].y+bulletPool[cb].height+bulletPool[cb].dy) && (actorPool[cc].y+actorPool[cc].height >= bulletPool[cb].y)))){
							
								boolean killedBullet=false;
								if (((bulletPool[cb].kind == 0) || (bulletPool[cb].kind == 3)) && (actorPool[cc].type == 7)){
									killedBullet=true;
									actorPool[cc].done=true;
									// Setting active makes the next drawItems pass play the jump
									// sound and set wasGrounded before the item is retired.
									actorPool[cc].active = true;
									for(int xx = 0; xx<10;xx++){
										spawnParticle(actorPool[cc].x+random.nextInt(actorPool[cc].width), actorPool[cc].y+8, 6, 0);
									}
								}else if (((bulletPool[cb].kind == 0) || (bulletPool[cb].kind == 3)) && (actorPool[cc].type == 13)){
									killedBullet=true;
									actorPool[cc].done=true;
									actorPool[cc].active = true;
									for(int xx = 0; xx<4;xx++){
										spawnParticle(actorPool[cc].x+random.nextInt(actorPool[cc].width), actorPool[cc].y+random.nextInt(actorPool[cc].height), 8, 1);
									}
								}else if ((bulletPool[cb].kind == 2) && (actorPool[cc].type == 10)){
									if (actorPool[cc].state == 0){
										actorPool[cc].state = 1;
									}else{
										actorPool[cc].state = 0;
									}
								}
								if (killedBullet) bulletPool[cb].done=true;
							}
						}
						
						cc++;
					}
					
				}
				

				
				// A done bullet is freed at once and not drawn in the same frame.
				if (bulletPool[cb].done){
					bulletPool[cb].removed = true;
				}else{
					if (bulletPool[cb].visible){
						drawX = bulletPool[cb].x-cameraX2;
						drawY = bulletPool[cb].y-cameraY2;
						
						dstRect.set(drawX, drawY, drawX+bulletPool[cb].width, drawY+bulletPool[cb].height);
						srcRect.set(bulletPool[cb].srcX, bulletPool[cb].srcY, bulletPool[cb].srcX+bulletPool[cb].width, bulletPool[cb].srcY+bulletPool[cb].height);
						
						c.drawBitmap(sprites[bulletPool[cb].frame], srcRect, dstRect, paint);					
					}
				}
			}
			cb++;
		}
	}

	private void playSound(int whichSound){
		if (saveData.sfxOn){
			// The left channel plays at 0.6 and the right at 1.0, at priority 1, with no loop and
			// normal rate. Nothing plays while sfxOn is false.
			soundPool.play(whichSound, 0.6f, 1.0f, 1, 0, 1.0f);	
		}
	}


	// add a bullet to the stage
	public static 	void spawnSprite2(int group, int type, int spawnX, int spawnY, int param1){
		int loop = 0;
		
		// find free slot
		while((!bulletPool[loop].removed) && (loop < deathCount)) loop++;
		
		// set up
		if (loop < 128){
			bulletPool[loop].removed = false;
			bulletPool[loop].done = false;
			bulletPool[loop].frame = 1;
			bulletPool[loop].group = group;
			bulletPool[loop].x = spawnX;
			bulletPool[loop].y = spawnY;
			bulletPool[loop].dx = 0;
			bulletPool[loop].dy = 0;
			bulletPool[loop].kind = type;
			bulletPool[loop].param = param1;
			bulletPool[loop].visible = true;
								
			switch(bulletPool[loop].kind){
				case 0:
					bulletPool[loop].height = 8;
					bulletPool[loop].width = 8;
					// The sign of param sets the direction, and its magnitude minus one picks the
					// sprite column. For example, param -2 gives dx -8 and srcX 80+8=88.
					if (bulletPool[loop].param<0){ bulletPool[loop].dx = -8; bulletPool[loop].param=-bulletPool[loop].param; }else{ bulletPool[loop].dx = 8; }
					bulletPool[loop].param--;
					bulletPool[loop].timer = 1;
					
					bulletPool[loop].srcX = 80 + ((bulletPool[loop].param<<3));
					bulletPool[loop].srcY = 32;
					bulletPool[loop].frame = 0;
					break;
											
				case 1:
					bulletPool[loop].width = 6;
					bulletPool[loop].height = 6;
					bulletPool[loop].srcX = 40;
					bulletPool[loop].srcY = 48;
				
					if (bulletPool[loop].param<0){ 
						bulletPool[loop].dx = -2; 
					}else if (bulletPool[loop].param == 0){
						bulletPool[loop].dx = 0 ;
					}else if (bulletPool[loop].param > 0){ 
						bulletPool[loop].dx = 2; 
					}
					// Type 1 always falls at 2 px per frame, and param only picks the horizontal
					// drift.
					bulletPool[loop].dy = 2;
					bulletPool[loop].timer = 48;
					break;
				
				case 2:
					bulletPool[loop].width = 480;
					bulletPool[loop].height = 320;
					// A timer of 0 means the first update marks this bullet done. It exists for
					// one frame as a 480x320 box, long enough to toggle every type 10 item it
					// overlaps.
					bulletPool[loop].timer = 0;
					break;

				case 3:
					bulletPool[loop].height = 8;
					bulletPool[loop].width = 8;
					if (bulletPool[loop].param<0){ bulletPool[loop].dx = -8; bulletPool[loop].param=-bulletPool[loop].param; }else{ bulletPool[loop].dx = 8; }
					bulletPool[loop].param--;
					bulletPool[loop].timer = 1;
					
					bulletPool[loop].srcX = 80 + ((bulletPool[loop].param<<3));
					bulletPool[loop].srcY = 32;
					bulletPool[loop].frame = 0;
					break;
					
				case 4:
					bulletPool[loop].height = 8;
					bulletPool[loop].width = 8;
					if (bulletPool[loop].param<0){ bulletPool[loop].dx = -8; bulletPool[loop].param=-bulletPool[loop].param; }else{ bulletPool[loop].dx = 8; }
					bulletPool[loop].param--;
					bulletPool[loop].timer = 1;
					
					bulletPool[loop].srcX = 80 + ((bulletPool[loop].param<<3));
					bulletPool[loop].srcY = 32;
					bulletPool[loop].frame = 0;
					break;
					
				case 5:
					bulletPool[loop].height = 4;
					bulletPool[loop].width = 16;
					if (bulletPool[loop].param<0){ bulletPool[loop].dx = -8; bulletPool[loop].param=-bulletPool[loop].param; }else{ bulletPool[loop].dx = 8; }
					bulletPool[loop].param--;
					bulletPool[loop].timer = 1;
					
					bulletPool[loop].srcX = 80 + ((bulletPool[loop].param<<3));
					bulletPool[loop].srcY = 16;
					bulletPool[loop].frame = 4;
					break;
			}			
		}
		// If no removed slot was found, the loop stops at deathCount and the new bullet takes that
		// slot, so the high-water mark grows by one. Freed slots below it are reused first.
		if (loop == deathCount) deathCount++;
	}




	
	static Effect[] effectPool = new Effect[128];
	/**
	 * This is the high-water mark of used effectPool slots, and the loop scans below it.
	 */
	static int effectCount;
	
	// update and draw the effects
	private void drawEffects(Canvas c){
		int cb;
		
		cb=0;
		while(cb < effectCount){
			if (!effectPool[cb].removed){
				if (!trackballActive){
					effectPool[cb].timer--;
					// Only an exact 0 advances the animation, so an effect whose timer starts at 0
					// or below never advances.
					if (effectPool[cb].timer == 0){
						effectPool[cb].timer = effectPool[cb].period;
						effectPool[cb].srcX+=effectPool[cb].step;
						
						switch(effectPool[cb].kind){
							case 1:
								if (effectPool[cb].srcX > 64) effectPool[cb].done = true;
								break;
								
							case 3:
								if (effectPool[cb].srcX > 40) effectPool[cb].done = true;
								break;
								
							case 4:
								if (effectPool[cb].srcX > 64) effectPool[cb].done = true;
								break;								
								
							case 8:
								if (effectPool[cb].srcX > 84) effectPool[cb].done = true;
								break;
								
							case 9:
								if (effectPool[cb].srcX > 84) effectPool[cb].done = true;
								break;
								
							case 10:
								if (effectPool[cb].srcX > 24) effectPool[cb].done = true;
								break;
								
							// Kinds without a listed last frame end after their first period.
							default:
								effectPool[cb].done = true;
								break;
						}
					}
					
					switch(effectPool[cb].kind){
								
						case 1:
							
							// dx sways back and forth between -5 and 5. Alpha fades by 4 per
							// frame, so an effect starting at 255 lasts about 64 frames.
							effectPool[cb].dx+=effectPool[cb].dir;
							if (effectPool[cb].dx>4){
								effectPool[cb].dir=-1;
							}else if (effectPool[cb].dx<-4){
								effectPool[cb].dir=1;
							}
							
							effectPool[cb].alpha -= 4;
							if (effectPool[cb].alpha < 0){
								effectPool[cb].done = true;
								effectPool[cb].alpha=0;
							}
							break;
							
						case 2:
							if (effectPool[cb].dy>-6) effectPool[cb].dy--;
							break;
							
						case 3:
							effectPool[cb].alpha -= 8;
							break;
							
						case 4:
							if (effectPool[cb].dy<-1) effectPool[cb].dy++;
							break;
							
						case 5:
							if (effectPool[cb].dy > -4) effectPool[cb].dy--;
							if (effectPool[cb].dy < 0){
								if (effectPool[cb].pauseFrames  > 0){
									effectPool[cb].pauseFrames--;
								}else{
									effectPool[cb].pauseFrames = 2;
									effectPool[cb].cycles++;
									
									if (effectPool[cb].cycles == 2){
										effectPool[cb].done = true;
									}else{
										// The sprite shrinks to a 4x4 piece, and x moves 2 px so a
										// shrink by 4 px stays centred.
										effectPool[cb].width = 4;
										effectPool[cb].height = 4;
										effectPool[cb].x+=2;
										effectPool[cb].srcX = 56;
									}
								}
							}
							// The timer is reset to 40 every frame, after the decrement at the top
							// of the loop, so it never reaches 0 and the frame never advances.
							// This effect ends only through cycles reaching 2.
							effectPool[cb].timer=40;
							break;
							
						case 6:
							if (effectPool[cb].dy < 12) effectPool[cb].dy++;
							
							// Horizontal drift slows only on frames where dy is even, so it fades
							// more gently than the vertical speed grows.
							if ((effectPool[cb].dy%2) == 0){
								if (effectPool[cb].dx < 0){
									effectPool[cb].dx++;
								}else if (effectPool[cb].dx > 0){
									effectPool[cb].dx--;
								}
							}
							
							
							// remove once it drops past its limit
							if (effectPool[cb].y >= effectPool[cb].limit){
								effectPool[cb].done = true;
							}

							if (effectPool[cb].pauseFrames  > 0){
								effectPool[cb].pauseFrames--;
							}else{
								effectPool[cb].width = 4;
								effectPool[cb].height = 4;
								effectPool[cb].srcX = 56;
							}						
							
							// After the first frame advance, the next one is 999 frames away, so
							// the sprite stays put until limit or pauseFrames changes it.
							effectPool[cb].period = 999;
							break;
						
						case 7:
							if (effectPool[cb].dy < 12) effectPool[cb].dy++;
							// Fading starts only once the effect has stopped rising.
							if (effectPool[cb].dy >= 0){
								effectPool[cb].alpha-=16;
								if (effectPool[cb].alpha<0){
									effectPool[cb].alpha=0;
									effectPool[cb].done = true;
								}
							}
							break;
							
						case 9:
							effectPool[cb].alpha-=16;
							if (effectPool[cb].alpha<0){
								effectPool[cb].alpha=0;
								effectPool[cb].done = true;
							}
							break;
					}
					
					effectPool[cb].x+=effectPool[cb].dx;
					effectPool[cb].y+=effectPool[cb].dy;										
				}
				
				if (effectPool[cb].done){
					effectPool[cb].removed = true;
				}else{
					drawX = effectPool[cb].x-cameraX2;
					drawY = effectPool[cb].y-cameraY2;
					
					// The 24 px margin keeps effects drawn while they are partly off the left or
					// top edge.
					if ((drawY >= -24) && (drawY < surfaceHeight) && (drawX > -24) && (drawX < surfaceWidth)){	// only render visible effects
						paint.setAlpha(effectPool[cb].alpha);
						
						// The rotation is applied inside save/restore so it does not carry over to
						// later draws. It turns around the effect's centre.
						if (effectPool[cb].angle != 0){
							c.save();

							if (effectPool[cb].angle != 0) drawMatrix.setRotate(effectPool[cb].angle, drawX+(effectPool[cb].width>>1), drawY+(effectPool[cb].height>>1));
							c.concat(drawMatrix);
						}
												
						dstRect.set(drawX,drawY,drawX+effectPool[cb].width,drawY+effectPool[cb].height);
						srcRect.set(effectPool[cb].srcX,effectPool[cb].srcY,effectPool[cb].srcX+effectPool[cb].width,effectPool[cb].srcY+effectPool[cb].height);
						
						c.drawBitmap(sprites[effectPool[cb].frame], srcRect, dstRect, paint);
						
						if (effectPool[cb].angle != 0) c.restore();
						
					}
				}
			}
		
			cb++;
		}
		
		// Alpha is reset so later draws are not left translucent.
		paint.setAlpha(255);
	}
	
	
	
	static 		Handler handler2 = new Handler();


	final Runnable startTask = new RateAppTask(this);
	final Runnable finishLevelTask = new PregameAdTask(this);
	final Runnable pauseTask = new CrossPromoTask(this);
	final Runnable resumeTask = new ToastTask(this);
	final Runnable exitTask = new AlertDialogTask(this);
	public AlertDialog confirmDialog;
	ProgressData saveData;
	AdView adView;
	int score;
	int coins;
}
