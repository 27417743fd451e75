package com.garberen.engine;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.SensorEventListener;
import android.net.Uri;
import android.os.Handler;
import android.view.SurfaceHolder;
import com.google.ads.AdView;
import com.openfeint.api.ui.Dashboard;
import com.galsaria.audio.MusicPlayer;
import com.galsaria.game.ArcadeCanvas;

public class myCanvas extends ArcadeCanvas implements SensorEventListener, SurfaceHolder.Callback {

	static Bitmap backBuffer;
	static Bitmap messageBitmap;
	static Bitmap buttonSheet;
	static int fadeCounter;
	static boolean deathPending;
	static boolean collapsing;
	static int lastLevel;
	static int messageY;
	static int frameCounter2;
	static int bonusCount;
	static boolean hasStarted;
	static boolean fireHeld;
	static int fadeDelay;
	static boolean gameOver2;
	static Bitmap backBitmap;
	static Canvas backCanvas;
	static Bitmap backBuffer2;
	static Bitmap introBitmap;
	static PlayerSprite player;
	static int blinkTick;
	static int currentLevel;
	static int cameraX;
	static int cameraY;
	static int drawX;
	static int drawY;
	static int toolbarY;
	static int menuSelect;
	static boolean panelDone;
	static int bannerY;
	static int bannerTarget;
	static int buttonOffsetY;
	static int buttonTargetY;
	static int fadeOffset;
	static int fadeAlpha;
	static Bitmap[] sprites;
	static int diamondsFound;
	static int diamondsTotal;
	static int bonusCount2;
	static int bufferWidth;
	static int bufferHeight;
	public static MusicPlayer musicPlayer;
	static Bitmap backdropBitmap;
	static Bitmap spriteSheet;
	static Handler uiHandler = new Handler();
	static TileMap tileMap = new TileMap();
	static TileMap levelMap = new TileMap();
	static Rect dstRect = new Rect();
	static Rect srcRect = new Rect();

	public static int buttonUp=-1, buttonA=-1, soundCoin=-1, soundAward=-1;

	AdView adView;
	int subState;
	int nextScene;
	int cursor;
	boolean showScanlines;
	int score;
	int savedScore;
	int savedLives;
	int coins;
	int bannerPhase;
	boolean accelReady;
	int editorTab;
	boolean editorOpen;
	int cellX;
	int cellY;
	int brushTile;
	long holdTime;
	boolean started;
	Bitmap backBuffer3;
	Long startTime;
	Long stopTime;
	String messageText;
	int counter;
	String infoText;
	boolean running = false;

	/**
	 * A Handler made with no arguments uses the constructing thread's Looper, so posted tasks run
	 * there, outside onFrame.
	 */
	final Handler handler = new Handler();
	final Runnable startTask = new RateAppTask(this);
	final Runnable levelTask = new HideViewTask(this);
	final Runnable pauseTask = new CrossPromoTask(this);
	final Runnable exitTask = new AlertDialogTask(this);

	final AlertDialog okDialog=new AlertDialog.Builder(this.getContext())
	.setIcon(R.drawable.icon).setPositiveButton("Okay!", new DialogDismissListener(this)).create();

	boolean sargeMode = false;
	boolean revMode = false;
	int levelOverride = -1;
	public boolean drawHud = false;
	Runnable pendingTask;

	int hitCount;
	boolean cheatEnabled;
	int fadeStep;
	int bounceOffset;
	int bounceVelocity;

	SaveData saveData;
	StringBuffer infoBuffer;

	/**
	 * Runs one frame of the screen chosen by mode. Screens hand over by setting mode, nextScene,
	 * bannerPhase and subState.
	 */
	@Override
	public final void onFrame() {
		switch (mode) {
			case 40:
				onStart();
				break;

			case 42:
				drawTitleScreen();
				
				paint.setTextSize(12);	
				paint.setARGB(255,255,255,255);
				
				// Cursor moves are edge-triggered, so holding a key moves the cursor once. Phase 1
				// has three items (0..2) and phase 2 has five (0..4).
				if (upHeld && !upReleased) {
					cursor--;
					upReleased=true;
					if (cursor<0) cursor=0;
				}
				if (downHeld && !downReleased) {
					downReleased=true;
					cursor++;
					if (bannerPhase==1) {
						if (cursor > 2) cursor=2;
					} else if (bannerPhase==2) {
						if (cursor > 4) cursor=4;
					}
				}
				
				switch (bannerPhase) {
				case 0:
					// Blinks by drawing on 8 of every 16 frames.
					if ((frameCounter % 16) < 8) {
						drawX = (surfaceWidth>>1) - 90;
						drawY = surfaceHeight - 100;
						dstRect.set(drawX, drawY, drawX+180, drawY+16);
						srcRect.set(0, 199, 90, 207);
						currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
					}

					// This is the pattern for every button here. Whichever input fired is consumed
					// (its Released flag set, or inputReady cleared), so one press acts on a
					// single frame only.
					if ((inputReady && touchX>0 && touchY>0) || (!buttonABReleased && buttonABHeld)) {
						if (buttonABHeld) buttonABReleased=true; else inputReady=false;
						playSound(buttonA);
						bannerTarget=-96;
						buttonTargetY=surfaceHeight;
						// The controller screen is shown on the first tap only once per save, and
						// haveShownController records that.
						if (player1Sprite && saveData.haveShownController==false) {
							subState=3;
							fadeOffset=0;
							fadeAlpha=255;
							saveData.haveShownController=true;
						} else {
							subState=1;
							cursor=-1;
						}
						handler.post(pauseTask);
					}
				
				break;
					
				case 1:							
					drawScore();
					drawX = (surfaceWidth>>1) - 64;
					drawY = buttonOffsetY;
					// The selected button is drawn 2 pixels larger on each side, while the hit box
					// stays 128x38. Sheet images of 64x17 are drawn at double size.
					if (cursor==0) dstRect.set(drawX-2, drawY-2, drawX+132, drawY+38); else dstRect.set(drawX, drawY, drawX+128, drawY+34);
					srcRect.set(241, 0, 305, 17);
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
					
					if ((inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+38) || (!buttonABReleased && buttonABHeld && cursor==0)) {
						if (buttonABHeld) buttonABReleased=true; else inputReady=false;
						playSound(buttonA);
						bannerTarget=-96;
						buttonTargetY=surfaceHeight;
						score=0;
						coins=0;
						player.reset();
						// maxWorldUnlocked below 2 means nothing beyond level 1 is open, so play
						// starts at level 1 (scene 53) instead of the level select (56).
						if (saveData.maxWorldUnlocked<2) {
							// new game, or at least, first level
							currentLevel=1;
							player.startLevel=1;
							nextScene=53;
						} else {
							if (levelOverride==-1) {
								currentLevel=saveData.maxWorldUnlocked;
							} else {
								currentLevel=levelOverride;
							}
							if (currentLevel>100) currentLevel=100;
							
							nextScene=56;
						}
					}

					drawY+=43;
					if (cursor==1) dstRect.set(drawX-2, drawY-2, drawX+132, drawY+38); else dstRect.set(drawX, drawY, drawX+128, drawY+34);
					srcRect.set(305, 0, 369, 17);
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);

					if ((inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+38) || (!buttonABReleased && buttonABHeld && cursor==1)) {
						if (buttonABHeld) buttonABReleased=true; else inputReady=false;
						playSound(buttonA);
						Dashboard.open();
					}
					drawY+=43;
					if (cursor==2) dstRect.set(drawX-2, drawY-2, drawX+132, drawY+38); else dstRect.set(drawX, drawY, drawX+128, drawY+34);
					srcRect.set(320, 148, 384, 165);
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);

					if ((inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+38) || (!buttonABReleased && buttonABHeld && cursor==2)) {
						if (buttonABHeld) buttonABReleased=true; else inputReady=false;
						playSound(buttonA);
						buttonTargetY=surfaceHeight;
						subState=2;
						cursor=-1;
					}
					break;
					
				case 2:
					drawX = (surfaceWidth>>1) - 64;
					drawY = buttonOffsetY;
					if (cursor==0) dstRect.set(drawX-2, drawY-2, drawX+132, drawY+38); else dstRect.set(drawX, drawY, drawX+128, drawY+34);
					srcRect.set(177, 0, 241, 17);
					
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
					
					if ((inputReady && touchX>=drawX && touchY>=drawY && touchX<drawX+128 && touchY<drawY+38) || (!buttonABReleased && buttonABHeld && cursor==0)) {
						if (buttonABHeld) buttonABReleased=true; else inputReady=false;
						playSound(buttonA);
						if (player1Sprite) {
							subState=3;	
							bannerTarget=-96;
							buttonTargetY=surfaceHeight;
						}

						else {
							nextScene=57;
							bannerTarget=-96;
							buttonTargetY=surfaceHeight;
						}
					}
					
					// draw sound on/off
					drawX = (surfaceWidth>>1) - 64;
					drawY += 43;
					if (cursor==1) dstRect.set(drawX-2, drawY-2, drawX+68, drawY+38); else dstRect.set(drawX, drawY, drawX+64, drawY+34);
					if (saveData.sfxOn) srcRect.set(128, 148, 160, 165); else srcRect.set(192, 148, 224, 165);
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
					if ((inputReady && touchX>=drawX && touchY>=drawY && touchX<drawX+64 && touchY<drawY+38) || (!buttonABReleased && buttonABHeld && cursor==1)) {
						if (buttonABHeld) buttonABReleased=true; else inputReady=false;
						saveData.sfxOn=(!saveData.sfxOn);
						playSound(buttonA);
						// Sound and music toggles are written to prefs at once. The scanlines
						// toggle only changes the flags in memory here.
						saveData.savePrefs(getContext(), "garberen");
					}
					
					// music
					drawX += 64;
					if (cursor==2) dstRect.set(drawX-2, drawY-2, drawX+68, drawY+38); else dstRect.set(drawX, drawY, drawX+64, drawY+34);
					if (saveData.musicOn) srcRect.set(160, 148, 192, 165); else srcRect.set(224, 148, 256, 165);
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
					if ((inputReady && touchX>=drawX && touchY>=drawY && touchX<drawX+64 && touchY<drawY+38) || (!buttonABReleased && buttonABHeld && cursor==2)) {
						if (buttonABHeld) buttonABReleased=true; else inputReady=false;
						playSound(buttonA);
						saveData.musicOn=(!saveData.musicOn);
						saveData.savePrefs(getContext(), "garberen");
					}

					// scanlines toggle
					drawX = (surfaceWidth>>1) - 64;
					drawY += 43;
					if (cursor==3) dstRect.set(drawX-2, drawY-2, drawX+132, drawY+38); else dstRect.set(drawX, drawY, drawX+128, drawY+34);
					if (saveData.scanlines) srcRect.set(92, 199, 92+64, 216); else srcRect.set(156, 199, 156+64, 216);
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
					if ((inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+38) || (!buttonABReleased && buttonABHeld && cursor==3)) {
						if (buttonABHeld) buttonABReleased=true; else inputReady=false;
						playSound(buttonA);
						saveData.scanlines=(!saveData.scanlines);
						showScanlines=saveData.scanlines;
					}
					
					// back
					drawX = (surfaceWidth>>1) - 64;
					drawY += 43;
					if (cursor==4) dstRect.set(drawX-2, drawY-2, drawX+132, drawY+38); else dstRect.set(drawX, drawY, drawX+128, drawY+34);
					srcRect.set(0, 183, 64, 199);
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
					if ((inputReady && touchX>=drawX && touchY>=drawY && touchX<drawX+128 && touchY<drawY+38) || (!buttonABReleased && buttonABHeld && cursor==4)) {
						if (buttonABHeld) buttonABReleased=true; else inputReady=false;
						playSound(buttonA);
						buttonOffsetY=surfaceHeight;
						bannerPhase=1;
						cursor=-1;
					}
					break;

				case 3:
					drawX = (surfaceWidth>>1) - 240;
					drawY = (surfaceHeight>>1) - 120;
					dstRect.set(drawX, drawY, drawX+480,drawY+200);
					srcRect.set(0, 24, 240, 124);
					currentCanvas.drawBitmap(backBuffer3, srcRect, dstRect, paint);

					if ((!buttonXYReleased && buttonXYHeld) || (!buttonABReleased && buttonABHeld) || (!startReleased && startHeld)) {
						if (buttonXYHeld) buttonXYReleased=true; else if (buttonABHeld) buttonABReleased=true; else startReleased=true;
						playSound(buttonA);
						// nextScene==52 means this screen was opened from the pause menu, so
						// leaving it returns to the game instead of the title list.
						if (nextScene==52) {
							resetInput();
						} else {
							buttonOffsetY=bufferHeight;
							bannerPhase=1;
							cursor=-1;
						}
					}

					break;

				default:
					break;
				}

				// From a submenu L1 or XY returns to the main list; from the main list it exits
				// the game.
				if ((!buttonL1Released && buttonL1Held) || (!buttonXYReleased && buttonXYHeld)) {
					if (buttonXYHeld) {
						buttonXYReleased=false;
					} else {
						buttonL1Released=true;
					}
					// go back
					if (bannerPhase!=1) {
						buttonOffsetY=surfaceHeight;
						bannerPhase=1;
						cursor=-1;
					} else {
						// exit game
						exitGame();
					}
				}
				
				// The title is left only once the banner is gone (within a pixel of bannerTarget),
				// the buttons are past the bottom edge and a nextScene is pending. This keeps the
				// next screen from starting mid-animation.
				if (bannerY<=bannerTarget+1 && buttonOffsetY>surfaceHeight-1 && nextScene!=-1) {
					if (nextScene==56) {
						startIntro();
					} else if (nextScene==57) {
						showControls();
					} else if (nextScene==53) {
						initTextRenderer();
						resumeAudio();
						loadFriendScores();
						showLevelTitle();
					}
				}
				
				break;

			case 44: {
				buttonSheet = BitmapFactory.decodeResource(resources, R.drawable.joystick);		
				backBuffer = BitmapFactory.decodeResource(resources, R.drawable.ui_fader);
				
				sprites[0] = BitmapFactory.decodeResource(resources, R.drawable.mnoid);
				sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t01);
				sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p01);

				sprites[4] = BitmapFactory.decodeResource(resources, R.drawable.fx);
				sprites[5] = BitmapFactory.decodeResource(resources, R.drawable.avatars);
				
				if (drawHud) {
					sprites[24] = BitmapFactory.decodeResource(resources, R.drawable.megg);
				}
				prepareGame();
				bannerPhase=0;
				handler.post(startTask);
				break;
			}
				
			case 50:		// fade in, intro logo
				paint.setARGB(255,255,255,255);
				currentCanvas.drawPaint(paint);
				
				paint.setAlpha(fadeStep);
				// Alpha goes 0, 32, ..., 224 and then clamps to 255, reaching full in eight
				// frames. The value set above is the previous frame's.
				if (!cheatEnabled || fadeStep<255) {
					fadeStep+=32;
					if (fadeStep>255) fadeStep=255;
				}
				
				
				if (!cheatEnabled) {
					hitCount+=16;
					// hitCount steps 16 pixels along the logo strip each frame. Starting from 0 it
					// draws x=16..80, then the sixth step hits 96 and resets to 0 for good, so the
					// x=96 frame is never drawn.
					if (hitCount==96) {
						hitCount=0;
						cheatEnabled=true;
					}
				}

				// The velocity grows by one up to 6 per frame. On reaching 0 the offset is clamped
				// and the velocity reversed and halved: 6 becomes -3, the next landing comes at 2
				// and becomes -1, and the logo settles.
				if (bounceVelocity<6) bounceVelocity++;
				bounceOffset+=bounceVelocity;

				if (bounceOffset>=0) {
					bounceOffset=0;
					bounceVelocity=-(bounceVelocity>>1);
				}
				
				drawX=(surfaceWidth>>1)-72;
				drawY=((surfaceHeight>>1)-96)+bounceOffset;
				dstRect.set(drawX, drawY, drawX+144, drawY+144);
				srcRect.set(hitCount, 0, hitCount+16, 16);
				currentCanvas.drawBitmap(introBitmap, srcRect, dstRect, paint);
				
				drawX=(surfaceWidth>>1)-122;
				drawY=(surfaceHeight>>1)+60;
				dstRect.set(drawX, drawY, drawX+244, drawY+52);
				srcRect.set(0, 16, 122, 42);
				currentCanvas.drawBitmap(introBitmap, srcRect, dstRect, paint);

				// The intro is left only after 48 frames and the full strip. The logo bitmap is
				// recycled here, so mode 50 cannot draw it again.
				if (frameCounter>48 && cheatEnabled) {
					mode=44;
					introBitmap.recycle();
				}
			break;

			case 51: {		// start level
				trackballActive=false;
				resetEntities();
				if (revMode) {
					sprites[0]=BitmapFactory.decodeResource(resources, R.drawable.rev);
				} else if (sargeMode) {
					sprites[0]=BitmapFactory.decodeResource(resources, R.drawable.sarge);
				} else {
					sprites[0]=BitmapFactory.decodeResource(resources, R.drawable.mnoid);
				}
				// This lets the title menu's play button resume at this level instead of at
				// maxWorldUnlocked.
				levelOverride=currentLevel;	// save level!
				spriteSheet = BitmapFactory.decodeResource(resources, R.drawable.uigame);
				blinkTick=0;
				cameraX=0;
				cameraY=0;
				diamondsFound=0;
				diamondsTotal=0;
				// When started is set, the current tile map is kept and the title shows level_test
				// instead of a level name.
				if (!started) {
					tileMap.fillSolid();
					loadStage();
				}
				
				startTime=System.currentTimeMillis();
				
				fadeCounter=0;
				deathPending=true;
				
				// A new 400x64 panel is made on each level start. Modes 53 and 54 draw it centred
				// at surfaceWidth/2-200.
				messageBitmap=Bitmap.createBitmap(400, 64, Bitmap.Config.RGB_565);

				// -78 places the message panel above the screen. frameCounter2=-1 means no page
				// has been built yet.
				lastLevel=-78;
				messageY=-78;
				frameCounter2=-1;
				
				gameOver2=false;
				fadeDelay=24;
				fireHeld=true;
				mode=43;

				infoBuffer.delete(0,infoBuffer.length());
				infoBuffer.append("\"");
				if (started) {
					infoBuffer.append(getResources().getString(R.string.level_test));
				} else {
					// level names are consecutive string resources
					infoBuffer.append(getResources().getString(2131099824+(currentLevel-1)));
				}
				infoBuffer.append("\"");
				
				toolbarY=-64;
				menuSelect=0;
				panelDone=false;
				
				if (!started) {
					// This snapshot is used by retry in mode 54. It is not taken for a test level.
					savedScore=score;
					savedLives=player.lives;
				}
				
				handler.post(levelTask);

				if (!started && !accelReady) {
					registerSensors();
				}
				
				// All zone flags are cleared first so none carries over from the previous level.
				// Levels 51-60, 61-70 and 81-90 each set one.
				player.zone6=false;
				player.zone7=false;
				player.zone9=false;
				
				if (currentLevel>50 && currentLevel<61) player.zone6=true;
				if (currentLevel>60 && currentLevel<71) player.zone7=true;
				if (currentLevel>80 && currentLevel<91) player.zone9=true;
					
				tileMap.clearType(800);
				break;
			}
				
			case 52:		// pause menu
				trackballActive=true;
				if (bannerY>bannerTarget) {
					// The step 45-bannerY doubles each frame while the banner rises, then the
					// other branch eases back by half the gap. The banner can stall one pixel off
					// target, which is why callers test bannerTarget+1. From 40 toward -64: 35,
					// 25, 5, -35, -115, then -90, -77, -71, -68, -66, -65, where the halved gap
					// rounds to zero.
					bannerY -= (45-bannerY);			
				} else if (bannerY<bannerTarget) {
					bannerY += (bannerTarget-bannerY)>>1;
				}

				if (upHeld && !upReleased) {
					cursor--;
					upReleased=true;
					if (cursor<0) cursor=0;
				}
				if (downHeld && !downReleased) {
					downReleased=true;
					cursor++;
					// The pause menu has five items, 0..4.
					if (cursor>4) cursor=4;
				}

				dstRect.set(0, 0, surfaceWidth, surfaceHeight);
				srcRect.set(0,0, bufferWidth, bufferHeight);
				currentCanvas.drawBitmap(backBitmap,srcRect, dstRect, paint);

				if (player1Sprite) {
					if (sarge1Sprite) {
						if ((frameCounter % 8)<4) {
							drawX = (surfaceWidth>>1) - 66;
							drawY = 8;
							dstRect.set(drawX, drawY, drawX+134, drawY+12);
							srcRect.set(0, 7, 67, 7+6);
							currentCanvas.drawBitmap(backBuffer3, srcRect, dstRect, paint);
						}
					} else if (player2Sprite) {
						if ((frameCounter % 8)<4) {
							drawX = (surfaceWidth) - (62+0);
							drawY=8;
							dstRect.set(drawX, drawY, drawX+126, drawY+12);
							srcRect.set(0, 0, 63, 6);
							currentCanvas.drawBitmap(backBuffer3, srcRect, dstRect, paint);
						}
					}
				}
	
				drawX=(surfaceWidth>>1)-64;

				// resume game
				drawY=bannerY+40;
				if (cursor==0) dstRect.set(drawX-2, drawY-2, drawX+132, drawY+38); else dstRect.set(drawX, drawY, drawX+128, drawY+34);
				srcRect.set(241, 0, 305, 17);
				currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
				
				if ((inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+38) || (!buttonABReleased && buttonABHeld && cursor==0)) {
					if (buttonABHeld) buttonABReleased=true; else inputReady=false;
					playSound(buttonA);
					bannerTarget=-64;
					resumeAudio();
					nextScene=43;
				}

				drawY+=48;
				
				if (cursor==1) dstRect.set(drawX-2, drawY-2, drawX+132, drawY+38); else dstRect.set(drawX, drawY, drawX+128, drawY+34);
				srcRect.set(177, 0, 241, 17);
				currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
				if ((inputReady && touchX>=drawX && touchY>=drawY && touchX<drawX+128 && touchY<drawY+38) || (!buttonABReleased && buttonABHeld && cursor==1)) {
					if (buttonABHeld) buttonABReleased=true; else inputReady=false;
					playSound(buttonA);
					bannerTarget=-64;
					nextScene=57;
				}
				
				// draw sound on/off
				drawY+=48;
				if (cursor==2) dstRect.set(drawX-2, drawY-2, drawX+68, drawY+38); else dstRect.set(drawX, drawY, drawX+64, drawY+34);
				if (saveData.sfxOn) srcRect.set(128, 148, 160, 165); else srcRect.set(192, 148, 224, 165);
				currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
				if ((inputReady && touchX>=drawX && touchY>=drawY && touchX<drawX+64 && touchY<drawY+38) || (!buttonABReleased && buttonABHeld && cursor==2)) {
					if (buttonABHeld) buttonABReleased=true; else inputReady=false;
					saveData.sfxOn=(!saveData.sfxOn);
					playSound(buttonA);
					saveData.savePrefs(getContext(), "garberen");
				}

				// music
				drawX += 64;
				if (cursor==3) dstRect.set(drawX-2, drawY-2, drawX+68, drawY+38); else dstRect.set(drawX, drawY, drawX+64, drawY+34);
				if (saveData.musicOn) srcRect.set(160, 148, 192, 165); else srcRect.set(224, 148, 256, 165);
				currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
				if ((inputReady && touchX>=drawX && touchY>=drawY && touchX<drawX+64 && touchY<drawY+38) || (!buttonABReleased && buttonABHeld && cursor==3)) {
					if (buttonABHeld) buttonABReleased=true; else inputReady=false;
					playSound(buttonA);
					saveData.musicOn=(!saveData.musicOn);
					saveData.savePrefs(getContext(), "garberen");
					
					if (!saveData.musicOn) {
						resumeMusic();
					}
				}


				// return to menu
				drawX=(surfaceWidth>>1)-64;
				drawY+=48;
				if (cursor==4) dstRect.set(drawX-2, drawY-2, drawX+132, drawY+38); else dstRect.set(drawX, drawY, drawX+128, drawY+34);
				srcRect.set(256, 148, 320, 165);
				currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);

				// L1 also leaves to the title from the pause menu.
				if ((inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+38) || (!buttonABReleased && buttonABHeld && cursor==4) || (!buttonL1Released && buttonL1Held)) {
					if (buttonL1Held) buttonL1Released=true; else
					if (buttonABHeld) buttonABReleased=true; else inputReady=false;
					playSound(buttonA);
					bannerTarget=-64;
					nextScene=42;
				}
				
				// Acts only once the banner has left, within a pixel of bannerTarget.
				if (bannerY<=bannerTarget+1 && nextScene!=-1) {
					trackballActive=false;
					handler.post(levelTask);
					if (nextScene==43) {
						mode=43;
					} else 
					if (nextScene==57) {
						// With player1Sprite the controls are the title's controller image (mode
						// 42, phase 3), and nextScene 52 tells that screen to come back to the
						// game.
						if (player1Sprite) {
							nextScene=52;
							subState=-1;
							bannerPhase=3;
							mode=42;
							trackballActive=true;
							bannerTarget=-96;
							buttonTargetY=bufferHeight;
						} else {
							showControls();						
						}
					} else if (nextScene==42) {
						prepareGame();
					}
				}
				
				if ((!buttonXYReleased && buttonXYHeld)) {
					if (buttonXYHeld) {
						buttonXYReleased=false;
					} else {
						buttonL1Released=true;
					}
					// go back to game
					trackballActive=false;
					bannerTarget=-64;	// banner going up
					nextScene=43;
				}
				break;
				
			case 53:		// level intro messages
				drawX=(bufferWidth>>1) - 80;
				drawY=(bufferHeight>>1) - 48;
				dstRect.set(drawX, drawY, drawX+160, drawY+96);
				srcRect.set(0,0, 160, 96);
				
				backCanvas.drawBitmap(backdropBitmap, srcRect, dstRect, paint);

				drawX += 32;
				drawY += 64;
				dstRect.set(drawX, drawY, drawX+16, drawY+16);
				
				if ((blinkTick%8)<4) srcRect.set(0, 0, 16, 16); else srcRect.set(16, 0, 16+16, 16);

				backCanvas.drawBitmap(sprites[0], srcRect, dstRect, paint);		// draw character
				
				drawX += 80;
				dstRect.set(drawX, drawY, drawX+16, drawY+16);
				if ((blinkTick%8)<4) srcRect.set(160, 16, 160+16, 16+16); else srcRect.set(160, 0, 160+16, 16);

				backCanvas.drawBitmap(backdropBitmap, srcRect, dstRect, paint);		// draw object

				blinkTick++;
				// Keeps blinkTick within 0..99.
				if (blinkTick>99) blinkTick-=100;
				
				if (hasStarted) {
					// skip button
					drawX = bufferWidth - 40;
					drawY = bufferHeight - 20;
					dstRect.set(drawX, drawY, drawX+33, drawY+17);
					srcRect.set(132, 0, 132+33, 17);
					backCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
		
					// Touch is in surface pixels, while drawX and drawY are back-buffer pixels.
					// Doubling converts between them, which assumes the surface is twice the
					// buffer size.
					if (inputReady && touchX>=drawX<<1 && touchY >=drawY<<1) {
						inputReady=false;
						playSound(buttonUp);
						lastLevel=-78;
						// Skipping sets bonusCount to the current page, so the next retraction of
						// the panel ends the sequence.
						bonusCount=frameCounter2;
					}

					if (!buttonABReleased && buttonABHeld) {
						buttonABReleased=true;
						playSound(buttonUp);
						lastLevel=-78;
						bonusCount=frameCounter2;
					}

				}
				drawCellGrid(backCanvas);
							
				// scanlines overlay
				if (showScanlines) {
					paint.setARGB(40,0,0,0);
					for(int y=0; y<bufferHeight; y+=2) {
						backCanvas.drawLine(0, y, bufferWidth, y, paint);
					}
					paint.setAlpha(255);
				}
				
				dstRect.set(0, 0, surfaceWidth, surfaceHeight);
				srcRect.set(0,0, bufferWidth, bufferHeight);
				currentCanvas.drawBitmap(backBitmap,srcRect, dstRect, paint);


				if (messageY>lastLevel) {
					messageY -= 41-messageY;
				} else if (messageY<lastLevel) {
					messageY += (lastLevel-messageY)>>1;
				}

				// Each time the panel is fully retracted (lastLevel<0 and messageY within a pixel
				// of it), the sequence either ends, when frameCounter2 has reached bonusCount, or
				// moves to the next page built by buildText.
				if (messageY<=lastLevel+1 && lastLevel<0) {
					if (frameCounter2==bonusCount) {
						collapsing=true;
						deathPending=false;

						// This waits for the fade to finish. At level 100 or beyond it returns to
						// the title and opens a market: search instead of starting a level.
						// startActivity throws ActivityNotFoundException if no app handles that
						// URI.
						if (fadeCounter<=0) {
							if (currentLevel<100 && (currentLevel<100 || !sargeMode)) {
								mode=51;
							} else {
								prepareGame();
								Intent webIntent = new Intent(Intent.ACTION_VIEW);
								webIntent.setData(Uri.parse("market://search?q=pub:ExampleStudio"));
								getActivity().startActivity(webIntent);
							}
							collapsing=false;
						}										
					} else {
						frameCounter2++;
						hasStarted=true;
						gameOver2=false;
						buildText(frameCounter2);
					}
				}

				if (messageY>0) {
					drawX=(surfaceWidth>>1)-200;
					drawY=messageY;
					currentCanvas.drawBitmap(messageBitmap,drawX, drawY, paint);
					
					if ((frameCounter % 8)<4) {
						// 400-28 = 372 puts the blinking arrow 28 pixels in from the panel's right
						// edge and 48 below its top.
						drawX+=400-(200-172);
						drawY+=48;
						dstRect.set(drawX, drawY, drawX+11, drawY+6);
						srcRect.set(165, 0, 165+11, 6);
						currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
					}
				}
				
				// Any tap or A press retracts the panel, which advances to the next page.
				if ((inputReady && touchX>=0 && touchY>=0) || (!buttonABReleased && buttonABHeld)) {
					if (buttonABHeld) buttonABReleased=true; else inputReady=false;
					lastLevel=-78;
				}
				if (!buttonXYReleased && buttonXYHeld) {
					buttonXYReleased=true;
					lastLevel=-78;
				}
				break;
						
			case 54:		// level completed
				trackballActive=false;
				drawBackground();
				
				paint.setARGB(196,0,0,0);
				currentCanvas.drawPaint(paint);
				paint.setAlpha(255);
				
				if (bannerY>bannerTarget) {
					bannerY -= 45-bannerY;
				} else if (bannerY<bannerTarget) {
					bannerY += (bannerTarget-bannerY)>>1;
				}
				
				drawX=(surfaceWidth>>1)-200;
				drawY=bannerY;
				currentCanvas.drawBitmap(messageBitmap,drawX, drawY, paint);
				
				paint.setTextSize(20);	
				paint.setARGB(255,255,255,255);				
				paint.setTextSize(12);

				drawY+=5+58;
				// Right-aligns the number on a line 190 pixels right of centre by subtracting its
				// measured width.
				drawX=(surfaceWidth>>1)+190 - (int) paint.measureText(Integer.toString(bonusCount2));
				currentCanvas.drawText(Integer.toString(bonusCount2), drawX,drawY, paint);
					
				drawY+=18;
				drawX=(surfaceWidth>>1)+190 - (int) paint.measureText(String.format(getResources().getString(R.string.lc_diamondscount), diamondsFound, diamondsTotal));
				currentCanvas.drawText(String.format(getResources().getString(R.string.lc_diamondscount), diamondsFound, diamondsTotal), drawX, drawY, paint);
				
				drawY+=18;
				drawX=(surfaceWidth>>1)+190 - (int) paint.measureText(Integer.toString(score));
				currentCanvas.drawText(Integer.toString(score), drawX, drawY, paint);
				
				// subState counts frames since the panel opened. Awards appear at frames 24, 32,
				// 40 and 48, and the == test plays each award sound exactly once. The award arrays
				// are indexed by currentLevel-1, so currentLevel must be 1..100 here.
				if (subState>=24) {
					if (subState==24 && saveData.timeUnlocked[currentLevel-1]) playSound(soundAward);
					drawX=(surfaceWidth>>1)-200;
					drawY=bannerY+135;
					dstRect.set(drawX, drawY, drawX+22, drawY+22);
					if (saveData.timeUnlocked[currentLevel-1]) {
						srcRect.set(222, 19, 245, 41);
						currentCanvas.drawText(getResources().getString(R.string.lc_timeaward), drawX+24, drawY+22, paint);
					} else {
						srcRect.set(245, 19, 266, 41);
					}
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
					drawY+=24;
				}
				
				if (subState>=32) {
					if (subState==32 && saveData.diamondUnlocked[currentLevel-1]) playSound(soundAward);
					dstRect.set(drawX, drawY, drawX+22, drawY+22);
					if (saveData.diamondUnlocked[currentLevel-1]) {
						srcRect.set(222, 19, 245, 41);
						currentCanvas.drawText(getResources().getString(R.string.lc_diamondaward), drawX+24, drawY+22, paint);
					} else {
						srcRect.set(245, 19, 266, 41);
					}
					
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
				}
				
				if (subState>=40) {
					drawY=bannerY+135;
					if (subState==40 && saveData.sargeUnlocked[currentLevel-1]) playSound(soundAward);
					
					drawX=(surfaceWidth>>1)+178;
					dstRect.set(drawX, drawY, drawX+22, drawY+22);
					if (saveData.sargeUnlocked[currentLevel-1]) {
						srcRect.set(222, 19, 245, 41);				
						drawX-=paint.measureText(getResources().getString(R.string.lc_sargeaward));
						currentCanvas.drawText(getResources().getString(R.string.lc_sargeaward), drawX, drawY+22, paint);
					} else {
						srcRect.set(245, 19, 266, 41);
					}
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
				}
				
				if (subState>=48) {
					drawY+=24;
					if (subState==48 && saveData.revUnlocked[currentLevel-1]) playSound(soundAward);
					
					drawX=(surfaceWidth>>1)+178;
					dstRect.set(drawX, drawY, drawX+22, drawY+22);
					if (saveData.revUnlocked[currentLevel-1]) {
						srcRect.set(222, 19, 245, 41);
						drawX-=paint.measureText(getResources().getString(R.string.lc_revaward));
						currentCanvas.drawText(getResources().getString(R.string.lc_revaward), drawX, drawY+22, paint);
					} else {
						srcRect.set(245, 19, 266, 41);
					}
					
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
				}
				
				
				// Capped so the counter stays small while the panel waits for input.
				if (subState<100) subState++;
				
				// Bonus counting and the buttons run only while the banner is coming in (positive
				// target). Any choice sets -220, which stops them. The bonus moves into the score
				// one point per frame with a coin sound, so a bonus of 30 takes 30 frames.
				if (bannerY>=bannerTarget-1 && bannerTarget>0) {
					// count the bonus into the score
					if (bonusCount2>0) {
						bonusCount2--;
						playSound(soundCoin);
						score++;
					}
					
					if (bonusCount2==0) {
						// retry
						drawX=(surfaceWidth>>1)-200;
						drawY=bannerY+5+184;
						dstRect.set(drawX, drawY,drawX+128, drawY+34);
						srcRect.set(310, 17, 310+64, 34);
						currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);

						if ((bannerPhase==0 && inputReady && touchX>=drawX && touchY>=drawY && touchX<drawX+128 && touchY<drawY+34) || (!buttonXYReleased && buttonXYHeld)) {	
							if (buttonXYHeld) buttonXYReleased=true; else inputReady=false;
							playSound(buttonA);
							// This restores the snapshot taken at level start in mode 51. The next
							// level is still unlocked.
							score=savedScore;
							player.lives=savedLives;
							
							if (currentLevel+1>saveData.maxWorldUnlocked) saveData.maxWorldUnlocked=currentLevel+1;
							bannerPhase=4;
							collapsing=true;
							deathPending=false;
							bannerTarget=-220;
						}
						
						// continue
						drawX=(surfaceWidth>>1)+72;
						drawY=bannerY+5+184;
						dstRect.set(drawX, drawY,drawX+128, drawY+34);
						srcRect.set(310, 34, 310+64, 51);
						currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);

						if ((bannerPhase==0 && inputReady && touchX>=drawX && touchY>=drawY && touchX<drawX+128 && touchY<drawY+34) || (!buttonABReleased && buttonABHeld)) {	
							if (buttonABHeld) buttonABReleased=true; else inputReady=false;
							
							playSound(buttonA);
							bannerPhase=1;
							
							score+=bonusCount2;
							bonusCount2=0;
							collapsing=true;
							deathPending=false;
							bannerTarget=-220;
						}
						
					}
					
					// back to menu
					if (!buttonL1Released && buttonL1Held) {
						buttonL1Released=true;
						bannerPhase=999;	// end
						collapsing=true;
						deathPending=false;
						bannerTarget=-220;
					}
					
				}
				
				if (bannerY<=bannerTarget+1 && fadeCounter<=0) {
					collapsing=false;
					
					// Phase 4 (retry) skips the advance, so mode 51 replays the same level with
					// the score and lives restored below.
					if (bannerPhase!=4) {
						currentLevel++;
						player.levelsCleared++;
						if (!player.cheated) {
							// achievements for levels cleared in a row from level 1
							if (player.startLevel==1 && player.levelsCleared==5) {
								unlockAchievement(831522);
							}
							
							if (player.startLevel==1 && player.levelsCleared==10) {
								unlockAchievement(831532);
							}
							
							if (player.startLevel==1 && player.levelsCleared==20) {
								unlockAchievement(831632);
							}
						}
						if (currentLevel>saveData.maxWorldUnlocked) saveData.maxWorldUnlocked=currentLevel;
					
						// After clearing level 10, 20 and so on, currentLevel is 11, 21 and so on,
						// and (11-1)%10==0 marks the start of a new group of ten. Normal play
						// shows the group title card (phase 3), while sarge mode only reloads the
						// tiles.
						if (((currentLevel-1)%10)==0 ) {
							if (!sargeMode) {
								bannerPhase=3;
							} else {
								loadTiles();
							}
							running=true;
						}
						
						if (currentLevel>100) {
							submitScores();
							bannerPhase=2;
						}
	
						// In each branch the currentLevel>100 test comes before any award lookup,
						// so the lookups only see currentLevel-1 up to 99. Rev mode ends the run
						// when the next level has no sarge award. Sarge mode submits scores and
						// goes to phase 4 when the next level lacks a diamond or time award.
						if (revMode) {
							if (currentLevel>100) {
								submitScores();
								bannerPhase=999;
							} else if (!saveData.sargeUnlocked[currentLevel-1]) {
								submitScores();
								bannerPhase=999;
							}
						} else if (sargeMode && currentLevel>100) {
							submitScores();
							bannerPhase=999;
						} else if (sargeMode && (!saveData.diamondUnlocked[currentLevel-1] || !saveData.timeUnlocked[currentLevel-1])) {
							submitScores();
							bannerPhase=4;
						}
					}
					// Progress is written every time the panel closes, whatever was chosen.
					saveData.savePrefs(getContext(),"garberen");
					
					if (bannerPhase==1 || bannerPhase==4) {
						mode=51;
					} else if (bannerPhase==2) {
						resumeMusic();
						showLevelTitle();
					} else if (bannerPhase==3) {
						if (saveData.musicOn) {
							if (currentLevel==5) initTextRenderer();
						}
						showLevelTitle();
					} else if (bannerPhase==999) {
						resumeMusic();
						prepareGame();
					}
				}
				break;
				
			case 55: {		// level editor
				currentCanvas.drawColor(Color.CYAN);
				levelMap.drawTiles(cameraX, cameraY, sprites[1], currentCanvas, paint);

				if (editorOpen) {
					paint.setAlpha(128);
					drawX=0;
					srcRect.set(0, 0, 64, 48);
					while (drawX<surfaceWidth) {
						dstRect.set(drawX, toolbarY, drawX+64, toolbarY+48);
						currentCanvas.drawBitmap(buttonSheet, srcRect, dstRect, paint);
						drawX+=64;
					}
					
					paint.setAlpha(255);
					
					switch (editorTab) {
						case 1:
							drawX=4;
							drawY=toolbarY+4;
							dstRect.set(drawX, drawY, drawX+32, drawY+32);
							srcRect.set(64, 0, 96, 32);
							currentCanvas.drawBitmap(buttonSheet, srcRect, dstRect, paint);
							
							// camera left
							if (inputReady && touchX>=drawX && touchY>=drawY && touchX<=(drawX+32) && touchY<=drawY+32) {
								inputReady=false;
								if (cameraX>0) cameraX--;
							}
							
							drawX+=56;
							dstRect.set(drawX, drawY, drawX+32, drawY+32);
							srcRect.set(96, 0, 96+32, 32);
							currentCanvas.drawBitmap(buttonSheet, srcRect, dstRect, paint);
							// camera right
							if (inputReady && touchX>drawX && touchY>=drawY && touchX<=(drawX+32) && touchY<=drawY+32) {
								inputReady=false;
								// The map is 30x20 tiles of 32 pixels, and the camera stops once
								// the right edge shows. A surfaceWidth of 480 shows 15 columns, so
								// cameraX stops at 15.
								if (cameraX<30-(surfaceWidth>>5)) cameraX++;
							}
							
							drawX+=56;
							dstRect.set(drawX, drawY, drawX+32, drawY+32);
							srcRect.set(96, 32, 96+32, 32+32);
							currentCanvas.drawBitmap(buttonSheet, srcRect, dstRect, paint);
							// camera up
							if (inputReady && touchX>drawX && touchY>=drawY && touchX<=(drawX+32) && touchY<=drawY+32) {
								inputReady=false;
								if (cameraY>0) cameraY--;
							}
							
							drawX+=56;
							dstRect.set(drawX, drawY, drawX+32, drawY+32);
							srcRect.set(64, 32, 64+32, 32+32);
							currentCanvas.drawBitmap(buttonSheet, srcRect, dstRect, paint);
							// camera down
							if (inputReady && touchX>drawX && touchY>=drawY && touchX<=(drawX+32) && touchY<=drawY+32) {
								inputReady=false;
								// With 20 rows, a surfaceHeight of 320 shows 10 of them, so
								// cameraY stops at 10.
								if (cameraY<20-(surfaceHeight>>5)) cameraY++;
							}

							// finally, test button
							drawX=surfaceWidth - 72;
							drawY=toolbarY+16;
							
							dstRect.set(drawX, drawY, drawX+64, drawY+17);
							srcRect.set(0, 47, 64, 64);
							currentCanvas.drawBitmap(buttonSheet, srcRect, dstRect, paint);
							
							if (inputReady && touchX>drawX && touchY>=drawY && touchX<=(drawX+48) && touchY<=drawY+48) {
								inputReady=false;
								buildLevel();
							}

							break;
						default:
							break;
					}
				}
				
				if (selectHeld && !selectReleased) {
					selectReleased=true;
					editorOpen=(!editorOpen);
				}

				// A touch only records its cell and clears inputReady. The edit happens on a later
				// frame, once inputReady is true again. A cellX or cellY of -1 means no cell is
				// recorded.
				if (inputReady && (cellX!=-1 && cellY!=-1)) {
					drawX=cellX;
					drawY=cellY;
					// After a hold of a second or more (holdTime counts secondElapsed ticks), the
					// cell becomes type 100. clearType first keeps that tile unique on the map.
					if (holdTime>0) {
						levelMap.clearType(100);
						levelMap.setTile(drawX, drawY, 100);
					} else if (editorTab==1 || editorTab==2) {
						// Border cells are never edited. A tap cycles the tile 0→3→2→1→0, and any
						// other value becomes 1.
						if (drawX>0 && drawY>0 && drawX<29 && drawY<19) {
							playSound(buttonUp);
							// cycle the tile under the cursor
							switch (levelMap.getTile(drawX, drawY)) {
							case 0:
								brushTile=3;
								break;
							case 1:
								brushTile=0;
								break;
							case 2:
								brushTile=1;
								break;
							case 3:
								brushTile=2;
								break;
							default:
								brushTile=1;
								break;
							}
							levelMap.fillRect(drawX, drawY, 1, 1, brushTile);
						}
					}
					cellX=-1;
					cellY=-1;
					holdTime=0;
				} else if (touchX>0 && touchY>0) {
					// Touches in the bottom 48 pixels never pick a cell.
					if (touchY<surfaceHeight-48) {
						if (cellX==-1 || cellY==-1) {
							inputReady=false;
							drawX = (cameraX+((int)(touchX / (float) 32)) );
							drawY = cameraY+((int)(touchY / (float) 32));
							cellX=drawX;
							cellY=drawY;
							holdTime=0;

							tempTimer=System.currentTimeMillis();
							secondElapsed=false;
						} else {
							if (secondElapsed) {
								holdTime++;
								if (holdTime>0) {
									playSound(soundAward);
								}
								secondElapsed=false;
							}
						}
					}
				}
				
				drawX=16;
				drawY=8;
				int brush=brushTile;

				// Draws 11 copies of the brush at x = 16, 34, ..., 196, spaced 18 apart.
				while (drawX<200) {
					dstRect.set(drawX, drawY, drawX+16, drawY+16);
					switch (brush) {
					case 1:
						srcRect.set((5*16), 16, (5*16)+16, 16+16);
						break;
					case 2:
						srcRect.set((5*16), 16, (5*16)+16, 16+16);
						paint.setAlpha(255);
						break;
					case 3:
						srcRect.set((5*16), 0, (5*16)+16, 16);
						break;
					default:
						break;
					}
					currentCanvas.drawBitmap(sprites[1], srcRect, dstRect, paint);
					drawX+=16+2;
				}

				break;
			}
				
			case 56:		// select level
				trackballActive=false;
				drawX=(bufferWidth>>1) - 80;
				drawY=(2);
				srcRect.set(0, 0, 120, 160);
				dstRect.set(drawX, drawY, drawX+160, drawY+92);
				backCanvas.drawBitmap(sprites[2], srcRect, dstRect, paint);
				
				dstRect.set(drawX, drawY, drawX+160, drawY+96);
				srcRect.set(0,0, 480, 320);
				backCanvas.drawBitmap(backBuffer2,srcRect, dstRect, paint);
				drawCellGrid(backCanvas);

				// scanlines overlay
				if (showScanlines) {
					paint.setARGB(40,0,0,0);
					for(int y=0; y<bufferHeight; y+=2) {
						backCanvas.drawLine(0, y, bufferWidth, y, paint);
					}
					paint.setAlpha(255);
				}

				dstRect.set(0, 0, surfaceWidth, surfaceHeight);
				srcRect.set(0,0, bufferWidth, bufferHeight);
				currentCanvas.drawBitmap(backBitmap,srcRect, dstRect, paint);

				paint.setTextSize(16);	
				paint.setARGB(255,255,255,255);				
				drawY = surfaceHeight - 128;
				drawX = (surfaceWidth>>1) - ((int) paint.measureText(String.format(getResources().getString(R.string.level_id),currentLevel))/2);
				currentCanvas.drawText(String.format(getResources().getString(R.string.level_id),currentLevel),drawX, drawY, paint);

				drawY = surfaceHeight - 112;
				drawX = (surfaceWidth>>1) - (200/2);	// frame;
				dstRect.set(drawX, drawY, drawX+200,drawY+32);
				srcRect.set(0, 20, 200, 52);
				currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);

				paint.setTextSize(10);	
				paint.setARGB(255,163,149,172);				

				drawY+=18;
				drawX+=4;
				// level names are consecutive string resources
				currentCanvas.drawText(getResources().getString(2131099824+(currentLevel-1)), drawX, drawY, paint);
				
				drawX = (surfaceWidth>>1) + 100 - 24;
				// diamond award
				drawY-= 16;
				dstRect.set(drawX, drawY, drawX+22, drawY+22);
				if (saveData.diamondUnlocked[currentLevel-1]) {
					srcRect.set(223, 19, 245, 41);
				} else {
					srcRect.set(245, 19, 266, 41);
				}
				currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);

				// time award
				drawX-= 12;
				dstRect.set(drawX, drawY, drawX+22, drawY+22);
				if (saveData.timeUnlocked[currentLevel-1]) {
					srcRect.set(223, 19, 245, 41);
				} else {
					srcRect.set(245, 19, 266, 41);
				}
				currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);

				drawX-= 12;
				if (saveData.sargeUnlocked[currentLevel-1]) {
					dstRect.set(drawX, drawY, drawX+22, drawY+22);
					srcRect.set(223, 19, 245, 41);
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
				}
				
				drawX-= 12;
				if (saveData.revUnlocked[currentLevel-1]) {
					dstRect.set(drawX, drawY, drawX+22, drawY+22);
					srcRect.set(223, 19, 245, 41);
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
				}

				if (currentLevel>1) {
					// fixed arrow
					drawX = (surfaceWidth>>1) - 150;
					drawY = surfaceHeight - 108;
					dstRect.set(drawX, drawY, drawX+22, drawY+22);
					srcRect.set(266, 20, 266+22, 20+22);
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
					if ((!collapsing && inputReady && touchX>=drawX-8 && touchY>=drawY-8 && touchX<=drawX+(22+16) && touchY<=drawY+(22+16)) || (!leftReleased && leftHeld)) {
						if (leftHeld) leftReleased=true; else inputReady=false;
	
						// blinkTick also acts as an input cooldown: touch is re-enabled once it
						// passes 16. A reset to 8 therefore blocks touch for about 9 frames, and a
						// reset to 0 for about 17.
						if (blinkTick>16) blinkTick=8; else blinkTick=0;
						playSound(buttonUp);
						currentLevel-=1;
						// Going back from 11 to 10 enters the previous group of ten levels, whose
						// tiles must be reloaded.
						if ((currentLevel%10)==0) loadTiles();
						loadStage();	
					}
				}
				
				// Forward arrows appear only below the highest unlocked level and below 100.
				if (currentLevel<saveData.maxWorldUnlocked && currentLevel<100) {
					// fixed arrow
					drawY = surfaceHeight - 108;
					drawX = (surfaceWidth>>1) + 128;
					
					dstRect.set(drawX, drawY, drawX+22, drawY+22);
					srcRect.set(288, 20, 288+22, 20+22);
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
					if ((!collapsing && inputReady && touchX>=drawX-8 && touchY>=drawY-8 && touchX<=drawX+(22+16) && touchY<=drawY+(22+16))|| (!rightReleased && rightHeld)) {
						if (rightHeld) rightReleased=true; else inputReady=false;

						playSound(buttonUp);
						if (blinkTick>16) blinkTick=8; else blinkTick=0;
						
						currentLevel+=1;
						// Going forward from 10 to 11 enters the next group of ten.
						if (((currentLevel-1)%10)==0) loadTiles();
						loadStage();	
					}
				}
				
				if (currentLevel>1) {
					drawY = surfaceHeight - 108;
					// heavy arrow
					drawX = (surfaceWidth>>1) - 212;
					srcRect.set(266, 20, 266+22, 20+22);
					dstRect.set(drawX, drawY, drawX+22, drawY+22);
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
					drawX+=10;
					dstRect.set(drawX, drawY, drawX+22, drawY+22);
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
					drawX-=10;

					if ((!collapsing && inputReady && touchX>=drawX-8 && touchY>=drawY-8 && touchX<=drawX+(22+16) && touchY<=drawY+(22+16)) || (!upReleased && upHeld)) {
						if (upHeld) upReleased=true; else inputReady=false;

						if (blinkTick>16) blinkTick=8; else blinkTick=0;
						playSound(buttonUp);
						currentLevel-=10;
						if (currentLevel<=0) currentLevel=1;
						if ((currentLevel/10)!=((currentLevel+10)/10)) loadTiles();
						
						loadStage();	
					}
				}
				
				if (currentLevel<saveData.maxWorldUnlocked && currentLevel<100) {
					drawY = surfaceHeight - 108;
					// heavy arrow
					drawX = (surfaceWidth>>1) + 190;
					dstRect.set(drawX, drawY, drawX+22, drawY+22);
					srcRect.set(288, 20, 288+22, 20+22);
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
					drawX+=10;
					dstRect.set(drawX, drawY, drawX+22, drawY+22);
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
					drawX-=10;

					if ((!collapsing && inputReady && touchX>=drawX-8 && touchY>=drawY-8 && touchX<=drawX+(22+16) && touchY<=drawY+(22+16)) || (!downReleased && downHeld)) {
						if (downHeld) downReleased=true; else inputReady=false;

						playSound(buttonUp);
						if (blinkTick>16) blinkTick=8; else blinkTick=0;
						currentLevel+=10;

						// A ten-level jump is clamped to the highest unlocked level and to 100.
						// For example, 37 with maxWorldUnlocked 41 lands on 41.
						if (currentLevel>saveData.maxWorldUnlocked) currentLevel=saveData.maxWorldUnlocked;
						if (currentLevel>100) currentLevel=100;

						if ((currentLevel/10)!=((currentLevel-10)/10)) loadTiles();

						loadStage();	
					}
				}
				blinkTick++;
				if (blinkTick>16) {
					inputReady=true;
				}

				// The modes offered depend on the awards. With the sarge award there are normal,
				// sarge and rev (rev sets both flags). With the diamond and time awards there are
				// normal and sarge. Otherwise there is a single start button.
				if (saveData.sargeUnlocked[currentLevel-1] && currentLevel<=100) {
					drawX = (surfaceWidth>>1) - 204;
					drawY = surfaceHeight - 48;
					dstRect.set(drawX, drawY, drawX+128,drawY+34);
					srcRect.set(310, 165, 310+64, 165+17);
					currentCanvas.drawBitmap(spriteSheet,srcRect, dstRect, paint);

					if (!collapsing && inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+38) {
						inputReady=false;
						playSound(buttonA);
						loadFriendScores();
						
						sargeMode=false;
						revMode=false;
						bannerPhase=1;
						collapsing=true;
						deathPending=false;
					}
					
					drawX+=136;
					drawY=surfaceHeight-48;
					dstRect.set(drawX, drawY, drawX+128,drawY+34);
					srcRect.set(246, 165, 246+64, 165+17);
					currentCanvas.drawBitmap(spriteSheet,srcRect, dstRect, paint);
					
					if (!collapsing && inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+38) {
						inputReady=false;
						playSound(buttonA);
						loadFriendScores();
						
						sargeMode=true;
						revMode=false;
						bannerPhase=1;
						collapsing=true;
						deathPending=false;
					}

					drawX+=136;
					drawY=surfaceHeight-48;
					dstRect.set(drawX, drawY, drawX+128,drawY+34);
					srcRect.set(256, 182, 256+64, 182+17);
					currentCanvas.drawBitmap(spriteSheet,srcRect, dstRect, paint);
					
					if (!collapsing && inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+38) {
						inputReady=false;
						playSound(buttonA);
						loadFriendScores();
						
						sargeMode=true;
						revMode=true;
						bannerPhase=1;
						collapsing=true;
						deathPending=false;
					}

				} else if (saveData.diamondUnlocked[currentLevel-1] && saveData.timeUnlocked[currentLevel-1] && currentLevel<=100) {
					drawX = (surfaceWidth>>1) - 148;
					drawY = surfaceHeight - 48;
					dstRect.set(drawX, drawY, drawX+128,drawY+34);
					srcRect.set(310, 165, 310+64, 165+17);
					currentCanvas.drawBitmap(spriteSheet,srcRect, dstRect, paint);

					if (!collapsing && inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+38) {
						inputReady=false;
						playSound(buttonA);
						loadFriendScores();
						
						sargeMode=false;
						revMode=false;
						
						bannerPhase=1;
						collapsing=true;
						deathPending=false;
					}
					
					drawX=(surfaceWidth>>1) + 20;
					drawY=surfaceHeight-48;
					dstRect.set(drawX, drawY, drawX+128,drawY+34);
					srcRect.set(246, 165, 246+64, 165+17);
					currentCanvas.drawBitmap(spriteSheet,srcRect, dstRect, paint);
					
					if (!collapsing && inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+38) {
						inputReady=false;
						playSound(buttonA);
						loadFriendScores();
						
						sargeMode=true;
						revMode=false;
						bannerPhase=1;
						collapsing=true;
						deathPending=false;
					}
				} else {
					// start level
					drawX = (surfaceWidth>>1) - 64;
					drawY = surfaceHeight - 48;
					dstRect.set(drawX, drawY, drawX+128,drawY+34);
					srcRect.set(241, 0, 241+64, 0+17);
					currentCanvas.drawBitmap(spriteSheet,srcRect, dstRect, paint);
					
					if (!collapsing && inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+38 || (!buttonXYReleased && buttonXYHeld) || (!buttonABReleased && buttonABHeld)) {	
						if (buttonXYHeld) buttonXYReleased=true; else if (buttonABHeld) buttonABReleased=true; else inputReady=false;
						playSound(buttonA);
						loadFriendScores();
						
						sargeMode=false;
						revMode=false;
						bannerPhase=1;
						collapsing=true;
						deathPending=false;
					}
				}
				
				// L1 returns to the title only when no fade is running.
				if (!collapsing && (!buttonL1Released && buttonL1Held)) {
					buttonL1Released=true;
					collapsing=true;
					deathPending=false;
					bannerPhase=0;
				}

				// This waits for the fade started by collapsing=true. Phase 0 returns to the
				// title. Phase 1 starts play, recording startLevel for the achievements. The first
				// level of each group of ten shows the title card, except in sarge mode.
				if (fadeCounter<=0) {
					collapsing=false;
					if (bannerPhase==0) {
						prepareGame();
					} else if (bannerPhase==1) {
						// A new MusicPlayer is created each time play starts from this screen.
						musicPlayer = new MusicPlayer(getContext());
						resumeAudio();
						player.startLevel=currentLevel;
						if (((currentLevel-1)%10)==0 && !sargeMode) {
							showLevelTitle();
						} else {
							mode=51;
						}
					}
				}
				break;
			case 57:		// controls menu
				paint.setARGB(255,0,0,0);

				if (bannerY>bannerTarget) {
					bannerY -= 45-bannerY;
				} else if (bannerY<bannerTarget) {
					bannerY += (bannerTarget-bannerY)>>1;
				}
				drawBackground();
				drawX = (surfaceWidth>>1)-220;
				drawY = bannerY;
				dstRect.set(drawX, drawY, drawX+440,drawY+240);
				
				// Schemes 0-2 use the left column of 120-pixel images and 3-4 the right column at
				// x 220. Scheme 4 maps to (220,120)-(440,240).
				if (saveData.controlScheme<3) {
					srcRect.set(0, saveData.controlScheme*120, 220, saveData.controlScheme*120+120);
				} else {
					srcRect.set(220, (saveData.controlScheme-3)*120, 440, (saveData.controlScheme-3)*120+120);
				}
				
				currentCanvas.drawBitmap(backdropBitmap, srcRect, dstRect, paint);
				
				if (saveData.controlScheme==0) {
					// joypad
					drawX+=((saveData.controlSize*4)+60)<<1;
					drawY+=134;
					dstRect.set(drawX, drawY, drawX+60,drawY+60);
					srcRect.set(220, 240, 220+30, 240+30);
					currentCanvas.drawBitmap(backdropBitmap, srcRect, dstRect, paint);
				}
				
				if (saveData.controlScheme>0) {
					// previous scheme
					drawX = 4;
					drawY = surfaceHeight - 36;
					dstRect.set(drawX, drawY, drawX+128,drawY+34);
					srcRect.set(64, 148, 64+64, 148+17);
					currentCanvas.drawBitmap(spriteSheet,srcRect, dstRect, paint);
					
					if ((inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+(0+34)) || (!leftReleased && leftHeld)) {
						if (leftHeld) leftReleased=true; else inputReady=false;
						playSound(buttonA);
						saveData.controlScheme--;
					}
				}
					
				// back to menu
				drawX = (surfaceWidth>>1) - 64;
				drawY = surfaceHeight - 36;
				dstRect.set(drawX, drawY, drawX+128,drawY+34);
				srcRect.set(0, 148, 64, 148+17);
				currentCanvas.drawBitmap(spriteSheet,srcRect, dstRect, paint);
				
				if (!buttonL1Released && buttonL1Held || (inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+(0+34)) || (!buttonABReleased && buttonABHeld)) {	
					if (buttonABHeld) buttonABReleased=true; else if (buttonL1Held) buttonL1Released=true; else inputReady=false;
					playSound(buttonA);
					saveSettings();

					// From the pause menu (nextScene 52) resetInput returns to the game; otherwise
					// the title is prepared.
					if (nextScene==52) resetInput(); else {
						prepareGame();
						bannerPhase=2;
					}
				}

				// next scheme
				if (saveData.controlScheme<4) {
					drawX = (surfaceWidth)-132;
					drawY = surfaceHeight - 36;
					dstRect.set(drawX, drawY, drawX+128,drawY+34);
					srcRect.set(310, 34, 310+65, 34+17);
					currentCanvas.drawBitmap(spriteSheet,srcRect, dstRect, paint);
					
					if ((inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+(0+34)) || (!rightReleased && rightHeld)) {
						if (rightHeld) rightReleased=true; else inputReady=false;
						playSound(buttonA);
						saveData.controlScheme++;
					}
				}				
				
				// large-small
				if (saveData.controlScheme==0) {
					if (saveData.controlSize>0) {
						// smaller
						drawX = 0;
						drawY = 0;
						dstRect.set(drawX, drawY, drawX+128,drawY+34);
						srcRect.set(128, 182, 128+64, 182+17);
						currentCanvas.drawBitmap(spriteSheet,srcRect, dstRect, paint);
						
						if ((inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+(0+34))) {
							inputReady=false;
							playSound(buttonA);
							saveData.controlSize--;
						}
					}
						
					if (saveData.controlSize<4) {
						// larger
						drawX = (surfaceWidth)-132;
						drawY = 0;
						dstRect.set(drawX, drawY, drawX+128,drawY+34);
						srcRect.set(64, 182, 64+64, 182+17);
						currentCanvas.drawBitmap(spriteSheet,srcRect, dstRect, paint);
						
						if ((inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+(0+34))) {
							inputReady=false;
							playSound(buttonA);
							saveData.controlSize++;
						}
					}			
				}

			break;

			default:
				break;
		}
	}
	
}
