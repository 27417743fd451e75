/*
 * Runs a tile-based platform game on a surface canvas. The constructor loads settings and sound
 * effects. onStart allocates the object pools and the low-resolution back buffer. onFrame switches
 * on the mode field to draw the splash, title menu, level select, story pages, level setup, pause,
 * results, editor and controls screens. onFrameAlt reads input, moves the player against the tile
 * map, handles level end and death, and then calls drawFrame. drawFrame composes parallax layers,
 * pooled actors, friend ghosts, the player, bullets, effects and the tile bitmap into backBitmap
 * and scales it to the surface. Progress flags in SaveData drive HUD medals, OpenFeint
 * achievements, leaderboards and cloud saves.
 */
package com.garberen.engine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import com.chartboost.sdk.ChartBoost;
import com.google.ads.AdView;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.galsaria.audio.MusicPlayer;
import com.galsaria.game.ArcadeCanvas;
import java.util.List;
import com.openfeint.api.resource.Achievement;
import com.galsaria.rate.TextRenderer;
import com.openfeint.api.resource.CloudStorage;
import android.os.Bundle;
import android.graphics.Color;
import com.openfeint.api.ui.Dashboard;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

public class myCanvas extends ArcadeCanvas implements SensorEventListener, SurfaceHolder.Callback
{
	long startTime;
	long endTime;

	static Bitmap backgroundBitmap;
	static Bitmap tilesBitmap;
	static Bitmap hudBitmap;
	static int worldIndex;
	static boolean levelLoaded;
	static boolean levelCompleted;
	static boolean playerDead;
	static int[] tileFlags;
	static int mapWidth;
	static int mapHeight;
	static int worldOffsetX;
	static int worldOffsetY;
	static int scrollX;
	static int scrollY;
	static boolean scrollLocked;
	static boolean shaking;
	static int shakeTimer;
	static boolean bufferDirty;
	static Bitmap backBufferBitmap;
	static Canvas backBufferCanvas;
	static Bitmap frontBufferBitmap;
	static Canvas frontBufferCanvas;
	static Bitmap introBitmap;
	static int monsterCount;
	static int objectCount;
	static int bulletCount;
	static int particleCount;
	static PlayerSprite player;
	static int difficulty;
	static int currentLevel;
	static int levelTimer;
	static int bonusTimer;
	static int drawX;
	static int drawY;
	static int introTimer;
	static int introPhase;
	static boolean introDone;
	/**
	 * Vertical position of the title or pause banner. The menu modes ease it toward bannerTarget
	 * every frame, and transitions wait until it reaches a target above the screen.
	 */
	static int bannerY;
	static int bannerTarget;
	/**
	 * Vertical position of the menu button column. It eases toward buttonTargetY. Screen changes
	 * in mode 42 wait until it has moved below surfaceHeight.
	 */
	static int buttonOffsetY;
	static int buttonTargetY;
	static int hudTargetY;
	static int menuCursor;
	static Bitmap[] sprites;
	static int frameDelay;
	static int fuel;
	static int offsetX;
	static int offsetY;
	static Typeface gameFont;
	public static double elapsedSeconds;
	public static MusicPlayer audioPlayer;
	public static SoundPool soundPool;
	static Bitmap titleBitmap;
	static Bitmap menuBitmap;
	static Rect dstRect = new Rect();
	static Rect srcRect = new Rect();
	static Matrix matrix = new Matrix();
	public static int currentSoundId = -1;
	/**
	 * Sound ids returned by SoundPool.load in the constructor, passed to playSound. Each stays -1
	 * until the constructor assigns it.
	 */
	public static int fxSplash = -1;
	public static int fxLand = -1;
	public static int fxStep = -1;
	public static int fxJump = -1;
	public static int fxCoin = -1;
	public static int fxDie = -1;
	public static int fxTeleport = -1;
	public static int fxMonsterHit = -1;
	public static int fxPlop = -1;
	public static int fxTurret = -1;
	public static int fxSwitch = -1;
	public static int fxPickup = -1;
	public static int fxShoot = -1;
	public static int fxHome = -1;
	public static int fxThrow = -1;
	public static int fxFuelEmpty = -1;
	public static int fxFuelUp = -1;
	public static int fxEgg = -1;
	public static int fxEggTjip = -1;
	public static int fxLaser = -1;
	public static int fxPortal = -1;
	AdView adView;
	/**
	 * Menu panel waiting to replace the current one in mode 42. When set to a value other than -1,
	 * drawMenu copies it into bannerPhase once the buttons have slid off-screen, then resets it to
	 * -1.
	 */
	int subState;
	int menuTimer;
	int menuDelay;
	boolean menuReady;
	int totalScore;
	int coinCount;
	int livesLeft;
	int levelScore;
	/**
	 * Page or outcome selector whose meaning depends on mode. In mode 42 it picks the title, main,
	 * options or controller panel. In mode 54 it records the choice made on the results screen: 1
	 * continue, 2 ending, 3 story, 4 replay, 999 back to the title.
	 */
	int bannerPhase;
	float accelX;
	boolean friendBlobPending;
	List<Score> friendScores;
	int touchCount;
	boolean touchHeld;
	int touchStartX;
	int touchStartY;
	int touchTimer;
	long lastTick;
	boolean firstFrame;
	public SensorManager sensorManager;
	public int rotation;
	ChartBoost chartBoost;
	Bitmap loadingBitmap;
	public String statusText;
	int dialogIcon;
	boolean adsVisible = false;
	final Handler uiHandler = new Handler();
	/**
	 * Posted through handler so the ad and dialog work runs from the main thread's message queue
	 * rather than inside a frame. Several of these runnables share a task class.
	 */
	final Runnable showAdRunnable = new ShowViewTask(this);
	final Runnable hideAdRunnable = new HideViewTask(this);
	final Runnable loadAdRunnable = new PregameAdTask(this);
	long pregameAdTime = 0L;
	final Runnable showMessageRunnable = new AlertDialogTask(this);
	final Runnable showChartboostRunnable = new CrossPromoTask(this);
	boolean expertMode = false;
	boolean challengeMode = false;
	int selectedWorld = -1;
	/**
	 * In-memory record of achievement ids already submitted by the single-argument
	 * unlockAchievement. Zero or negative entries count as free.
	 */
	public int[] achievementIds = new int[48];
	public boolean showBadges = false;
	int[] levelSequence;
	private float[] accelValues;
	public AlertDialog confirmDialog;
	Runnable showWhatsNewRunnable;
	int splashTimer;
	boolean logoDone;
	public boolean keyboardOpen;
	int splashFrame;
	int fadeStep;
	int bounceVelocity;
	SaveData saveData;
	/**
	 * Digit buffers that toDigits fills right-aligned. hudDigits holds nine digits for the score,
	 * and drawHud reuses its last two for the coin count. timeDigits holds the two-digit bonus
	 * counter.
	 */
	int[] hudDigits;
	int[] timeDigits;
	TextRenderer textRenderer;
	StringBuffer messageBuffer;
	StringBuffer infoBuffer;
  /**
   * High-water mark of used effectPool slots. spawnParticle raises it and drawEffects walks slots
   * below it. The actorCount and bulletCount fields follow the same pattern for their pools.
   */
  static int effectCount;
  static Bitmap spriteSheet;
  static Bitmap messageBitmap;
  /**
   * messageTargetY is where the message panel should slide to: 40 shows it, and negative values
   * such as -78 park it above the screen. messageY is its current position. drawFrame and mode 53
   * ease one toward the other.
   */
  static int messageTargetY;
  static boolean messagePanel;
  /**
   * One-shot latch for the message bitmap. It is set when a message is built and cleared when the
   * panel finishes sliding, so a message is built once per showing rather than once per frame.
   */
  static boolean messageBuilt;
  static int messageY;
  /**
   * One past the highest actorPool slot ever claimed since the last resetEntities. Loops over
   * actors stop here, and free slots below it are reused first.
   */
  static int actorCount;
  /**
   * Count of type-2 actors spawned for the current level, raised by spawnSprite. The level-end
   * code compares it with diamondsFound to award the diamond medal.
   */
  static int diamondsTotal;
  /**
   * The live level. It holds per-cell tile values used for collision, the player's origin, and the
   * grid that drawGrid renders into levelCanvas.
   */
  static TileMap tileMap = new TileMap();
  final Handler handler = new Handler();
  final Runnable exitTask = new AlertDialogTask(this);
	/**
	 * Strip of 16-pixel fade-cell frames. drawCellGrid picks column cellStates*16 for each cell.
	 */
	static Bitmap faderBitmap;
	static boolean gamePaused;
	static boolean levelFinished;
	/**
	 * Direction in which drawCellGrid steps animating cells. Opening sets it, so cells count up to
	 * hidden. Closing clears it, so cells count down to covered.
	 */
	static boolean revealing;
	static int[] levelData;
	static int messageId;
	static boolean messageVisible;
	static boolean touchActive;
	/**
	 * Transparent 480 by 320 rendering of tileMap, which is 30 by 20 tiles of 16 pixels. drawFrame
	 * copies the camera window from it on top of the actors.
	 */
	static Bitmap levelBitmap;
	/**
	 * Canvas over backBitmap, the buffer that every scene is drawn into at low resolution before
	 * it is scaled to the surface.
	 */
	static Canvas backCanvas;
	static Canvas backCanvas2;
	/**
	 * Camera position in level pixels for the current frame, set at the start of drawFrame. Every
	 * actor, bullet, effect and ghost subtracts it to get buffer coordinates.
	 */
	static int viewX;
	static int viewY;
	static int diamondsFound;
	static Bitmap screenBitmap;
	static Matrix drawMatrix = new Matrix();

	/**
	 * Fixed pool of actors. onStart fills every slot with a Sprite once. Slots are claimed by
	 * spawnSprite and retired by setting free, so actors are reused rather than allocated per
	 * level.
	 */
	static Sprite[] actorPool = new Sprite[256];
	
		// bullets
		static Bullet[] bulletPool = new Bullet[128];

		/**
		 * Variant of the egg collected in this level, or -1. drawHud shows it, and the level-end
		 * code records it in saveData.eggsFound.
		 */
		public static int foundEgg=-1;
	Bitmap controllerBitmap;
	static int messageTimer;

	int frameCount;
	String messageText;
	boolean isRunning = false;




	
	/**
	 * Fixed pool of visual effects. Slots are claimed by spawnParticle and returned by setting
	 * removed in drawEffects.
	 */
	static Effect[] effectPool = new Effect[128];
	
	
	
	static 		Handler handler2 = new Handler();
	final Runnable resumeTask = new ToastTask(this);
	int score;
	int coins;
  static int tempValue;
  boolean running = false;
  /**
   * Built while the field initialisers run, before the constructor body, using the view's context.
   */
  final AlertDialog okDialog = new AlertDialog.Builder(getContext()).setIcon(R.drawable.icon)
      .setPositiveButton("Okay!", new DialogDismissListener(this)).create();
  /**
   * Low-resolution frame buffer, 285 by 160. Only its top-left bufferWidth by bufferHeight part is
   * used and scaled to the surface.
   */
  static Bitmap backBitmap;
  static Bitmap buttonSheet;
  /**
   * One fade state per on-screen cell, in row-major order with cameraX cells per row. Values 1 to
   * 3 are mid-animation and 4 is fully revealed, so that cell is not drawn.
   */
  static int[] cellStates;
  /**
   * Random permutation of all cell indices, built in onStart. It sets the order in which the
   * opening and closing fades touch cells.
   */
  static int[] cellOrder;
  /**
   * Outside the editor these are the fade grid's size in 16-pixel cells. openEditor reuses the
   * same two fields as the editor's scroll position in tiles.
   */
  static int cameraX, cameraY;
  static boolean stateFlag;
  boolean drawScanLines;
  /**
   * Fade requests read by drawCellGrid. Callers set one and then wait for fadeCounter or the
   * cleared flag to know that the fade has finished.
   */
  static boolean closing;
  static boolean opening;
	/**
	 * Vertical offset of the HUD strip during play. It moves 4 pixels per frame toward hudTargetY.
	 */
	static int hudY;
  static boolean hudShown;
  /**
   * Pool of friend ghosts placed from leaderboard scores by placeFriendGhosts. ghostCount is its
   * high-water mark.
   */
  static GameFlags[] ghosts = new GameFlags[128];
  static int ghostCount;
	/**
	 * Frame counter restarted by several screens. drawFrame uses it to time the HUD swap, mode 53
	 * uses it for the card animation, and mode 56 uses it to re-arm touch input.
	 */
	static int blinkTick;
  /**
   * Size of the used part of backBitmap: half the surface width capped at 285, and 160 rows.
   */
  static int bufferWidth, bufferHeight;
    static int textIndex;
    static boolean textDirty;
    /**
     * First and last string resource ids of the story pages for the current world. Mode 53 steps
     * through the ids between them.
     */
    static int storyStart;
    static int storyEnd;
    static boolean liveBuild;
    static boolean titleVisible;
    static Canvas levelCanvas;
    static int footerY;
    static int footerHeight;
    static int menuOffset;
    static int menuY;
    static int buttonOffsetY2;
    public static double tiltValue;
    static Bitmap backdropBitmap; // holds layout & tileset where everything sits
    /**
     * Editable layout used by the level editor. buildLevel copies it into tileMap. The value 100
     * marks the player's start cell.
     */
    static TileMap levelMap = new TileMap();
    /**
     * Highlighted entry for controller navigation in the menu screens. -1 means no highlight. Up
     * and down move it between 0 and the screen's last entry.
     */
    int cursor;
    /**
     * Screen to open once the current menu animation finishes. -1 means no transition is pending.
     */
    int nextScene;
    int menuHover;
    boolean optionEnabled;
    int menuPage;
    /**
     * Share of the 400 per-level goals achieved, as a percentage. prepareGame computes it, and
     * drawCompletion shows its digits from scoreDigits.
     */
    float completionPercent;
    int lives;
    boolean editorOpen;
    int cellX;
    int cellY;
    int bMode;
    boolean editorTest;
    boolean busy;
    Long startStamp;
    String infoText;
    int infoCount;
    String infoTitle;

    /**
     * Harder play variants chosen on the level select. They change the player sprite, extra actors
     * in loadStage, leaderboards and which medals can be earned.
     */
    boolean sargeMode = false;
    boolean revMode = false;
    Runnable pendingTask;
    int[] scoreDigits = new int[3];

	/**
	 * Seconds-based bonus for the current level. loadStage sets it to 30, or to 35 on some levels.
	 * onFrameAlt counts it down once per second, and the results screen adds it to the score.
	 */
	static int timeBonus;

    public boolean eggHunt=false;
	
	public String dialogMessage;
	String extraInfo;
	/**
	 * Position in cellOrder reached by the opening or closing fade. Callers treat a value of 0 or
	 * less as a finished close.
	 */
	static int fadeCounter;
	/**
	 * String id at which the story sequence in mode 53 ends. Skipping sets it to the current page.
	 */
	static int lastPage;
	static boolean pageTurned;
	static int fadeDelay;
	static int toolbarY;
	static int fadeOffset;
	static int fadeAlpha;
	boolean showScanlines;
	int savedScore;
	int savedLives;
	int editorTab;
	int brushTile;
	long holdTime;
	Long stopTime;
	int counter;
	/**
	 * Level the title menu's play button resumes at. Mode 51 sets it to the level being started,
	 * and -1 falls back to maxLevelUnlocked.
	 */
	int levelOverride = -1;

	int logoFrameX;
	int bounceOffset;
	static int menuSelection;
	public static double tiltX;
	int bannerFrame;
	
	
	String lastMessage;
	int dialogTitle;

	boolean gameRunning=false;

	final Runnable startRateApp = new RateAppTask(this);
	final Runnable showButtonsTask = new HideViewTask(this);
	final Runnable showAdTask = new ShowViewTask(this);
	final Runnable hideAdTask = new HideViewTask(this);

	boolean cheatUnlocked;
	Bitmap bufferBitmap;
	public String message;

	public myCanvas(Context context, AttributeSet set)
	{
		super(context, set);
		// Unlike the static pools, the dialog and runnables here hold this view instance.
		levelSequence = new int[] {1, 0, 2, 3, 101};
		accelValues = new float[3];
		confirmDialog = new AlertDialog.Builder(getContext()).setTitle("What's new")
				.setMessage(R.string.versioninfo).setPositiveButton("Okay!", new AlertDismissListener(this)).create();
		showWhatsNewRunnable = new ShowDialogTask(this);
		// Decoded here, before onStart, because the splash in mode 50 draws it first. Mode 50
		// recycles it once the splash ends.
		introBitmap = BitmapFactory.decodeResource(resources, R.drawable.spl2);
		splashTimer = 0;
		logoDone = false;
		splashFrame = 0;
		fadeStep = 0;
		bounceVelocity = -8;
		saveData = new SaveData();
		// Settings are loaded before any sound or menu code reads saveData flags such as sfxOn,
		// musicOn and controlScheme.
		saveData.loadPrefs(getContext(), "garberen");
		hudDigits = new int[9];
		timeDigits = new int[2];
		textRenderer = new TextRenderer();
		messageBuffer = new StringBuffer();
		infoBuffer = new StringBuffer();
		// 14 streams can play at once, on the music stream, so effects follow the media volume.
		soundPool = new SoundPool(14, AudioManager.STREAM_MUSIC, 0);
		// SoundPool.load is asynchronous, so an id is returned at once but the sample may not be
		// ready to play yet. The int priority argument is passed as 1 throughout.
		fxSplash = soundPool.load(getContext(), R.raw.fxsplash, 1);
		fxLand = soundPool.load(getContext(), R.raw.fxland, 1);
		fxStep = soundPool.load(getContext(), R.raw.fxstep, 1);
		fxJump = soundPool.load(getContext(), R.raw.fxjump, 1);
		fxCoin = soundPool.load(getContext(), R.raw.fxcoin, 1);
		fxDie = soundPool.load(getContext(), R.raw.fxdie, 1);
		fxTeleport = soundPool.load(getContext(), R.raw.fxteleport, 1);
		fxMonsterHit = soundPool.load(getContext(), R.raw.fxmhit, 1);
		fxPlop = soundPool.load(getContext(), R.raw.fxplop, 1);
		fxTurret = soundPool.load(getContext(), R.raw.fxturret, 1);
		fxSwitch = soundPool.load(getContext(), R.raw.fxswitch, 1);
		fxPickup = soundPool.load(getContext(), R.raw.fxpickup, 1);
		fxShoot = soundPool.load(getContext(), R.raw.fxshoot, 1);
		fxThrow = soundPool.load(getContext(), R.raw.fxthrow, 1);
		fxHome = soundPool.load(getContext(), R.raw.fxhome, 1);
		fxFuelEmpty = soundPool.load(getContext(), R.raw.fxfuelempty, 1);
		fxFuelUp = soundPool.load(getContext(), R.raw.fxfuelup, 1);
		fxEgg = soundPool.load(getContext(), R.raw.fxegg, 1);
		fxEggTjip = soundPool.load(getContext(), R.raw.fxeggtjip, 1);
		fxLaser = soundPool.load(getContext(), R.raw.fxlaser, 1);
		fxPortal = soundPool.load(getContext(), R.raw.fxportal, 1);
	}

	/** Hands the activity over, which exitGame, getActivity and getAssets need. */
	public void init(Startup startup)
	{
		setActivity(startup);
	}

	/**
	 * Brings the shared audioPlayer in line with the musicOn setting. audioPlayer must have been
	 * created by createMusicPlayer or by mode 56 before this runs.
	 */
	private void resumeMusic()
	{
		// Plays when the music setting is on and the player reports ready; pauses it when off.
		if (saveData.musicOn && audioPlayer.isReady())
		{
			audioPlayer.play();
		}
		else if (!saveData.musicOn) audioPlayer.pause();
	}

	private void drawMenu()
	{
		paint.setARGB(255, 0, 0, 0);
		// slide the title banner and the button row towards their targets
		if (bannerY > bannerTarget)
		{
			bannerY -= 22 - bannerY;
		}
		else if (bannerY < bannerTarget)
		{
			// The banner closes half the remaining gap each frame. For example, from -160 toward
			// 20 it moves to -70, then -25, then -3, and so on.
			bannerY += bannerTarget - bannerY >> 1;
		}
		if (buttonOffsetY > buttonTargetY)
		{
			// The button column drops half the remaining gap each frame, the same easing as the
			// banner.
			buttonOffsetY -= buttonOffsetY - buttonTargetY >> 1;
		}
		else if (buttonOffsetY < buttonTargetY && (buttonOffsetY += buttonOffsetY - 94) >= buttonTargetY && subState != -1)
		{
			// buttons are out of view, switch to the pending panel
			bannerPhase = subState;
			subState = -1;
			buttonTargetY = 96;
		}
		// The live scene is drawn behind the menu, then dimmed by a black fill at alpha 40.
		drawFrame();
		paint.setARGB(40, 0, 0, 0);
		currentCanvas.drawPaint(paint);
		paint.setAlpha(255);
		if (bannerPhase == 0)
		{
			// The logo is 199 by 42 in titleBitmap and is drawn at double size, 398 by 84, centred
			// on the surface.
			drawX = (surfaceWidth >> 1) - 199;
			drawY = bannerY + 64;
			dstRect.set(drawX, drawY, drawX + 398, drawY + 84);
			srcRect.set(0, 0, 199, 42);
			currentCanvas.drawBitmap(titleBitmap, srcRect, dstRect, paint);
			drawX = (surfaceWidth >> 1) - 59;
			drawY = buttonOffsetY + 80;
			dstRect.set(drawX, drawY, drawX + 118, drawY + 12);
			srcRect.set(0, 165, 118, 177);
			currentCanvas.drawBitmap(menuBitmap, srcRect, dstRect, paint);
			// Four 16-pixel link icons are drawn at double size in a row 48 pixels apart, each
			// with the same hit box. Each icon opens an external page through an ACTION_VIEW
			// intent.
			drawX = (surfaceWidth >> 1) - 88;
			drawY -= 38;
			dstRect.set(drawX, drawY, drawX + 32, drawY + 32);
			srcRect.set(118, 165, 134, 181);
			currentCanvas.drawBitmap(menuBitmap, srcRect, dstRect, paint);
			// The hit area runs from drawX-4 to drawX+24 and from drawY-4 up to, but not
			// including, drawY+24. Clearing inputReady consumes the tap, so the later icons in
			// this frame cannot fire on it.
			if (inputReady && touchX >= drawX - 4 && touchX <= drawX + 24 && touchY >= drawY - 4 && touchY < drawY + 24)
			{
				inputReady = false;
				playSound(fxJump);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("http://twitter.com/examplestudio"));
				getActivity().startActivity(intent);
			}
			drawX = (surfaceWidth >> 1) - 40;
			dstRect.set(drawX, drawY, drawX + 32, drawY + 32);
			srcRect.set(134, 165, 150, 181);
			currentCanvas.drawBitmap(menuBitmap, srcRect, dstRect, paint);
			if (inputReady && touchX >= drawX - 4 && touchX <= drawX + 24 && touchY >= drawY - 4 && touchY < drawY + 24)
			{
				inputReady = false;
				playSound(fxJump);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("http://facebook.com/examplestudio"));
				getActivity().startActivity(intent);
			}
			drawX = (surfaceWidth >> 1) + 8;
			dstRect.set(drawX, drawY, drawX + 32, drawY + 32);
			srcRect.set(150, 165, 166, 181);
			currentCanvas.drawBitmap(menuBitmap, srcRect, dstRect, paint);
			if (inputReady && touchX >= drawX - 4 && touchX <= drawX + 24 && touchY >= drawY - 4 && touchY < drawY + 24)
			{
				inputReady = false;
				playSound(fxJump);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("http://studio.example/garberen"));
				getActivity().startActivity(intent);
			}
			drawX = (surfaceWidth >> 1) + 56;
			dstRect.set(drawX, drawY, drawX + 32, drawY + 32);
			srcRect.set(230, 165, 246, 181);
			currentCanvas.drawBitmap(menuBitmap, srcRect, dstRect, paint);
			if (inputReady && touchX >= drawX - 4 && touchX <= drawX + 24 && touchY >= drawY - 4 && touchY < drawY + 24)
			{
				inputReady = false;
				playSound(fxJump);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://search?q=pub:ExampleStudio"));
				getActivity().startActivity(intent);
			}
		}
		if (showBadges)
		{
			// row of collected badges, each one jittering slightly
			drawX = (surfaceWidth >> 1) - 199 + 80;
			// drawX moves on only for badges that have been found, so the found ones pack together
			// from the left. Each gets a fresh random vertical jitter of 0 to 2 pixels.
			drawY = ArcadeCanvas.random.nextInt(3) + 34;
			for (int badge = 0; badge < 8; badge++)
			{
				if (saveData.eggsFound[badge])
				{
					dstRect.set(drawX, drawY, drawX + 32, drawY + 32);
					// Badge sheet layout: badges 0 to 3 sit on the first 16-pixel row of
					// sprites[24], and badges 4 to 7 on the second.
					if (badge < 4)
					{
						srcRect.set(badge * 16, 0, badge * 16 + 16, 16);
					}
					else
					{
						srcRect.set((badge - 4) * 16, 16, (badge - 4) * 16 + 16, 32);
					}
					currentCanvas.drawBitmap(sprites[24], srcRect, dstRect, paint);
					drawX += 32;
					drawY = ArcadeCanvas.random.nextInt(3) + 34;
				}
			}
			return;
		}
	}

	/**
	 * Requests friends' scores on the leaderboard for the current world of ten levels. For
	 * example, level 23 gives (23-1)/10 = 2. World 0 and any index above 9 fall to the default
	 * board, which is the same board submitScores uses for world 0. Results arrive later through
	 * LeaderboardScoresCallback, and placeFriendGhosts reads friendScores.
	 */
	private void loadFriendScores()
	{
		if (OpenFeint.isUserLoggedIn())
		{
			Leaderboard leaderboard;
			// one leaderboard per world of ten levels
			switch ((currentLevel - 1) / 10)
			{
				case 1:
					leaderboard = new Leaderboard("650314");
					break;
				case 2:
					leaderboard = new Leaderboard("650324");
					break;
				case 3:
					leaderboard = new Leaderboard("653114");
					break;
				case 4:
					leaderboard = new Leaderboard("663566");
					break;
				case 5:
					leaderboard = new Leaderboard("671086");
					break;
				case 6:
					leaderboard = new Leaderboard("792986");
					break;
				case 7:
					leaderboard = new Leaderboard("792996");
					break;
				case 8:
					leaderboard = new Leaderboard("1008237");
					break;
				case 9:
					leaderboard = new Leaderboard("1008247");
					break;
				default:
					leaderboard = new Leaderboard("645484");
					break;
			}
			// getFriendScores returns at once; the callback runs when the request completes.
			leaderboard.getFriendScores(new LeaderboardScoresCallback(this));
		}
	}

	/**
	 * Posts two scores when a user is logged in: the run's total score to one of three boards
	 * chosen by mode, and the coin count to the board for the current world. The coin score
	 * carries a 16-byte blob.
	 */
	private void submitScores()
	{
		if (OpenFeint.isUserLoggedIn())
		{
			// Rev mode takes precedence over sarge when choosing the total-score board.
			new Score(score)
					.submitTo(revMode ? new Leaderboard("817336")
					: !sargeMode ? new Leaderboard("640094") : new Leaderboard("674826"), null);
			// Blob layout: byte 1 is the level, bytes 2 and 3 are the last ground tile x and y,
			// and byte 4 is the avatar. placeFriendGhosts reads indices 1 to 4 of a score's i
			// array in the same roles. Level values up to 100 fit in a signed byte.
			Score score = new Score(coins);
			score.blob = new byte[16];
			score.blob[0] = 0;
			score.blob[1] = (byte) currentLevel;
			score.blob[2] = (byte) player.groundTileX;
			score.blob[3] = (byte) player.groundTileY;
			score.blob[4] = (byte) saveData.avatarId;
			// A level above 100, such as 101, gives (101-1)/10 = 10 and hits the default case, so
			// no world board receives the coins.
			switch ((currentLevel - 1) / 10)
			{
				case 0:
					score.submitTo(new Leaderboard("645484"), null);
					break;
				case 1:
					score.submitTo(new Leaderboard("650314"), null);
					break;
				case 2:
					score.submitTo(new Leaderboard("650324"), null);
					break;
				case 3:
					score.submitTo(new Leaderboard("653114"), null);
					break;
				case 4:
					score.submitTo(new Leaderboard("663566"), null);
					break;
				case 5:
					score.submitTo(new Leaderboard("671086"), null);
					break;
				case 6:
					score.submitTo(new Leaderboard("792986"), null);
					break;
				case 7:
					score.submitTo(new Leaderboard("792996"), null);
					break;
				case 8:
					score.submitTo(new Leaderboard("1008237"), null);
					break;
				case 9:
					score.submitTo(new Leaderboard("1008247"), null);
					break;
				default:
					break;
			}
		}
	}

  /**
   * Claims a pooled actor at tile column col and row row, resets its shared fields and applies
   * per-type setup. It returns the Sprite, or null when all 256 slots are taken. Positions are in
   * pixels, so tile (3, 5) becomes x 48 and y 80. For most types minX, minY, maxX and maxY hold
   * pixel anchors. For types 10 and 12 they hold a tile range instead.
   */
  public static final Sprite spawnSprite(int type, int col, int row, int sheet, int variant) {
    // find the first free slot, at most one past the highest used slot
    int index = 0;
    // Stops at the first slot whose free flag is true, or at actorCount. The length test comes
    // first so the array read stays in bounds once actorCount reaches 256.
    for (; index < actorPool.length && !actorPool[index].free && index < actorCount; index++) {
    }

    if (index >= actorPool.length) {
      return null;
    }

    Sprite entity = actorPool[index];
    TileMap map = tileMap;
    // Setting free to false claims the slot. Fields not reset here, such as vx, vy, delay, timer
    // and frameStep, carry over from the slot's previous occupant unless the type case below sets
    // them.
    entity.free = false;
    entity.enabled = true;
    entity.type = type;
    entity.variant = variant;
    // A shift left by 4 multiplies by 16, the tile size in pixels.
    entity.x = col << 4;
    entity.y = row << 4;
    entity.minX = entity.x;
    entity.minY = entity.y;
    entity.maxX = entity.x;
    entity.maxY = entity.y;
    entity.sheet = sheet;
    entity.behind = true;
    entity.alpha = 255;
    entity.img = null;
    entity.id = 0;
    entity.removed = false;
    entity.riding = false;
    entity.pickedUp = false;
    entity.soundPlayed = false;
    entity.resetRequested = false;
    entity.killed = false;
    entity.hit = false;
    entity.index = 0;
    entity.attacking = false;
    entity.cooldown = 0;

    switch (entity.type) {
    // A type 10 range with variant 0 or 1 scans downward from its own tile until a nonzero tile
    // and keeps the last open row in maxY. For example, with rows 5 to 7 empty and row 8 set, minY
    // 5 gives maxY 7. Variants 2 and 3 scan rightward into minX and maxX the same way. The map
    // needs a nonzero tile in the scan direction for the loop to end. Variants 1 and 3 start in
    // state 1.
    case 10:
      if (entity.variant == 0 || entity.variant == 1) {
        entity.width = 16;
        entity.height = 16;
        entity.frame = 80;
        entity.animOffset = 48;
        entity.minY = entity.y >> 4;
        entity.minX = entity.x >> 4;
        while (map.getTile(entity.minX, entity.minY) == 0) {
          entity.minY++;
        }
        entity.maxY = entity.minY - 1;
        entity.minY = entity.y >> 4;
        if (entity.variant == 1) {
          entity.state = 1;
        } else {
          entity.state = 0;
        }
      } else {
        entity.height = 16;
        entity.width = 16;
        entity.frame = 96;
        entity.animOffset = 48;
        entity.minY = entity.y >> 4;
        entity.minX = entity.x >> 4;
        while (map.getTile(entity.minX, entity.minY) == 0) {
          entity.minX++;
        }
        entity.maxX = entity.minX - 1;
        entity.minX = entity.x >> 4;
        if (entity.variant == 3) {
          entity.state = 1;
        } else {
          entity.state = 0;
        }
      }
      break;
    // Type 5 takes its initial state from variant, and state 0 is drawn in the behind pass.
    case 5:
      entity.width = 32;
      entity.height = 13;
      entity.frame = 48;
      entity.animOffset = 48;
      entity.state = entity.variant;
      entity.delay = 24;
      if (entity.state == 0) {
        entity.behind = true;
      } else {
        entity.behind = false;
      }
      break;
    case 11:
      entity.width = 16;
      entity.height = 16;
      entity.frame = 0;
      entity.animOffset = 64;
      entity.state = 0;
      entity.delay = 0;
      break;
    // Type 2 actors are the collectibles counted into diamondsTotal at the end of this method.
    // Variant 1 starts in state 2.
    case 2:
      entity.width = 16;
      entity.height = 16;
      entity.frame = 80;
      entity.animOffset = 32;
      entity.state = 0;
      entity.bounceDir = -4;
      if (entity.variant == 1) {
        entity.state = 2;
      }
      break;
    case 8:
      entity.width = 16;
      entity.height = 12;
      // nextInt(2) shifted left by 4 picks source column 0 or 16 at random.
      entity.frame = ArcadeCanvas.random.nextInt(2) << 4;
      entity.animOffset = 32;
      entity.frameStep = 16;
      entity.state = 0;
      entity.delay = 16;
      break;
    // Type 12 scans out its range exactly like type 10 but uses sprite row 64 and sets delay 16.
    // drawItems draws its repeated tiles and two end caps from this range.
    case 12:
      if (entity.variant == 0 || entity.variant == 1) {
        entity.width = 16;
        entity.height = 16;
        entity.frame = 80;
        entity.animOffset = 64;
        entity.minY = entity.y >> 4;
        entity.minX = entity.x >> 4;
        while (map.getTile(entity.minX, entity.minY) == 0) {
          entity.minY++;
        }
        entity.maxY = entity.minY - 1;
        entity.minY = entity.y >> 4;
        if (entity.variant == 1) {
          entity.state = 1;
        } else {
          entity.state = 0;
        }
      } else {
        entity.height = 16;
        entity.width = 16;
        entity.frame = 96;
        entity.animOffset = 64;
        entity.minY = entity.y >> 4;
        entity.minX = entity.x >> 4;
        while (map.getTile(entity.minX, entity.minY) == 0) {
          entity.minX++;
        }
        entity.maxX = entity.minX - 1;
        entity.minX = entity.x >> 4;
        if (entity.variant == 3) {
          entity.state = 1;
        } else {
          entity.state = 0;
        }
      }
      entity.delay = 16;
      break;
    // Type 16 writes tile value 2 into the neighbouring cell that it faces. Variants 0 and 3 shift
    // the 6-pixel bar by 10 pixels, so it sits flush with the far edge of its 16-pixel tile: 10 +
    // 6 = 16. maxX and maxY start at -1.
    case 16:
      entity.maxX = -1;
      entity.maxY = -1;
      switch (entity.variant) {
      case 0:
        entity.width = 6;
        entity.height = 16;
        entity.frame = 0;
        entity.animOffset = 0;
        map.setTile(col + 1, row, 2);
        entity.x += 10;
        break;
      case 1:
        entity.width = 6;
        entity.height = 16;
        entity.frame = 0;
        entity.animOffset = 0;
        map.setTile(col - 1, row, 2);
        break;
      case 2:
        entity.width = 16;
        entity.height = 6;
        entity.frame = 16;
        entity.animOffset = 0;
        map.setTile(col, row - 1, 2);
        break;
      case 3:
        entity.width = 16;
        entity.height = 6;
        entity.frame = 16;
        entity.animOffset = 0;
        map.setTile(col, row + 1, 2);
        entity.y += 10;
        break;
      }
      entity.delay = 1;
      break;
    case 13:
      entity.width = 16;
      entity.height = 16;
      entity.frame = 0;
      entity.animOffset = 0;
      entity.timer = 1;
      entity.frameStep = 16;
      entity.state = 0;
      entity.delay = 0;
      entity.minX = entity.x;
      entity.minY = entity.y;
      break;
    case 15:
      entity.width = 16;
      entity.height = 16;
      // Variants 0 to 3 read frames from the first sprite row and 4 to 7 from the second, so
      // variant 5 gives frame x 16 on row 16.
      if (entity.variant < 4) {
        entity.animOffset = 0;
        entity.frame = entity.variant << 4;
      } else {
        entity.frame = entity.variant - 4 << 4;
        entity.animOffset = 16;
      }
      entity.state = 0;
      entity.delay = 48;
      break;
    case 17:
      entity.width = 16;
      entity.height = 16;
      entity.frame = 0;
      entity.animOffset = 16;
      entity.minX = entity.x;
      entity.minY = entity.y;
      entity.vx = -2;
      entity.state = 0;
      entity.timer = 2;
      entity.frameStep = 16;
      entity.stepX = 16;
      break;
    case 9:
      entity.width = 16;
      entity.height = 16;
      entity.frame = 0;
      entity.animOffset = 48;
      entity.timer = 1;
      entity.state = 0;
      // Type 9 overrides the caller's variant with 1.
      entity.variant = 1;
      break;
    case 14:
      entity.width = 16;
      entity.height = 16;
      entity.frame = 0;
      // A negative variant selects sprite row 16 and any other value selects row 32. Level code
      // passes -1 or 1.
      if (entity.variant < 0) {
        entity.animOffset = 16;
      } else {
        entity.animOffset = 32;
      }
      entity.frameStep = 16;
      entity.state = 0;
      entity.delay = 16;
      break;
    case 7:
      entity.width = 16;
      entity.height = 16;
      entity.frame = 16;
      entity.animOffset = 16;
      entity.minX = entity.x;
      entity.minY = entity.y;
      entity.vx = -2;
      entity.state = 0;
      entity.timer = 2;
      entity.frameStep = 16;
      entity.stepX = 16;
      break;
    case 3:
      entity.width = 16;
      entity.height = 16;
      entity.frame = 0;
      entity.animOffset = 48;
      entity.minX = entity.x;
      entity.minY = entity.y;
      entity.vy = 0;
      entity.vx = 0;
      // Variant 0 starts moving up at 2 pixels per frame; any other variant starts moving left at
      // 2.
      if (entity.variant == 0) {
        entity.vy = -2;
      } else {
        entity.vx = -2;
      }
      break;
    // Type 6 variant 0 drops 8 pixels to sit on the floor of its tile. Variants 1 and 2 start
    // moving up.
    case 6:
      entity.width = 8;
      entity.height = 8;
      switch (entity.variant) {
      case 0:
        entity.frame = 32;
        entity.animOffset = 48;
        entity.y += 8;
        break;
      case 1:
        entity.frame = 32;
        entity.animOffset = 56;
        entity.vy = -2;
        entity.bounceDir = 1;
        break;
      case 2:
        entity.frame = 40;
        entity.animOffset = 56;
        entity.vy = -2;
        entity.bounceDir = 1;
        break;
      }
      break;
    case 4:
      entity.width = 16;
      entity.height = 16;
      entity.frame = 16;
      entity.animOffset = 48;
      entity.state = 0;
      // The sheet argument becomes the start delay, and sheet is then reused and set to 1.
      entity.delay = entity.sheet;
      entity.sheet = 1;
      break;
    // Type 0 is a 32 by 11 actor. Variant 0 starts with vertical speed -3 and other variants with
    // horizontal speed 3.
    case 0:
      entity.width = 32;
      entity.height = 11;
      entity.frame = 48;
      entity.animOffset = 32;
      entity.minX = entity.x;
      entity.minY = entity.y;
      entity.state = 0;
      entity.vy = 0;
      entity.vx = 0;
      if (entity.variant == 0) {
        entity.vy = -3;
      } else {
        entity.vx = 3;
      }
      break;
    // Type 1 is the door. It is 5 pixels tall and shifted down 11 pixels, so it sits on the bottom
    // of its tile: 11 + 5 = 16.
    case 1:
      entity.height = 5;
      entity.width = 32;
      entity.frame = 48;
      entity.animOffset = 43;
      entity.y += 11;
      entity.timer = 16;
      entity.delay = 0;
      break;
    }

    // The count grows only when the claimed slot was the one just past the top. For example, with
    // actorCount 10 and slot 4 free, slot 4 is reused and the count stays 10.
    if (actorCount == index) {
      actorCount++;
    }
    if (type == 2) {
      diamondsTotal++;
    }
    return actorPool[index];
  }

  /**
   * Renders the string resource stringId into a fresh 400 by 64 messageBitmap and starts the panel
   * sliding in from -128 toward 40. With messagePanel set, the bitmap is opaque with the panel
   * frame scaled up twice from spriteSheet and lavender text. Otherwise it is transparent with
   * white text.
   */
  private void buildText(int stringId) {
    // Builds the message only once, until messageBuilt is cleared again.
    if (!messageBuilt) {
      messageBuffer.delete(0, messageBuffer.length());
      if (messagePanel) {
        messageBitmap = Bitmap.createBitmap(400, 64, Bitmap.Config.RGB_565);
        messageBuffer.append(getResources().getString(stringId));
      } else {
        messageBitmap = Bitmap.createBitmap(400, 64, Bitmap.Config.ARGB_4444);
        messageBuffer.append(getResources().getString(stringId));
      }
      messageY = -128;
      messageTargetY = 40;
      Canvas canvas = new Canvas(messageBitmap);
      if (messagePanel) {
        srcRect.set(0, 20, 200, 52);
        dstRect.set(0, 0, 400, 64);
        canvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
      }
      paint.setTextSize(12.0F);
      if (messagePanel) {
        paint.setARGB(255, 163, 149, 172);
      } else {
        paint.setARGB(255, 255, 255, 255);
      }
      // TextRenderer.reset is static, so any state it clears is shared with every other caller.
      TextRenderer.reset();
      textRenderer.drawMarkupText(messageBuffer, canvas, paint);
      // paint is shared with every other draw call, so the text size and colour are put back after
      // rendering.
      paint.setTextSize(12.0F);
      paint.setARGB(255, 255, 255, 255);
      messageBuilt = true;
    }
  }

  /**
   * Reports partial progress, a value from 0 to 100 at the call sites in onFrameAlt, for
   * achievement id achievementId when a user is logged in. The achievement is loaded first and the
   * callback receives the progress value.
   */
  private void unlockAchievement(int achievementId, float progress) {
    if (OpenFeint.isUserLoggedIn()) {
      Achievement achievement = new Achievement(Integer.toString(achievementId));
      achievement.load(new AchievementProgressCallback(this, achievement, progress));
    }
  }

  /**
   * Claims an effect slot at pixel position x, y and sets it up for kind type and variant. It
   * starts each effect on sheet 4 at full alpha. frameTimer counts frames until the next animation
   * step. Slots that are found stay unused when the kind has no case below, other than the reset
   * fields.
   */
  public static void spawnParticle(int x, int y, int type, int variant) {
    int index = 0;
    // The search stops at the first removed slot or at effectCount, whichever comes first.
    for (; !effectPool[index].removed && index < effectCount; index++) {
    }

    if (index < 128) {
      Effect particle = effectPool[index];
      particle.removed = false;
      particle.sheet = 4;
      particle.x = x;
      particle.y = y;
      particle.kind = type;
      particle.variant = variant;
      particle.dx = 0;
      particle.dy = 0;
      particle.frameTimer = 2;
      particle.frameStep = 0;
      particle.alpha = 0xff;
      particle.angle = 0;

      switch (particle.kind) {
      case 6:
        particle.width = 8;
        particle.height = 8;
        // The effect is removed once it falls back to limit, which is its starting y, or 16 pixels
        // lower for other variants. It first rises with speed -2 to -5, and nextInt(8)-4 gives a
        // horizontal speed of -4 to 3.
        particle.limit = particle.y;
        if (particle.variant == 0) {
          particle.srcX = 48;
          particle.srcY = 8;
        } else {
          particle.srcX = 32;
          particle.srcY = 56;
          particle.limit += 16;
        }
        particle.dx = ArcadeCanvas.random.nextInt(8) - 4;
        particle.dy = -(ArcadeCanvas.random.nextInt(4) + 2);
        particle.y -= ArcadeCanvas.random.nextInt(16);
        // A frameTimer of 999 keeps this particle on one frame far longer than the other kinds.
        particle.frameTimer = 999;
        particle.pauseFrames = 2;
        break;
      case 8:
        particle.width = 8;
        particle.height = 8;
        particle.srcX = 60;
        particle.srcY = 4;
        particle.frameTimer = 2;
        particle.frameStep = 8;
        break;
      // Kind 3 drifts one pixel per frame: left for variants 0 and 2, right for 1 and 3. Each
      // variant reads a different sprite row. frameTimer 1 advances its frame every frame.
      case 3:
        particle.width = 8;
        particle.height = 8;
        particle.srcX = 0;
        particle.frameStep = 8;
        if (particle.variant == 2) {
          particle.dx = -1;
          particle.srcY = 72;
        } else if (particle.variant == 3) {
          particle.dx = 1;
          particle.srcY = 64;
        } else if (particle.variant == 1) {
          particle.srcY = 0;
          particle.dx = 1;
        } else {
          particle.srcY = 8;
          particle.dx = -1;
        }
        particle.frameTimer = 1;
        break;
      // Kind 4 starts rising 8 pixels per frame. drawEffects slows the rise to 1 pixel per frame.
      case 4:
        particle.width = 16;
        particle.height = 16;
        particle.srcX = 0;
        particle.frameStep = 16;
        particle.srcY = 32;
        particle.frameTimer = 2;
        particle.dy = -8;
        break;
      case 9:
        particle.width = 8;
        particle.height = 8;
        particle.srcX = 60;
        if (particle.variant == 0) {
          particle.srcY = 48;
        } else {
          particle.srcY = 56;
        }
        particle.frameTimer = 2;
        particle.frameStep = 8;
        break;
      case 10:
        particle.width = 8;
        particle.height = 8;
        particle.srcX = 0;
        particle.srcY = 56;
        particle.frameStep = 8;
        particle.dy = -2;
        particle.frameTimer = 2;
        break;
      case 7:
        switch (particle.variant) {
        case 0:
          particle.width = 2;
          particle.height = 2;
          break;
        case 1:
          particle.width = 1;
          particle.height = 1;
          break;
        case 2:
          particle.width = 1;
          particle.height = 1;
          break;
        }
        // srcX is one of 61, 65, 69 or 73. vx ranges from -6 to 5 and vy from -1 to -6.
        particle.srcX = ArcadeCanvas.random.nextInt(4) * 4 + 61;
        particle.dx = ArcadeCanvas.random.nextInt(12) - 6;
        particle.dy = -(ArcadeCanvas.random.nextInt(6) + 1);
        particle.srcY = 0;
        particle.frameTimer = 8;
        break;
      case 1:
        particle.width = 16;
        particle.height = 16;
        particle.srcX = 0;
        particle.srcY = 16;
        particle.frameTimer = 5;
        particle.dx = ArcadeCanvas.random.nextInt(4) - 2;
        particle.dy = -2;
        // dir is the side-to-side sway step, either -1 or 1: nextInt(2) gives 0 or 1 and 0 is
        // turned into -1.
        particle.dir = ArcadeCanvas.random.nextInt(2);
        if (particle.dir == 0) {
          particle.dir--;
        }
        particle.frameStep = 16;
        particle.alpha = 0xff;
        break;
      // Kind 5 falls at 3 pixels per frame and is ended by its cycles counter in drawEffects
      // rather than by its frame timer.
      case 5:
        particle.width = 8;
        particle.height = 8;
        particle.srcX = 48;
        particle.frameStep = 0;
        particle.srcY = 0;
        particle.frameTimer = 4;
        particle.cycles = 0;
        particle.pauseFrames = 2;
        particle.dx = 0;
        particle.dy = 3;
        break;
      // Kind 2 picks width and source column by variant. drawEffects turns its fall of 3 into a
      // rise up to 6 pixels per frame.
      case 2:
        particle.height = 10;
        particle.dy = 3;
        particle.frameTimer = 16;
        switch (particle.variant) {
        case 0:
          particle.srcX = 0;
          particle.srcY = 16;
          particle.width = 10;
          break;
        case 1:
          particle.srcX = 10;
          particle.srcY = 16;
          particle.width = 12;
          break;
        }
        break;
      }

      // Records the starting frameTimer after the kind has set it, to reload it with as it runs
      // down.
      particle.framePeriod = particle.frameTimer;
      particle.done = false;
    }
    // The count grows only when the chosen slot was the top one, as in spawnSprite.
    if (index == effectCount && effectCount < 127) {
      effectCount++;
    }
  }

  // Writes the decimal digits of value right-aligned into buffer, zero-padded on the left.
  private static void toDigits(int value, int[] buffer) {
    for (int index = 0; index < buffer.length; index++) {
      buffer[index] = 0;
    }
    // For example, value 407 with nine slots gives 0,0,0,0,0,0,4,0,7. The loop ends right after
    // the highest digit is written, so 0 becomes a single 0 in the last slot. A value with more
    // digits than slots keeps only its lowest digits.
    int position = buffer.length - 1;
    while (position >= 0) {
      buffer[position] = value % 10;
      value /= 10;
      if (value == 0) {
        position = -1;
        continue;
      }
      position--;
    }
  }


	/**
	 * Walks every claimed actor slot below actorCount. drawFrame calls it twice per frame, first
	 * with drawBehind true and then false, so each actor is drawn on the pass matching its behind
	 * flag. Retired actors pay out their rewards on whichever pass reaches them first.
	 */
	private void drawItems(boolean drawBehind, Canvas c){
		int thisactor = 0;
		
		while(thisactor < actorCount){
			if (!actorPool[thisactor].free){
				// Updates, sounds and scoring run only on the call with drawBehind true, and only
				// while the game is not paused. A call with false only draws.
				if (!paused && drawBehind){
					actorPool[thisactor].update(player, tileMap);
					// A type-4 actor in state 1 keeps its message up. Its variant is the string id
					// to show, and the text is rebuilt only when the id changes.
					if (actorPool[thisactor].type == 4){
						if (actorPool[thisactor].state == 1){
							messageTargetY=40;
							if (messageId != actorPool[thisactor].variant){
								messageId=actorPool[thisactor].variant;
								messageTimer=0;
								buildText(messageId);
							}
						}
					}

					// pickedUp, killed, soundPlayed and resetRequested are one-shot flags. Each is
					// cleared before its sound plays, so the sound plays once per event.
					if (actorPool[thisactor].pickedUp){
						actorPool[thisactor].pickedUp = false;
						if (actorPool[thisactor].type == 11) playSound(fxSwitch);
						if (actorPool[thisactor].type == 6) playSound(fxPickup);
					}
					if (actorPool[thisactor].killed){
						actorPool[thisactor].killed = false;
						if (actorPool[thisactor].type == 7){
							playSound(fxMonsterHit);
							player.killedEnemy=true;
						}
					}
					if (actorPool[thisactor].soundPlayed){
						actorPool[thisactor].soundPlayed = false;
						if (actorPool[thisactor].type==14){
							playSound(fxShoot);
						}else if (actorPool[thisactor].type==15){
							playSound(fxEggTjip);
						}else if (actorPool[thisactor].type==17){
							playSound(fxLaser);
						}else{
							playSound(fxPlop);
						}
					}
					if (actorPool[thisactor].resetRequested){
						actorPool[thisactor].resetRequested = false;
						if (actorPool[thisactor].type==16){
							playSound(fxPortal);
						}else{
							playSound(fxHome);
						}
					}

				}
				
				// Setting free to true is what retires the slot. Only slots with free false are
				// updated, drawn or hit-tested.
				if (actorPool[thisactor].removed){		// finished items are removed
					actorPool[thisactor].free = true;
					// A collected type-2 actor gives 5 points and one coin. Reaching 100 coins
					// converts them into a life, capped at 9. For example, coins 99 becomes 100,
					// then wraps to 0 with one extra life.
					if (actorPool[thisactor].type == 2){
						playSound(fxCoin);
						score+=5;
						coins++;
						diamondsFound++;
						if (coins > 99){
							coins-=100;
							player.lives++;
							if (player.lives > 9) player.lives = 9;
						}
					}
					// Collecting a type-15 egg shows the found-egg message and stores the egg
					// variant for the HUD and for the level-end save.
					if (actorPool[thisactor].type == 15){
						playSound(fxEgg);
						messageTargetY=40;
						messageId = R.string.foundegg;
						messageTimer=0;
						buildText(messageId);
						foundEgg = actorPool[thisactor].variant;
					}
				}else if (actorPool[thisactor].enabled && actorPool[thisactor].behind==drawBehind){
					// draw the items (that are not dead)
					drawX = (actorPool[thisactor].x-viewX);
					drawY = (actorPool[thisactor].y-viewY);
				
					// only draw if inside screen, except for types 10 and 12
					if (((drawX+actorPool[thisactor].width > 0) && (drawX < surfaceWidth)) || (actorPool[thisactor].type == 10) || (actorPool[thisactor].type == 12)){

						paint.setAlpha(actorPool[thisactor].alpha);
						srcRect.set(actorPool[thisactor].frame, actorPool[thisactor].animOffset, actorPool[thisactor].frame+actorPool[thisactor].width, actorPool[thisactor].animOffset+actorPool[thisactor].height);
						dstRect.set(drawX, drawY, drawX+actorPool[thisactor].width, drawY+actorPool[thisactor].height);
						c.drawBitmap(sprites[actorPool[thisactor].sheet], srcRect, dstRect, paint);
						
						// repeat the tile along the item's range
						if ((actorPool[thisactor].type == 10) || (actorPool[thisactor].type == 12)){
							// Variants 0 and 1 repeat the tile downward and 2 and 3 repeat it
							// rightward, one 16-pixel copy for each tile from min+1 to max. For
							// example, minY 5 and maxY 7 give copies at rows 6 and 7 beside the
							// anchor at row 5.
							if (actorPool[thisactor].variant<2){
								drawY+=16;
								for(int yy=actorPool[thisactor].minY+1;yy<=actorPool[thisactor].maxY;yy++){
									dstRect.set(drawX, drawY, drawX+actorPool[thisactor].width, drawY+actorPool[thisactor].height);
									c.drawBitmap(sprites[actorPool[thisactor].sheet], srcRect, dstRect, paint);
									drawY+=16;
								}
							}else{
								drawX+=16;
								for(int xx=actorPool[thisactor].minX+1;xx<=actorPool[thisactor].maxX;xx++){
									dstRect.set(drawX, drawY, drawX+actorPool[thisactor].width, drawY+actorPool[thisactor].height);
									c.drawBitmap(sprites[actorPool[thisactor].sheet], srcRect, dstRect, paint);
									drawX+=16;
								}								
							}	
						}
					}

					paint.setAlpha(255);

				}
				
			
				// These caps sit outside the enabled and behind checks, so they are drawn on both
				// passes.
				if (actorPool[thisactor].type == 12){
					if (actorPool[thisactor].variant<2){
						// draw stopper top/bottom
						drawX = (actorPool[thisactor].x-viewX);
						drawY = (actorPool[thisactor].y-viewY);
						
						srcRect.set(64,69,80,74);
						dstRect.set(drawX, drawY, drawX+16, drawY+5);
						c.drawBitmap(sprites[actorPool[thisactor].sheet], srcRect, dstRect, paint);

						// The bottom cap is 5 pixels tall at offset 11 inside the last tile of the
						// range, so it ends flush with that tile's bottom edge.
						drawY = (actorPool[thisactor].y+(actorPool[thisactor].maxY-actorPool[thisactor].minY)*16+11-viewY);
						srcRect.set(64,64,80,69);
						dstRect.set(drawX, drawY, drawX+16, drawY+5);
						c.drawBitmap(sprites[actorPool[thisactor].sheet], srcRect, dstRect, paint);

					}else{
						// draw stopper left/right
						drawY = (actorPool[thisactor].y-viewY);
						drawX = (actorPool[thisactor].x-viewX);
						
						srcRect.set(54,64,59,80);
						dstRect.set(drawX, drawY, drawX+5, drawY+16);
						c.drawBitmap(sprites[actorPool[thisactor].sheet], srcRect, dstRect, paint);

						drawX = (actorPool[thisactor].x+(actorPool[thisactor].maxX-actorPool[thisactor].minX)*16+11-viewX);
						srcRect.set(59,64,64,80);
						dstRect.set(drawX, drawY, drawX+5, drawY+16);
						c.drawBitmap(sprites[actorPool[thisactor].sheet], srcRect, dstRect, paint);
					}
				}
				
				// Type 16 draws a second copy of its frame at minX and minY, which are pixel
				// coordinates for this type. This copy is not gated by the enabled or behind
				// checks.
				if (actorPool[thisactor].type == 16){
					drawX = (actorPool[thisactor].minX-viewX);
					drawY = (actorPool[thisactor].minY-viewY);
	
					srcRect.set(actorPool[thisactor].frame, actorPool[thisactor].animOffset, actorPool[thisactor].frame+actorPool[thisactor].width, actorPool[thisactor].animOffset+actorPool[thisactor].height);
					dstRect.set(drawX, drawY, drawX+actorPool[thisactor].width, drawY+actorPool[thisactor].height);
					c.drawBitmap(sprites[actorPool[thisactor].sheet], srcRect, dstRect, paint);
				}
			}
			thisactor++;
		}
	}








	/**
	 * Moves, ages, hit-tests and draws every live bullet below bulletCount. A bullet with a
	 * nonzero group can hit the player, and groups 0 and 2 can hit actors. Hits against the player
	 * are measured before the bullet moves this frame.
	 */
	private void drawBullets(Canvas c){
		int cb = 0;
		while(cb < bulletCount){
			if (!bulletPool[cb].removed){
				if (!paused){
					boolean hit = false;
					// The player can be hit only when alive, not invincible and not exiting. The
					// first box is the player's inner 12 pixels at the current position.
					if ((bulletPool[cb].group != 0) && (!player.dead) && (player.invincibleTimer==0) && (!player.exiting)){		// player in normal state: check for a hit
						if ((player.posX+14 >= bulletPool[cb].x) && (player.posX+2 < bulletPool[cb].x+bulletPool[cb].width) && (player.posY+14 > bulletPool[cb].y) && (player.posY+2 < bulletPool[cb].y+bulletPool[cb].height)){
							hit = true;
						}
						// This is a second box offset by the player's speed, so either body
						// position can be hit.
						if ((player.posX+player.speedX+14 > bulletPool[cb].x) && (player.posX+player.speedX+2 < bulletPool[cb].x+bulletPool[cb].width) && (player.posY+14+player.speedY > bulletPool[cb].y) && (player.posY+player.speedY+2 < bulletPool[cb].y+bulletPool[cb].height)){
							hit = true;
						}
						
					}
					bulletPool[cb].x+=bulletPool[cb].dx;
					bulletPool[cb].y+=bulletPool[cb].dy;
					
					switch(bulletPool[cb].kind){
						// Kinds 0 and 3 slow down: their speed moves one step toward 0 each time
						// the timer runs out, and they end at 0. Kind 0 reloads 2, so it loses one
						// step about every three frames and a speed of 8 lasts about 24 frames.
						// Kind 3 reloads 4, about every five frames.
						case 0:
							if (bulletPool[cb].timer > 0){
								bulletPool[cb].timer--;
							}else{
								bulletPool[cb].timer = 2;
								if (bulletPool[cb].dx<0){ bulletPool[cb].dx++; if (bulletPool[cb].dx == 0) bulletPool[cb].done = true; }else if (bulletPool[cb].dx > 0){ bulletPool[cb].dx--;	if (bulletPool[cb].dx == 0) bulletPool[cb].done = true; }
							}
							break;
							
						// Kind 1 ends on striking a nonzero tile, sampled 3 pixels into the
						// bullet, or after its 48-frame timer, and it kills the player on contact.
						case 1:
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
							
						// Kind 2 is the 480 by 320 screen-sized box set up with timer 0, so it
						// ends after a single update. Its effect is the type-10 toggle in the hit
						// loop below.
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
								bulletPool[cb].timer = 4;
								if (bulletPool[cb].dx<0){ bulletPool[cb].dx++; if (bulletPool[cb].dx == 0) bulletPool[cb].done = true; }else if (bulletPool[cb].dx > 0){ bulletPool[cb].dx--;	if (bulletPool[cb].dx == 0) bulletPool[cb].done = true; }
							}
							break;
							
						// Kinds 4 and 5 reload their timer endlessly, so they end only by striking
						// a nonzero tile. Either kills the player on contact.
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
					while(cc< actorCount){
						if (!actorPool[cc].free){
							// Besides the plain overlap, the box is stretched by dx on the side
							// the bullet is moving toward and by dy downward. This catches actors
							// the bullet passed over this frame.
							if (((bulletPool[cb].group == 0) || (bulletPool[cb].group == 2)) && (
							((actorPool[cc].x <= bulletPool[cb].x+bulletPool[cb].width) && (actorPool[cc].x+actorPool[cc].width >= bulletPool[cb].x) && (actorPool[cc].y <= bulletPool[cb].y+bulletPool[cb].height) && (actorPool[cc].y+actorPool[cc].height >= bulletPool[cb].y))
							||
							((bulletPool[cb].dx >0) && (actorPool[cc].x <= bulletPool[cb].x+bulletPool[cb].width+bulletPool[cb].dx) && (actorPool[cc].x+actorPool[cc].width >= bulletPool[cb].x) && (actorPool[cc].y <= bulletPool[cb].y+bulletPool[cb].height+bulletPool[cb].dy) && (actorPool[cc].y+actorPool[cc].height >= bulletPool[cb].y))
							||
							((bulletPool[cb].dx <=0) && (actorPool[cc].x <= bulletPool[cb].x+bulletPool[cb].width) && (actorPool[cc].x+actorPool[cc].width >= bulletPool[cb].x+bulletPool[cb].dx) && (actorPool[cc].y <= bulletPool[cb].y+bulletPool[cb].height+bulletPool[cb].dy) && (actorPool[cc].y+actorPool[cc].height >= bulletPool[cb].y)))){
							
								boolean killedBullet=false;
								// Kinds 0 and 3 destroy type-7 and type-13 actors and stop on
								// them. Hits on other actor types let the bullet continue.
								if (((bulletPool[cb].kind == 0) || (bulletPool[cb].kind == 3)) && (actorPool[cc].type == 7)){
									killedBullet=true;
									actorPool[cc].removed=true;
									// Setting killed makes the next drawItems pass play the hit
									// sound and set killedEnemy before the item is retired.
									actorPool[cc].killed = true;
									for(int xx = 0; xx<10;xx++){
										spawnParticle(actorPool[cc].x+random.nextInt(actorPool[cc].width), actorPool[cc].y+8, 6, 0);
									}
								}else if (((bulletPool[cb].kind == 0) || (bulletPool[cb].kind == 3)) && (actorPool[cc].type == 13)){
									killedBullet=true;
									actorPool[cc].removed=true;
									actorPool[cc].killed = true;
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
				

				
				// A bullet marked done is retired here before it is drawn, so it does not appear
				// on its final frame.
				if (bulletPool[cb].done){
					bulletPool[cb].removed = true;
				}else{
					if (bulletPool[cb].visible){
						drawX = bulletPool[cb].x-viewX;
						drawY = bulletPool[cb].y-viewY;
						
						dstRect.set(drawX, drawY, drawX+bulletPool[cb].width, drawY+bulletPool[cb].height);
						srcRect.set(bulletPool[cb].srcX, bulletPool[cb].srcY, bulletPool[cb].srcX+bulletPool[cb].width, bulletPool[cb].srcY+bulletPool[cb].height);
						
						c.drawBitmap(sprites[bulletPool[cb].sheet], srcRect, dstRect, paint);					
					}
				}
			}
			cb++;
		}
	}

	/**
	 * SoundPool.play takes left volume 0.6 and right volume 1.0, priority 1, no loop and normal
	 * rate. Nothing plays while the sfx setting is off.
	 */
	private void playSound(int whichSound){
		if (saveData.sfxOn){
			soundPool.play(whichSound, 0.6f, 1.0f, 1, 0, 1.0f);	
		}
	}


	// add a bullet to the stage
	public static 	void spawnBullet(int group, int type, int spawnX, int spawnY, int param){
		// group picks who can be hit (see drawBullets), type is the kind, spawnX and spawnY are
		// pixel positions, and param is a per-kind argument. For kinds 0, 3, 4 and 5, the sign of
		// param gives the direction and its size minus one gives the sprite column.
		int loop = 0;
		
		// find free slot
		while((loop < bulletCount) && (!bulletPool[loop].removed)) loop++;
		
		// set up
		if (loop < 128){
			bulletPool[loop].removed = false;
			bulletPool[loop].done = false;
			bulletPool[loop].sheet = 1;
			bulletPool[loop].group = group;
			bulletPool[loop].x = spawnX;
			bulletPool[loop].y = spawnY;
			bulletPool[loop].dx = 0;
			bulletPool[loop].dy = 0;
			bulletPool[loop].kind = type;
			bulletPool[loop].param = param;
			bulletPool[loop].visible = true;
								
			switch(bulletPool[loop].kind){
				case 0:
					bulletPool[loop].height = 8;
					bulletPool[loop].width = 8;
					// For example, param -3 gives dx -8, then param 3, then 2 after the decrement,
					// so srcX = 80 + 2*8 = 96. onFrameAlt passes heldBall + 1, so the column
					// equals heldBall, which is the same column drawFrame uses for the ball in
					// hand.
					if (bulletPool[loop].param<0){ bulletPool[loop].dx = -8; bulletPool[loop].param=-bulletPool[loop].param; }else{ bulletPool[loop].dx = 8; }
					bulletPool[loop].param--;
					bulletPool[loop].timer = 1;
					
					bulletPool[loop].srcX = 80 + ((bulletPool[loop].param<<3));
					bulletPool[loop].srcY = 32;
					bulletPool[loop].sheet = 0;
					break;
											
				case 1:
					bulletPool[loop].width = 6;
					bulletPool[loop].height = 6;
					bulletPool[loop].srcX = 40;
					bulletPool[loop].srcY = 48;
				
					// Kind 1 drifts 2 pixels left or right by the sign of param, or straight down
					// for 0, and falls 2 pixels per frame.
					if (bulletPool[loop].param<0){ 
						bulletPool[loop].dx = -2; 
					}else if (bulletPool[loop].param == 0){
						bulletPool[loop].dx = 0 ;
					}else if (bulletPool[loop].param > 0){ 
						bulletPool[loop].dx = 2; 
					}
					bulletPool[loop].dy = 2;
					bulletPool[loop].timer = 48;
					break;
				
				case 2:
					bulletPool[loop].width = 480;
					bulletPool[loop].height = 320;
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
					bulletPool[loop].sheet = 0;
					break;
					
				case 4:
					bulletPool[loop].height = 8;
					bulletPool[loop].width = 8;
					if (bulletPool[loop].param<0){ bulletPool[loop].dx = -8; bulletPool[loop].param=-bulletPool[loop].param; }else{ bulletPool[loop].dx = 8; }
					bulletPool[loop].param--;
					bulletPool[loop].timer = 1;
					
					bulletPool[loop].srcX = 80 + ((bulletPool[loop].param<<3));
					bulletPool[loop].srcY = 32;
					bulletPool[loop].sheet = 0;
					break;
					
				// Kind 5 is a 16 by 4 shot read from sheet 4 at row 16.
				case 5:
					bulletPool[loop].height = 4;
					bulletPool[loop].width = 16;
					if (bulletPool[loop].param<0){ bulletPool[loop].dx = -8; bulletPool[loop].param=-bulletPool[loop].param; }else{ bulletPool[loop].dx = 8; }
					bulletPool[loop].param--;
					bulletPool[loop].timer = 1;
					
					bulletPool[loop].srcX = 80 + ((bulletPool[loop].param<<3));
					bulletPool[loop].srcY = 16;
					bulletPool[loop].sheet = 4;
					break;
			}			
		}
		// If no removed slot was found, the loop stops at bulletCount and the new bullet takes that
		// slot, so the high-water mark grows by one, up to the pool's 128. Freed slots below it are
		// reused first.
		if (loop == bulletCount && bulletCount < 128) bulletCount++;
	}
	
	// update and draw the effects
	private void drawEffects(Canvas c){
		// The pool's slots are walked up to effectCount. While the game is paused, effects are
		// still drawn but not advanced.
		int cb;
		
		cb=0;
		while(cb < effectCount){
			if (!effectPool[cb].removed){
				if (!paused){
					effectPool[cb].frameTimer--;
					// Each time frameTimer reaches 0 it is reloaded from framePeriod and the frame
					// steps by frameStep. Each kind ends once srcX passes its last column. For
					// example, kind 3 steps 8 pixels from 0 and ends after 40, giving six frames.
					// Kind 8 steps from 60 through 84, giving four frames.
					if (effectPool[cb].frameTimer == 0){
						effectPool[cb].frameTimer = effectPool[cb].framePeriod;
						effectPool[cb].srcX+=effectPool[cb].frameStep;
						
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
								
							// Kinds with no end column here end at their first frame step. So kind
							// 2 lasts 16 frames and kind 7 at most 8. Kind 6 has a period of 999,
							// and kind 5 reloads its timer to 40 every frame, so neither ends this
							// way.
							default:
								effectPool[cb].done = true;
								break;
						}
					}
					
					switch(effectPool[cb].kind){
								
						// Kind 1 sways between about -5 and 5 and fades 4 alpha per frame. With a
						// period of 5 and ending after srcX 64, it ends after about 25 frames at
						// about alpha 155.
						case 1:
							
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
							
						// Kind 5 turns its fall into a rise. After each run of three rising frames
						// its cycles count goes up: the first time it shrinks to a 4 by 4 frame at
						// column 56, and the second time it ends.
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
										effectPool[cb].width = 4;
										effectPool[cb].height = 4;
										effectPool[cb].x+=2;
										effectPool[cb].srcX = 56;
									}
								}
							}
							effectPool[cb].frameTimer=40;
							break;
							
						// Kind 6 falls with gravity capped at 12. It sheds one step of horizontal
						// speed on every even dy, and shrinks to the 4 by 4 frame after its first
						// two frames.
						case 6:
							if (effectPool[cb].dy < 12) effectPool[cb].dy++;
							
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
							
							effectPool[cb].framePeriod = 999;
							break;
						
						// Kind 7 fades 16 alpha per frame once it starts falling, so it disappears
						// within about 16 frames of its peak.
						case 7:
							if (effectPool[cb].dy < 12) effectPool[cb].dy++;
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
					drawX = effectPool[cb].x-viewX;
					drawY = effectPool[cb].y-viewY;
					
					// Effects are drawn with a 24-pixel margin on the left and top so partly
					// visible ones are kept, and none past the right or bottom edge.
					if ((drawY >= -24) && (drawY < surfaceHeight) && (drawX > -24) && (drawX < surfaceWidth)){	// only render visible effects
						paint.setAlpha(effectPool[cb].alpha);
						
						// The save and restore pair keeps the rotation matrix from applying to
						// later draws on the shared canvas.
						if (effectPool[cb].angle != 0){
							c.save();

							if (effectPool[cb].angle != 0) drawMatrix.setRotate(effectPool[cb].angle, drawX+(effectPool[cb].width>>1), drawY+(effectPool[cb].height>>1));
							c.concat(drawMatrix);
						}
												
						dstRect.set(drawX,drawY,drawX+effectPool[cb].width,drawY+effectPool[cb].height);
						srcRect.set(effectPool[cb].srcX,effectPool[cb].srcY,effectPool[cb].srcX+effectPool[cb].width,effectPool[cb].srcY+effectPool[cb].height);
						
						c.drawBitmap(sprites[effectPool[cb].sheet], srcRect, dstRect, paint);
						
						if (effectPool[cb].angle != 0) c.restore();
						
					}
				}
			}
		
			cb++;
		}
		
		paint.setAlpha(255);
	}

  /**
   * Submits each achievement id through OpenFeint at most once, using achievementIds as the record.
   * Does nothing when no user is logged in.
   */
  private void unlockAchievement(int achievementId) {
    // achievementIds starts as 48 zeros, so on first use every slot counts as free.
    boolean alreadyUnlocked = false;
    if (OpenFeint.isUserLoggedIn()) {
      int freeSlot = -1;
      int i = 0;
      // remember the id in the last free slot so it is only submitted once
      while (true) {
        if (i >= achievementIds.length) {
          achievementIds[freeSlot] = achievementId;
          break;
        }
        if (achievementIds[i] == achievementId) {
          alreadyUnlocked = true;
          break;
        }
        if (achievementIds[i] <= 0) {
          freeSlot = i;
        }
        i++;
      }
      if (!alreadyUnlocked) {
        Achievement achievement = new Achievement(Integer.toString(achievementId));
        achievement.load(new AchievementUnlockCallback(this, achievement));
      }
      return;
    }
  }

  /**
   * Draws the cameraX by cameraY cell overlay. cellStates holds one state per cell: 0 to 3 pick a
   * column of faderBitmap, 4 or more is skipped. cellOrder must hold cameraX * cameraY indices.
   */
  private static void drawCellGrid(Canvas canvas) {
    boolean grid = true;

    // opening, set as a screen opens, sets cameraX cells per frame to state 1 in cellOrder
    // sequence and leaves fadeCounter on the last index. closing, set to leave, walks the same
    // order backwards to 0, which callers wait for. If both are set, closing runs second and wins.
    if (opening) {
      revealing = true;
      for (int a = cameraX; --a >= 0;) {
        cellStates[cellOrder[fadeCounter]] = 1;
        if (++fadeCounter >= cameraX * cameraY) {
          opening = false;
          fadeCounter--;
        }
      }
    }
    if (closing) {
      revealing = false;
      for (int a = cameraX; --a >= 0;) {
        cellStates[cellOrder[fadeCounter]] = 3;
        if (--fadeCounter <= 0) {
          closing = false;
          fadeCounter = 0;
        }
      }
    }

    // Cells are walked in reverse column and row order. The index b * cameraX + a is the row-major
    // position also used by cellOrder.
    for (int a = cameraX; --a >= 0;) {
      for (int b = cameraY; --b >= 0;) {
        if (cellStates[b * cameraX + a] < 4) {
          dstRect.set((a << 4), (b << 4), (a << 4) + 16, (b << 4) + 16);
          srcRect.set((cellStates[b * cameraX + a] << 4), 0, (cellStates[b * cameraX + a] << 4) + 16, 16);
          canvas.drawBitmap(faderBitmap, srcRect, dstRect, paint);
        }

        // step animating cells towards shown or hidden
        if (cellStates[b * cameraX + a] > 0 && cellStates[b * cameraX + a] < 4) {
          // With revealing set, states 1 to 3 count up to 4, which is no longer drawn. Otherwise
          // they count down to 0. The draw above comes first, so each state is shown for one
          // frame.
          if (revealing) {
            cellStates[b * cameraX + a]++;
            grid = false;
            continue;
          }
          cellStates[b * cameraX + a]--;
          grid = false;
        }
      }
    }
    // grid stays true only when no cell was mid-animation this frame. Both fade requests are then
    // cleared, which is what callers waiting on closing or opening observe.
    if (grid) {
      closing = false;
      opening = false;
    }
  }

  /**
   * Leaves audioPlayer null. createMusicPlayer or mode 56 must build a new one before resumeMusic,
   * resumeAudio or pauseGame touches it.
   */
  public static void releaseMusic() {
    audioPlayer.release();
    audioPlayer = null;
  }

  /**
   * Returns every pooled actor, bullet, effect and ghost to the free state and zeroes the
   * high-water counts, so the next spawns start from slot 0. The pools must already have been
   * filled by onStart. System.gc is only a hint to the collector.
   */
  private static void resetEntities() {
    effectCount = 0;
    actorCount = 0;
    bulletCount = 0;
    for (int i = effectPool.length - 1; i >= 0; i--) {
      effectPool[i].removed = true;
    }
    for (int i = actorPool.length - 1; i >= 0; i--) {
      actorPool[i].free = true;
    }
    for (int i = bulletPool.length - 1; i >= 0; i--) {
      bulletPool[i].removed = true;
    }
    for (int i = ghosts.length - 1; i >= 0; i--) {
      // free makes drawFrame skip the ghost, so this hides every ghost.
      ghosts[i].free = true;
    }
    System.gc();
  }

  private void drawFrame() {
    // The camera keeps the player 100 pixels from the left and 64 from the top, clamped to the 480
    // by 320 level. For example, posX 50 gives -100+50 = -50, clamped to 0. With bufferWidth 240,
    // viewX stops at 240, and viewY stops at 160 = 320 - 160.
    viewX = player.posX - 100;
    if (viewX < 0) viewX = 0;
    if (viewX > 480 - bufferWidth) viewX = 480 - bufferWidth;
    viewY = player.posY - 64;
    if (viewY > bufferHeight) viewY = bufferHeight;
    if (viewY < 0) viewY = 0;
    Canvas canvas = backCanvas;
    int width = bufferWidth;
    int height = bufferHeight;
    drawX = 0;
    drawY = 0;
    // three background layers, the later ones scrolling with the camera
    srcRect.set(0, 0, 120, 160);
    // The farthest layer is tiled across the buffer in 120-pixel columns and does not move with
    // the camera.
    while (drawX < bufferWidth) {
      dstRect.set(drawX, drawY, drawX + 120, drawY + 160);
      canvas.drawBitmap(sprites[2], srcRect, dstRect, paint);
      drawX += 120;
    }
    // Unary minus binds before %, so the offset lies in (-120, 0] and the first tile always covers
    // x = 0. This layer moves at a quarter of the camera speed. For viewX = 200: 200 >> 2 = 50,
    // so drawX = -50 and tiles land at -50, 70 and 190.
    drawX = -(viewX >> 2) % 120;
    drawY = 80 - (viewY >> 2) % 160;
    srcRect.set(120, 0, 240, 160);
    while (drawX < bufferWidth) {
      dstRect.set(drawX, drawY, drawX + 120, drawY + 160);
      canvas.drawBitmap(sprites[2], srcRect, dstRect, paint);
      drawX += 120;
    }
    // The nearest layer moves at half the camera speed, using the same wrap as the layer above.
    drawX = -(viewX >> 1) % 120;
    drawY = 80 - (viewY >> 1) % 160;
    srcRect.set(240, 0, 360, 160);
    while (drawX < bufferWidth) {
      dstRect.set(drawX, drawY, drawX + 120, drawY + 160);
      canvas.drawBitmap(sprites[2], srcRect, dstRect, paint);
      drawX += 120;
    }
    // Order matters: behind actors, ghosts, the player, front actors, bullets and effects are
    // drawn first, then the tile layer on top, then the fade grid.
    drawItems(true, canvas);

    // Ghosts are hit-tested and updated only while not paused, but they are drawn either way.
    for (int i = 0; i < ghostCount; i++) {
      if (ghosts[i].free) continue;
      if (!paused) {
        GameFlags ghost = ghosts[i];
        boolean touching = false;

        if (!player.dead) {
          // Both checks use 14 px boxes, the second shifted by the player's speed, and either one
          // counts as contact.
          if ((player.posX) + 14 >= ghost.posX && (player.posX) < ghost.posX + 14 && (player.posY) + 14 > ghost.posY && (player.posY) < ghost.posY + 14) {
            touching = true;
          }

          if (((player.posX)) + (player.speedX) + 14 > ghost.posX && ((player.posX)) + (player.speedX) < ghost.posX + 14 && ((player.posY)) + 14 + (player.speedY) > ghost.posY && ((player.posY)) + (player.speedY) < ghost.posY + 14) {
            touching = true;
          }
        }
        if (touching) {
          ghost.touching = true;
          // Only a ghost with a reward left is marked for payment.
          if (ghost.reward > 0) {
            ghost.payPending = true;
          }
        } else ghost.touching = false;

        // turn the ghost to face the player
        if (ghost.turnTimer > 0) ghost.turnTimer--;
        else {
          // A ghost re-aims every second frame. Left of it by more than 8 pixels, it alternates
          // frames 32 and 48. Right of it by more than 8, it alternates 0 and 16. Within 8 pixels
          // its frame is left unchanged.
          ghost.turnTimer = 1;
          if (player.posX < ghost.posX - 8) {
            if (ghost.frameX == 32) {
              ghost.frameX = 48;
            } else {
              ghost.frameX = 32;
            }
          } else if (player.posX > ghost.posX + 8) {
            if (ghost.frameX == 16) {
              ghost.frameX = 0;
            } else {
              ghost.frameX = 16;
            }
          }
        }
        if (ghosts[i].touching) {
          messageTargetY = 40;
          messageId = ghosts[i].tauntId;
          // The message bitmap is built once per contact. messageBuilt blocks a rebuild until the
          // panel has risen back.
          if (!(messageBuilt)) {
            messageBuffer.delete(0, messageBuffer.length());
            // The taunt string is formatted with the ghost's name as its argument.
            messageBuffer.append(String.format(getResources().getString(messageId), ghosts[i].name.toString()));
            messageBitmap = Bitmap.createBitmap(400, 64, Bitmap.Config.RGB_565);
            messageY = -128;
            messageTargetY = 40;
            Canvas messageCanvas = new Canvas(messageBitmap);
            srcRect.set(0, 20, 200, 52);
            dstRect.set(0, 0, 400, 64);
            messageCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
            paint.setTextSize(12f);
            paint.setARGB(255, 163, 149, 172);
            TextRenderer.reset();
            textRenderer.drawMarkupText(messageBuffer, messageCanvas, paint);
            paint.setTextSize(12f);
            paint.setARGB(255, 255, 255, 255);
            messageBuilt = true;
          }
          messageTimer = 0;
        }
        // Coins are collected only while messageBuilt is clear. The reward is zeroed so the same
        // ghost pays once.
        if (ghosts[i].payPending && !messageBuilt) {
          coins += ghosts[i].reward;
          ghosts[i].reward = 0;
          ghosts[i].payPending = false;
          playSound(fxCoin);
          spawnParticle(ghosts[i].posX, ghosts[i].posY, 4, 0);
        }
      }

      drawX = ghosts[i].posX - viewX;
      drawY = ghosts[i].posY - viewY;

      // Ghosts are culled horizontally only. Rows above or below the surface are still drawn.
      if (drawX + 16 > 0 && drawX < surfaceWidth) {
        dstRect.set(drawX, drawY, drawX + 16, drawY + 16);
        srcRect.set(ghosts[i].frameX, ghosts[i].frameY, ghosts[i].frameX + 16, ghosts[i].frameY + 16);
        canvas.drawBitmap(sprites[5], srcRect, dstRect, paint);
      }
    }
    int sY = player.frameY;

    // Row in sprites[0]: frameY, plus 64 while holding a ball or special shots, plus 96 more with
    // gravity flipped.
    if (!player.exiting && !player.dead) {
      if (player.heldBall >= 0 || player.specialShots > 0) {
        sY += 64;
      }
      if (player.gravityFlipped) {
        sY += 64;
        sY += 32;
      }
    }

    // invincibleTimer % 4 < 2 shows the player on two of every four values, which makes it blink.
    if ((player.invincibleTimer % 4) < 2 && player.visible) {
      int screenX = player.posX - viewX;
      int screenY = player.posY - viewY;

      player.screenRect.set(screenX, screenY, screenX + 16, screenY + 16);
      player.frameRect.set(player.frameX, sY, player.frameX + 16, sY + 16);
      canvas.drawBitmap(sprites[0], player.frameRect, player.screenRect, paint);

      if (!player.dead && !player.exiting) {

        // The jetpack is a 4 by 6 sprite behind the player: on the right edge when facing left,
        // and on the left edge otherwise. It sits one pixel lower on the odd walk frames 16, 48,
        // 80 and 112, so it bobs with the stride.
        if (player.jetpack) {
          int head = 7;
          if (player.frameX == 16 || player.frameX == 48 || player.frameX == 80 || player.frameX == 112) {
            head = 8;
          }
          if (player.facing < 0) {
            screenX = screenX + 12;
            player.frameRect.set(84, 48, 88, 48 + 6);
          } else player.frameRect.set(80, 48, 84, 48 + 6);
          player.screenRect.set(screenX, screenY + head, screenX + 4, screenY + head + 6);
          canvas.drawBitmap(sprites[0], player.frameRect, player.screenRect, paint);
        }

        screenX = player.posX - viewX;
        screenY = player.posY - viewY;

        // The held ball is drawn from column heldBall of the ball strip, 9 pixels forward when
        // facing right, with the same stride bob.
        if (player.heldBall >= 0) {
          if (player.facing > 0) {
            screenX += 9;
          }
          if ((player.frameX == 16 || player.frameX == 48 || player.frameX == 80 || player.frameX == 112)) {
            screenY = screenY + 7;
          } else screenY = screenY + 6;
          player.screenRect.set(screenX, screenY, screenX + 8, screenY + 8);
          player.frameRect.set(80 + (player.heldBall << 3), 32, 80 + (player.heldBall << 3) + 8, 32 + 8);
          canvas.drawBitmap(sprites[0], player.frameRect, player.screenRect, paint);
        }

        screenX = player.posX - viewX;
        screenY = player.posY - viewY;
        // Special shots show a separate hand sprite, with its own rows when gravity is flipped.
        if (player.specialShots > 0) {
          if (player.gravityFlipped) {
            if (player.frameX == 16 || player.frameX == 48 || player.frameX == 80 || player.frameX == 112) {
              screenY = screenY + 1;
            }
          } else if ((player.frameX == 16 || player.frameX == 48 || player.frameX == 80 || player.frameX == 112)) {
            screenY = screenY + 7;
          } else screenY = screenY + 6;

          if (player.facing > 0) {
            screenX += 9;
            player.screenRect.set(screenX, screenY, screenX + 8, screenY + 8);
            if (player.gravityFlipped) {
              player.frameRect.set(80, 136, 88, 144);
            } else player.frameRect.set(80, 40, 88, 48);
            canvas.drawBitmap(sprites[0], player.frameRect, player.screenRect, paint);
          } else {
            player.screenRect.set(screenX, screenY, screenX + 8, screenY + 8);
            if (player.gravityFlipped) {
              player.frameRect.set(88, 136, 96, 144);
            } else player.frameRect.set(88, 40, 96, 48);
            canvas.drawBitmap(sprites[0], player.frameRect, player.screenRect, paint);
          }
        }
      }
    }

    drawItems(false, canvas);
    drawBullets(canvas);

    drawEffects(canvas);

    dstRect.set(0, 0, width, height);
    srcRect.set(viewX, viewY, viewX + bufferWidth, viewY + bufferHeight);
    // levelBitmap is drawn after actors and items with the camera window as source, so it covers
    // them.
    canvas.drawBitmap(levelBitmap, srcRect, dstRect, paint);

    // slide the message panel towards its target position
    if (messageY > messageTargetY) {
      messageY -= (41 - messageY);
      // Clearing messageBuilt here, once the panel has risen to its target, lets buildText or the
      // ghost code build the next message.
      if (messageY <= messageTargetY + 2) messageBuilt = false;
    } else if (messageY < messageTargetY) {
      messageY += ((messageTargetY - messageY) >> 1);
    }

    // Every setter of messageTimer in this file leaves it at 0, so the panel stays down only while
    // a type-4 actor or a ghost keeps setting messageTargetY to 40 each frame. Otherwise it rises
    // to -78.
    if (messageTimer > 0) messageTimer--;
    else messageTargetY = -78;

    // The HUD panel moves 4 px per frame towards hudTargetY. At blinkTick 46 it heads to -64. Once
    // past 46 and above -60, hudShown switches the HUD and the panel slides back to 0.
    if (hudY > hudTargetY) {
      hudY -= 4;
    } else if (hudY < hudTargetY) {
      hudY += 4;
    }
    if (blinkTick == 46) {
      hudTargetY = -64;
    } else if (blinkTick > 46 && hudY < -60) {
      hudShown = true;
      hudTargetY = 0;
    }

    // The title screen, mode 42, draws no fade grid.
    if (mode != 42) {
      drawCellGrid(canvas);
    }

    if (currentCanvas != null) {
      if (showScanlines) {
        paint.setARGB(40, 0, 0, 0);
        for (int line = 0; line < bufferHeight; line += 2) {
          backCanvas.drawLine(0, line, bufferWidth, line, paint);
        }
        paint.setAlpha(255);
      }

      // backBitmap is stretched to the full surface. For example, a 480-pixel surface with
      // bufferWidth 240 doubles every pixel.
      dstRect.set(0, 0, surfaceWidth, surfaceHeight);
      srcRect.set(0, 0, width, height);
      currentCanvas.drawBitmap(backBitmap, srcRect, dstRect, paint);
    }

    // During play, mode 43, the HUD is drawn after the scale-up, in surface pixels rather than
    // buffer pixels.
    if (mode == 43) {
      drawHud();
    }
  }

  /**
   * Draws on currentCanvas. The full HUD appears only once hudShown is set and blinkTick passes
   * 48. Before that it shows the info text and the four level medals.
   */
  private void drawHud() {
    int i;

    paint.setARGB(255, 255, 255, 255);
    if (blinkTick > 48 && (hudShown)) {
      drawY = hudY;
      drawX = 8;

      dstRect.set(drawX, drawY, drawX + 16, drawY + 16);
      srcRect.set(0, 0, 16, 16);
      currentCanvas.drawBitmap(sprites[0], srcRect, dstRect, paint);

      drawY += 18;

      dstRect.set(drawX, drawY, drawX + 12, drawY + 12);
      srcRect.set(120, 0, 132, 12);
      currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
      drawX += 12;
      dstRect.set(drawX, drawY, drawX + 12, drawY + 12);
      // The lives digit is read from the digit strip at lives*12, which relies on lives staying
      // between 0 and 9 as drawItems caps it.
      srcRect.set((player.lives) * 12, 0, (player.lives) * 12 + 12, 12);
      currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
      drawX = 64;
      drawY = hudY + 8;
      dstRect.set(drawX, drawY, drawX + 40, drawY + 8);
      srcRect.set(0, 12, 40, 20);
      currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
      // toDigits fills hudDigits with digits of the value. Each digit is drawn as a 12 px glyph at
      // source x = digit * 12.
      toDigits(score, hudDigits);
      drawX = 64;
      drawY += 10;
      for (int a = 0; a < hudDigits.length; a++) {
        dstRect.set(drawX, drawY, drawX + 12, drawY + 12);
        srcRect.set((hudDigits[a] * 12), 0, (hudDigits[a] * 12) + 12, 12);
        currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
        drawX += 12;
      }

      drawX = 8;
      drawY = hudY + 32;

      if (player.jetpack) {
        // The fuel bar is two pixels per fuel unit, so a full tank of 32 draws 64 pixels. Shot
        // pips then start 72 pixels to the right.
        dstRect.set(drawX, drawY, drawX + (player.fuel << 1), drawY + 6);
        srcRect.set(200, 41, 200 + (player.fuel << 1), 47);
        currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
        drawX += 72;
      }
      srcRect.set(32, 56, 32 + 4, 56 + 8);
      for (int a = 0; a < (player.specialShots); a++) {
        dstRect.set(drawX, drawY, drawX + 4, drawY + 8);
        currentCanvas.drawBitmap(sprites[1], srcRect, dstRect, paint);
        drawX += 4;
      }

      drawX = surfaceWidth >> 1;
      drawY = hudY;
      dstRect.set(drawX, drawY, drawX + 16, drawY + 16);
      srcRect.set(80, 32, 96, 48);
      currentCanvas.drawBitmap(sprites[1], srcRect, dstRect, paint);

      toDigits(coins, hudDigits);
      drawX = surfaceWidth >> 1;
      drawY += 16 + 2;
      // Only the last two digits are drawn. drawItems wraps coins at 100, so two digits are
      // enough.
      for (int a = hudDigits.length - 2; a < hudDigits.length; a++) {
        dstRect.set(drawX, drawY, drawX + 12, drawY + 12);
        srcRect.set((hudDigits[a] * 12), 0, (hudDigits[a] * 12) + 12, 12);
        currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
        drawX += 12;
      }

      drawX = surfaceWidth - 48 - 12 - 4;
      drawY = hudY + 8;
      dstRect.set(drawX, drawY, drawX + 32, drawY + 8);
      srcRect.set(80, 12, 80 + 32, 12 + 8);
      currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
      paint.setTextSize(16f);
      drawX = surfaceWidth - 48 - 12;
      drawY += 10;
      for (i = 0; i < 2; i++) {
        dstRect.set(drawX, drawY, drawX + 12, drawY + 12);
        srcRect.set((timeDigits[i] * 12), 0, (timeDigits[i] * 12) + 12, 12);
        currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
        drawX += 12;
      }

      if (foundEgg >= 0) {
        drawX = 16 + 20;
        drawY = hudY + 16;
        dstRect.set(drawX, drawY, drawX + 16, drawY + 16);
        if (foundEgg < 4) {
          srcRect.set((foundEgg << 4), 0, (foundEgg << 4) + 16, 16);
        } else {
          srcRect.set(((foundEgg - 4) << 4), 16, ((foundEgg - 4) << 4) + 16, 32);
        }
        currentCanvas.drawBitmap(sprites[24], srcRect, dstRect, paint);
      }
    } else {
      drawX = 8;
      drawY = hudY + 20;
      currentCanvas.drawText(infoBuffer.toString(), drawX, drawY, paint);

      drawX = surfaceWidth - 24;
      drawY = hudY;
      dstRect.set(drawX, drawY, drawX + 22, drawY + 22);
      // Medal order from the right edge: diamond, then time, then sarge and rev, 12 pixels apart.
      // Diamond and time show a filled or empty medal, while sarge and rev are drawn only once
      // earned.
      if (saveData.diamondUnlocked[currentLevel - 1]) {
        srcRect.set(223, 19, 223 + 22, 19 + 22);
      } else {
        srcRect.set(245, 19, 245 + 21, 19 + 22);
      }
      currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
      drawX -= 12;
      dstRect.set(drawX, drawY, drawX + 22, drawY + 22);
      if (saveData.timeUnlocked[currentLevel - 1]) {
        srcRect.set(223, 19, 223 + 22, 19 + 22);
      } else {
        srcRect.set(245, 19, 245 + 21, 19 + 22);
      }
      currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
      drawX -= 12;
      if (saveData.sargeUnlocked[currentLevel - 1]) {
        dstRect.set(drawX, drawY, drawX + 22, drawY + 22);
        srcRect.set(223, 19, 223 + 22, 19 + 22);
        currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
      }
      drawX -= 12;
      if (saveData.revUnlocked[currentLevel - 1]) {
        dstRect.set(drawX, drawY, drawX + 22, drawY + 22);
        srcRect.set(223, 19, 223 + 22, 19 + 22);
        currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
      }
    }

    if (messageY > 0) {
      drawX = (surfaceWidth >> 1) - 200;
      drawY = messageY;
      currentCanvas.drawBitmap(messageBitmap, drawX, drawY, paint);
    }

    // on-screen touch controls
    if (!anyKeyPressed) {
      switch (saveData.controlScheme) {
        case 0:
          int left = surfaceWidth;

          // Surfaces wider than 800 pixels get 120-pixel buttons. The right button is offset by
          // controlSize*16, matching the touch zone that onFrameAlt tests for scheme 0.
          if (left > 800) {
            drawY = surfaceHeight - 120 - 8;
            drawX = 8;
            dstRect.set(drawX, drawY, drawX + 120, drawY + 120);
            srcRect.set(60, 0, 120, 60);
            currentCanvas.drawBitmap(buttonSheet, srcRect, dstRect, paint);

            drawY = surfaceHeight - 120 - 8;
            drawX = 146;
            drawX = 146 + (saveData.controlSize << 4);
            dstRect.set(drawX, drawY, drawX + 120, drawY + 120);
            srcRect.set(120, 0, 180, 60);
            currentCanvas.drawBitmap(buttonSheet, srcRect, dstRect, paint);

            drawY = surfaceHeight - 120 - 8;
            drawX = surfaceWidth - 120 - 16;
            dstRect.set(drawX, drawY, drawX + 120, drawY + 120);
            srcRect.set(0, 0, 60, 60);
            currentCanvas.drawBitmap(buttonSheet, srcRect, dstRect, paint);

            paint.setAlpha(255);
            return;
          }

          // On smaller surfaces the buttons are 60 pixels. The right button is offset by
          // controlSize*8, as onFrameAlt expects, and the jump button position is left for the
          // shared draw after the switch.
          drawY = surfaceHeight - 60 - 4;
          drawX = 4;
          dstRect.set(drawX, drawY, drawX + 60, drawY + 60);
          srcRect.set(60, 0, 120, 60);
          currentCanvas.drawBitmap(buttonSheet, srcRect, dstRect, paint);

          drawY = surfaceHeight - 60 - 4;
          drawX = 80;
          drawX = 80 + (saveData.controlSize << 3);
          dstRect.set(drawX, drawY, drawX + 60, drawY + 60);
          srcRect.set(120, 0, 180, 60);
          currentCanvas.drawBitmap(buttonSheet, srcRect, dstRect, paint);

          drawY = surfaceHeight - 60 - 4;
          drawX = surfaceWidth - 60 - 28;
          break;
        // Scheme 1 shows only a half-transparent jump button, on the right edge when rightHanded
        // is set and on the left otherwise.
        case 1:
          paint.setAlpha(128);
          drawY = surfaceHeight - (60 + 28);
          if (saveData.rightHanded) {
            drawX = surfaceWidth - (60 + 28);
            break;
          }
          drawX = 8;
          break;
        // Schemes 2 and above draw no on-screen buttons.
        default:
          return;
      }
      dstRect.set(drawX, drawY, drawX + 60, drawY + 60);
      srcRect.set(0, 0, 60, 60);
      currentCanvas.drawBitmap(buttonSheet, srcRect, dstRect, paint);
      paint.setAlpha(255);
    }
  }

    /**
     * Builds the title screen's backdrop level and menu state, then enters mode 42. It carves a
     * strip from rows 12 to 17 out of a solid map, places a door and a hidden player, and resets
     * the banner and button animations. It saves settings, mirrors unlock flags to cloud storage,
     * checks two overall achievements and computes completionPercent. Callers may change
     * bannerPhase afterwards: mode 44 sets 0 for the title page and mode 57 sets 2 for options.
     */
    private void prepareGame() {
        busy = false;
        showScanlines = saveData.scanlines;
        // Pause-menu level state may still be in memory, so resetEntities below clears every pool
        // first.
        saveData.wasLoaded = true;
        if (saveData.maxLevelUnlocked < 2) {
            saveData.wasLoaded = true;
        }
        sprites[28] = BitmapFactory.decodeResource(resources, R.drawable.opad);
        menuOffset = 0;
        menuY = (surfaceHeight >> 1) - 100;
        lockedSlot = -1;
        // controlScheme 4 locks key slot 3 and scheme 2 slot 1; any other scheme leaves -1.
        if (saveData.controlScheme == 4) {
            lockedSlot = 3;
        }
        if (saveData.controlScheme == 2) {
            lockedSlot = 1;
        }
        resetEntities();
        backdropBitmap = BitmapFactory.decodeResource(resources, R.drawable.logo);
        spriteSheet = BitmapFactory.decodeResource(resources, R.drawable.uigame);
        // drawMenu draws the title logo and its icons from these two.
        titleBitmap = backdropBitmap;
        menuBitmap = spriteSheet;

        // tileset of the furthest world reached
        if (saveData.maxLevelUnlocked > 90) {
            sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t10);
            sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p10);
        } else if (saveData.maxLevelUnlocked > 80) {
            sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t09);
            sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p09);
        } else if (saveData.maxLevelUnlocked > 70) {
            sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t08);
            sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p08);
        } else if (saveData.maxLevelUnlocked > 60) {
            sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t07);
            sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p07);
        } else if (saveData.maxLevelUnlocked > 50) {
            sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t06);
            sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p06);
        } else if (saveData.maxLevelUnlocked > 40) {
            sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t05);
            sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p05);
        } else if (saveData.maxLevelUnlocked > 30) {
            sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t04);
            sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p04);
        } else if (saveData.maxLevelUnlocked > 20) {
            sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t03);
            sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p03);
        } else if (saveData.maxLevelUnlocked > 10) {
            sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t02);
            sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p02);
        } else {
            sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t01);
            sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p01);
        }

        // The carved strip is 29 columns wide and 6 rows tall starting at row 12. The origin at
        // tile (0, 17) puts the hidden player on its floor row.
        tileMap.fillSolid();
        tileMap.clearRect(0, 12, 29, 6);
        tileMap.setOrigin(0, 17);
        tileMap.drawGrid(sprites[1], levelCanvas, paint);
        // A door is placed at tile (10, 17) with variant 1, the variant used for the start door.
        spawnSprite(1, 10, 17, 1, 1);
        player.spawn(tileMap.originX, tileMap.originY, true);
        player.visible = false;
        // bannerPhase 1 is the main button panel. nextScene and subState at -1 mean no transition
        // is pending.
        bannerPhase = 1;
        cursor = -1;
        nextScene = -1;
        subState = -1;
        bannerTarget = 20;
        bannerY = -160;
        buttonOffsetY = surfaceHeight;
        buttonTargetY = 112;
        // This is posted, so showAdTask runs later from the handler's message queue, not
        // inside prepareGame.
        handler.post(showAdTask);
        saveData.savePrefs(getContext(), "garberen");

        SaveData data = saveData;
        if (OpenFeint.isUserLoggedIn() && data.cloudLoaded) {
            // pack the per-level flags, four bytes per level after the progress byte
            byte[] cloudData = new byte[512];
            cloudData[0] = (byte) data.maxLevelUnlocked;
            int level = 100;
            int offset = 1;
            // Level i is written to bytes i * 4 + 1 to i * 4 + 4, as UnlockLoadCallback reads them.
            // Its largest value is 400 (level 99, byte +3), which stays inside the 512-byte buffer.
            while (--level >= 0) {
                if (data.timeUnlocked[level]) {
                    cloudData[level * 4 + offset] = 1;
                } else {
                    cloudData[level * 4 + offset] = 0;
                }
                if (data.diamondUnlocked[level]) {
                    cloudData[level * 4 + offset + 1] = 1;
                } else {
                    cloudData[level * 4 + offset + 1] = 0;
                }
                if (data.sargeUnlocked[level]) {
                    cloudData[level * 4 + offset + 2] = 1;
                } else {
                    cloudData[level * 4 + offset + 2] = 0;
                }
                if (data.pacifierUnlocked[level]) {
                    cloudData[level * 4 + offset + 3] = 1;
                } else {
                    cloudData[level * 4 + offset + 3] = 0;
                }
            }
            CloudStorage.save("meganoidunlock", cloudData, new UnlockSaveCallback(data));
            // The same buffer is refilled for the second key. Only bytes 0 to 99 are rewritten, so
            // the rest still holds the flag bytes written for the first key, and byte 0 no longer
            // holds maxLevelUnlocked.
            int index = 100;
            int pos = 0;
            // Index counts down while pos counts up, so byte 0 carries level 99's rev flag and
            // byte 99 carries level 0's.
            while (--index >= 0) {
                if (data.revUnlocked[index]) {
                    cloudData[pos] = 1;
                } else {
                    cloudData[pos] = 0;
                }
                pos++;
            }
            CloudStorage.save("meganoidunlock2", cloudData, new Unlock2SaveCallback(data));
        }

        // All eight eggs found unlocks one achievement.
        int medalCount = 0;
        for (int medal = 0; medal < 8; medal++) {
            if (saveData.eggsFound[medal]) {
                medalCount++;
            }
        }
        if (medalCount == 8) {
            unlockAchievement(915032);
        }
        int allDone = 1;
        for (int level = 0; level < 100; level++) {
            // This checks revUnlocked, not pacifierUnlocked, so the fourth cloud flag plays no part
            // in this achievement or in the percentage below.
            if (!saveData.timeUnlocked[level] || !saveData.diamondUnlocked[level] || !saveData.sargeUnlocked[level] || !saveData.revUnlocked[level]) {
                allDone = 0;
            }
        }
        if (allDone != 0) {
            unlockAchievement(1408592);
        }

        // four goals per level, 400 in total
        int goalCount = 0;
        for (int level = 0; level < 100; level++) {
            if (saveData.timeUnlocked[level]) {
                goalCount++;
            }
            if (saveData.diamondUnlocked[level]) {
                goalCount++;
            }
            if (saveData.sargeUnlocked[level]) {
                goalCount++;
            }
            if (saveData.revUnlocked[level]) {
                goalCount++;
            }
        }
        // Each goal counts 0.25 percent, so 400 goals give 100. For example, 137 goals give 34.25,
        // which toDigits turns into 0, 3, 4.
        completionPercent = goalCount * 0.25F;
        toDigits((int) completionPercent, scoreDigits);
        mode = 42;
        busy = false;
        System.gc();
    }

    /**
     * Draws completionPercent as up to three digits at the top centre, followed by a label strip
     * from spriteSheet. The start x shifts left by 4, 8 or 12 pixels depending on the number of
     * digits, so the group stays roughly centred.
     */
    private void drawCompletion() {
        drawX = (surfaceWidth >> 1) - 53;
        if (completionPercent > 99.0F) {
            drawX -= 12;
        } else if (completionPercent > 9.0F) {
            drawX -= 8;
        } else {
            drawX -= 4;
        }
        for (int digit = scoreDigits.length - 3; digit < scoreDigits.length; digit++) {
            // Leading zeros are skipped but the last digit is always drawn. For example, 0, 3, 4
            // draws "34". The x position still advances for the skipped slot.
            if (scoreDigits[digit] != 0 || digit > 1 || digit > 0 && scoreDigits[digit - 1] != 0) {
                dstRect.set(drawX, 4, drawX + 12, 16);
                srcRect.set(scoreDigits[digit] * 12, 0, scoreDigits[digit] * 12 + 12, 12);
                currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
            }
            drawX += 12;
        }
        dstRect.set(drawX, 9, drawX + 71, 16);
        srcRect.set(220, 199, 291, 206);
        currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
    }

    /** Keeps the control scheme and size chosen on the controls screen; showControls unregistered the sensors. */
    private void saveSettings() {
        saveData.savePrefs(getContext(), "garberen");
        registerSensors();
    }

    /**
     * Opens the controls screen, mode 57. It loads the scheme preview sheet into backdropBitmap,
     * which mode 57 cuts into 220 by 120 cells per scheme, and drops the banner in from -160.
     */
    private void showControls() {
        backdropBitmap = BitmapFactory.decodeResource(resources, R.drawable.uicontrols);

        bannerTarget = 40;
        bannerY = -160;
        // This sets where to go after the controls screen: from mode 52 back to 52, from anywhere
        // else to 42, the mode prepareGame ends in.
        if (mode == 52) {
            nextScene = 52;
        } else {
            nextScene = 42;
        }

        handler.post(hideAdTask);

        // Sensors stay off while the scheme may change. saveSettings re-registers them for
        // whichever scheme is saved.
        unregisterSensors();
        mode = 57;
    }

    /**
     * Switches to the level editor, mode 55, with a fresh transparent levelBitmap and the first
     * world's sheets. editorTest stays set, so a test run started from the editor keeps the edited
     * map and returns here when the level ends, the player dies or play is paused.
     */
    private void openEditor() {
        resetEntities();

        levelBitmap = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_4444);
        levelCanvas = new Canvas(levelBitmap);

        buttonSheet = BitmapFactory.decodeResource(resources, R.drawable.ui_edit);
        spriteSheet = BitmapFactory.decodeResource(resources, R.drawable.uigame);

        sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t01);
        sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p01);

        player.spawn(16, 272, false);

        blinkTick = 0;
        // These two fields are also the fade grid's size outside the editor. Here they become the
        // editor's scroll position in tiles, starting at the top-left.
        cameraX = 0;
        cameraY = 0;

        hudY = surfaceHeight - 48;
        lives = 1;

        editorOpen = true;
        cellX = -1;
        cellY = -1;
        bMode = -1;
        startTime = 0L;

        handler.post(hideAdTask);

        editorTest = true;

        mode = 55;
    }

    /**
     * Turns the edited levelMap into the playable tileMap and starts it through mode 51. The level
     * is 30 by 20 cells. Every cell is copied, and the cell holding 100 becomes the origin and is
     * stored as empty.
     */
    private void buildLevel() {
        buttonSheet = BitmapFactory.decodeResource(resources, R.drawable.joystick);

        buttonOffsetY2 = 30;
        diamondsTotal = 0;

        tileMap.fillSolid();

        // copy the level layout; tile 100 marks the start position
        for (int xc = 0; xc < 30; xc++) {
            for (int yc = 0; yc < 20; yc++) {
                int tile = levelMap.cells[yc * 30 + xc];
                if (tile == 100) {
                    tileMap.setOrigin(xc, yc);
                    tile = 0;
                }
                tileMap.fillRect(xc, yc, 1, 1, tile);
            }
        }

        player.spawn(tileMap.originX, tileMap.originY, true);
        spawnSprite(1, tileMap.originX, tileMap.originY, 1, 1);

        // The grid is drawn into levelCanvas only after every cell has been filled.
        tileMap.drawGrid(sprites[1], levelCanvas, paint);

        mode = 51;
    }

    /**
     * Opens the level select, mode 56. It blacks out the buffer, loads the current world's sheets
     * and builds the current level so its layout appears in the preview. The fade grid is started
     * opening from cell 0.
     */
    private void showLevelSelect() {
        paint.setARGB(255, 0, 0, 0);
        backCanvas.drawPaint(paint);
        spriteSheet = BitmapFactory.decodeResource(resources, R.drawable.uigame);

        bannerY = -160;
        bannerTarget = 40;

        fadeCounter = 0;
        opening = true;

        loadTiles();
        loadStage();

        handler.post(hideAdTask);

        mode = 56;
    }

    /**
     * Loads the sprite set for the chosen mode, sets up the story page range for the current world
     * and starts the page sequence in mode 53. Levels 100 and above use the ending pages anim_e01
     * to anim_e08.
     */
    private void showLevelTitle() {
        //** Show the title card for the level
        paint.setARGB(255, 0, 0, 0);
        backCanvas.drawPaint(paint);

        spriteSheet = BitmapFactory.decodeResource(resources, R.drawable.uigame);

        // revMode takes precedence over sargeMode when choosing sprites[0].
        if (revMode)
            sprites[0] = BitmapFactory.decodeResource(resources, R.drawable.rev);
        else if (sargeMode)
            sprites[0] = BitmapFactory.decodeResource(resources, R.drawable.sarge);
        else
            sprites[0] = BitmapFactory.decodeResource(resources, R.drawable.mnoid);

        mode = 53;

        loadTiles();

        messagePanel = true;

        // The whole condition reduces to currentLevel < 100, so level 100 takes the ending pages
        // in the else branch.
        if (currentLevel < 100 && (!sargeMode || currentLevel < 100)) {
            // Each world of ten levels maps to a first and last page id. Mode 53 reaches the pages
            // between them by adding 1 to messageId, so each range must consist of consecutive
            // resource ids.
            if (currentLevel < 11) {
                storyStart = R.string.anim01;
                storyEnd = R.string.anim05;
            } else if (currentLevel < 21) {
                storyStart = R.string.anim06;
                storyEnd = R.string.anim10;
            } else if (currentLevel < 31) {
                storyStart = R.string.anim11;
                storyEnd = R.string.anim14;
            } else if (currentLevel < 41) {
                storyStart = R.string.anim15;
                storyEnd = R.string.anim18;
            } else if (currentLevel < 51) {
                storyStart = R.string.anim19;
                storyEnd = R.string.anim22;
            } else if (currentLevel < 61) {
                storyStart = R.string.anim23;
                storyEnd = R.string.anim26;
            } else if (currentLevel < 71) {
                storyStart = R.string.anim27;
                storyEnd = R.string.anim30;
            } else if (currentLevel < 81) {
                storyStart = R.string.anim31;
                storyEnd = R.string.anim34;
            } else if (currentLevel < 91) {
                storyStart = R.string.anim41;
                storyEnd = R.string.anim44;
            } else if (currentLevel < 101) {
                storyStart = R.string.anim51;
                storyEnd = R.string.anim54;
            } else
                mode = 51;
        } else {
            storyStart = R.string.anim_e01;
            storyEnd = R.string.anim_e08;
        }

        // Mode 53 turns the pages from messageId to lastPage.
        messageId = storyStart;
        lastPage = storyEnd;
        pageTurned = false;
        buildText(storyStart);
        fadeCounter = 0;
        opening = true;
        handler.post(showAdTask);

        bannerY = -160;
        bannerTarget = 40;

        blinkTick = 0;
    }

    /**
     * Loads the actor sheets 3, 6 and 7, which level code passes as the sheet argument, and for
     * levels up to 100 the tiles, parallax and title card of the world of currentLevel. For
     * example, level 45 is below 51, so it gets the fifth world's set. Above 100, only the title
     * card changes.
     */
    private void loadTiles() {
        sprites[3] = BitmapFactory.decodeResource(resources, R.drawable.m01);
        sprites[6] = BitmapFactory.decodeResource(resources, R.drawable.m02);
        sprites[7] = BitmapFactory.decodeResource(resources, R.drawable.m03);

        if (currentLevel <= 100 && (!sargeMode || currentLevel <= 100 || mode == 56)) {
            if (currentLevel < 11) {
                sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t01);
                sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p01);
                backdropBitmap = BitmapFactory.decodeResource(resources, R.drawable.a01);
            } else if (currentLevel < 21) {
                sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t02);
                sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p02);
                backdropBitmap = BitmapFactory.decodeResource(resources, R.drawable.a02);
            } else if (currentLevel < 31) {
                sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t03);
                sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p03);
                backdropBitmap = BitmapFactory.decodeResource(resources, R.drawable.a03);
            } else if (currentLevel < 41) {
                sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t04);
                sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p04);
                backdropBitmap = BitmapFactory.decodeResource(resources, R.drawable.a04);
            } else if (currentLevel < 51) {
                sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t05);
                sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p05);
                backdropBitmap = BitmapFactory.decodeResource(resources, R.drawable.a05);
            } else if (currentLevel < 61) {
                sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t06);
                sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p06);
                backdropBitmap = BitmapFactory.decodeResource(resources, R.drawable.a06);
            } else if (currentLevel < 71) {
                sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t07);
                sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p07);
                backdropBitmap = BitmapFactory.decodeResource(resources, R.drawable.a07);
            } else if (currentLevel < 81) {
                sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t08);
                sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p08);
                backdropBitmap = BitmapFactory.decodeResource(resources, R.drawable.a08);
            } else if (currentLevel < 91) {
                sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t09);
                sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p09);
                backdropBitmap = BitmapFactory.decodeResource(resources, R.drawable.a09);
            } else if (currentLevel < 101) {
                sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t10);
                sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p10);
                backdropBitmap = BitmapFactory.decodeResource(resources, R.drawable.a10);
            }
        } else
            backdropBitmap = BitmapFactory.decodeResource(resources, R.drawable.axx);
    }

	////////////////////////////////////////////////////////////////////////////////////

	// loading
	private void loadStage() {
		// resets
		resetEntities();
		foundEgg=-1;

		timeBonus=30;
		diamondsTotal=0;
		tileMap.fillSolid();

		// Levels 91 to 100 are built here. Levels 71 to 90 go to LevelBuilder2, 41 to 70 to
		// LevelBuilder, and the rest to LevelLoader, each filling tileMap and the actor pool
		// itself.
		if (currentLevel>90) {
			int level=currentLevel;
			TileMap map=tileMap;
			map.fillSolid();
			// In each case the clearRect calls carve the layout first and the fillRect calls come
			// after, because a fill overwrites cells that were already cleared. For example,
			// fillRect(11,16,...) sits inside the 9..21 by 14..17 block cleared just before it.
			// Each case ends with setOrigin, which sets where the player starts.
			switch (level) {
				case 91:
					map.clearRect(1, 1, 5, 2);
					map.clearRect(4, 3, 2, 4);
					map.clearRect(6, 5, 2, 2);
					map.clearRect(5, 7, 1, 3);
					map.clearRect(3, 10, 3, 4);
					map.clearRect(1, 12, 2, 2);
					map.clearRect(3, 14, 1, 3);
					map.clearRect(3, 17, 4, 1);
					map.clearRect(5, 18, 2, 1);
					map.clearRect(7, 16, 2, 2);
					map.clearRect(9, 14, 13, 4);
					map.clearRect(22, 16, 6, 2);
					map.fillRect(11, 16, 1, 1, 1);
					map.clearRect(24, 11, 4, 3);
					map.clearRect(16, 1, 12, 3);
					map.clearRect(13, 2, 3, 5);
					map.clearRect(10, 4, 3, 6);
					map.clearRect(19, 7, 3, 4);
					map.clearRect(12, 9, 9, 3);
					map.clearRect(22, 7, 6, 2);
					map.clearRect(4, 14, 1, 1);
					map.fillRect(23, 5, 2, 2, 2);
					map.fillRect(25, 5, 3, 1, 2);
					map.fillRect(20, 3, 3, 1, 3);
					map.fillRect(14, 11, 3, 1, 3);
					spawnSprite(8, 11, 4, 3, 0);
					spawnSprite(8, 16, 9, 3, 0);
					spawnSprite(12, 18, 1, 1, 1);
					spawnSprite(12, 19, 7, 1, 0);
					spawnSprite(12, 21, 7, 1, 1);
					spawnSprite(17, 15, 6, 7, 0).setPosition(13, 6);
					spawnSprite(14, 7, 6, 6, -1);
					spawnSprite(14, 1, 13, 6, 1);
					spawnSprite(14, 15, 17, 6, -1);
					spawnSprite(14, 23, 17, 6, -1);
					spawnSprite(16, 26, 13, 7, 3).setPosition(26, 16);
					spawnSprite(16, 26, 3, 7, 3).setPosition(26, 11);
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
					// Rev-only extras are nested inside the sarge check, so they appear only
					// when both flags are set.
					if (sargeMode) {
						spawnSprite(8, 14, 14, 3, 0);
						spawnSprite(8, 24, 1, 3, 0);
						// A rev-only type-0 actor with a second point set by setPosition.
						if (revMode) {
							spawnSprite(0, 5, 13, 1, 0).setPosition(5, 7);
						}
					}
					// Each case places one type-1 actor. The revMode pass after the switch
					// scans actorPool for type-1 actors.
					spawnSprite(1, 25, 8, 1, 0);
					map.setOrigin(2, 2);
					break;
				case 92:
					map.clearRect(2, 4, 2, 2);
					map.clearRect(4, 1, 2, 15);
					map.clearRect(1, 16, 2, 3);
					map.clearRect(3, 16, 4, 2);
					map.clearRect(7, 16, 3, 3);
					map.clearRect(10, 15, 4, 3);
					map.clearRect(6, 9, 2, 2);
					map.clearRect(6, 1, 4, 2);
					map.clearRect(10, 1, 4, 3);
					map.clearRect(17, 1, 7, 6);
					map.clearRect(24, 1, 3, 2);
					map.clearRect(27, 1, 2, 10);
					map.clearRect(12, 9, 15, 3);
					map.clearRect(19, 12, 3, 1);
					map.clearRect(22, 12, 3, 5);
					map.fillRect(6, 5, 7, 2, 2);
					map.fillRect(14, 15, 4, 2, 2);
					map.fillRect(20, 15, 2, 1, 2);
					map.fillRect(7, 18, 3, 1, 3);
					map.fillRect(22, 16, 3, 1, 3);
					map.fillRect(17, 6, 7, 1, 3);
					map.fillRect(15, 9, 2, 1, 3);
					spawnSprite(6, 12, 16, 1, 2);
					spawnSprite(12, 4, 7, 1, 3);
					// The same actor type is placed at a different cell depending on rev
					// mode.
					if (!revMode) {
						spawnSprite(12, 4, 12, 1, 2);
					} else {
						spawnSprite(12, 4, 14, 1, 2);
					}
					spawnSprite(12, 27, 6, 1, 3);
					spawnSprite(12, 6, 1, 1, 1);
					spawnSprite(16, 13, 2, 7, 0).setPosition(17, 2);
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
					if (sargeMode) {
						spawnSprite(3, 4, 9, 1, 1).setPosition(7, 9);
						spawnSprite(3, 5, 4, 1, 1).setPosition(2, 4);
						spawnSprite(12, 25, 1, 1, 1);
						spawnSprite(12, 22, 13, 1, 2);
						spawnSprite(8, 20, 9, 3, 0);
						if (revMode) {
							spawnSprite(0, 27, 10, 1, 0).setPosition(27, 3);
						}
					}
					spawnSprite(1, 13, 11, 1, 0);
					map.setOrigin(1, 18);
					break;
				case 93:
					map.clearRect(25, 14, 4, 4);
					map.clearRect(25, 4, 3, 4);
					map.clearRect(23, 3, 4, 3);
					map.clearRect(19, 2, 5, 3);
					map.clearRect(15, 2, 4, 17);
					map.clearRect(13, 14, 2, 2);
					map.clearRect(7, 9, 8, 2);
					map.clearRect(7, 1, 4, 10);
					map.clearRect(4, 1, 3, 4);
					map.clearRect(2, 1, 2, 18);
					map.clearRect(1, 9, 1, 2);
					map.clearRect(4, 13, 2, 2);
					map.clearRect(2, 17, 8, 2);
					map.clearRect(18, 1, 5, 1);
					map.fillRect(15, 18, 4, 1, 3);
					map.fillRect(7, 7, 1, 3, 3);
					map.fillRect(11, 2, 3, 2, 2);
					spawnSprite(6, 14, 15, 1, 2);
					spawnSprite(8, 5, 1, 3, 0);
					spawnSprite(8, 16, 2, 3, 0);
					spawnSprite(14, 24, 5, 6, 1);
					spawnSprite(17, 19, 4, 7, 0).setPosition(22, 4);
					spawnSprite(3, 7, 5, 1, 1).setPosition(10, 5);
					spawnSprite(12, 2, 7, 1, 3);
					spawnSprite(12, 2, 12, 1, 2);
					spawnSprite(12, 2, 16, 1, 3);
					spawnSprite(12, 15, 5, 1, 3);
					spawnSprite(12, 11, 9, 1, 1);
					spawnSprite(12, 14, 9, 1, 1);
					spawnSprite(16, 26, 7, 7, 3).setPosition(26, 14);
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
					if (sargeMode) {
						map.fillRect(16, 8, 1, 1, 1);
						map.fillRect(17, 12, 1, 1, 1);
						map.fillRect(16, 15, 1, 1, 1);
						spawnSprite(9, 16, 9, 3, 0);
						spawnSprite(9, 17, 11, 3, 0);
						spawnSprite(9, 16, 16, 3, 0);
						if (revMode) {
							spawnSprite(5, 2, 7, 1, 1);
						}
					}
					spawnSprite(1, 7, 18, 1, 0);
					map.setOrigin(26, 17);
					break;
				case 94:
					map.clearRect(1, 2, 3, 2);
					map.clearRect(4, 1, 6, 5);
					map.clearRect(10, 2, 2, 2);
					map.clearRect(12, 1, 6, 5);
					map.clearRect(18, 2, 2, 2);
					map.clearRect(20, 1, 9, 5);
					map.clearRect(26, 6, 3, 5);
					map.clearRect(22, 9, 4, 2);
					map.clearRect(18, 8, 4, 7);
					map.clearRect(15, 8, 3, 2);
					map.clearRect(13, 12, 5, 2);
					map.clearRect(1, 9, 2, 2);
					map.clearRect(3, 8, 8, 6);
					map.clearRect(3, 17, 24, 2);
					map.clearRect(24, 14, 3, 5);
					map.clearRect(25, 13, 4, 3);
					map.clearRect(7, 16, 1, 1);
					map.clearRect(10, 16, 1, 1);
					map.clearRect(13, 16, 1, 1);
					map.clearRect(16, 16, 1, 1);
					map.fillRect(27, 8, 1, 1, 1);
					map.fillRect(23, 3, 1, 1, 1);
					map.fillRect(4, 5, 6, 1, 3);
					map.fillRect(12, 5, 6, 1, 3);
					map.fillRect(20, 5, 6, 1, 3);
					map.fillRect(3, 13, 8, 1, 3);
					map.fillRect(18, 14, 4, 1, 3);
					spawnSprite(3, 7, 1, 1, 0).setPosition(7, 5);
					spawnSprite(3, 16, 1, 1, 0).setPosition(16, 5);
					spawnSprite(3, 7, 16, 1, 0).setPosition(7, 18);
					spawnSprite(3, 10, 18, 1, 0).setPosition(7, 16);
					spawnSprite(3, 13, 16, 1, 0).setPosition(13, 18);
					spawnSprite(3, 16, 16, 1, 0).setPosition(16, 18);
					spawnSprite(12, 26, 6, 1, 3);
					spawnSprite(12, 25, 9, 1, 0);
					spawnSprite(0, 3, 11, 1, 1).setPosition(9, 11);
					if (!revMode) {
						spawnSprite(9, 23, 2, 3, 0);
						spawnSprite(10, 17, 12, 1, 1);
						spawnSprite(11, 4, 18, 1, 0);
					}
					spawnSprite(14, 22, 10, 6, 1);
					spawnSprite(16, 10, 9, 7, 0).setPosition(13, 12);
					spawnSprite(16, 28, 14, 7, 0).setPosition(15, 9);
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
					if (sargeMode) {
						spawnSprite(12, 10, 2, 1, 0);
						spawnSprite(12, 19, 2, 1, 0);
						spawnSprite(8, 26, 13, 3, 0);
						if (revMode) {
							spawnSprite(5, 26, 5, 1, 0);
						}
					}
					spawnSprite(1, 1, 10, 1, 0);
					// This level's bonus starts at 35 rather than the 30 set at the top.
					timeBonus=35;
					map.setOrigin(2, 3);
					break;
				case 95:
					map.clearRect(2, 2, 3, 7);
					map.clearRect(5, 7, 3, 2);
					map.clearRect(8, 4, 3, 5);
					map.clearRect(11, 4, 3, 3);
					map.clearRect(16, 1, 11, 8);
					map.clearRect(27, 1, 2, 2);
					map.clearRect(2, 14, 4, 5);
					map.clearRect(6, 14, 1, 3);
					map.clearRect(7, 13, 7, 4);
					map.clearRect(14, 12, 4, 5);
					map.clearRect(18, 12, 8, 2);
					map.clearRect(26, 12, 3, 4);
					map.fillRect(10, 15, 1, 1, 1);
					map.fillRect(16, 8, 11, 1, 3);
					map.fillRect(21, 15, 5, 1, 2);
					spawnSprite(12, 2, 6, 1, 3);
					spawnSprite(12, 5, 7, 1, 0);
					spawnSprite(12, 7, 7, 1, 0);
					spawnSprite(17, 6, 16, 7, 0).setPosition(17, 16);
					spawnSprite(17, 17, 16, 7, 0).setPosition(6, 16);
					if (!revMode) {
						spawnSprite(17, 13, 6, 7, 0).setPosition(11, 6);
					}
					spawnSprite(3, 19, 1, 1, 0).setPosition(19, 8);
					spawnSprite(3, 24, 8, 1, 0).setPosition(24, 1);
					spawnSprite(0, 16, 7, 1, 1).setPosition(25, 7);
					spawnSprite(8, 20, 12, 3, 0);
					spawnSprite(8, 24, 12, 3, 0);
					spawnSprite(8, 9, 4, 3, 0);
					spawnSprite(16, 27, 15, 7, 3).setPosition(3, 2);
					spawnSprite(16, 13, 5, 7, 0).setPosition(16, 2);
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
					if (sargeMode) {
						spawnSprite(12, 10, 13, 1, 0);
						if (revMode) {
							spawnSprite(5, 3, 5, 1, 0);
						}
					}
					spawnSprite(1, 27, 2, 1, 0);
					map.setOrigin(3, 18);
					break;
				case 96:
					map.clearRect(5, 1, 12, 2);
					map.clearRect(1, 5, 4, 2);
					map.clearRect(5, 5, 3, 7);
					map.clearRect(2, 10, 3, 4);
					map.clearRect(1, 11, 3, 7);
					map.clearRect(4, 16, 3, 2);
					map.clearRect(5, 16, 2, 3);
					map.clearRect(7, 14, 5, 5);
					map.clearRect(8, 8, 4, 1);
					map.clearRect(12, 6, 3, 6);
					map.clearRect(15, 6, 4, 2);
					map.clearRect(18, 11, 3, 3);
					map.clearRect(20, 10, 5, 3);
					map.clearRect(25, 9, 4, 3);
					map.clearRect(25, 9, 2, 4);
					map.clearRect(20, 16, 3, 3);
					map.fillRect(7, 11, 1, 1, 3);
					map.fillRect(12, 14, 5, 2, 2);
					spawnSprite(12, 5, 7, 1, 3);
					spawnSprite(12, 5, 9, 1, 3);
					spawnSprite(12, 1, 14, 1, 3);
					spawnSprite(12, 8, 1, 1, 1);
					spawnSprite(12, 10, 1, 1, 0);
					spawnSprite(12, 12, 1, 1, 0);
					spawnSprite(12, 14, 1, 1, 1);
					if (!revMode) {
						spawnSprite(10, 8, 8, 1, 1);
						spawnSprite(11, 16, 2, 1, 0);
					}
					spawnSprite(17, 5, 18, 7, 0).setPosition(11, 18);
					spawnSprite(17, 21, 12, 7, 0).setPosition(26, 12);
					spawnSprite(8, 13, 6, 3, 0);
					spawnSprite(9, 12, 11, 3, 0);
					spawnSprite(16, 11, 17, 7, 0).setPosition(5, 1);
					spawnSprite(16, 16, 6, 7, 2).setPosition(21, 18);
					spawnSprite(16, 21, 16, 7, 2).setPosition(19, 13);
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
					if (sargeMode) {
						spawnSprite(12, 4, 16, 1, 0);
						spawnSprite(12, 12, 9, 1, 3);
						spawnSprite(12, 24, 10, 1, 1);
					}
					spawnSprite(1, 27, 11, 1, 0);
					map.setOrigin(2, 6);
					break;
				case 97:
					map.clearRect(3, 2, 7, 6);
					map.clearRect(13, 2, 4, 3);
					map.clearRect(17, 3, 4, 3);
					map.clearRect(21, 1, 3, 5);
					map.clearRect(24, 1, 5, 3);
					map.clearRect(1, 13, 2, 2);
					map.clearRect(3, 12, 2, 3);
					map.clearRect(5, 12, 2, 6);
					map.clearRect(7, 12, 4, 7);
					map.clearRect(11, 13, 4, 3);
					map.clearRect(15, 11, 1, 5);
					map.clearRect(16, 11, 7, 4);
					map.clearRect(23, 9, 3, 6);
					map.clearRect(26, 9, 3, 3);
					map.fillRect(3, 7, 7, 1, 3);
					map.fillRect(8, 18, 4, 1, 3);
					spawnSprite(12, 18, 3, 1, 0);
					spawnSprite(12, 6, 12, 1, 1);
					spawnSprite(8, 15, 2, 3, 0);
					spawnSprite(8, 21, 11, 3, 0);
					spawnSprite(17, 23, 5, 7, 0).setPosition(17, 5);
					spawnSprite(17, 15, 15, 7, 0).setPosition(11, 15);
					spawnSprite(16, 13, 3, 7, 1).setPosition(9, 3);
					spawnSprite(16, 3, 3, 7, 1).setPosition(28, 10);
					spawnSprite(0, 3, 5, 1, 1).setPosition(8, 5);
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
					if (sargeMode) {
						spawnSprite(8, 22, 1, 3, 0);
						spawnSprite(8, 9, 12, 3, 0);
						spawnSprite(12, 26, 9, 1, 0);
					}
					spawnSprite(1, 1, 14, 1, 0);
					map.setOrigin(27, 3);
					break;
				case 98:
					map.clearRect(1, 2, 2, 3);
					map.clearRect(3, 2, 2, 4);
					map.clearRect(5, 3, 3, 3);
					map.clearRect(8, 4, 4, 2);
					map.clearRect(1, 8, 4, 10);
					map.clearRect(5, 15, 3, 2);
					map.clearRect(8, 13, 3, 4);
					map.clearRect(11, 12, 4, 2);
					map.clearRect(14, 1, 5, 7);
					map.clearRect(22, 1, 3, 3);
					map.clearRect(25, 1, 4, 17);
					map.clearRect(22, 16, 4, 3);
					map.clearRect(19, 14, 3, 5);
					map.clearRect(17, 16, 2, 3);
					map.clearRect(13, 16, 4, 2);
					map.fillRect(14, 7, 5, 1, 3);
					map.fillRect(5, 9, 4, 1, 2);
					map.fillRect(17, 11, 1, 4, 2);
					map.fillRect(18, 14, 1, 1, 2);
					spawnSprite(12, 5, 3, 1, 0);
					spawnSprite(12, 8, 4, 1, 1);
					spawnSprite(12, 11, 12, 1, 1);
					if (!revMode) {
						spawnSprite(12, 25, 5, 1, 2);
					}
					spawnSprite(12, 25, 10, 1, 3);
					spawnSprite(12, 25, 14, 1, 2);
					spawnSprite(16, 10, 5, 7, 3).setPosition(3, 8);
					spawnSprite(16, 14, 12, 7, 0).setPosition(14, 2);
					spawnSprite(16, 18, 2, 7, 0).setPosition(22, 2);
					spawnSprite(3, 1, 10, 1, 1).setPosition(4, 10);
					spawnSprite(3, 4, 16, 1, 1).setPosition(1, 16);
					spawnSprite(3, 24, 1, 1, 0).setPosition(24, 3);
					spawnSprite(3, 25, 4, 1, 1).setPosition(28, 4);
					spawnSprite(3, 20, 18, 1, 0).setPosition(20, 14);
					spawnSprite(17, 10, 16, 7, 0).setPosition(5, 16);
					spawnSprite(17, 17, 18, 7, 0).setPosition(25, 18);
					if (!revMode) {
						spawnSprite(17, 25, 18, 7, 0).setPosition(17, 18);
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
					if (sargeMode) {
						if (!revMode) {
							spawnSprite(8, 10, 4, 3, 0);
						}
						map.fillRect(27, 17, 2, 1, 3);
						if (revMode) {
							spawnSprite(0, 26, 16, 1, 0).setPosition(26, 6);
							spawnSprite(0, 2, 16, 1, 0).setPosition(2, 10);
							spawnSprite(5, 16, 4, 1, 1);
						}
					}
					spawnSprite(1, 14, 17, 1, 0);
					timeBonus=35;
					map.setOrigin(1, 4);
					break;
				case 99:
					map.clearRect(1, 11, 3, 4);
					map.clearRect(4, 10, 6, 4);
					map.clearRect(10, 10, 3, 2);
					map.clearRect(13, 9, 8, 10);
					map.clearRect(2, 1, 9, 2);
					map.clearRect(10, 1, 7, 3);
					map.clearRect(17, 1, 4, 2);
					map.clearRect(21, 1, 8, 5);
					map.clearRect(27, 6, 2, 9);
					map.clearRect(24, 15, 5, 4);
					map.fillRect(13, 18, 8, 1, 3);
					map.fillRect(27, 18, 2, 1, 3);
					map.fillRect(18, 4, 3, 1, 2);
					if (!revMode) {
						spawnSprite(5, 18, 14, 1, 0);
					} else {
						spawnSprite(0, 13, 14, 1, 1).setPosition(19, 14);
					}
					spawnSprite(17, 4, 13, 7, 0).setPosition(9, 13);
					spawnSprite(17, 9, 13, 7, 0).setPosition(4, 13);
					spawnSprite(17, 21, 5, 7, 0).setPosition(26, 5);
					spawnSprite(17, 26, 5, 7, 0).setPosition(21, 5);
					spawnSprite(16, 20, 11, 7, 0).setPosition(2, 1);
					spawnSprite(3, 5, 3, 1, 0).setPosition(5, 0);
					spawnSprite(3, 8, 0, 1, 0).setPosition(8, 3);
					spawnSprite(3, 14, 3, 1, 0).setPosition(14, 0);
					spawnSprite(3, 10, 3, 1, 1).setPosition(16, 3);
					if (!revMode) {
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
					if (sargeMode) {
						spawnSprite(12, 11, 10, 1, 1);
						spawnSprite(8, 11, 1, 3, 0);
						if (revMode) {
							spawnSprite(0, 27, 17, 1, 0).setPosition(27, 7);
						}
					}
					spawnSprite(1, 24, 18, 1, 0);
					map.setOrigin(2, 14);
					break;
				case 100:
					map.clearRect(2, 16, 7, 3);
					map.clearRect(8, 14, 3, 4);
					map.clearRect(11, 14, 2, 3);
					map.clearRect(16, 13, 6, 4);
					map.clearRect(24, 15, 3, 4);
					map.clearRect(27, 5, 2, 14);
					map.clearRect(22, 5, 5, 6);
					map.clearRect(15, 5, 7, 4);
					map.clearRect(11, 5, 4, 2);
					map.clearRect(6, 5, 5, 6);
					map.clearRect(2, 5, 2, 2);
					map.clearRect(4, 1, 2, 10);
					map.clearRect(6, 1, 22, 2);
					map.fillRect(4, 10, 7, 1, 3);
					map.fillRect(22, 10, 5, 1, 3);
					map.fillRect(24, 18, 5, 1, 3);
					map.fillRect(1, 2, 2, 2, 2);
					map.fillRect(1, 4, 1, 2, 2);
					map.fillRect(24, 12, 3, 2, 2);
					spawnSprite(16, 12, 15, 7, 0).setPosition(16, 14);
					spawnSprite(16, 21, 15, 7, 0).setPosition(24, 16);
					spawnSprite(9, 11, 16, 3, 0);
					spawnSprite(9, 21, 14, 3, 0);
					if (!revMode) {
						spawnSprite(0, 27, 18, 1, 0).setPosition(27, 9);
					}
					spawnSprite(5, 24, 8, 1, 0);
					spawnSprite(8, 19, 13, 3, 0);
					spawnSprite(8, 7, 16, 3, 0);
					spawnSprite(8, 10, 14, 3, 0);
					spawnSprite(8, 7, 5, 3, 0);
					spawnSprite(8, 18, 1, 3, 0);
					spawnSprite(8, 21, 1, 3, 0);
					spawnSprite(17, 15, 8, 7, 0).setPosition(21, 8);
					spawnSprite(17, 21, 8, 7, 0).setPosition(15, 8);
					spawnSprite(12, 11, 5, 1, 1);
					spawnSprite(12, 13, 5, 1, 1);
					spawnSprite(12, 8, 1, 1, 1);
					spawnSprite(12, 10, 1, 1, 1);
					spawnSprite(3, 12, 3, 1, 0).setPosition(12, 0);
					spawnSprite(3, 15, 0, 1, 0).setPosition(15, 3);
					spawnSprite(2, 17, 13, 1, 0);
					spawnSprite(2, 18, 13, 1, 0);
					spawnSprite(2, 24, 12, 1, 0);
					spawnSprite(2, 25, 12, 1, 0);
					spawnSprite(2, 26, 12, 1, 0);
					spawnSprite(2, 17, 5, 1, 0);
					spawnSprite(2, 18, 5, 1, 0);
					spawnSprite(2, 1, 2, 1, 0);
					spawnSprite(2, 2, 2, 1, 0);
					if (!revMode) {
						spawnSprite(6, 7, 7, 1, 2);
					}
					if (sargeMode) {
						spawnSprite(12, 27, 11, 1, 3);
						if (revMode) {
							spawnSprite(0, 9, 8, 1, 1).setPosition(4, 8);
							map.fillRect(27, 17, 2, 2, 1);
						}
					}
					spawnSprite(1, 25, 2, 1, 0);
					timeBonus=35;
					map.setOrigin(3, 18);
					break;
				default:
					break;
			}
		} else if (currentLevel>70) {
			new LevelBuilder2();
			LevelBuilder2.buildLevel(currentLevel, sargeMode, tileMap, revMode);
		} else if (currentLevel>40) {
			new LevelBuilder();
			LevelBuilder.buildLevel(currentLevel, sargeMode, tileMap, eggHunt, saveData, revMode);
		} else {
			new LevelLoader();
			LevelLoader.loadLevel(currentLevel, sargeMode, tileMap, eggHunt, saveData, revMode);
		}
		
		// After the switch, tileMap's origin is the start cell and one type-1 door stands at the
		// exit.
		if (revMode) {			
			// move the entrance to exit door coordinates
			for (int i=0; i<actorPool.length; i++) {
				if (actorPool[i].free==false && actorPool[i].type==1) {
					// minX and minY of a type-1 actor are its pixel position, so the shift by 4
					// gives its tile. drawX and drawY are only used here to carry the last door's
					// tile to the swap below.
					drawX=actorPool[i].minX>>4;
					drawY=actorPool[i].minY>>4;
					// The old exit door takes variant 1, the start-door variant used below, while
					// a variant 0 door, the exit style, goes to the old start.
					actorPool[i].variant=1;					
				}
			}
			
			spawnSprite(1, tileMap.originX, tileMap.originY, 1, 0);
					
			tileMap.setOrigin(drawX, drawY);
			player.spawn(tileMap.originX, tileMap.originY, true);
		} else {
			// take us to the start
			player.spawn(tileMap.originX, tileMap.originY, true);
			// In normal play the start door has variant 1 and the exit door placed by the level
			// has variant 0.
			spawnSprite(1, tileMap.originX, tileMap.originY, 1, 1);
		}
		
		// draw the world
		tileMap.drawGrid(sprites[1], levelCanvas, paint);
	}
	
	/**
	 * Starts playback without the isReady test that resumeMusic uses. audioPlayer must exist when
	 * music is on.
	 */
	private void resumeAudio() {
		// if music turned off fuck off
		if (saveData.musicOn==false) return;		
		
		// resume music
		audioPlayer.play();
		audioPlayer.duck();
		
	}
	
	@Override
	public final Bundle saveState(Bundle map) {
	    map.putInt("GameState", mode);
	    
	    // profile id
	    map.putString("PROFILEID", "garberen");

	    map.putBoolean("touchreleased", inputReady);
	    
	    if (audioPlayer!=null) audioPlayer.stop();
	    
	    if (saveData!=null)	saveData.savePrefs(getContext(), "garberen");
	    
	    return map;
	}
	
	@Override
	public final void onStart() {
		// TextRenderer load and typeface setup come before anything draws text with paint.
		gameFont=Typeface.createFromAsset(getAssets(), "fonts/ponderosa.ttf");
		paint.setTypeface(gameFont);
		
		// arrays
		sprites=new Bitmap[32];
		player=new PlayerSprite();
		
		// The pools are allocated once here. loadStage and the revMode loop dereference
		// actorPool entries without null checks.
		for (int i=effectPool.length-1; i>=0; i--) {
			// Every slot gets its object here, which resetEntities and every spawn method rely on.
			effectPool[i]=new Effect();
		}
		
		for (int i=actorPool.length-1; i>=0; i--) {
			actorPool[i]=new Sprite();
		}
		
		for (int i=bulletPool.length-1; i>=0; i--) {
			bulletPool[i]=new Bullet();
		}
		
		for (int i=ghosts.length-1; i>=0; i--) {
			ghosts[i]=new GameFlags();
		}
		
		// start audio
		playSound(fxSplash);
				
		frameCounter=0;
		
		// Mode 50 is the splash. It moves on to 44, which loads the game sheets and shows the
		// title.
		mode=50;

		controllerBitmap=BitmapFactory.decodeResource(resources, R.drawable.uipowera);
		
		// main rendering bitmap
		backBitmap=Bitmap.createBitmap(285, 160, Bitmap.Config.RGB_565);
		// For example, an 800-pixel surface gives 400, capped to 285, and a 480-pixel surface
		// gives 240. The buffer is always 160 rows tall.
		bufferWidth=surfaceWidth>>1;
		bufferHeight=160;
		
		// fix buffer if tablet resolution exceeds our upscaled buffer
		if (bufferWidth>285) bufferWidth=285;
		
		backCanvas = new Canvas(backBitmap);
		
		levelBitmap=Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_4444);
		levelCanvas=new Canvas(levelBitmap);
			
		// One extra cell in each direction covers a partial cell at the edge. For example, 240 by
		// 160 gives a 16 by 11 grid.
		cameraX=(bufferWidth>>4)+1;
		cameraY=(bufferHeight>>4)+1;
		
		cellStates=new int[cameraX*cameraY];
		cellOrder=new int[cameraX*cameraY];
		
		// clear order
		for (int i=(cameraX*cameraY)-1; i>=0; i--) {
			// -1 marks an empty entry, so the duplicate check below cannot match a real cell index
			// by accident.
			cellOrder[i]=-1;
		}
		
		// fill the order with a random permutation of all cells
		int tilepos=0;		
		// Rejection sampling: a random index already present in cellOrder is drawn again. The last
		// few slots need many draws because few unused values remain.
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
		
		// levelMap starts solid, so the editor's first map is filled.
		levelMap.fillSolid();
		
		// Sensors are registered only if the saved scheme is tilt.
		registerSensors();
	}

	/**
	 * Runs one frame of the screen selected by mode. Each case draws and handles input for its own
	 * screen and may change mode or call a setup method for the next one. Play itself, mode 43,
	 * has no case here and is handled in onFrameAlt.
	 */
	@Override
	public final void onFrame() {
		switch (mode) {
			case 40:
				onStart();
				break;

			case 42:
				drawMenu();
				
				paint.setTextSize(12);	
				paint.setARGB(255,255,255,255);
				
				// Up and down act once per press: the matching Released latch is set on use and is
				// cleared outside this code when the button is let go.
				if (upHeld && !upReleased) {
					cursor--;
					upReleased=true;
					if (cursor<0) cursor=0;
				}
				// The lower limit is 2 on the main panel and 4 on the options panel.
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
					// The prompt is shown on 8 of every 16 frames, so it blinks.
					if ((frameCounter % 16) < 8) {
						drawX = (surfaceWidth>>1) - 90;
						drawY = surfaceHeight - 100;
						dstRect.set(drawX, drawY, drawX+180, drawY+16);
						srcRect.set(0, 199, 90, 207);
						currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
					}

					// Any touch, or a new A/B press, leaves the title page. Setting
					// buttonABReleased, or else clearing inputReady, consumes the press so later
					// checks in this frame do not see it again. The same pattern is used
					// throughout the menus.
					if ((inputReady && touchX>0 && touchY>0) || (!buttonABReleased && buttonABHeld)) {
						if (buttonABHeld) buttonABReleased=true; else inputReady=false;
						playSound(fxJump);
						bannerTarget=-96;
						buttonTargetY=surfaceHeight;
						// A connected controller's help image, subState 3, is shown once, and the
						// flag that records this is saved.
						if (controllerConnected && saveData.haveShownController==false) {
							subState=3;
							fadeOffset=0;
							fadeAlpha=255;
							saveData.haveShownController=true;
						} else {
							subState=1;
							cursor=-1;
						}
						handler.post(showChartboostRunnable);
					}
				
				break;
					
				case 1:							
					drawCompletion();
					drawX = (surfaceWidth>>1) - 64;
					drawY = buttonOffsetY;
					if (cursor==0) dstRect.set(drawX-2, drawY-2, drawX+132, drawY+38); else dstRect.set(drawX, drawY, drawX+128, drawY+34);
					srcRect.set(241, 0, 305, 17);
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
					
					// Play resets score, coins and the player.
					if ((inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+38) || (!buttonABReleased && buttonABHeld && cursor==0)) {
						if (buttonABHeld) buttonABReleased=true; else inputReady=false;
						playSound(fxJump);
						bannerTarget=-96;
						buttonTargetY=surfaceHeight;
						score=0;
						coins=0;
						player.reset();
						// maxLevelUnlocked below 2 means nothing beyond level 1 is open, so play
						// starts at level 1 (scene 53) instead of the level select (56).
						if (saveData.maxLevelUnlocked<2) {
							// new game, or at least, first level
							currentLevel=1;
							player.startLevel=1;
							nextScene=53;
						} else {
							if (levelOverride==-1) {
								currentLevel=saveData.maxLevelUnlocked;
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
						playSound(fxJump);
						// The second button opens the OpenFeint dashboard.
						Dashboard.open();
					}
					drawY+=43;
					if (cursor==2) dstRect.set(drawX-2, drawY-2, drawX+132, drawY+38); else dstRect.set(drawX, drawY, drawX+128, drawY+34);
					srcRect.set(320, 148, 384, 165);
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);

					// The third button switches to the options panel, subState 2.
					if ((inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+38) || (!buttonABReleased && buttonABHeld && cursor==2)) {
						if (buttonABHeld) buttonABReleased=true; else inputReady=false;
						playSound(fxJump);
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
						playSound(fxJump);
						// With a controller connected, the controls entry shows the controller
						// image panel instead of the touch controls screen.
						if (controllerConnected) {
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
						// The sound toggle is saved at once. The scanlines toggle below is only
						// written by a later savePrefs.
						saveData.sfxOn=(!saveData.sfxOn);
						playSound(fxJump);
						saveData.savePrefs(getContext(), "garberen");
					}
					
					// music
					drawX += 64;
					if (cursor==2) dstRect.set(drawX-2, drawY-2, drawX+68, drawY+38); else dstRect.set(drawX, drawY, drawX+64, drawY+34);
					if (saveData.musicOn) srcRect.set(160, 148, 192, 165); else srcRect.set(224, 148, 256, 165);
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
					if ((inputReady && touchX>=drawX && touchY>=drawY && touchX<drawX+64 && touchY<drawY+38) || (!buttonABReleased && buttonABHeld && cursor==2)) {
						if (buttonABHeld) buttonABReleased=true; else inputReady=false;
						playSound(fxJump);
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
						playSound(fxJump);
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
						playSound(fxJump);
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
					currentCanvas.drawBitmap(controllerBitmap, srcRect, dstRect, paint);

					// Any of X/Y, A/B or Start closes the image. When it was opened from the pause
					// menu, nextScene 52, the game returns to the pause screen.
					if ((!buttonXYReleased && buttonXYHeld) || (!buttonABReleased && buttonABHeld) || (!startReleased && startHeld)) {
						if (buttonXYHeld) buttonXYReleased=true; else if (buttonABHeld) buttonABReleased=true; else startReleased=true;
						playSound(fxJump);
						if (nextScene==52) {
							pauseGame();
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

				if ((!buttonL1Released && buttonL1Held) || (!buttonXYReleased && buttonXYHeld)) {
					if (buttonXYHeld) {
						buttonXYReleased=true;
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
				
				// Scene changes wait until the banner has reached its target and the buttons have
				// moved below the screen.
				if (bannerY<=bannerTarget+1 && buttonOffsetY>surfaceHeight-1 && nextScene!=-1) {
					if (nextScene==56) {
						showLevelSelect();
					} else if (nextScene==57) {
						showControls();
					} else if (nextScene==53) {
						createMusicPlayer();
						resumeAudio();
						loadFriendScores();
						showLevelTitle();
					}
				}
				
				break;

			case 44: {
				// One-time load of the game sheets. The sprites array is used by index: 0 player,
				// 1 tiles, 2 parallax, 4 effects, 5 avatars and 24 eggs.
				buttonSheet = BitmapFactory.decodeResource(resources, R.drawable.joystick);		
				faderBitmap = BitmapFactory.decodeResource(resources, R.drawable.ui_fader);
				
				sprites[0] = BitmapFactory.decodeResource(resources, R.drawable.mnoid);
				sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t01);
				sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p01);

				sprites[4] = BitmapFactory.decodeResource(resources, R.drawable.fx);
				sprites[5] = BitmapFactory.decodeResource(resources, R.drawable.avatars);
				
				// sprites[24] is loaded only with eggHunt set, but the badge row in drawMenu and
				// the HUD egg draw from it.
				if (eggHunt) {
					sprites[24] = BitmapFactory.decodeResource(resources, R.drawable.megg);
				}
				prepareGame();
				// prepareGame leaves the main panel selected, so this switches back to the title
				// page.
				bannerPhase=0;
				handler.post(startRateApp);
				break;
			}
				
			case 50:		// fade in, intro logo
				paint.setARGB(255,255,255,255);
				currentCanvas.drawPaint(paint);
				
				// Alpha climbs 32 per frame, 0, 32 and so on up to 224 and then 255, so the
				// fade-in lasts 8 frames.
				paint.setAlpha(fadeStep);
				if (!logoDone || fadeStep<255) {
					fadeStep+=32;
					if (fadeStep>255) fadeStep=255;
				}
				
				
				if (!logoDone) {
					logoFrameX+=16;
					// logoFrameX steps 16 pixels along the logo strip each frame. Starting from 0
					// it draws x=16..80, then the sixth step hits 96 and resets to 0 for good, so
					// the x=96 frame is never drawn.
					if (logoFrameX==96) {
						logoFrameX=0;
						logoDone=true;
					}
				}

				// The logo bounces: velocity starts at -8 and gains 1 per frame up to 6. On
				// landing, the offset is clamped to 0 and the velocity reverses at half strength,
				// so each bounce is lower than the last.
				if (bounceVelocity<6) bounceVelocity++;
				bounceOffset+=bounceVelocity;

				if (bounceOffset>=0) {
					bounceOffset=0;
					bounceVelocity=-(bounceVelocity>>1);
				}
				
				drawX=(surfaceWidth>>1)-72;
				drawY=((surfaceHeight>>1)-96)+bounceOffset;
				dstRect.set(drawX, drawY, drawX+144, drawY+144);
				srcRect.set(logoFrameX, 0, logoFrameX+16, 16);
				currentCanvas.drawBitmap(introBitmap, srcRect, dstRect, paint);
				
				drawX=(surfaceWidth>>1)-122;
				drawY=(surfaceHeight>>1)+60;
				dstRect.set(drawX, drawY, drawX+244, drawY+52);
				srcRect.set(0, 16, 122, 42);
				currentCanvas.drawBitmap(introBitmap, srcRect, dstRect, paint);

				// introBitmap is recycled here, so mode 50 must not run again afterwards.
				if (frameCounter>48 && logoDone) {
					mode=44;
					introBitmap.recycle();
				}
			break;

			// Sets up a level and hands control to mode 43. It chooses the player sprite and,
			// outside editor tests, builds the level. It starts the opening fade and the play
			// timer, resets the message panel and HUD, and applies the world's movement rules.
			case 51: {		// start level
				paused=false;
				resetEntities();
				if (revMode) {
					sprites[0]=BitmapFactory.decodeResource(resources, R.drawable.rev);
				} else if (sargeMode) {
					sprites[0]=BitmapFactory.decodeResource(resources, R.drawable.sarge);
				} else {
					sprites[0]=BitmapFactory.decodeResource(resources, R.drawable.mnoid);
				}
				// This lets the title menu's play button resume at this level instead of at
				// maxLevelUnlocked.
				levelOverride=currentLevel;	// save level!
				spriteSheet = BitmapFactory.decodeResource(resources, R.drawable.uigame);
				blinkTick=0;
				diamondsFound=0;
				diamondsTotal=0;
				// When editorTest is set, the current tile map is kept and the title shows
				// level_test instead of a level name.
				if (!editorTest) {
					tileMap.fillSolid();
					loadStage();
				}
				
				// startTime feeds saveData.playTime in pauseGame.
				startTime=System.currentTimeMillis();
				
				fadeCounter=0;
				opening=true;
				
				messageBitmap=Bitmap.createBitmap(400, 64, Bitmap.Config.RGB_565);

				// -78 places the message panel above the screen. messageId=-1 means no page
				// has been built yet.
				messageTargetY=-78;
				messageY=-78;
				messageId=-1;
				
				messageBuilt=false;
				fadeDelay=24;
				messagePanel=true;
				mode=43;

				infoBuffer.delete(0,infoBuffer.length());
				infoBuffer.append("\"");
				if (editorTest) {
					infoBuffer.append(getResources().getString(R.string.level_test));
				} else {
					// level names are consecutive string resources
					infoBuffer.append(getResources().getString(R.string.level01+(currentLevel-1)));
				}
				infoBuffer.append("\"");
				
				// The HUD starts 64 pixels above the screen and slides in 4 pixels per frame,
				// arriving after 16 frames.
				hudY=-64;
				hudTargetY=0;
				hudShown=false;
				
				// The score and lives at level start are kept so a retry from the results screen
				// can restore them.
				if (!editorTest) {
					savedScore=score;
					savedLives=player.lives;
				}
				
				handler.post(hideAdTask);

				if (!editorTest && !friendBlobPending) {
					registerSensors();
					// Friends' scores that arrived before play are placed now.
					placeFriendGhosts();
				}
				
				player.onIce=false;
				player.canFlip=false;
				player.floating=false;
				
				// Worlds change movement: levels 51 to 60 float, 61 to 70 flip gravity, and 81 to
				// 90 slide on ice.
				if (currentLevel>50 && currentLevel<61) player.floating=true;
				if (currentLevel>60 && currentLevel<71) player.canFlip=true;
				if (currentLevel>80 && currentLevel<91) player.onIce=true;
					
				// placeFriendGhosts, called above, marks each cell it uses with 800 so that two
				// scores on one cell produce one ghost. Clearing the marker returns those cells to
				// empty before play.
				tileMap.clearType(800);
				break;
			}
				
			// Pause screen. It shows the last game frame under a menu of resume, controls, sound,
			// music and back to title, and changes scene once the banner has risen away.
			case 52:		// pause menu
				paused=true;
				if (bannerY>bannerTarget) {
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
					if (cursor>4) cursor=4;
				}

				// backBitmap still holds the last game frame, and paused stops drawItems and
				// drawEffects from updating it elsewhere.
				dstRect.set(0, 0, surfaceWidth, surfaceHeight);
				srcRect.set(0,0, bufferWidth, bufferHeight);
				currentCanvas.drawBitmap(backBitmap,srcRect, dstRect, paint);

				if (controllerConnected) {
					if (controllerDisconnected) {
						// Controller warnings blink on 4 of every 8 frames.
						if ((frameCounter % 8)<4) {
							drawX = (surfaceWidth>>1) - 66;
							drawY = 8;
							dstRect.set(drawX, drawY, drawX+134, drawY+12);
							srcRect.set(0, 7, 67, 7+6);
							currentCanvas.drawBitmap(controllerBitmap, srcRect, dstRect, paint);
						}
					} else if (controllerPowerLow) {
						if ((frameCounter % 8)<4) {
							drawX = (surfaceWidth) - (62+0);
							drawY=8;
							dstRect.set(drawX, drawY, drawX+126, drawY+12);
							srcRect.set(0, 0, 63, 6);
							currentCanvas.drawBitmap(controllerBitmap, srcRect, dstRect, paint);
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
					playSound(fxJump);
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
					playSound(fxJump);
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
					playSound(fxJump);
					saveData.savePrefs(getContext(), "garberen");
				}

				// music
				drawX += 64;
				if (cursor==3) dstRect.set(drawX-2, drawY-2, drawX+68, drawY+38); else dstRect.set(drawX, drawY, drawX+64, drawY+34);
				if (saveData.musicOn) srcRect.set(160, 148, 192, 165); else srcRect.set(224, 148, 256, 165);
				currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
				if ((inputReady && touchX>=drawX && touchY>=drawY && touchX<drawX+64 && touchY<drawY+38) || (!buttonABReleased && buttonABHeld && cursor==3)) {
					if (buttonABHeld) buttonABReleased=true; else inputReady=false;
					playSound(fxJump);
					saveData.musicOn=(!saveData.musicOn);
					saveData.savePrefs(getContext(), "garberen");
					
					// Turning music off calls resumeMusic, which pauses the player when musicOn is
					// false.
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

				if ((inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+38) || (!buttonABReleased && buttonABHeld && cursor==4) || (!buttonL1Released && buttonL1Held)) {
					if (buttonL1Held) buttonL1Released=true; else
					if (buttonABHeld) buttonABReleased=true; else inputReady=false;
					playSound(fxJump);
					bannerTarget=-64;
					nextScene=42;
				}
				
				// Scene changes wait until the banner has risen to within one pixel of its target
				// of -64.
				if (bannerY<=bannerTarget+1 && nextScene!=-1) {
					paused=false;
					handler.post(hideAdTask);
					if (nextScene==43) {
						mode=43;
					} else 
					if (nextScene==57) {
						// With controllerConnected the controls are the title's controller image
						// (mode 42, phase 3), and nextScene 52 tells that screen to come back to
						// the game.
						if (controllerConnected) {
							nextScene=52;
							subState=-1;
							bannerPhase=3;
							mode=42;
							paused=true;
							bannerTarget=-96;
							buttonTargetY=bufferHeight;
						} else {
							showControls();						
						}
					} else if (nextScene==42) {
						prepareGame();
					}
				}
				
				// X/Y resumes the game directly by raising the banner.
				if ((!buttonXYReleased && buttonXYHeld)) {
					if (buttonXYHeld) {
						buttonXYReleased=true;
					} else {
						buttonL1Released=true;
					}
					// go back to game
					paused=false;
					bannerTarget=-64;	// banner going up
					nextScene=43;
				}
				break;
				
			// Story pages. It draws the world's title card with an animated character into the
			// buffer, slides each page's message panel in and out, and steps messageId from
			// storyStart to lastPage before starting the level.
			case 53:		// level intro messages
				drawX=(bufferWidth>>1) - 80;
				drawY=(bufferHeight>>1) - 48;
				dstRect.set(drawX, drawY, drawX+160, drawY+96);
				srcRect.set(0,0, 160, 96);
				
				backCanvas.drawBitmap(backdropBitmap, srcRect, dstRect, paint);

				drawX += 32;
				drawY += 64;
				dstRect.set(drawX, drawY, drawX+16, drawY+16);
				
				// The character and the card's object alternate frames every 4 ticks.
				if ((blinkTick%8)<4) srcRect.set(0, 0, 16, 16); else srcRect.set(16, 0, 16+16, 16);

				backCanvas.drawBitmap(sprites[0], srcRect, dstRect, paint);		// draw character
				
				drawX += 80;
				dstRect.set(drawX, drawY, drawX+16, drawY+16);
				if ((blinkTick%8)<4) srcRect.set(160, 16, 160+16, 16+16); else srcRect.set(160, 0, 160+16, 16);

				backCanvas.drawBitmap(backdropBitmap, srcRect, dstRect, paint);		// draw object

				blinkTick++;
				// blinkTick wraps over 0 to 99.
				if (blinkTick>99) blinkTick-=100;
				
				if (pageTurned) {
					// skip button
					drawX = bufferWidth - 40;
					drawY = bufferHeight - 20;
					dstRect.set(drawX, drawY, drawX+33, drawY+17);
					srcRect.set(132, 0, 132+33, 17);
					backCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
		
					// Shift binds tighter than the comparison, so the skip button's buffer
					// position is doubled to surface pixels. This matches the scale when the
					// surface is twice bufferWidth.
					if (inputReady && touchX>=drawX<<1 && touchY >=drawY<<1) {
						inputReady=false;
						playSound(fxStep);
						messageTargetY=-78;
						// Skipping sets lastPage to the current page, so the next retraction of
						// the panel ends the sequence.
						lastPage=messageId;
					}

					if (!buttonABReleased && buttonABHeld) {
						buttonABReleased=true;
						playSound(fxStep);
						messageTargetY=-78;
						lastPage=messageId;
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


				if (messageY>messageTargetY) {
					messageY -= 41-messageY;
				} else if (messageY<messageTargetY) {
					messageY += (messageTargetY-messageY)>>1;
				}

				// Each time the panel is fully retracted (messageTargetY<0 and messageY within a
				// pixel of it), the sequence either ends, when messageId has reached lastPage, or
				// moves to the next page built by buildText.
				if (messageY<=messageTargetY+1 && messageTargetY<0) {
					if (messageId==lastPage) {
						closing=true;
						opening=false;

						// Play starts only after the closing fade has walked fadeCounter back to
						// 0.
						if (fadeCounter<=0) {
							// This reduces to currentLevel < 100. After the ending pages of level
							// 100 the title is rebuilt and a store search is opened.
							if (currentLevel<100 && (currentLevel<100 || !sargeMode)) {
								mode=51;
							} else {
								prepareGame();
								Intent webIntent = new Intent(Intent.ACTION_VIEW);
								webIntent.setData(Uri.parse("market://search?q=pub:ExampleStudio"));
								getActivity().startActivity(webIntent);
							}
							closing=false;
						}										
					} else {
						messageId++;
						pageTurned=true;
						messageBuilt=false;
						buildText(messageId);
					}
				}

				if (messageY>0) {
					drawX=(surfaceWidth>>1)-200;
					drawY=messageY;
					currentCanvas.drawBitmap(messageBitmap,drawX, drawY, paint);
					
					if ((frameCounter % 8)<4) {
						// The blinking page marker sits 372 pixels in and 48 down on the 400-pixel
						// panel.
						drawX+=400-(200-172);
						drawY+=48;
						dstRect.set(drawX, drawY, drawX+11, drawY+6);
						srcRect.set(165, 0, 165+11, 6);
						currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
					}
				}
				
				// Any touch or A/B press retracts the panel, which moves on to the next page once
				// it is out of view.
				if ((inputReady && touchX>=0 && touchY>=0) || (!buttonABReleased && buttonABHeld)) {
					if (buttonABHeld) buttonABReleased=true; else inputReady=false;
					messageTargetY=-78;
				}
				if (!buttonXYReleased && buttonXYHeld) {
					buttonXYReleased=true;
					messageTargetY=-78;
				}
				break;
						
			// Results screen. It shows the panel bitmap built in onFrameAlt over the frozen scene,
			// reveals medals on a frame schedule, counts the time bonus into the score, and then
			// applies the player's choice once the closing fade ends.
			case 54:		// level completed
				paused=false;
				drawFrame();
				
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
				// Values are right-aligned to 190 pixels right of centre by subtracting their
				// measured width.
				drawX=(surfaceWidth>>1)+190 - (int) paint.measureText(Integer.toString(timeBonus));
				currentCanvas.drawText(Integer.toString(timeBonus), drawX,drawY, paint);
					
				drawY+=18;
				drawX=(surfaceWidth>>1)+190 - (int) paint.measureText(String.format(getResources().getString(R.string.lc_diamondscount), diamondsFound, diamondsTotal));
				currentCanvas.drawText(String.format(getResources().getString(R.string.lc_diamondscount), diamondsFound, diamondsTotal), drawX, drawY, paint);
				
				drawY+=18;
				drawX=(surfaceWidth>>1)+190 - (int) paint.measureText(Integer.toString(score));
				currentCanvas.drawText(Integer.toString(score), drawX, drawY, paint);
				
				// subState counts frames: the time medal appears at 24, diamond at 32, sarge at 40
				// and rev at 48. Each earned medal plays its sound exactly once, on the frame it
				// appears.
				if (subState>=24) {
					if (subState==24 && saveData.timeUnlocked[currentLevel-1]) playSound(fxFuelUp);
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
					if (subState==32 && saveData.diamondUnlocked[currentLevel-1]) playSound(fxFuelUp);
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
					if (subState==40 && saveData.sargeUnlocked[currentLevel-1]) playSound(fxFuelUp);
					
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
					if (subState==48 && saveData.revUnlocked[currentLevel-1]) playSound(fxFuelUp);
					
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
				
				
				if (subState<100) subState++;
				
				// Counting starts once the banner has settled. One point per frame moves from
				// bonus to score, so a bonus of 30 takes 30 frames.
				if (bannerY>=bannerTarget-1 && bannerTarget>0) {
					// count the bonus into the score
					if (timeBonus>0) {
						timeBonus--;
						playSound(fxCoin);
						score++;
					}
					
					if (timeBonus==0) {
						// retry
						drawX=(surfaceWidth>>1)-200;
						drawY=bannerY+5+184;
						dstRect.set(drawX, drawY,drawX+128, drawY+34);
						srcRect.set(310, 17, 310+64, 34);
						currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);

						// Retry restores the score and lives saved at level start. It also unlocks
						// the next level, since this one was finished, and selects bannerPhase 4.
						if ((bannerPhase==0 && inputReady && touchX>=drawX && touchY>=drawY && touchX<drawX+128 && touchY<drawY+34) || (!buttonXYReleased && buttonXYHeld)) {	
							if (buttonXYHeld) buttonXYReleased=true; else inputReady=false;
							playSound(fxJump);
							score=savedScore;
							player.lives=savedLives;
							
							if (currentLevel+1>saveData.maxLevelUnlocked) saveData.maxLevelUnlocked=currentLevel+1;
							bannerPhase=4;
							closing=true;
							opening=false;
							bannerTarget=-220;
						}
						
						// continue
						drawX=(surfaceWidth>>1)+72;
						drawY=bannerY+5+184;
						dstRect.set(drawX, drawY,drawX+128, drawY+34);
						srcRect.set(310, 34, 310+64, 51);
						currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);

						// Continue selects bannerPhase 1, which goes on to the next level.
						if ((bannerPhase==0 && inputReady && touchX>=drawX && touchY>=drawY && touchX<drawX+128 && touchY<drawY+34) || (!buttonABReleased && buttonABHeld)) {	
							if (buttonABHeld) buttonABReleased=true; else inputReady=false;
							
							playSound(fxJump);
							bannerPhase=1;
							
							score+=timeBonus;
							timeBonus=0;
							closing=true;
							opening=false;
							bannerTarget=-220;
						}
						
					}
					
					// back to menu
					if (!buttonL1Released && buttonL1Held) {
						buttonL1Released=true;
						bannerPhase=999;	// end
						closing=true;
						opening=false;
						bannerTarget=-220;
					}
					
				}
				
				if (bannerY<=bannerTarget+1 && fadeCounter<=0) {
					closing=false;
					
					// bannerPhase 4 at this point means retry, so the level number is not
					// advanced.
					if (bannerPhase!=4) {
						currentLevel++;
						player.combo++;
						// These three achievements count levels cleared without dying in a run
						// started at level 1. The combo reaches 5, 10 and 20.
						if (!player.diedInRun) {
							// achievements for levels cleared in a row from level 1
							if (player.startLevel==1 && player.combo==5) {
								unlockAchievement(831522);
							}
							
							if (player.startLevel==1 && player.combo==10) {
								unlockAchievement(831532);
							}
							
							if (player.startLevel==1 && player.combo==20) {
								unlockAchievement(831632);
							}
						}
						if (currentLevel>saveData.maxLevelUnlocked) saveData.maxLevelUnlocked=currentLevel;
					
						// Entering a new world, for example level 21 from 20, shows the story
						// pages in normal play. In sarge mode it only loads the new world's
						// sheets.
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
	
						// A rev run ends when the next level has no sarge medal. A sarge run ends
						// after level 100, or goes on through bannerPhase 4 when the next level
						// lacks the diamond or time medal.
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
					saveData.savePrefs(getContext(),"garberen");
					
					// bannerPhase 1 and 4 both start currentLevel through mode 51. 2 shows the
					// ending, 3 the world's story, and 999 the title.
					if (bannerPhase==1 || bannerPhase==4) {
						mode=51;
					} else if (bannerPhase==2) {
						resumeMusic();
						showLevelTitle();
					} else if (bannerPhase==3) {
						if (saveData.musicOn) {
							if (currentLevel==5) createMusicPlayer();
						}
						showLevelTitle();
					} else if (bannerPhase==999) {
						resumeMusic();
						prepareGame();
					}
				}
				break;
				
			case 55: {		// level editor
				// Editor screen. It draws levelMap at the scroll offset in 32-pixel cells. Tab 1
				// shows scroll and test buttons. A tap cycles the tapped cell's tile, and a hold
				// of a second or more moves the start cell there.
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
								// Editor cells are 32 screen pixels, so scrolling right stops at
								// 30 minus the visible column count. For example, an 800-pixel
								// surface shows 25 columns, so the limit is 5.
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

				// A tap is applied once inputReady returns after the press that recorded cellX and
				// cellY.
				if (inputReady && (cellX!=-1 && cellY!=-1)) {
					drawX=cellX;
					drawY=cellY;
					// A hold of at least one counted second places the start marker 100 and
					// removes any other one.
					if (holdTime>0) {
						levelMap.clearType(100);
						levelMap.setTile(drawX, drawY, 100);
					} else if (editorTab==1 || editorTab==2) {
						// Border cells are not editable, so the level keeps a solid frame of
						// columns 0 and 29 and rows 0 and 19.
						if (drawX>0 && drawY>0 && drawX<29 && drawY<19) {
							playSound(fxStep);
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
					if (touchY<surfaceHeight-48) {
						if (cellX==-1 || cellY==-1) {
							inputReady=false;
							drawX = (cameraX+((int)(touchX / 32)) );
							drawY = cameraY+((int)(touchY / 32));
							cellX=drawX;
							cellY=drawY;
							holdTime=0;

							fpsWindowStart=System.currentTimeMillis();
							secondElapsed=false;
						} else {
							if (secondElapsed) {
								holdTime++;
								if (holdTime>0) {
									playSound(fxFuelUp);
								}
								secondElapsed=false;
							}
						}
					}
				}
				
				drawX=16;
				drawY=8;
				int brush=brushTile;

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
				
			// Level select. It shows a scaled preview of currentLevel with its name and medals.
			// Arrows step one or ten levels, reloading world sheets when the world changes. Mode
			// buttons choose normal, sarge or rev play, and it waits for the closing fade before
			// starting.
			case 56:		// select level
				paused=false;
				drawX=(bufferWidth>>1) - 80;
				drawY=(2);
				srcRect.set(0, 0, 120, 160);
				// The 480 by 320 level rendering is drawn at a third of its size, 160 by 96, over
				// the parallax sheet.
				dstRect.set(drawX, drawY, drawX+160, drawY+92);
				backCanvas.drawBitmap(sprites[2], srcRect, dstRect, paint);
				
				dstRect.set(drawX, drawY, drawX+160, drawY+96);
				srcRect.set(0,0, 480, 320);
				backCanvas.drawBitmap(levelBitmap,srcRect, dstRect, paint);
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
				currentCanvas.drawText(getResources().getString(R.string.level01+(currentLevel-1)), drawX, drawY, paint);
				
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
					if ((!closing && inputReady && touchX>=drawX-8 && touchY>=drawY-8 && touchX<=drawX+(22+16) && touchY<=drawY+(22+16)) || (!leftReleased && leftHeld)) {
						if (leftHeld) leftReleased=true; else inputReady=false;
	
						if (blinkTick>16) blinkTick=8; else blinkTick=0;
						playSound(fxStep);
						currentLevel-=1;
						// Stepping back onto a multiple of ten enters the previous world. For
						// example, 21 to 20 reloads its sheets.
						if ((currentLevel%10)==0) loadTiles();
						loadStage();	
					}
				}
				
				if (currentLevel<saveData.maxLevelUnlocked && currentLevel<100) {
					// fixed arrow
					drawY = surfaceHeight - 108;
					drawX = (surfaceWidth>>1) + 128;
					
					dstRect.set(drawX, drawY, drawX+22, drawY+22);
					srcRect.set(288, 20, 288+22, 20+22);
					currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
					if ((!closing && inputReady && touchX>=drawX-8 && touchY>=drawY-8 && touchX<=drawX+(22+16) && touchY<=drawY+(22+16))|| (!rightReleased && rightHeld)) {
						if (rightHeld) rightReleased=true; else inputReady=false;

						playSound(fxStep);
						if (blinkTick>16) blinkTick=8; else blinkTick=0;
						
						currentLevel+=1;
						// Stepping forward from 20 to 21 gives (21-1)%10 == 0, so the new world's
						// sheets are loaded.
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

					if ((!closing && inputReady && touchX>=drawX-8 && touchY>=drawY-8 && touchX<=drawX+(22+16) && touchY<=drawY+(22+16)) || (!upReleased && upHeld)) {
						if (upHeld) upReleased=true; else inputReady=false;

						if (blinkTick>16) blinkTick=8; else blinkTick=0;
						playSound(fxStep);
						currentLevel-=10;
						// A ten-level jump back is clamped at level 1.
						if (currentLevel<=0) currentLevel=1;
						if ((currentLevel/10)!=((currentLevel+10)/10)) loadTiles();
						
						loadStage();	
					}
				}
				
				if (currentLevel<saveData.maxLevelUnlocked && currentLevel<100) {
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

					if ((!closing && inputReady && touchX>=drawX-8 && touchY>=drawY-8 && touchX<=drawX+(22+16) && touchY<=drawY+(22+16)) || (!downReleased && downHeld)) {
						if (downHeld) downReleased=true; else inputReady=false;

						playSound(fxStep);
						if (blinkTick>16) blinkTick=8; else blinkTick=0;
						currentLevel+=10;

						// A ten-level jump is clamped to the highest unlocked level and to 100.
						// For example, 37 with maxLevelUnlocked 41 lands on 41.
						if (currentLevel>saveData.maxLevelUnlocked) currentLevel=saveData.maxLevelUnlocked;
						if (currentLevel>100) currentLevel=100;

						if ((currentLevel/10)!=((currentLevel-10)/10)) loadTiles();

						loadStage();	
					}
				}
				// Presses above set blinkTick to 0 or 8, so touch input is re-armed after about 8
				// to 17 frames.
				blinkTick++;
				if (blinkTick>16) {
					inputReady=true;
				}

				// The mode buttons offered depend on medals for this level. A sarge medal offers
				// normal, sarge and rev. Diamond plus time offers normal and sarge. Otherwise
				// there is a single start.
				if (saveData.sargeUnlocked[currentLevel-1] && currentLevel<=100) {
					drawX = (surfaceWidth>>1) - 204;
					drawY = surfaceHeight - 48;
					dstRect.set(drawX, drawY, drawX+128,drawY+34);
					srcRect.set(310, 165, 310+64, 165+17);
					currentCanvas.drawBitmap(spriteSheet,srcRect, dstRect, paint);

					if (!closing && inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+38) {
						inputReady=false;
						playSound(fxJump);
						loadFriendScores();
						
						sargeMode=false;
						revMode=false;
						bannerPhase=1;
						closing=true;
						opening=false;
					}
					
					drawX+=136;
					drawY=surfaceHeight-48;
					dstRect.set(drawX, drawY, drawX+128,drawY+34);
					srcRect.set(246, 165, 246+64, 165+17);
					currentCanvas.drawBitmap(spriteSheet,srcRect, dstRect, paint);
					
					if (!closing && inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+38) {
						inputReady=false;
						playSound(fxJump);
						loadFriendScores();
						
						sargeMode=true;
						revMode=false;
						bannerPhase=1;
						closing=true;
						opening=false;
					}

					drawX+=136;
					drawY=surfaceHeight-48;
					dstRect.set(drawX, drawY, drawX+128,drawY+34);
					srcRect.set(256, 182, 256+64, 182+17);
					currentCanvas.drawBitmap(spriteSheet,srcRect, dstRect, paint);
					
					if (!closing && inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+38) {
						inputReady=false;
						playSound(fxJump);
						loadFriendScores();
						
						sargeMode=true;
						revMode=true;
						bannerPhase=1;
						closing=true;
						opening=false;
					}

				} else if (saveData.diamondUnlocked[currentLevel-1] && saveData.timeUnlocked[currentLevel-1] && currentLevel<=100) {
					drawX = (surfaceWidth>>1) - 148;
					drawY = surfaceHeight - 48;
					dstRect.set(drawX, drawY, drawX+128,drawY+34);
					srcRect.set(310, 165, 310+64, 165+17);
					currentCanvas.drawBitmap(spriteSheet,srcRect, dstRect, paint);

					if (!closing && inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+38) {
						inputReady=false;
						playSound(fxJump);
						loadFriendScores();
						
						sargeMode=false;
						revMode=false;
						
						bannerPhase=1;
						closing=true;
						opening=false;
					}
					
					drawX=(surfaceWidth>>1) + 20;
					drawY=surfaceHeight-48;
					dstRect.set(drawX, drawY, drawX+128,drawY+34);
					srcRect.set(246, 165, 246+64, 165+17);
					currentCanvas.drawBitmap(spriteSheet,srcRect, dstRect, paint);
					
					if (!closing && inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+38) {
						inputReady=false;
						playSound(fxJump);
						loadFriendScores();
						
						sargeMode=true;
						revMode=false;
						bannerPhase=1;
						closing=true;
						opening=false;
					}
				} else {
					// start level
					drawX = (surfaceWidth>>1) - 64;
					drawY = surfaceHeight - 48;
					dstRect.set(drawX, drawY, drawX+128,drawY+34);
					srcRect.set(241, 0, 241+64, 0+17);
					currentCanvas.drawBitmap(spriteSheet,srcRect, dstRect, paint);
					
					if (!closing && inputReady && touchX>=drawX && touchY>=drawY && touchX<=drawX+128 && touchY<=drawY+38 || (!buttonXYReleased && buttonXYHeld) || (!buttonABReleased && buttonABHeld)) {	
						if (buttonXYHeld) buttonXYReleased=true; else if (buttonABHeld) buttonABReleased=true; else inputReady=false;
						playSound(fxJump);
						loadFriendScores();
						
						sargeMode=false;
						revMode=false;
						bannerPhase=1;
						closing=true;
						opening=false;
					}
				}
				
				if (!closing && (!buttonL1Released && buttonL1Held)) {
					buttonL1Released=true;
					closing=true;
					opening=false;
					bannerPhase=0;
				}

				// This waits for the fade started by closing=true. Phase 0 returns to the
				// title. Phase 1 starts play, recording startLevel for the achievements. The first
				// level of each group of ten shows the title card, except in sarge mode.
				if (fadeCounter<=0) {
					closing=false;
					if (bannerPhase==0) {
						prepareGame();
					} else if (bannerPhase==1) {
						// A new MusicPlayer is created for each level started from this screen.
						audioPlayer = new MusicPlayer(getContext());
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
			// Controls screen. It previews the chosen scheme from backdropBitmap and lets schemes
			// 0 to 4 and, for scheme 0, sizes 0 to 4 be changed. It saves and returns to the pause
			// menu or options panel.
			case 57:		// controls menu
				paint.setARGB(255,0,0,0);

				if (bannerY>bannerTarget) {
					bannerY -= 45-bannerY;
				} else if (bannerY<bannerTarget) {
					bannerY += (bannerTarget-bannerY)>>1;
				}
				drawFrame();
				drawX = (surfaceWidth>>1)-220;
				drawY = bannerY;
				dstRect.set(drawX, drawY, drawX+440,drawY+240);
				
				// The sheet has two columns of 220 by 120 cells: schemes 0 to 2 on the left and 3
				// to 4 on the right. For example, scheme 4 reads from x 220, y 120.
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
						playSound(fxJump);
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
					playSound(fxJump);
					saveSettings();

					// Opened from the pause menu (nextScene 52), it goes back there; otherwise the
					// title is prepared.
					if (nextScene==52) pauseGame(); else {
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
						playSound(fxJump);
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
							playSound(fxJump);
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
							playSound(fxJump);
							saveData.controlSize++;
						}
					}			
				}

			break;

			default:
				break;
		}
	}

	
	@Override
	public final void onFrameAlt() {
		Canvas panelCanvas;
		int n,p,i;
	
		// The game pauses while a connected controller is disconnected or low on power.
		if (controllerConnected) {
			if (controllerDisconnected) {
				pauseGame();
			}
			if (controllerPowerLow) {
				pauseGame();
			}
		}
		
		// These three flags are rebuilt from input every frame. leftPressed pushes left,
		// rightPressed pushes right and jumpPressed requests a jump or thrust.
		player.leftPressed=false;
		player.rightPressed=false;
		player.jumpPressed=false;
		
		switch (saveData.controlScheme) {
		// inertia
		case 0:
			if (surfaceWidth>800) {
				// player left stick
				if (touchDown) {
					// Only touches in the bottom 250 pixels count.
					for ( n=pointerXs.length; --n>=0; ) {
						if ((pointerXs[n]>4) && (pointerXs[n]<136) && (pointerYs[n]>surfaceHeight-250)) {
							player.leftPressed=true;
						}
					}
				
					// player right stick
					drawX=146;
					// The right zone starts 146 + controlSize*16 pixels in and is 128 wide,
					// matching where drawHud draws that button.
					drawX=146 + (saveData.controlSize<<4);
					for ( n=pointerXs.length; --n>=0; ) {
						if ((pointerXs[n]>drawX) && (pointerXs[n]<drawX+128) && (pointerYs[n]>surfaceHeight-250)) {
							player.rightPressed=true;
						}
					}
					
					for ( n=pointerXs.length; --n>=0; ) {
						// Jump is any touch in the rightmost 240 pixels of the bottom 250.
						if ((pointerXs[n]>surfaceWidth-240) && (pointerYs[n]>surfaceHeight-250)) {
							player.jumpPressed=true;
							
						}
					}
				}
				
			} else {
				// player left stick
				if (touchDown) {
					for ( n=pointerXs.length; --n>=0; ) {
						// On smaller screens left is the first 64 pixels of the bottom 96. Right
						// starts at 80 + controlSize*8 and is 80 wide in the bottom 128. Jump is
						// the rightmost 200 pixels.
						if ((pointerXs[n]>0) && (pointerXs[n]<64) && (pointerYs[n]>surfaceHeight-96)) {
							player.leftPressed=true;
						}
					}
				
					// player right stick
					drawX=80;
					drawX=80 + (saveData.controlSize<<3);
					for ( n=pointerXs.length; --n>=0; ) {
						if ((pointerXs[n]>drawX) && (pointerXs[n]<drawX+80) && (pointerYs[n]>surfaceHeight-128)) {
							player.rightPressed=true;
						}
					}
					
					for ( n=pointerXs.length; --n>=0; ) {
						if ((pointerXs[n]>surfaceWidth-200) && (pointerYs[n]>surfaceHeight-128)) {
							player.jumpPressed=true;
							
						}
					}
				}
			}
			
			if (buttonXYHeld) {
				player.jumpPressed=true;
			}
			break;
			
		// tilt	
		case 1:
			player.jumpPressed=false;
			// Tilt beyond 0.4 in either direction walks that way. Any touch jumps and consumes the
			// touch.
			if ((tiltX<-0.4) || (leftHeld)) {
				player.rightPressed=false;
				player.leftPressed=true;
			} else if ((tiltX>0.4) || (rightHeld)) {
				player.leftPressed=false;
				player.rightPressed=true;
			} else {
				player.leftPressed=false;
				player.rightPressed=false;
			}
			
			if ((touchX>0) && (touchY>0)) {	
				player.jumpPressed=true;
				inputReady=false;
			}
			
			if (buttonXYHeld) {
				player.jumpPressed=true;
			}
			break;
			
		default:
			break;
		}
		
		// Hardware direction and jump buttons add to whatever the scheme set.
		if (leftHeld) {
			player.leftPressed=true;
		}
		
		if (rightHeld) {
			player.rightPressed=true;
		}
		
		if ((upHeld) || (buttonABHeld) || (buttonXYHeld)) {
			player.jumpPressed=true;
			
		}
		
		// player movement, animation and tile collision
		PlayerSprite sprite=player;
		TileMap map=tileMap;
		// While exiting or dead, only the animation and vertical drift run. Input and
		// collision are skipped, and an upward speed decays to 0 and stays there.
		if (sprite.exiting) {
			if (sprite.frameDelay>0) {
				sprite.frameDelay--;
			} else {
				sprite.frameDelay=1;
				sprite.frameX+=16;
				// visible going false here is what the level-end block below waits for.
				if (sprite.frameX>64) {
					sprite.visible=false;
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
		} else if (sprite.dead) {
			// deathFrame counts down to 0, which starts the fade and respawn handling below.
			if (sprite.deathFrame>0) {
				sprite.deathFrame--;
			}
			if (sprite.frameDelay>0) {
				sprite.frameDelay--;
			} else {
				sprite.frameDelay=1;
				sprite.frameX+=16;
				if (sprite.frameX>64) {
					sprite.visible=false;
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
			sprite.visible=true;
			if (sprite.invincibleTimer>0) {
				sprite.invincibleTimer--;
			}
			if (sprite.shootDelay>0) {
				sprite.shootDelay--;
				sprite.fireRequested=false;
			}
			// fireRequested is cleared while the shot cooldown runs, so a request made during the
			// cooldown is dropped.
			if (sprite.fireRequested && sprite.shootDelay==0) {
				sprite.fireRequested=false;
				// Special shots use up ammo but set no cooldown. A normal shot throws the held
				// ball, drawn from its column, and starts a 4 frame cooldown.
				if (sprite.specialShots>0) {
					if (sprite.facing>0) {
						spawnBullet(0, 3, sprite.posX+9, sprite.posY+7, 2);
					} else if (sprite.facing<0) {
						spawnBullet(0, 3, sprite.posX, sprite.posY+7, -2);
					}
					sprite.specialShots--;
					sprite.firedSpecial=true;
				} else {
					if (sprite.facing>0) {
						spawnBullet(0, 0, sprite.posX+9, sprite.posY+7, sprite.heldBall+1);
					} else if (sprite.facing<0) {
						spawnBullet(0, 0, sprite.posX, sprite.posY+7, 0-(sprite.heldBall+1));
					}
					sprite.heldBall=-1;
					sprite.shootDelay=4;
					sprite.threwBall=true;
				}
			}
			sprite.idleTime++;
			sprite.sliding=false;
			// Walking adds 2 per frame up to a speed of 4. Without input the player stops at once,
			// except on ice after moving, where the speed is held at 4 in the facing direction.
			if (sprite.leftPressed) {
				sprite.speedX-=2;
				if (sprite.speedX<-4) {
					sprite.speedX=-4;
				}
				if (sprite.speedX<0) {
					sprite.facing=-1;
				}
				sprite.idleTime=0;
				sprite.moving=true;
			} else if (sprite.rightPressed) {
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
			}
			// Thrust costs 2 fuel per frame and adds 2 upward speed up to 7. Released, the tank
			// refills 2 per frame. A full tank of 32 gives 16 frames of thrust.
			if (sprite.jetpack) {
				if (sprite.jumpPressed) {
					sprite.fuel-=2;
					if (sprite.fuel==0) {
						sprite.fuelEmptied=true;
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
						sprite.fuelRefilled=true;
					}
				}
			} else if (sprite.jumpPressed && sprite.jumpReleased) {
				// In gravity-flip worlds the jump button flips gravity instead, with a 6-frame
				// cooldown.
				if (sprite.canFlip) {
					sprite.jumpReleased=false;
					if (sprite.flipCooldown==0) {
						sprite.onFloor=false;
						sprite.jumpGrace=0;
						sprite.gravityFlipped=!sprite.gravityFlipped;
						spawnParticle(sprite.posX, sprite.posY, 9, 0);
						sprite.flipCooldown=6;
					}
				} else if (sprite.jumpGrace>0 || sprite.onFloor || sprite.jumpsLeft>0 || sprite.floating) {
					sprite.jumpReleased=false;
					sprite.jumpsLeft--;
					if (sprite.jumpsLeft==1) {
						sprite.speedY=-11;
					} else {
						sprite.speedY=-10;
					}
					sprite.jumpGrace=0;
					sprite.onFloor=false;
					sprite.idleTime=0;
					spawnParticle(sprite.posX, sprite.posY, 9, 0);
				}
			} else if (!sprite.jumpPressed) {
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
			// Frame choice: rising uses 96, falling faster than 2 uses 128, otherwise airborne
			// uses 112. Walking cycles 32 to 80 every two frames, and standing alternates 0 and 16
			// every three frames.
			if (sprite.speedY<0) {
				sprite.frameX=96;
				if (sprite.speedY<-8 && !sprite.jetpack) {
					spawnParticle(sprite.posX, sprite.posY, 9, 0);
				}
			} else if (sprite.speedY>2 && !sprite.carried) {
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
			// When gravity is flipped, speedY is applied upward so all the collision code can
			// treat it as the falling direction.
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
			// Moving toward the ceiling tests the top row at the player's inner x range, 4 to 12
			// pixels in. A solid tile stops the rise and snaps the player just under it.
			if (sprite.speedY<0 && !sprite.gravityFlipped || sprite.speedY>0 && sprite.gravityFlipped) {
				// moving towards the ceiling
				int leftTile=(sprite.posX+4)>>4;
				rightTile=(sprite.posX+12)>>4;
				int tileY=sprite.posY>>4;
				if (tileY>=0 && tileY<=31 && leftTile>=0 && rightTile<=31) {
					if (map.getTile(leftTile, tileY)!=1 && map.getTile(rightTile, tileY)!=1) {
						if (!sprite.carried) {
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
				} else if (!sprite.carried) {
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
				// Moving toward the floor tests the row under the feet. For example, posY 154
				// gives row (154+16)>>4 = 10. If that row is solid, the player is snapped to
				// (10<<4)-16 = 144 and landed.
				int tileY=(sprite.posY+16)>>4;
				rightTile=(sprite.posX+12)>>4;
				if (tileY>=0 && tileY<20 && leftTile>=0 && leftTile<30) {
					if (map.getTile(leftTile, tileY)!=1 && map.getTile(rightTile, tileY)!=1) {
						if (!sprite.carried) {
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
						// groundTileX and groundTileY record the last standing tile, which
						// submitScores packs into the score blob.
						sprite.groundTileY=tileY-1;
						if (map.getTile(leftTile, tileY)==1) {
							tileY--;
							if (map.getTile(leftTile, tileY)==0) {
								sprite.groundTileX=leftTile;
							} else {
								sprite.groundTileX=rightTile;
							}
						} else {
							sprite.groundTileX=rightTile;
						}
						sprite.land();
					}
				} else if (!sprite.carried) {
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
				if (tileRow>=0 && tileRow<20 && tileCol>=0 && tileCol<30 && map.getTile(tileCol, tileRow)==1) {
					sprite.speedX=0;
					sprite.posX=(tileCol<<4)+16;
					sprite.moving=false;
				}
			} else if (sprite.facing>0) {
				int tileCol=(sprite.posX+16)>>4;
				if (tileRow>=0 && tileRow<20 && tileCol>=0 && tileCol<30 && map.getTile(tileCol, tileRow)==1) {
					sprite.speedX=0;
					sprite.posX=(tileCol<<4)-16;
					sprite.moving=false;
				}
			}
			// harmful tiles
			int headRow=(sprite.posY+6)>>4;
			int centerCol=(sprite.posX+8)>>4;
			// rightTile here is the value computed in the vertical block above.
			if (headRow>=0 && headRow<20 && centerCol>=0 && centerCol<30 && (map.getTile(centerCol, headRow)==3 || map.getTile(rightTile, headRow)==3)) {
				sprite.die();
			}
			if (sprite.jumpGrace>0) {
				sprite.jumpGrace--;
			}
			// This second gravity step follows the one inside the collision blocks, with caps that
			// depend on the world: 6 with gravity flip, 7 with the jetpack, and 13 otherwise.
			if (sprite.canFlip) {
				if (sprite.speedY<6) {
					sprite.speedY++;
				}
			} else if (sprite.jetpack) {
				if (sprite.speedY<7 && !sprite.jumpPressed) {
					sprite.speedY++;
				}
			} else if (sprite.speedY<13) {
				sprite.speedY++;
			}
			// Dust puffs appear on walk frames 32 and 64, behind the player.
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
			// carried lasts only one frame. It must be set again every frame to keep holding
			// vertical motion.
			sprite.carried=false;
		}
		
		// Each one-shot player flag plays its sound and is cleared, so the sound plays once per
		// event.
		if (player.climbing) {
			playSound(fxJump);
			player.climbing=false;
		}
		if (player.gliding) {
			playSound(fxStep);
			player.gliding=false;
		}
		if (player.dying) {
			playSound(fxDie);
			player.dying=false;
		}
		if (player.exitReached) {
			playSound(fxTeleport);
			player.exitReached=false;
		}
		if (player.justLanded) {
			playSound(fxLand);
			player.justLanded=false;
		}
		if (player.threwBall) {
			playSound(fxThrow);
			player.threwBall=false;
		}
		if (player.firedSpecial) {
			playSound(fxShoot);
			player.firedSpecial=false;
		}
		if (player.fuelRefilled) {
			player.fuelRefilled=false;
		}
		if (player.fuelEmptied) {
			player.fuelEmptied=false;
			playSound(fxFuelEmpty);
		}
		
		drawFrame();
		
		blinkTick++;
		
		// The bonus counter drops once per second only while the player is alive. It stops at 0,
		// and its digits are refreshed into timeDigits.
		if ((secondElapsed) && (!player.exiting) && (!player.dead)) {
			secondElapsed=false;
			timeBonus-=1;
			if (timeBonus<0) {
				timeBonus=0;
			}
			toDigits(timeBonus, timeDigits);
		}
		
		// The level-end summary runs only after the exit animation has cleared visible.
		if (!player.exiting || player.visible) {
		}  else {
			
			// An editor test goes back to the editor instead of showing the results.
			if (editorTest) {
				openEditor();
			} else {

				bannerTarget=20;
				bannerY=-160;
				bannerPhase=0;
				subState=0;
				handler.post(showAdTask);

				// The 400 by 128 results panel: a title strip with the level name centred at x
				// 200, and a body with the time, diamonds and score labels. Mode 54 draws the
				// values.
				messageBitmap=Bitmap.createBitmap(400, 128, Bitmap.Config.ARGB_4444);

					// draw end of level score background
				panelCanvas=new Canvas(messageBitmap);

				paint.setTextSize(12f);
				paint.setARGB(255, 255, 255, 255);
				drawX=100;
				drawY=0;
				dstRect.set(drawX, drawY, drawX+200, drawY+32);
				srcRect.set(0, 20, 200, 20+32);
				panelCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);

				drawX=0;
				drawY=32;
				dstRect.set(drawX, drawY, drawX+400, drawY+96);
				srcRect.set(0, 52, 400, 52+96);
				panelCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);

				paint.setTextSize(12f);
				paint.setARGB(255, 255, 255, 255);
				drawY=16;
				drawX=200-((int)paint.measureText(getResources().getString(R.string.level01+currentLevel-1))/2);	
				panelCanvas.drawText(getResources().getString(R.string.level01+currentLevel-1), drawX, drawY, paint);

				drawX=10;drawY=57;
				panelCanvas.drawText(getResources().getString(R.string.lc_time), drawX, drawY, paint);
				drawY+=18;
				panelCanvas.drawText(getResources().getString(R.string.lc_diamonds), drawX, drawY, paint);
				drawY+=18;
				panelCanvas.drawText(getResources().getString(R.string.lc_score), drawX, drawY, paint);
				
				if (foundEgg>=0) {
					saveData.eggsFound[foundEgg]=true;
				}
				// The next level unlocks only when the newest unlocked level is finished, so
				// replays do not advance it.
				if (currentLevel==saveData.maxLevelUnlocked) {
					saveData.maxLevelUnlocked++;
				}
				saveData.savePrefs(getContext(), "garberen");
				
				mode=54;
	
				// A bonus left above 0 earns the time medal. Progress for each world's achievement
				// is 10 per medalled level. For example, seven time medals in world three send 70.
				// All ten worlds are resent whenever the medal is earned.
				if (timeBonus>0) {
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
				if (diamondsFound==diamondsTotal) {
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
				if ((sargeMode) && (diamondsFound==diamondsTotal)) {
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
				if ((revMode) && (diamondsFound==diamondsTotal)) {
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
				if (!player.killedEnemy) {
					saveData.pacifierUnlocked[currentLevel-1]=true;
					p=0;
					for (i=10;--i>=0; ) {
						if (saveData.pacifierUnlocked[10+i]) {p+=10;}
					}
					unlockAchievement(833422, p);
				}
				
			}
		    
		}
		
		
		
		// Once the death animation ends, it waits for fadeCounter to reach 0. The game then either ends
		// with no lives left or respawns at the map origin.
		if (player.dead && player.deathFrame==0) {
			closing=true;
			
			opening=false;
			
			if (fadeCounter <= 0) {
				closing = false;
				
				// With no lives left, scores are submitted and the game returns to the title, or
				// to the editor for a test. Otherwise the player respawns at the map origin and
				// the grid fades back open.
				if (player.lives==0) {
					resumeMusic();
					
					submitScores();
					
					if (editorTest) {
						openEditor();
					} else {
						prepareGame();	
					}
					
					gameRunning=true;
					
					if (saveData.maxLevelUnlocked>1) {
						handler.post(loadAdRunnable);
					}
				} else {
				    player.spawn(tileMap.originX,tileMap.originY,false);
				    
				    opening=true;
				}
			}
		}
		
		// Select or L1 pauses; during an editor test it returns to the editor instead.
		if ((selectHeld && !selectReleased) || (buttonL1Held && !buttonL1Released)) {
			if (buttonL1Held) {
				buttonL1Released=true;
			} else {
				selectReleased=true;
			}
			paused=true;
			if (editorTest) {
				openEditor();
			} else {
				pauseGame();
			}
		 }
	}
    
    
    /**
     * Enters the pause screen, mode 52. It adds the seconds since startTime to saveData.playTime,
     * drops the banner in from -160 and posts the ad task. It calls resumeMusic, so audioPlayer
     * must exist.
     */
    public final void pauseGame(){
    	
		mode=52;
		nextScene=-1;
		cursor=-1;
		
		endTime=System.currentTimeMillis();
		
		saveData.playTime+=(int)((endTime-startTime)/1000);
		
		bannerTarget=40;
		bannerY=-160;
		
		resumeMusic();
		
		handler.post(showAdTask);
    }
    
    
    
    public final void createMusicPlayer()
    {
    	audioPlayer= new MusicPlayer(getContext());
        
    }
    
    

    
    
    /**
     * Turns friends' leaderboard scores for this level into ghosts. A score qualifies when it has
     * a blob whose level entry matches currentLevel and whose cell lies inside the 30 by 20 map on
     * an empty tile. Each cell used is marked 800, so a second score on it is skipped. The
     * logged-in user's own score marks its cell but creates no ghost.
     */
    public final void placeFriendGhosts(){
		if ((friendScores!=null)&&(OpenFeint.isUserLoggedIn())){
			for(int u=0;u<friendScores.size();u++){
				if ((friendScores.get(u).hasBlob())&&(friendScores.get(u).i!=null)&&(friendScores.get(u).i[1]==currentLevel)){
					    drawX=friendScores.get(u).i[2];
			            drawY=friendScores.get(u).i[3];
			            
			            if ((drawX>=0)&&(drawY>=0)&&(drawX<30)&&(drawY<20)){
				            if (tileMap.getTile(drawX, drawY)==0){
				            	
				            	tileMap.setTile(drawX, drawY, 800);
				            	

				            	    // The current user's own score marks the tile but gets no
				            	    // ghost entry.
				            	    if (!friendScores.get(u).a.userID().equals(OpenFeint.getCurrentUser().userID())){
					            		int x;
					            		// find the first free slot, or the first one past the active ones
					            		for (x=0;x<ghostCount && x<ghosts.length && !ghosts[x].free;x++){
					            		}
					            		if (x<ghosts.length)
					            		{
					            			ghosts[x].free=false;
					            			ghosts[x].name.delete(0, ghosts[x].name.length());
					            			ghosts[x].name.append(friendScores.get(u).a.a);
					            			// Tile coordinates become pixels, as in spawnSprite.
					            			ghosts[x].posX=friendScores.get(u).i[2]<<4;
					            			ghosts[x].posY=friendScores.get(u).i[3]<<4;
					            			ghosts[x].avatar=friendScores.get(u).i[4];
					            			ghosts[x].level=currentLevel;
					            			// The ghost pays the friend's submitted value, with a
					            			// minimum of 10. For example, 3 becomes 10.
					            			ghosts[x].reward=(int)friendScores.get(u).b;
					            			if (ghosts[x].reward<10) ghosts[x].reward=10;
					            			ghosts[x].payPending=false;
					            			ghosts[x].turnTimer=1;
					            			ghosts[x].frameY=0;
					            			ghosts[x].frameX=0;
					            			// Each world has five consecutive taunt strings. For
					            			// example, level 23 gives (22/10)*5 = 10, so one of
					            			// taunt01_1 + 10 to + 14 is picked.
					            			ghosts[x].tauntId=((ghosts[x].level-1)/10*5)+R.string.taunt01_1+random.nextInt(5);
					            			ghosts[x].touching=false;
					            			
					            			// split the score into decimal digits, right-aligned
					            			int digitValue=ghosts[x].reward;
					            			int[] digits=ghosts[x].digits;
					            			for (int d=0;d<digits.length;d++){
					            				digits[d]=0;
					            			}
					            			int d=digits.length-1;
					            			while (d>=0){
					            				digits[d]=digitValue%10;
					            				digitValue/=10;
					            				if (digitValue==0){
					            					d=-1;
					            				}else{
					            					d--;
					            				}
					            			}
					            			
					            			// ghostCount grows only when the slot used was the one
					            			// past the top.
					            			if (x==ghostCount) ghostCount++;
					            		}
					            	}
				            }
				        }
				    }
		    }
		}
	}
	
	
    
    /**
     * Only the tilt scheme, 1, listens to sensors. It registers the magnetic field and
     * accelerometer at game rate.
     */
    public final void registerSensors(){
        if (saveData.controlScheme==1){
        	sensorManager.registerListener(this,
        			sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
        			SensorManager.SENSOR_DELAY_GAME);
  
        	sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_GAME);
        }
    }
    
    public final void unregisterSensors(){
        if (saveData.controlScheme==1){
        	sensorManager.unregisterListener(this);
        }
    }
    
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
	      // Ignoring also
	}
    
    @Override
    public void onSensorChanged(SensorEvent event) { 
		  // For rotations other than 90 and 180 the axes are turned: x becomes values[1] and y
		  // becomes the negated values[0].
		  if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			  if ((rotation!=90)&&(rotation!=180)){
				  // swap the x and y axes for the other orientations
				  accelValues[0]=event.values[1];
				  accelValues[1]=-event.values[0];
				  accelValues[2]=event.values[2];
	        }else{
	        	System.arraycopy(event.values,0, accelValues,0,accelValues.length);
	 		}
		  }	

		// This also runs for magnetic field events, which store the last accelerometer reading
		// again. onFrameAlt compares tiltX with ±0.4.
		tiltX=accelValues[0];

		
	}
}
