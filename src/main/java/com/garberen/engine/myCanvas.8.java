package com.garberen.engine;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.view.SurfaceHolder;
import com.google.ads.AdView;
import com.galsaria.game.ArcadeCanvas;

public class myCanvas extends ArcadeCanvas implements SensorEventListener,SurfaceHolder.Callback {
	static int blinkTick, lastLevel;
	static int menuSelection, currentLevel;
	Long startTime, endTime;
	
	static int cameraX2, bannerTarget, bannerY;
	static Bitmap backBitmap, introBitmap, messageBitmap;
	static Canvas backCanvas, bufferCanvas;
	public static double tiltX;
	
	int bannerFrame, bannerPhase;
	public String statusText;
	static int messageY, cameraY;
	boolean started;
	
	
	String lastMessage;
	int messageTimer;
	
	static int drawX, drawY;
	
	static boolean hasStarted;
	static boolean cheatEnabled;
	static int frameCounter2;
	static int bonusCount2;
	static int bonusCount;
	static TileMap tileMap=new TileMap();
	static PlayerSprite player;
	static Rect dstRect=new Rect(), srcRect=new Rect();

	boolean bonusAUnlocked=false;
	boolean advancedMode=false;
	
	static boolean deathPending, collapsing;
	static int[] cellStates, cellOrder;
	static int cursor;

	
	/**
	 * Created when the class loads, so the loading thread needs a Looper.
	 */
	static Handler handler2 = new Handler();
	static Bitmap spriteSheet, buttonSheet, backBuffer;
	
	static int animFrame, animDelay;

    int bounceOffset;
    int bounceVelocity;
	int inputDelay;
	int fadeStep;
	
	int[] costs;	
	
	static public int achievementSlot=-1;
	
	/**
	 * Sound ids stay -1 until they are assigned elsewhere.
	 */
	static public int buttonUp=-1;
	static public int buttonDown=-1;
	static public int buttonA=-1;
	static public int buttonB=-1;
	static public int buttonFire=-1;
	static public int buttonJump=-1;
	static public int buttonStart=-1;
	static public int buttonSelect=-1;
	
	String debugName;
	
	static boolean fireHeld, gameOver2;
	
	AdView adView;
	Bitmap screenBitmap;

	boolean gameRunning=false;
	/**
	 * Runnables posted here run on the thread that constructed this view, so UI changes stay on
	 * that thread.
	 */
	final Handler handlerGame = new Handler();

	final Runnable startRateApp = new RateAppTask(this);
	final Runnable hideButtonsTask = new HideButtonsTask(this);
	final Runnable finishLevelTask = new PregameAdTask(this);
	final Runnable showButtonsTask = new ShowButtonsTask(this);
	final Runnable showAdTask = new ShowAdTask(this);
	final Runnable hideAdTask = new HideAdTask(this);

	final AlertDialog okDialog = new AlertDialog.Builder(getContext()).setIcon(R.drawable.icon).setPositiveButton("Okay!", new DialogDismissListener(this)).create();
	public AlertDialog confirmDialog;
	SaveData saveData;

	Runnable pendingTask;

	boolean cheatUnlocked;

	
	@Override
	public final void onFrameAlt() {
		Canvas backCanvas;
		int n,p,i;
	
		// Input is halted while either of these states is active.
		if (state1Triggered) {
			if (genericStateActive) {
				haltInput();
			}
			if (state2Active) {
				haltInput();
			}
		}
		
		// These three flags are rebuilt from input every frame. hitFlag pushes left, firing pushes
		// right and landed requests a jump or thrust.
		player.hitFlag=false;
		player.firing=false;
		player.landed=false;
		
		switch (saveData.controlScheme) {
		// inertia
		case 0:
			if (surfaceWidth>800) {
				// player left stick
				if (touchDown) {
					// From its comparisons with surfaceWidth and surfaceHeight, pointerIds holds
					// each touch's horizontal coordinate and pointerXs its vertical one. Only
					// touches in the bottom 250 pixels count.
					for ( n=pointerIds.length; --n>=0; ) {
						if ((pointerIds[n]>4) && (pointerIds[n]<136) && (pointerXs[n]>surfaceHeight-250)) {
							player.hitFlag=true;
						}
					}
				
					// player right stick
					drawX=146;
					// The right button moves 16 pixels right per controlSize step. For example,
					// controlSize 2 gives a zone from 178 to 306.
					drawX=146 + (saveData.controlSize<<4);
					for ( n=pointerIds.length; --n>=0; ) {
						if ((pointerIds[n]>drawX) && (pointerIds[n]<drawX+128) && (pointerXs[n]>surfaceHeight-250)) {
							player.firing=true;
						}
					}
					
					for ( n=pointerIds.length; --n>=0; ) {
						if ((pointerIds[n]>surfaceWidth-240) && (pointerXs[n]>surfaceHeight-250)) {
							player.landed=true;
							
						}
					}
				}
				
			} else {
				// player left stick
				if (touchDown) {
					for ( n=pointerIds.length; --n>=0; ) {
						if ((pointerIds[n]>0) && (pointerIds[n]<64) && (pointerXs[n]>surfaceHeight-96)) {
							player.hitFlag=true;
						}
					}
				
					// player right stick
					drawX=80;
					// Small screens shift 8 pixels per step. For example, controlSize 2 gives a
					// zone from 96 to 176.
					drawX=80 + (saveData.controlSize<<3);
					for ( n=pointerIds.length; --n>=0; ) {
						if ((pointerIds[n]>drawX) && (pointerIds[n]<drawX+80) && (pointerXs[n]>surfaceHeight-128)) {
							player.firing=true;
						}
					}
					
					for ( n=pointerIds.length; --n>=0; ) {
						if ((pointerIds[n]>surfaceWidth-200) && (pointerXs[n]>surfaceHeight-128)) {
							player.landed=true;
							
						}
					}
				}
			}
			
			if (buttonXYHeld) {
				player.landed=true;
			}
			break;
			
		// tilt	
		case 1:
			player.landed=false;
			// A 0.4 dead zone keeps small tilts from moving the player. Held direction keys work
			// here too.
			if ((tiltX<-0.4) || (leftHeld)) {
				player.firing=false;
				player.hitFlag=true;
			} else if ((tiltX>0.4) || (rightHeld)) {
				player.hitFlag=false;
				player.firing=true;
			} else {
				player.hitFlag=false;
				player.firing=false;
			}
			
			// In tilt mode, any touch on screen jumps and clears inputReady.
			if ((touchX>0) && (touchY>0)) {	
				player.landed=true;
				inputReady=false;
			}
			
			if (buttonXYHeld) {
				player.landed=true;
			}
			break;
			
		default:
			break;
		}
		
		// Held keys apply on top of every control scheme, including unknown ones.
		if (leftHeld) {
			player.hitFlag=true;
		}
		
		if (rightHeld) {
			player.firing=true;
		}
		
		if ((upHeld) || (buttonABHeld) || (buttonXYHeld)) {
			player.landed=true;
			
		}
		
		// player movement, animation and tile collision
		PlayerSprite sprite=player;
		int cameraX=cameraX2;
		TileMap map=tileMap;
		// While respawning or exploded, only the animation and vertical drift run. Input and
		// collision are skipped, and an upward speed decays to 0 and stays there.
		if (sprite.shouldRespawn) {
			if (sprite.frameDelay>0) {
				sprite.frameDelay--;
			} else {
				sprite.frameDelay=1;
				sprite.frameX+=16;
				// onGround going false here is what the level-end block below waits for.
				if (sprite.frameX>64) {
					sprite.onGround=false;
				}
			}
			if (sprite.gravityFlipped) {
				sprite.posY-=sprite.speedY;
			} else {
				sprite.posY+=sprite.speedY;
			}
			if (sprite.speedY<0) {
				sprite.speedY++;
			}
		} else if (sprite.exploded) {
			if (sprite.deathFrame>0) {
				sprite.deathFrame--;
			}
			if (sprite.frameDelay>0) {
				sprite.frameDelay--;
			} else {
				sprite.frameDelay=1;
				sprite.frameX+=16;
				if (sprite.frameX>64) {
					sprite.onGround=false;
				}
			}
			if (sprite.gravityFlipped) {
				sprite.posY-=sprite.speedY;
			} else {
				sprite.posY+=sprite.speedY;
			}
			if (sprite.speedY<0) {
				sprite.speedY++;
			}
		} else {
			sprite.onGround=true;
			if (sprite.hurtTimer>0) {
				sprite.hurtTimer--;
			}
			// Shots requested during the cooldown are dropped, not queued.
			if (sprite.shootDelay>0) {
				sprite.shootDelay--;
				sprite.shootRequested=false;
			}
			if (sprite.shootRequested && sprite.shootDelay==0) {
				sprite.shootRequested=false;
				// Special shots use up ammo but set no cooldown. Normal shots travel at
				// chargeLevel+1 and start a 4 frame cooldown.
				if (sprite.specialAmmo>0) {
					if (sprite.facing>0) {
						spawnBullet(0, 3, sprite.posX+9, sprite.posY+7, 2);
					} else if (sprite.facing<0) {
						spawnBullet(0, 3, sprite.posX, sprite.posY+7, -2);
					}
					sprite.specialAmmo--;
					sprite.exploding=true;
				} else {
					if (sprite.facing>0) {
						spawnBullet(0, 0, sprite.posX+9, sprite.posY+7, sprite.chargeLevel+1);
					} else if (sprite.facing<0) {
						spawnBullet(0, 0, sprite.posX, sprite.posY+7, 0-(sprite.chargeLevel+1));
					}
					sprite.chargeLevel=-1;
					sprite.shootDelay=4;
					sprite.blinking=true;
				}
			}
			sprite.idleTime++;
			sprite.sliding=false;
			// Speed grows by 2 per frame up to 4, so full speed comes after 2 frames. Facing
			// changes only once the speed's sign has flipped.
			if (sprite.hitFlag) {
				sprite.speedX-=2;
				if (sprite.speedX<-4) {
					sprite.speedX=-4;
				}
				if (sprite.speedX<0) {
					sprite.facing=-1;
				}
				sprite.idleTime=0;
				sprite.moving=true;
			} else if (sprite.firing) {
				sprite.speedX+=2;
				if (sprite.speedX>4) {
					sprite.speedX=4;
				}
				if (sprite.speedX>0) {
					sprite.facing=1;
				}
				sprite.idleTime=0;
				sprite.moving=true;
			} else {
				// On ice, releasing the keys keeps the player sliding at full speed in the facing
				// direction.
				if (sprite.onIce && sprite.onFloor && sprite.moving) {
					if (sprite.facing<0) {
						sprite.speedX=-4;
					} else {
						sprite.speedX=4;
					}
					sprite.sliding=true;
				} else {
					sprite.speedX=0;
				}
				sprite.walkCounter=0;
				sprite.floating=false;
			}
			// Fuel drains 2 per frame while thrusting and refills 2 per frame up to 32, so a full
			// tank gives 16 frames of thrust. The charging sound fires only on the frame fuel
			// lands exactly on 0, so fuel must stay even.
			if (sprite.hasJetpack) {
				if (sprite.landed) {
					sprite.fuel-=2;
					if (sprite.fuel==0) {
						sprite.charging=true;
					}
					if (sprite.fuel>0) {
						if (sprite.speedY>-7) {
							sprite.speedY-=2;
						}
						sprite.onFloor=false;
						sprite.jumpGrace=0;
						sprite.idleTime=0;
						if (sprite.facing<0) {
							spawnParticle(sprite.posX+12+ArcadeCanvas.random.nextInt(2), sprite.posY+5+ArcadeCanvas.random.nextInt(3), 9, 1);
						} else {
							spawnParticle(sprite.posX+ArcadeCanvas.random.nextInt(2), sprite.posY+5+ArcadeCanvas.random.nextInt(3), 9, 1);
						}
					} else {
						sprite.fuel=0;
					}
				} else if (sprite.fuel<32) {
					sprite.fuel+=2;
					if (sprite.fuel>=32) {
						sprite.fuel=32;
						sprite.stunned=true;
					}
				}
			} else if (sprite.landed && sprite.jumpReleased) {
				// With canFlip, jump toggles gravity instead of jumping. A 6 frame cooldown stops
				// it from toggling again at once.
				if (sprite.canFlip) {
					sprite.jumpReleased=false;
					if (sprite.flipCooldown==0) {
						sprite.onFloor=false;
						sprite.jumpGrace=0;
						sprite.gravityFlipped=!sprite.gravityFlipped;
						spawnParticle(sprite.posX, sprite.posY, 9, 0);
						sprite.flipCooldown=6;
					}
				} else if (sprite.jumpGrace>0 || sprite.onFloor || sprite.airJumps>0 || sprite.floating) {
					sprite.jumpReleased=false;
					sprite.airJumps--;
					if (sprite.airJumps==1) {
						sprite.speedY=-11;
					} else {
						sprite.speedY=-10;
					}
					sprite.jumpGrace=0;
					sprite.onFloor=false;
					sprite.idleTime=0;
					spawnParticle(sprite.posX, sprite.posY, 9, 0);
				}
			} else if (!sprite.landed) {
				sprite.jumpReleased=true;
			}
			if (sprite.facing>0) {
				sprite.frameY=0;
			} else if (sprite.facing<0) {
				sprite.frameY=16;
			}
			if (sprite.flipCooldown>0) {
				sprite.flipCooldown--;
			}
			// frameX picks a 16 pixel column and frameY a row (0 facing right, 16 facing left).
			// Rising uses 96, falling 128 and airborne 112. Walking cycles 32 to 80, and idle
			// alternates 0 and 16 every three frames.
			if (sprite.speedY<0) {
				sprite.frameX=96;
				if (sprite.speedY<-8 && !sprite.hasJetpack) {
					spawnParticle(sprite.posX, sprite.posY, 9, 0);
				}
			} else if (sprite.speedY>2 && !sprite.suspended) {
				sprite.frameX=128;
			} else if (!sprite.onFloor) {
				sprite.frameX=112;
			} else if (sprite.speedX!=0 && !sprite.sliding) {
				if (sprite.frameDelay>0) {
					sprite.frameDelay--;
				} else {
					sprite.frameX+=16;
					if (sprite.frameX>80) {
						sprite.frameX=32;
					}
					sprite.frameDelay=1;
				}
			} else {
				if (sprite.frameDelay>2 || sprite.frameX>16) {
					sprite.frameDelay=2;
					sprite.frameX=16;
				}
				if (sprite.frameDelay>0) {
					sprite.frameDelay--;
				} else {
					if (sprite.frameX==0) {
						sprite.frameX=16;
					} else {
						sprite.frameX=0;
					}
					sprite.frameDelay=2;
				}
			}
			// Movement is applied before the collision checks, which then push the sprite back out
			// of solid tiles.
			sprite.posX+=sprite.speedX;
			if (sprite.gravityFlipped) {
				sprite.posY-=sprite.speedY;
			} else {
				sprite.posY+=sprite.speedY;
			}
			if (sprite.posX<0) {
				sprite.posX=0;
			}
			int rightTile;
			// Direction is taken relative to gravity. This branch handles motion away from the
			// feet: upward normally, downward when gravity is flipped.
			if (sprite.speedY<0 && !sprite.gravityFlipped || sprite.speedY>0 && sprite.gravityFlipped) {
				// moving towards the ceiling
				int leftTile=(sprite.posX+4)>>4;
				rightTile=(sprite.posX+12)>>4;
				int tileY=sprite.posY>>4;
				// Outside this range no tile is read and the player just keeps falling.
				if (tileY>=0 && tileY<=31 && leftTile>=0 && rightTile<=31) {
					if (map.tileAt(leftTile, tileY)!=1 && map.tileAt(rightTile, tileY)!=1) {
						if (!sprite.suspended) {
							sprite.onFloor=false;
							if (sprite.floating) {
								if (sprite.speedY<3) {
									sprite.speedY+=sprite.gravity;
								} else if (sprite.speedY>3) {
									sprite.speedY=3;
								}
							} else if (sprite.speedY<12) {
								sprite.speedY+=sprite.gravity;
							}
						}
					} else {
						sprite.speedY=0;
						if (sprite.gravityFlipped) {
							sprite.posY=(tileY<<4)+16;
						} else {
							sprite.posY=(tileY<<4)+16+1;
						}
						if (sprite.gravityFlipped) {
							sprite.land();
						}
					}
				} else if (rightTile>30) {
					sprite.speedY=0;
					sprite.posY=(tileY<<4)+16+1;
					sprite.land();
				} else if (!sprite.suspended) {
					sprite.onFloor=false;
					if (sprite.floating) {
						if (sprite.speedY<3) {
							sprite.speedY+=sprite.gravity;
						} else if (sprite.speedY>3) {
							sprite.speedY=3;
						}
					} else if (sprite.speedY<12) {
						sprite.speedY+=sprite.gravity;
					}
				}
			} else {
				// moving towards the floor
				int leftTile=(sprite.posX+4)>>4;
				// Probes the row just below the sprite's 16 pixel height. On landing, the sprite
				// snaps to sit on that tile and gravity resets to 1.
				int tileY=(sprite.posY+16)>>4;
				rightTile=(sprite.posX+12)>>4;
				if (tileY>=0 && tileY<20 && leftTile>=0 && leftTile<30) {
					if (map.tileAt(leftTile, tileY)!=1 && map.tileAt(rightTile, tileY)!=1) {
						if (!sprite.suspended) {
							sprite.onFloor=false;
							if (sprite.floating) {
								if (sprite.speedY<3) {
									sprite.speedY+=sprite.gravity;
								} else if (sprite.speedY>3) {
									sprite.speedY=3;
								}
							} else if (sprite.speedY<12) {
								sprite.speedY+=sprite.gravity;
							}
						}
					} else {
						sprite.speedY=0;
						sprite.gravity=1;
						sprite.posY=(tileY<<4)-16;
						// The ground tile is the cell above the solid one. The left column is
						// chosen only when the left probe hit solid ground with empty space (0)
						// above it.
						sprite.groundTileY=tileY-1;
						if (map.tileAt(leftTile, tileY)==1) {
							tileY--;
							if (map.tileAt(leftTile, tileY)==0) {
								sprite.groundTileX=leftTile;
							} else {
								sprite.groundTileX=rightTile;
							}
						} else {
							sprite.groundTileX=rightTile;
						}
						sprite.land();
					}
				} else if (!sprite.suspended) {
					sprite.onFloor=false;
					if (sprite.floating) {
						if (sprite.speedY<3) {
							sprite.speedY+=sprite.gravity;
						} else if (sprite.speedY>3) {
							sprite.speedY=3;
						}
					} else if (sprite.speedY<12) {
						sprite.speedY+=sprite.gravity;
					}
				}
			}
			// walls
			int tileRow=(sprite.posY+8)>>4;
			if (sprite.facing<0) {
				int tileCol=sprite.posX>>4;
				if (tileRow>=0 && tileRow<20 && tileCol>=0 && tileCol<30 && map.tileAt(tileCol, tileRow)==1) {
					sprite.speedX=0;
					sprite.posX=(tileCol<<4)+16;
					sprite.moving=false;
				}
			} else if (sprite.facing>0) {
				int tileCol=(sprite.posX+16)>>4;
				if (tileRow>=0 && tileRow<20 && tileCol>=0 && tileCol<30 && map.tileAt(tileCol, tileRow)==1) {
					sprite.speedX=0;
					sprite.posX=(tileCol<<4)-16;
					sprite.moving=false;
				}
			}
			// harmful tiles
			int headRow=(sprite.posY+6)>>4;
			int centerCol=(sprite.posX+8)>>4;
			if (headRow>=0 && headRow<20 && centerCol>=0 && centerCol<30 && (map.tileAt(centerCol, headRow)==3 || map.tileAt(rightTile, headRow)==3)) {
				sprite.hurt();
			}
			if (sprite.jumpGrace>0) {
				sprite.jumpGrace--;
			}
			// This second per-frame increment caps fall speed at 6 when the player can flip, at 7
			// with a jetpack (not while thrusting), and at 13 otherwise. It comes on top of the
			// gravity added in the collision step.
			if (sprite.canFlip) {
				if (sprite.speedY<6) {
					sprite.speedY++;
				}
			} else if (sprite.hasJetpack) {
				if (sprite.speedY<7 && !sprite.landed) {
					sprite.speedY++;
				}
			} else if (sprite.speedY<13) {
				sprite.speedY++;
			}
			if (sprite.onFloor && sprite.speedX!=0 && sprite.frameX==32 || sprite.frameX==64) {
				if (sprite.gravityFlipped) {
					if (sprite.speedX>0) {
						spawnParticle(sprite.posX-4, sprite.posY, 3, 2);
					} else {
						spawnParticle(sprite.posX+12, sprite.posY, 3, 3);
					}
				} else if (sprite.speedX>0) {
					spawnParticle(sprite.posX-4, sprite.posY+8, 3, 0);
				} else {
					spawnParticle(sprite.posX+12, sprite.posY+8, 3, 1);
				}
			}
			// suspended lasts only one frame. It must be set again every frame to keep holding
			// vertical motion.
			sprite.suspended=false;
		}
		
		// Each event flag plays the sound in its matching static field once, then clears itself.
		if (player.climbing) {
			playSound(buttonA);
			player.climbing=false;
		}
		if (player.gliding) {
			playSound(buttonUp);
			player.gliding=false;
		}
		if (player.dying) {
			playSound(buttonDown);
			player.dying=false;
		}
		if (player.spinning) {
			playSound(buttonB);
			player.spinning=false;
		}
		if (player.drawing) {
			playSound(buttonFire);
			player.drawing=false;
		}
		if (player.blinking) {
			playSound(buttonStart);
			player.blinking=false;
		}
		if (player.exploding) {
			playSound(buttonJump);
			player.exploding=false;
		}
		if (player.stunned) {
			player.stunned=false;
		}
		if (player.charging) {
			player.charging=false;
			playSound(buttonSelect);
		}
		
		drawFrame();
		
		blinkTick++;
		
		// The bonus counter drops once per second only while the player is alive. It stops at 0,
		// and its digits are refreshed into costs.
		if ((secondElapsed) && (!player.shouldRespawn) && (!player.exploded)) {
			secondElapsed=false;
			bonusCount2-=1;
			if (bonusCount2<0) {
				bonusCount2=0;
			}
			toDigits(bonusCount2, costs);
		}
		
		// The level-end summary runs only after the respawn animation has cleared onGround.
		if (!player.shouldRespawn || player.onGround) {
		}  else {
			
			if (started) {
				initBuffers();
			} else {

				bannerTarget=20;
				bannerY=-160;
				bannerPhase=0;
				bannerFrame=0;
				handlerGame.post(hideButtonsTask);

				// This is a 400 by 128 panel: a 200 pixel title strip centred at x=100, with a 96
				// pixel body below it.
				messageBitmap=Bitmap.createBitmap(400, 128, Bitmap.Config.ARGB_4444);

					// draw end of level score background
				backCanvas=new Canvas(messageBitmap);

				paint.setTextSize(12f);
				paint.setARGB(255, 255, 255, 255);
				drawX=100;
				drawY=0;
				dstRect.set(drawX, drawY, drawX+200, drawY+32);
				srcRect.set(0, 20, 200, 20+32);
				backCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);

				drawX=0;
				drawY=32;
				dstRect.set(drawX, drawY, drawX+400, drawY+96);
				srcRect.set(0, 52, 400, 52+96);
				backCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);

				paint.setTextSize(12f);
				paint.setARGB(255, 255, 255, 255);
				drawY=16;
				// Level names are read as consecutive string ids starting at level01, with
				// currentLevel counted from 1.
				drawX=200-((int)paint.measureText(getResources().getString(R.string.level01+currentLevel-1))/2);	
				backCanvas.drawText(getResources().getString(R.string.level01+currentLevel-1), drawX, drawY, paint);

				drawX=10;drawY=57;
				backCanvas.drawText(getResources().getString(R.string.lc_time), drawX, drawY, paint);
				drawY+=18;
				backCanvas.drawText(getResources().getString(R.string.lc_diamonds), drawX, drawY, paint);
				drawY+=18;
				backCanvas.drawText(getResources().getString(R.string.lc_score), drawX, drawY, paint);
				
				// -1 means no slot is awarded.
				if (achievementSlot>=0) {
					saveData.eggsFound[achievementSlot]=true;
				}
				// The next world unlocks only when the newest unlocked level is finished, so
				// replays do not advance it.
				if (currentLevel==saveData.maxWorldUnlocked) {
					saveData.maxWorldUnlocked++;
				}
				saveData.savePrefs(getContext(), "garberen");
				
				mode=54;
	
				// Each block of ten levels has one achievement. Its progress is 10 per flagged
				// level, so 7 of levels 11 to 20 gives 70. The arrays need at least 100 entries.
				if (bonusCount2>0) {
					saveData.timeUnlocked[currentLevel-1]=true;
					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.timeUnlocked[i]) {p+=10;}
					}
					unlockAchievement(831492, p);
					
					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.timeUnlocked[10+i]) {p+=10;}
					}
					unlockAchievement(831502, p);
				
					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.timeUnlocked[20+i]) {p+=10;}
					}
					unlockAchievement(839142, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.timeUnlocked[30+i]) {p+=10;}
					}
					unlockAchievement(848462, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.timeUnlocked[40+i]) {p+=10;}
					}
					unlockAchievement(855722, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.timeUnlocked[50+i]) {p+=10;}
					}
					unlockAchievement(863262, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.timeUnlocked[60+i]) {p+=10;}
					}
					unlockAchievement(903822, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.timeUnlocked[70+i]) {p+=10;}
					}
					unlockAchievement(999682, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.timeUnlocked[80+i]) {p+=10;}
					}
					unlockAchievement(1006712, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.timeUnlocked[90+i]) {p+=10;}
					}
					unlockAchievement(1395122, p);
				}
				
				// diamond
				if (animFrame==animDelay) {
					saveData.diamondUnlocked[currentLevel-1]=true;
					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.diamondUnlocked[i]) {p+=10;}
					}
					unlockAchievement(831542, p);
					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.diamondUnlocked[10+i]) {p+=10;}
					}
					unlockAchievement(831552, p);
				
					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.diamondUnlocked[20+i]) {p+=10;}
					}
					unlockAchievement(839152, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.diamondUnlocked[30+i]) {p+=10;}
					}
					unlockAchievement(848472, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.diamondUnlocked[40+i]) {p+=10;}
					}
					unlockAchievement(855732, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.diamondUnlocked[50+i]) {p+=10;}
					}
					unlockAchievement(863272, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.diamondUnlocked[60+i]) {p+=10;}
					}
					unlockAchievement(903832, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.diamondUnlocked[70+i]) {p+=10;}
					}
					unlockAchievement(999672, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.diamondUnlocked[80+i]) {p+=10;}
					}
					unlockAchievement(1006722, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.diamondUnlocked[90+i]) {p+=10;}
					}
					unlockAchievement(1395132, p);

				}
				
				// sargeant
				if ((bonusAUnlocked) && (animFrame==animDelay)) {
					saveData.sargeUnlocked[currentLevel-1]=true;
					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.sargeUnlocked[i]) {p+=10;}
					}
					unlockAchievement(872372, p);
					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.sargeUnlocked[10+i]) {p+=10;}
					}
					unlockAchievement(872392, p);
				
					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.sargeUnlocked[20+i]) {p+=10;}
					}
					unlockAchievement(873742, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.sargeUnlocked[30+i]) {p+=10;}
					}
					unlockAchievement(877522, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.sargeUnlocked[40+i]) {p+=10;}
					}
					unlockAchievement(905052, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.sargeUnlocked[50+i]) {p+=10;}
					}
					unlockAchievement(920972, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.sargeUnlocked[60+i]) {p+=10;}
					}
					unlockAchievement(1009912, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.sargeUnlocked[70+i]) {p+=10;}
					}
					unlockAchievement(1109302, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.sargeUnlocked[80+i]) {p+=10;}
					}
					unlockAchievement(1185402, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.sargeUnlocked[90+i]) {p+=10;}
					}
					unlockAchievement(1395162, p);

				}
								
				// revolver
				if ((advancedMode) && (animFrame==animDelay)) {
					saveData.revUnlocked[currentLevel-1]=true;
					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.revUnlocked[i]) {p+=10;}
					}
					unlockAchievement(1082292, p);
					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.revUnlocked[10+i]) {p+=10;}
					}
					unlockAchievement(1082302, p);
				
					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.revUnlocked[20+i]) {p+=10;}
					}
					unlockAchievement(1082312, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.revUnlocked[30+i]) {p+=10;}
					}
					unlockAchievement(1082322, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.revUnlocked[40+i]) {p+=10;}
					}
					unlockAchievement(1109292, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.revUnlocked[50+i]) {p+=10;}
					}
					unlockAchievement(1153262, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.revUnlocked[60+i]) {p+=10;}
					}
					unlockAchievement(1185442, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.revUnlocked[70+i]) {p+=10;}
					}
					unlockAchievement(1241462, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.revUnlocked[80+i]) {p+=10;}
					}
					unlockAchievement(1241472, p);

					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.revUnlocked[90+i]) {p+=10;}
					}
					unlockAchievement(1395172, p);

				}
				
				// pacifier
				if (!player.wasGrounded) {
					saveData.pacifierUnlocked[currentLevel-1]=true;
					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.pacifierUnlocked[10+i]) {p+=10;}
					}
					unlockAchievement(833422, p);
				}
				
			}
		    
		}
		
		
		
		// Once the death animation ends, it waits for cursor to reach 0. The game then either ends
		// with no lives left or respawns at the map origin.
		if (player.exploded && player.deathFrame==0) {
			collapsing=true;
			
			deathPending=false;
			
			if (cursor <= 0) {
				collapsing = false;
				
				if (player.lives==0) {
					resumeMusic();
					
					submitScores();
					
					if (started) {
						initBuffers();
					} else {
						prepareGame();	
					}
					
					gameRunning=true;
					
					// The follow-up task is posted only after world 1 has been passed.
					if (saveData.maxWorldUnlocked>1) {
						handlerGame.post(finishLevelTask);
					}
				} else {
				    player.spawn(tileMap.originX,tileMap.originY,false);
				    
				    deathPending=true;
				}
			}
		}
		
		// The released flags make select and L1 fire once per press.
		if ((selectHeld && !selectReleased) || (buttonL1Held && !buttonL1Released)) {
			if (buttonL1Held) {
				buttonL1Released=true;
			} else {
				selectReleased=true;
			}
			trackballActive=true;
			if (started) {
				initBuffers();
			} else {
				haltInput();
			}
		 }
	}
}
