package com.garberen.engine;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import com.google.ads.AdView;
import com.galsaria.audio.MusicPlayer;
import com.galsaria.game.ArcadeCanvas;

/**
 * Main game view. Static fields hold one shared game state, and onStart must fill the pools and
 * buffers before loadStage runs.
 */
public class myCanvas extends ArcadeCanvas implements SensorEventListener, SurfaceHolder.Callback {

	/**
	 * Both arrays hold cameraX*cameraY entries and are allocated in onStart once cameraX and
	 * cameraY are known.
	 */
	static int [] cellStates;
	/**
	 * Holds a random permutation of cell indices 0..cameraX*cameraY-1.
	 */
	static int [] cellOrder;
	
	static int cameraX;
	static int cameraY;

	Bitmap backBuffer3;
	static Bitmap backBitmap;
	static Canvas backCanvas;
	static Bitmap backBuffer2;
	static Canvas bufferCanvas;
	
	/**
	 * Fixed size of 256. loadStage reads every slot, so onStart must fill each entry before any
	 * stage is loaded.
	 */
	static Sprite[] actorPool = new Sprite[256];
	static PlayerSprite player;
	
	static Effect [] effectPool = new Effect[128];
	static Bullet [] bulletPool = new Bullet[128];
	static GameFlags [] enemies = new GameFlags[128];

	static Bitmap [] sprites;

	static int animDelay;
	
	static TileMap tileMap = new TileMap();
	static TileMap levelMap = new TileMap();
	static int currentLevel;

	static int bonusCount2;

	static int drawX;
	static int drawY;
	
	static int bufferWidth;
	static int bufferHeight;
	
	static Typeface gameFont;
	public static MusicPlayer audioPlayer;
	static public int achievementSlot=-1;
	public static int pendingStage=-1;

	static Bitmap backdropBitmap;
	static Bitmap spriteSheet;
	
	AdView adView;
	
	boolean running = false;
	    
    final Handler handler = new Handler();
    final Runnable startTask = new RateAppTask(this);
    final Runnable finishLevelTask = new PregameAdTask(this);
    final Runnable pauseTask = new CrossPromoTask(this);
    final Runnable exitTask = new AlertDialogTask(this);
   
    Long startTime;
    
    boolean bonusAUnlocked=false;
    boolean advancedMode=false;

    public boolean drawHud=false;
	
	public String debugName;
	String extraInfo;
	
	SaveData saveData;

	////////////////////////////////////////////////////////////////////////////////////

	// loading
	private void loadStage() {
		// resets
		resetEntities();
		achievementSlot=-1;

		bonusCount2=30;
		animDelay=0;
		tileMap.fillSolid();

		// Level ranges: 91 and up are built inline, 71-90 by LevelBuilder2, 41-70 by LevelBuilder,
		// and 40 or below by LevelLoader. A level above 100 hits the default case and keeps a
		// fully solid map with no spawns.
		if (currentLevel>90) {
			new LevelBuilder3();
			int level=currentLevel;
			boolean bonus=bonusAUnlocked;
			TileMap map=tileMap;
			boolean advanced=advancedMode;
			map.fillSolid();
			// In each case the clearArea calls carve the layout first and the fillArea calls come
			// after, because a fill overwrites cells that were already cleared. For example,
			// fillArea(11,16,...) sits inside the 9..21 by 14..17 block cleared just before it.
			// Each case ends with setOrigin, which sets where the player starts.
			switch (level) {
				case 91:
					map.clearArea(1, 1, 5, 2);
					map.clearArea(4, 3, 2, 4);
					map.clearArea(6, 5, 2, 2);
					map.clearArea(5, 7, 1, 3);
					map.clearArea(3, 10, 3, 4);
					map.clearArea(1, 12, 2, 2);
					map.clearArea(3, 14, 1, 3);
					map.clearArea(3, 17, 4, 1);
					map.clearArea(5, 18, 2, 1);
					map.clearArea(7, 16, 2, 2);
					map.clearArea(9, 14, 13, 4);
					map.clearArea(22, 16, 6, 2);
					map.fillArea(11, 16, 1, 1, 1);
					map.clearArea(24, 11, 4, 3);
					map.clearArea(16, 1, 12, 3);
					map.clearArea(13, 2, 3, 5);
					map.clearArea(10, 4, 3, 6);
					map.clearArea(19, 7, 3, 4);
					map.clearArea(12, 9, 9, 3);
					map.clearArea(22, 7, 6, 2);
					map.clearArea(4, 14, 1, 1);
					map.fillArea(23, 5, 2, 2, 2);
					map.fillArea(25, 5, 3, 1, 2);
					map.fillArea(20, 3, 3, 1, 3);
					map.fillArea(14, 11, 3, 1, 3);
					spawnSprite(8, 11, 4, 3, 0);
					spawnSprite(8, 16, 9, 3, 0);
					spawnSprite(12, 18, 1, 1, 1);
					spawnSprite(12, 19, 7, 1, 0);
					spawnSprite(12, 21, 7, 1, 1);
					spawnSprite(17, 15, 6, 7, 0).setTarget(13, 6);
					spawnSprite(14, 7, 6, 6, -1);
					spawnSprite(14, 1, 13, 6, 1);
					spawnSprite(14, 15, 17, 6, -1);
					spawnSprite(14, 23, 17, 6, -1);
					spawnSprite(16, 26, 13, 7, 3).setTarget(26, 16);
					spawnSprite(16, 26, 3, 7, 3).setTarget(26, 11);
					spawnSprite(2, 4, 1, 1, 0);
					spawnSprite(2, 5, 1, 1, 0);
					spawnSprite(2, 3, 10, 1, 0);
					spawnSprite(2, 4, 10, 1, 0);
					spawnSprite(2, 11, 17, 1, 0);
					spawnSprite(2, 17, 17, 1, 0);
					spawnSprite(2, 18, 17, 1, 0);
					spawnSprite(2, 19, 17, 1, 0);
					spawnSprite(2, 20, 17, 1, 0);
					spawnSprite(2, 24, 11, 1, 0);
					spawnSprite(2, 25, 11, 1, 0);
					spawnSprite(2, 14, 2, 1, 0);
					spawnSprite(2, 26, 5, 1, 0);
					spawnSprite(2, 27, 5, 1, 0);
					// Advanced-only extras are nested inside the bonus check, so they appear only
					// when both flags are set.
					if (bonus) {
						spawnSprite(8, 14, 14, 3, 0);
						spawnSprite(8, 24, 1, 3, 0);
						if (advanced) {
							spawnSprite(0, 5, 13, 1, 0).setTarget(5, 7);
						}
					}
					// Each case places one type-1 actor. The advancedMode pass after the switch
					// scans actorPool for type-1 actors.
					spawnSprite(1, 25, 8, 1, 0);
					map.setOrigin(2, 2);
					break;
				case 92:
					map.clearArea(2, 4, 2, 2);
					map.clearArea(4, 1, 2, 15);
					map.clearArea(1, 16, 2, 3);
					map.clearArea(3, 16, 4, 2);
					map.clearArea(7, 16, 3, 3);
					map.clearArea(10, 15, 4, 3);
					map.clearArea(6, 9, 2, 2);
					map.clearArea(6, 1, 4, 2);
					map.clearArea(10, 1, 4, 3);
					map.clearArea(17, 1, 7, 6);
					map.clearArea(24, 1, 3, 2);
					map.clearArea(27, 1, 2, 10);
					map.clearArea(12, 9, 15, 3);
					map.clearArea(19, 12, 3, 1);
					map.clearArea(22, 12, 3, 5);
					map.fillArea(6, 5, 7, 2, 2);
					map.fillArea(14, 15, 4, 2, 2);
					map.fillArea(20, 15, 2, 1, 2);
					map.fillArea(7, 18, 3, 1, 3);
					map.fillArea(22, 16, 3, 1, 3);
					map.fillArea(17, 6, 7, 1, 3);
					map.fillArea(15, 9, 2, 1, 3);
					spawnSprite(6, 12, 16, 1, 2);
					spawnSprite(12, 4, 7, 1, 3);
					// The same actor type is placed at a different cell depending on advanced
					// mode.
					if (!advanced) {
						spawnSprite(12, 4, 12, 1, 2);
					} else {
						spawnSprite(12, 4, 14, 1, 2);
					}
					spawnSprite(12, 27, 6, 1, 3);
					spawnSprite(12, 6, 1, 1, 1);
					spawnSprite(16, 13, 2, 7, 0).setTarget(17, 2);
					spawnSprite(8, 11, 1, 3, 0);
					spawnSprite(8, 19, 1, 3, 0);
					spawnSprite(14, 11, 17, 6, -1);
					spawnSprite(14, 17, 11, 6, 1);
					spawnSprite(2, 4, 1, 1, 0);
					spawnSprite(2, 5, 1, 1, 0);
					spawnSprite(2, 7, 1, 1, 0);
					spawnSprite(2, 8, 1, 1, 0);
					spawnSprite(2, 15, 15, 1, 0);
					spawnSprite(2, 16, 15, 1, 0);
					spawnSprite(2, 8, 5, 1, 0);
					spawnSprite(2, 9, 5, 1, 0);
					spawnSprite(2, 10, 5, 1, 0);
					spawnSprite(2, 11, 5, 1, 0);
					spawnSprite(2, 21, 1, 1, 0);
					spawnSprite(2, 22, 1, 1, 0);
					spawnSprite(2, 27, 1, 1, 0);
					spawnSprite(2, 28, 1, 1, 0);
					spawnSprite(2, 22, 9, 1, 0);
					spawnSprite(2, 23, 9, 1, 0);
					spawnSprite(2, 24, 9, 1, 0);
					spawnSprite(2, 20, 15, 1, 0);
					spawnSprite(2, 21, 15, 1, 0);
					if (bonus) {
						spawnSprite(3, 4, 9, 1, 1).setTarget(7, 9);
						spawnSprite(3, 5, 4, 1, 1).setTarget(2, 4);
						spawnSprite(12, 25, 1, 1, 1);
						spawnSprite(12, 22, 13, 1, 2);
						spawnSprite(8, 20, 9, 3, 0);
						if (advanced) {
							spawnSprite(0, 27, 10, 1, 0).setTarget(27, 3);
						}
					}
					spawnSprite(1, 13, 11, 1, 0);
					map.setOrigin(1, 18);
					break;
				case 93:
					map.clearArea(25, 14, 4, 4);
					map.clearArea(25, 4, 3, 4);
					map.clearArea(23, 3, 4, 3);
					map.clearArea(19, 2, 5, 3);
					map.clearArea(15, 2, 4, 17);
					map.clearArea(13, 14, 2, 2);
					map.clearArea(7, 9, 8, 2);
					map.clearArea(7, 1, 4, 10);
					map.clearArea(4, 1, 3, 4);
					map.clearArea(2, 1, 2, 18);
					map.clearArea(1, 9, 1, 2);
					map.clearArea(4, 13, 2, 2);
					map.clearArea(2, 17, 8, 2);
					map.clearArea(18, 1, 5, 1);
					map.fillArea(15, 18, 4, 1, 3);
					map.fillArea(7, 7, 1, 3, 3);
					map.fillArea(11, 2, 3, 2, 2);
					spawnSprite(6, 14, 15, 1, 2);
					spawnSprite(8, 5, 1, 3, 0);
					spawnSprite(8, 16, 2, 3, 0);
					spawnSprite(14, 24, 5, 6, 1);
					spawnSprite(17, 19, 4, 7, 0).setTarget(22, 4);
					spawnSprite(3, 7, 5, 1, 1).setTarget(10, 5);
					spawnSprite(12, 2, 7, 1, 3);
					spawnSprite(12, 2, 12, 1, 2);
					spawnSprite(12, 2, 16, 1, 3);
					spawnSprite(12, 15, 5, 1, 3);
					spawnSprite(12, 11, 9, 1, 1);
					spawnSprite(12, 14, 9, 1, 1);
					spawnSprite(16, 26, 7, 7, 3).setTarget(26, 14);
					spawnSprite(2, 8, 1, 1, 0);
					spawnSprite(2, 9, 1, 1, 0);
					spawnSprite(2, 4, 13, 1, 0);
					spawnSprite(2, 5, 13, 1, 0);
					spawnSprite(2, 11, 2, 1, 0);
					spawnSprite(2, 12, 2, 1, 0);
					spawnSprite(2, 13, 2, 1, 0);
					spawnSprite(2, 12, 9, 1, 0);
					spawnSprite(2, 13, 9, 1, 0);
					spawnSprite(2, 20, 1, 1, 0);
					spawnSprite(2, 21, 1, 1, 0);
					spawnSprite(2, 25, 3, 1, 0);
					spawnSprite(2, 26, 3, 1, 0);
					if (bonus) {
						map.fillArea(16, 8, 1, 1, 1);
						map.fillArea(17, 12, 1, 1, 1);
						map.fillArea(16, 15, 1, 1, 1);
						spawnSprite(9, 16, 9, 3, 0);
						spawnSprite(9, 17, 11, 3, 0);
						spawnSprite(9, 16, 16, 3, 0);
						if (advanced) {
							spawnSprite(5, 2, 7, 1, 1);
						}
					}
					spawnSprite(1, 7, 18, 1, 0);
					map.setOrigin(26, 17);
					break;
				case 94:
					map.clearArea(1, 2, 3, 2);
					map.clearArea(4, 1, 6, 5);
					map.clearArea(10, 2, 2, 2);
					map.clearArea(12, 1, 6, 5);
					map.clearArea(18, 2, 2, 2);
					map.clearArea(20, 1, 9, 5);
					map.clearArea(26, 6, 3, 5);
					map.clearArea(22, 9, 4, 2);
					map.clearArea(18, 8, 4, 7);
					map.clearArea(15, 8, 3, 2);
					map.clearArea(13, 12, 5, 2);
					map.clearArea(1, 9, 2, 2);
					map.clearArea(3, 8, 8, 6);
					map.clearArea(3, 17, 24, 2);
					map.clearArea(24, 14, 3, 5);
					map.clearArea(25, 13, 4, 3);
					map.clearArea(7, 16, 1, 1);
					map.clearArea(10, 16, 1, 1);
					map.clearArea(13, 16, 1, 1);
					map.clearArea(16, 16, 1, 1);
					map.fillArea(27, 8, 1, 1, 1);
					map.fillArea(23, 3, 1, 1, 1);
					map.fillArea(4, 5, 6, 1, 3);
					map.fillArea(12, 5, 6, 1, 3);
					map.fillArea(20, 5, 6, 1, 3);
					map.fillArea(3, 13, 8, 1, 3);
					map.fillArea(18, 14, 4, 1, 3);
					spawnSprite(3, 7, 1, 1, 0).setTarget(7, 5);
					spawnSprite(3, 16, 1, 1, 0).setTarget(16, 5);
					spawnSprite(3, 7, 16, 1, 0).setTarget(7, 18);
					spawnSprite(3, 10, 18, 1, 0).setTarget(7, 16);
					spawnSprite(3, 13, 16, 1, 0).setTarget(13, 18);
					spawnSprite(3, 16, 16, 1, 0).setTarget(16, 18);
					spawnSprite(12, 26, 6, 1, 3);
					spawnSprite(12, 25, 9, 1, 0);
					spawnSprite(0, 3, 11, 1, 1).setTarget(9, 11);
					if (!advanced) {
						spawnSprite(9, 23, 2, 3, 0);
						spawnSprite(10, 17, 12, 1, 1);
						spawnSprite(11, 4, 18, 1, 0);
					}
					spawnSprite(14, 22, 10, 6, 1);
					spawnSprite(16, 10, 9, 7, 0).setTarget(13, 12);
					spawnSprite(16, 28, 14, 7, 0).setTarget(15, 9);
					spawnSprite(2, 13, 1, 1, 0);
					spawnSprite(2, 14, 1, 1, 0);
					spawnSprite(2, 21, 1, 1, 0);
					spawnSprite(2, 22, 1, 1, 0);
					spawnSprite(2, 27, 1, 1, 0);
					spawnSprite(2, 5, 8, 1, 0);
					spawnSprite(2, 6, 8, 1, 0);
					spawnSprite(2, 7, 8, 1, 0);
					spawnSprite(2, 19, 8, 1, 0);
					spawnSprite(2, 20, 8, 1, 0);
					spawnSprite(2, 5, 17, 1, 0);
					spawnSprite(2, 6, 17, 1, 0);
					spawnSprite(2, 14, 17, 1, 0);
					spawnSprite(2, 15, 17, 1, 0);
					spawnSprite(2, 21, 17, 1, 0);
					spawnSprite(2, 22, 17, 1, 0);
					if (bonus) {
						spawnSprite(12, 10, 2, 1, 0);
						spawnSprite(12, 19, 2, 1, 0);
						spawnSprite(8, 26, 13, 3, 0);
						if (advanced) {
							spawnSprite(5, 26, 5, 1, 0);
						}
					}
					spawnSprite(1, 1, 10, 1, 0);
					// Overrides the default of 30 set at the top of loadStage. Levels 94, 98 and
					// 100 use 35.
					bonusCount2=35;
					map.setOrigin(2, 3);
					break;
				case 95:
					map.clearArea(2, 2, 3, 7);
					map.clearArea(5, 7, 3, 2);
					map.clearArea(8, 4, 3, 5);
					map.clearArea(11, 4, 3, 3);
					map.clearArea(16, 1, 11, 8);
					map.clearArea(27, 1, 2, 2);
					map.clearArea(2, 14, 4, 5);
					map.clearArea(6, 14, 1, 3);
					map.clearArea(7, 13, 7, 4);
					map.clearArea(14, 12, 4, 5);
					map.clearArea(18, 12, 8, 2);
					map.clearArea(26, 12, 3, 4);
					map.fillArea(10, 15, 1, 1, 1);
					map.fillArea(16, 8, 11, 1, 3);
					map.fillArea(21, 15, 5, 1, 2);
					spawnSprite(12, 2, 6, 1, 3);
					spawnSprite(12, 5, 7, 1, 0);
					spawnSprite(12, 7, 7, 1, 0);
					spawnSprite(17, 6, 16, 7, 0).setTarget(17, 16);
					spawnSprite(17, 17, 16, 7, 0).setTarget(6, 16);
					if (!advanced) {
						spawnSprite(17, 13, 6, 7, 0).setTarget(11, 6);
					}
					spawnSprite(3, 19, 1, 1, 0).setTarget(19, 8);
					spawnSprite(3, 24, 8, 1, 0).setTarget(24, 1);
					spawnSprite(0, 16, 7, 1, 1).setTarget(25, 7);
					spawnSprite(8, 20, 12, 3, 0);
					spawnSprite(8, 24, 12, 3, 0);
					spawnSprite(8, 9, 4, 3, 0);
					spawnSprite(16, 27, 15, 7, 3).setTarget(3, 2);
					spawnSprite(16, 13, 5, 7, 0).setTarget(16, 2);
					spawnSprite(2, 7, 13, 1, 0);
					spawnSprite(2, 8, 13, 1, 0);
					spawnSprite(2, 12, 13, 1, 0);
					spawnSprite(2, 13, 13, 1, 0);
					spawnSprite(2, 26, 12, 1, 0);
					spawnSprite(2, 27, 12, 1, 0);
					spawnSprite(2, 28, 12, 1, 0);
					spawnSprite(2, 10, 4, 1, 0);
					spawnSprite(2, 11, 4, 1, 0);
					spawnSprite(2, 22, 1, 1, 0);
					spawnSprite(2, 23, 1, 1, 0);
					spawnSprite(2, 21, 15, 1, 0);
					spawnSprite(2, 22, 15, 1, 0);
					spawnSprite(2, 23, 15, 1, 0);
					spawnSprite(2, 24, 15, 1, 0);
					spawnSprite(2, 25, 15, 1, 0);
					if (bonus) {
						spawnSprite(12, 10, 13, 1, 0);
						if (advanced) {
							spawnSprite(5, 3, 5, 1, 0);
						}
					}
					spawnSprite(1, 27, 2, 1, 0);
					map.setOrigin(3, 18);
					break;
				case 96:
					map.clearArea(5, 1, 12, 2);
					map.clearArea(1, 5, 4, 2);
					map.clearArea(5, 5, 3, 7);
					map.clearArea(2, 10, 3, 4);
					map.clearArea(1, 11, 3, 7);
					map.clearArea(4, 16, 3, 2);
					map.clearArea(5, 16, 2, 3);
					map.clearArea(7, 14, 5, 5);
					map.clearArea(8, 8, 4, 1);
					map.clearArea(12, 6, 3, 6);
					map.clearArea(15, 6, 4, 2);
					map.clearArea(18, 11, 3, 3);
					map.clearArea(20, 10, 5, 3);
					map.clearArea(25, 9, 4, 3);
					map.clearArea(25, 9, 2, 4);
					map.clearArea(20, 16, 3, 3);
					map.fillArea(7, 11, 1, 1, 3);
					map.fillArea(12, 14, 5, 2, 2);
					spawnSprite(12, 5, 7, 1, 3);
					spawnSprite(12, 5, 9, 1, 3);
					spawnSprite(12, 1, 14, 1, 3);
					spawnSprite(12, 8, 1, 1, 1);
					spawnSprite(12, 10, 1, 1, 0);
					spawnSprite(12, 12, 1, 1, 0);
					spawnSprite(12, 14, 1, 1, 1);
					if (!advanced) {
						spawnSprite(10, 8, 8, 1, 1);
						spawnSprite(11, 16, 2, 1, 0);
					}
					spawnSprite(17, 5, 18, 7, 0).setTarget(11, 18);
					spawnSprite(17, 21, 12, 7, 0).setTarget(26, 12);
					spawnSprite(8, 13, 6, 3, 0);
					spawnSprite(9, 12, 11, 3, 0);
					spawnSprite(16, 11, 17, 7, 0).setTarget(5, 1);
					spawnSprite(16, 16, 6, 7, 2).setTarget(21, 18);
					spawnSprite(16, 21, 16, 7, 2).setTarget(19, 13);
					spawnSprite(2, 5, 5, 1, 0);
					spawnSprite(2, 6, 5, 1, 0);
					spawnSprite(2, 7, 5, 1, 0);
					spawnSprite(2, 2, 10, 1, 0);
					spawnSprite(2, 3, 10, 1, 0);
					spawnSprite(2, 8, 14, 1, 0);
					spawnSprite(2, 9, 14, 1, 0);
					spawnSprite(2, 10, 14, 1, 0);
					spawnSprite(2, 12, 14, 1, 0);
					spawnSprite(2, 13, 14, 1, 0);
					spawnSprite(2, 14, 14, 1, 0);
					spawnSprite(2, 15, 14, 1, 0);
					spawnSprite(2, 16, 14, 1, 0);
					spawnSprite(2, 14, 6, 1, 0);
					spawnSprite(2, 15, 6, 1, 0);
					spawnSprite(2, 22, 10, 1, 0);
					spawnSprite(2, 23, 10, 1, 0);
					if (bonus) {
						spawnSprite(12, 4, 16, 1, 0);
						spawnSprite(12, 12, 9, 1, 3);
						spawnSprite(12, 24, 10, 1, 1);
					}
					spawnSprite(1, 27, 11, 1, 0);
					map.setOrigin(2, 6);
					break;
				case 97:
					map.clearArea(3, 2, 7, 6);
					map.clearArea(13, 2, 4, 3);
					map.clearArea(17, 3, 4, 3);
					map.clearArea(21, 1, 3, 5);
					map.clearArea(24, 1, 5, 3);
					map.clearArea(1, 13, 2, 2);
					map.clearArea(3, 12, 2, 3);
					map.clearArea(5, 12, 2, 6);
					map.clearArea(7, 12, 4, 7);
					map.clearArea(11, 13, 4, 3);
					map.clearArea(15, 11, 1, 5);
					map.clearArea(16, 11, 7, 4);
					map.clearArea(23, 9, 3, 6);
					map.clearArea(26, 9, 3, 3);
					map.fillArea(3, 7, 7, 1, 3);
					map.fillArea(8, 18, 4, 1, 3);
					spawnSprite(12, 18, 3, 1, 0);
					spawnSprite(12, 6, 12, 1, 1);
					spawnSprite(8, 15, 2, 3, 0);
					spawnSprite(8, 21, 11, 3, 0);
					spawnSprite(17, 23, 5, 7, 0).setTarget(17, 5);
					spawnSprite(17, 15, 15, 7, 0).setTarget(11, 15);
					spawnSprite(16, 13, 3, 7, 1).setTarget(9, 3);
					spawnSprite(16, 3, 3, 7, 1).setTarget(28, 10);
					spawnSprite(0, 3, 5, 1, 1).setTarget(8, 5);
					spawnSprite(14, 18, 14, 6, 1);
					spawnSprite(2, 5, 2, 1, 0);
					spawnSprite(2, 6, 2, 1, 0);
					spawnSprite(2, 7, 2, 1, 0);
					spawnSprite(2, 19, 3, 1, 0);
					spawnSprite(2, 20, 3, 1, 0);
					spawnSprite(2, 24, 1, 1, 0);
					spawnSprite(2, 25, 1, 1, 0);
					spawnSprite(2, 24, 9, 1, 0);
					spawnSprite(2, 25, 9, 1, 0);
					spawnSprite(2, 12, 13, 1, 0);
					spawnSprite(2, 13, 13, 1, 0);
					spawnSprite(2, 4, 12, 1, 0);
					spawnSprite(2, 5, 12, 1, 0);
					spawnSprite(2, 7, 12, 1, 0);
					spawnSprite(2, 8, 12, 1, 0);
					if (bonus) {
						spawnSprite(8, 22, 1, 3, 0);
						spawnSprite(8, 9, 12, 3, 0);
						spawnSprite(12, 26, 9, 1, 0);
					}
					spawnSprite(1, 1, 14, 1, 0);
					map.setOrigin(27, 3);
					break;
				case 98:
					map.clearArea(1, 2, 2, 3);
					map.clearArea(3, 2, 2, 4);
					map.clearArea(5, 3, 3, 3);
					map.clearArea(8, 4, 4, 2);
					map.clearArea(1, 8, 4, 10);
					map.clearArea(5, 15, 3, 2);
					map.clearArea(8, 13, 3, 4);
					map.clearArea(11, 12, 4, 2);
					map.clearArea(14, 1, 5, 7);
					map.clearArea(22, 1, 3, 3);
					map.clearArea(25, 1, 4, 17);
					map.clearArea(22, 16, 4, 3);
					map.clearArea(19, 14, 3, 5);
					map.clearArea(17, 16, 2, 3);
					map.clearArea(13, 16, 4, 2);
					map.fillArea(14, 7, 5, 1, 3);
					map.fillArea(5, 9, 4, 1, 2);
					map.fillArea(17, 11, 1, 4, 2);
					map.fillArea(18, 14, 1, 1, 2);
					spawnSprite(12, 5, 3, 1, 0);
					spawnSprite(12, 8, 4, 1, 1);
					spawnSprite(12, 11, 12, 1, 1);
					if (!advanced) {
						spawnSprite(12, 25, 5, 1, 2);
					}
					spawnSprite(12, 25, 10, 1, 3);
					spawnSprite(12, 25, 14, 1, 2);
					spawnSprite(16, 10, 5, 7, 3).setTarget(3, 8);
					spawnSprite(16, 14, 12, 7, 0).setTarget(14, 2);
					spawnSprite(16, 18, 2, 7, 0).setTarget(22, 2);
					spawnSprite(3, 1, 10, 1, 1).setTarget(4, 10);
					spawnSprite(3, 4, 16, 1, 1).setTarget(1, 16);
					spawnSprite(3, 24, 1, 1, 0).setTarget(24, 3);
					spawnSprite(3, 25, 4, 1, 1).setTarget(28, 4);
					spawnSprite(3, 20, 18, 1, 0).setTarget(20, 14);
					spawnSprite(17, 10, 16, 7, 0).setTarget(5, 16);
					spawnSprite(17, 17, 18, 7, 0).setTarget(25, 18);
					if (!advanced) {
						spawnSprite(17, 25, 18, 7, 0).setTarget(17, 18);
					}
					spawnSprite(2, 6, 3, 1, 0);
					spawnSprite(2, 7, 3, 1, 0);
					spawnSprite(2, 15, 1, 1, 0);
					spawnSprite(2, 16, 1, 1, 0);
					spawnSprite(2, 17, 1, 1, 0);
					spawnSprite(2, 26, 1, 1, 0);
					spawnSprite(2, 27, 1, 1, 0);
					spawnSprite(2, 2, 8, 1, 0);
					spawnSprite(2, 3, 10, 1, 0);
					spawnSprite(2, 2, 12, 1, 0);
					spawnSprite(2, 5, 9, 1, 0);
					spawnSprite(2, 6, 9, 1, 0);
					spawnSprite(2, 7, 9, 1, 0);
					spawnSprite(2, 8, 9, 1, 0);
					spawnSprite(2, 9, 13, 1, 0);
					spawnSprite(2, 10, 13, 1, 0);
					spawnSprite(2, 17, 11, 1, 0);
					spawnSprite(2, 17, 12, 1, 0);
					spawnSprite(2, 17, 13, 1, 0);
					spawnSprite(2, 17, 14, 1, 0);
					spawnSprite(2, 18, 14, 1, 0);
					spawnSprite(2, 19, 16, 1, 0);
					spawnSprite(2, 20, 16, 1, 0);
					spawnSprite(2, 21, 16, 1, 0);
					if (bonus) {
						if (!advanced) {
							spawnSprite(8, 10, 4, 3, 0);
						}
						map.fillArea(27, 17, 2, 1, 3);
						if (advanced) {
							spawnSprite(0, 26, 16, 1, 0).setTarget(26, 6);
							spawnSprite(0, 2, 16, 1, 0).setTarget(2, 10);
							spawnSprite(5, 16, 4, 1, 1);
						}
					}
					spawnSprite(1, 14, 17, 1, 0);
					bonusCount2=35;
					map.setOrigin(1, 4);
					break;
				case 99:
					map.clearArea(1, 11, 3, 4);
					map.clearArea(4, 10, 6, 4);
					map.clearArea(10, 10, 3, 2);
					map.clearArea(13, 9, 8, 10);
					map.clearArea(2, 1, 9, 2);
					map.clearArea(10, 1, 7, 3);
					map.clearArea(17, 1, 4, 2);
					map.clearArea(21, 1, 8, 5);
					map.clearArea(27, 6, 2, 9);
					map.clearArea(24, 15, 5, 4);
					map.fillArea(13, 18, 8, 1, 3);
					map.fillArea(27, 18, 2, 1, 3);
					map.fillArea(18, 4, 3, 1, 2);
					if (!advanced) {
						spawnSprite(5, 18, 14, 1, 0);
					} else {
						spawnSprite(0, 13, 14, 1, 1).setTarget(19, 14);
					}
					spawnSprite(17, 4, 13, 7, 0).setTarget(9, 13);
					spawnSprite(17, 9, 13, 7, 0).setTarget(4, 13);
					spawnSprite(17, 21, 5, 7, 0).setTarget(26, 5);
					spawnSprite(17, 26, 5, 7, 0).setTarget(21, 5);
					spawnSprite(16, 20, 11, 7, 0).setTarget(2, 1);
					spawnSprite(3, 5, 3, 1, 0).setTarget(5, 0);
					spawnSprite(3, 8, 0, 1, 0).setTarget(8, 3);
					spawnSprite(3, 14, 3, 1, 0).setTarget(14, 0);
					spawnSprite(3, 10, 3, 1, 1).setTarget(16, 3);
					if (!advanced) {
						spawnSprite(12, 27, 6, 1, 2);
					} else {
						spawnSprite(12, 27, 9, 1, 2);
					}
					spawnSprite(8, 18, 1, 3, 0);
					spawnSprite(2, 23, 1, 1, 0);
					spawnSprite(2, 24, 1, 1, 0);
					spawnSprite(2, 6, 10, 1, 0);
					spawnSprite(2, 7, 10, 1, 0);
					spawnSprite(2, 8, 10, 1, 0);
					spawnSprite(2, 16, 9, 1, 0);
					spawnSprite(2, 18, 9, 1, 0);
					spawnSprite(2, 18, 4, 1, 0);
					spawnSprite(2, 19, 4, 1, 0);
					spawnSprite(2, 20, 4, 1, 0);
					if (bonus) {
						spawnSprite(12, 11, 10, 1, 1);
						spawnSprite(8, 11, 1, 3, 0);
						if (advanced) {
							spawnSprite(0, 27, 17, 1, 0).setTarget(27, 7);
						}
					}
					spawnSprite(1, 24, 18, 1, 0);
					map.setOrigin(2, 14);
					break;
				case 100:
					map.clearArea(2, 16, 7, 3);
					map.clearArea(8, 14, 3, 4);
					map.clearArea(11, 14, 2, 3);
					map.clearArea(16, 13, 6, 4);
					map.clearArea(24, 15, 3, 4);
					map.clearArea(27, 5, 2, 14);
					map.clearArea(22, 5, 5, 6);
					map.clearArea(15, 5, 7, 4);
					map.clearArea(11, 5, 4, 2);
					map.clearArea(6, 5, 5, 6);
					map.clearArea(2, 5, 2, 2);
					map.clearArea(4, 1, 2, 10);
					map.clearArea(6, 1, 22, 2);
					map.fillArea(4, 10, 7, 1, 3);
					map.fillArea(22, 10, 5, 1, 3);
					map.fillArea(24, 18, 5, 1, 3);
					map.fillArea(1, 2, 2, 2, 2);
					map.fillArea(1, 4, 1, 2, 2);
					map.fillArea(24, 12, 3, 2, 2);
					spawnSprite(16, 12, 15, 7, 0).setTarget(16, 14);
					spawnSprite(16, 21, 15, 7, 0).setTarget(24, 16);
					spawnSprite(9, 11, 16, 3, 0);
					spawnSprite(9, 21, 14, 3, 0);
					if (!advanced) {
						spawnSprite(0, 27, 18, 1, 0).setTarget(27, 9);
					}
					spawnSprite(5, 24, 8, 1, 0);
					spawnSprite(8, 19, 13, 3, 0);
					spawnSprite(8, 7, 16, 3, 0);
					spawnSprite(8, 10, 14, 3, 0);
					spawnSprite(8, 7, 5, 3, 0);
					spawnSprite(8, 18, 1, 3, 0);
					spawnSprite(8, 21, 1, 3, 0);
					spawnSprite(17, 15, 8, 7, 0).setTarget(21, 8);
					spawnSprite(17, 21, 8, 7, 0).setTarget(15, 8);
					spawnSprite(12, 11, 5, 1, 1);
					spawnSprite(12, 13, 5, 1, 1);
					spawnSprite(12, 8, 1, 1, 1);
					spawnSprite(12, 10, 1, 1, 1);
					spawnSprite(3, 12, 3, 1, 0).setTarget(12, 0);
					spawnSprite(3, 15, 0, 1, 0).setTarget(15, 3);
					spawnSprite(2, 17, 13, 1, 0);
					spawnSprite(2, 18, 13, 1, 0);
					spawnSprite(2, 24, 12, 1, 0);
					spawnSprite(2, 25, 12, 1, 0);
					spawnSprite(2, 26, 12, 1, 0);
					spawnSprite(2, 17, 5, 1, 0);
					spawnSprite(2, 18, 5, 1, 0);
					spawnSprite(2, 1, 2, 1, 0);
					spawnSprite(2, 2, 2, 1, 0);
					if (!advanced) {
						spawnSprite(6, 7, 7, 1, 2);
					}
					if (bonus) {
						spawnSprite(12, 27, 11, 1, 3);
						if (advanced) {
							spawnSprite(0, 9, 8, 1, 1).setTarget(4, 8);
							map.fillArea(27, 17, 2, 2, 1);
						}
					}
					spawnSprite(1, 25, 2, 1, 0);
					bonusCount2=35;
					map.setOrigin(3, 18);
					break;
				default:
					break;
			}
		} else if (currentLevel>70) {
			new LevelBuilder2();
			LevelBuilder2.build(currentLevel, bonusAUnlocked, tileMap, advancedMode);
		} else if (currentLevel>40) {
			new LevelBuilder();
			LevelBuilder.build(currentLevel, bonusAUnlocked, tileMap, drawHud, saveData, advancedMode);
		} else {
			new LevelLoader();
			LevelLoader.build(currentLevel, bonusAUnlocked, tileMap, drawHud, saveData, advancedMode);
		}
		
		if (advancedMode) {			
			// move the entrance to exit door coordinates
			for (int i=0; i<actorPool.length; i++) {
				// If several dead type-1 actors match, the last one in the pool wins. If none
				// match, drawX and drawY keep whatever they held before.
				if (actorPool[i].alive==false && actorPool[i].type==1) {
					// Pixel to cell: minX 400 >> 4 gives cell 25, with 16-pixel cells.
					drawX=actorPool[i].minX>>4;
					drawY=actorPool[i].minY>>4;
					actorPool[i].variant=1;					
				}
			}
			
			// This must run before setOrigin below. It places a type-1 actor at the old origin
			// while originX and originY still hold it, so the start and the matched actor's cell
			// swap roles.
			spawnSprite(1, tileMap.originX, tileMap.originY, 1, 0);
					
			tileMap.setOrigin(drawX, drawY);
			player.spawn(tileMap.originX, tileMap.originY, true);
		} else {
			// take us to the start
			player.spawn(tileMap.originX, tileMap.originY, true);
			// In normal mode the type-1 actor at the start gets the last argument 1, while the
			// advanced path uses 0.
			spawnSprite(1, tileMap.originX, tileMap.originY, 1, 1);
		}
		
		// draw the world
		tileMap.drawGrid(sprites[1], bufferCanvas, paint);
	}
	
	private void resumeAudio() {
		// if music turned off fuck off
		if (saveData.musicOn==false) return;		
		
		// resume music
		audioPlayer.play();
		// play comes before duck, so duck acts on the track that was just started.
		audioPlayer.duck();
		
	}
	
	/**
	 * Saving state also stops music and writes prefs, so it works as a shutdown point as well.
	 */
	@Override
	public final Bundle saveState(Bundle map) {
	    map.putInt("GameState", mode);
	    
	    // profile id
	    map.putString("PROFILEID", "garberen");

	    map.putBoolean("touchreleased", inputReady);
	    
	    // The null checks let this run even if audioPlayer or saveData were never created.
	    if (audioPlayer!=null) audioPlayer.stop();
	    
	    if (saveData!=null)	saveData.savePrefs(getContext(), "garberen");
	    
	    return map;
	}
	
	@Override
	public final void onStart() {
		// Font load and typeface setup come before anything draws text with paint.
		gameFont=Typeface.createFromAsset(getAssets(), "fonts/ponderosa.ttf");
		paint.setTypeface(gameFont);
		
		// arrays
		sprites=new Bitmap[32];
		player=new PlayerSprite();
		
		// The pools are allocated once here. loadStage and the advancedMode loop dereference
		// actorPool entries without null checks.
		for (int i=effectPool.length-1; i>=0; i--) {
			effectPool[i]=new Effect();
		}
		
		for (int i=actorPool.length-1; i>=0; i--) {
			actorPool[i]=new Sprite();
		}
		
		for (int i=bulletPool.length-1; i>=0; i--) {
			bulletPool[i]=new Bullet();
		}
		
		for (int i=enemies.length-1; i>=0; i--) {
			enemies[i]=new GameFlags();
		}
		
		// start audio
		playSound(pendingStage);
				
		frameCounter=0;
		
		mode=50;

		backBuffer3=BitmapFactory.decodeResource(resources, R.drawable.uipowera);
		
		// main rendering bitmap
		backBitmap=Bitmap.createBitmap(285, 160, Bitmap.Config.RGB_565);
		// The buffer covers half the surface width. For example, a 480-wide surface gives 240, and
		// 800 gives 400, which is then capped to 285.
		bufferWidth=surfaceWidth>>1;
		bufferHeight=160;
		
		// fix buffer if tablet resolution exceeds our upscaled buffer
		if (bufferWidth>285) bufferWidth=285;
		
		backCanvas = new Canvas(backBitmap);
		
		// Holds the whole tile grid drawn by drawGrid. At 480x320 it fits 30 by 20 cells of 16
		// pixels, and the inline level layouts stay within that.
		backBuffer2=Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_4444);
		bufferCanvas=new Canvas(backBuffer2);
			
		// Visible cells plus one for a partial cell at the edge. For example, bufferWidth 240
		// gives 15+1=16 and bufferHeight 160 gives 10+1=11, so there are 176 cells.
		cameraX=(bufferWidth>>4)+1;
		cameraY=(bufferHeight>>4)+1;
		
		cellStates=new int[cameraX*cameraY];
		cellOrder=new int[cameraX*cameraY];
		
		// clear order
		for (int i=(cameraX*cameraY)-1; i>=0; i--) {
			// This must be -1, not the default 0. Otherwise index 0 would always look taken, and
			// the loop below could never fill the last slot.
			cellOrder[i]=-1;
		}
		
		// fill the order with a random permutation of all cells
		int tilepos=0;		
		// Rejection sampling. A draw is accepted only when no slot already holds it, so each index
		// appears exactly once. Every draw scans all slots, and the later picks retry often as
		// fewer free values remain.
		for (int i=(cameraX*cameraY)-1; i>=0; i--) {	
			
			// find new, assume bad
			boolean goodrnd=false;
			
			// until we pick a new number
			while (goodrnd==false) {
				// generate
				tilepos=ArcadeCanvas.random.nextInt(cameraX*cameraY);
				// you're so good
				goodrnd=true;
				// check existing, you lose
				for (int z=(cameraX*cameraY)-1; z>=0; z--) if (cellOrder[z]==tilepos) goodrnd=false;
			}
			cellOrder[i]=tilepos;
		}
		
		levelMap.fillSolid();
		
		registerSensors();
	}

}
