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
import com.galsaria.ui.Font;

import java.util.List;

public class myCanvas extends ArcadeCanvas implements SensorEventListener, SurfaceHolder.Callback
{
	static Bitmap backgroundBitmap;
	static Bitmap tilesBitmap;
	static Bitmap hudBitmap;
	static int worldIndex;
	static boolean levelLoaded;
	static boolean levelCompleted;
	static boolean playerDead;
	static int[] tileMap;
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
	static Bitmap splashBitmap;
	static int monsterCount;
	static int objectCount;
	static int bulletCount;
	static int particleCount;
	static Player player;
	static int difficulty;
	static int currentLevel;
	static int levelTimer;
	static int bonusTimer;
	static int drawX;
	static int drawY;
	static int introTimer;
	static int introPhase;
	static boolean introDone;
	static int bannerY;
	static int bannerTarget;
	static int buttonOffsetY;
	static int buttonTargetY;
	static int menuSelect;
	static int menuCursor;
	static Bitmap[] sprites;
	static int frameCounter;
	static int frameDelay;
	static int fuel;
	static int offsetX;
	static int offsetY;
	static Typeface gameFont;
	public static double elapsedSeconds;
	public static MusicPlayer musicPlayer;
	public static SoundPool soundPool;
	static Bitmap titleBitmap;
	static Bitmap menuBitmap;
	static Handler handler = new Handler();
	static Camera mainCamera = new Camera();
	static Camera backCamera = new Camera();
	static Monster[] monsters = new Monster[128];
	static GameObject[] objects = new GameObject[256];
	static Bullet[] bullets = new Bullet[128];
	static Particle[] particles = new Particle[128];
	static Rect dstRect = new Rect();
	static Rect srcRect = new Rect();
	static Matrix matrix = new Matrix();
	public static int currentSoundId = -1;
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
	int nextMenuPanel;
	int menuTimer;
	int menuDelay;
	boolean menuReady;
	int totalScore;
	int coinCount;
	int livesLeft;
	int levelScore;
	int menuPanel;
	float accelX;
	boolean accelReady;
	List friendScores;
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
	Long startTime;
	Long endTime;
	String dialogTitle;
	int dialogIcon;
	String dialogMessage;
	boolean adsVisible = false;
	final Handler uiHandler = new Handler();
	final Runnable showAdRunnable = new ShowAdRunnable(this);
	final Runnable hideAdRunnable = new HideAdRunnable(this);
	final Runnable loadAdRunnable = new LoadAdRunnable(this);
	long adTimer = 0L;
	final Runnable showMessageRunnable = new ShowMessageRunnable(this);
	final Runnable openDashboardRunnable = new OpenDashboardRunnable(this);
	final Runnable showChartboostRunnable = new ShowChartboostRunnable(this);
	final Runnable closeGameRunnable = new CloseGameRunnable(this);
	/**
	 * Field initializers run after super(context, set) returns, so getContext() is already usable
	 * when this dialog is built.
	 */
	final AlertDialog messageDialog = new AlertDialog.Builder(getContext()).setIcon(R.drawable.icon)
			.setPositiveButton("Okay!", new MessageDialogListener(this)).create();
	boolean expertMode = false;
	boolean challengeMode = false;
	int selectedWorld = -1;
	public int[] keyStates = new int[48];
	public boolean showBadges = false;
	int[] levelSequence;
	private float[] accelValues;
	public AlertDialog whatsNewDialog;
	Runnable showWhatsNewRunnable;
	int splashTimer;
	boolean splashDone;
	int splashFrame;
	int splashAlpha;
	int splashSpeed;
	SaveData saveData;
	int[] inputStates;
	int[] touchPoint;
	Font font;
	StringBuffer textBuffer;
	StringBuffer scoreBuffer;

	public myCanvas(Context context, AttributeSet set)
	{
		super(context, set);
		levelSequence = new int[] {1, 0, 2, 3, 101};
		accelValues = new float[3];
		whatsNewDialog = new AlertDialog.Builder(getContext()).setTitle("What's new")
				.setMessage(R.string.versioninfo).setPositiveButton("Okay!", new WhatsNewDialogListener(this)).create();
		showWhatsNewRunnable = new ShowWhatsNewRunnable(this);
		splashBitmap = BitmapFactory.decodeResource(resources, R.drawable.spl2);
		splashTimer = 0;
		splashDone = false;
		splashFrame = 0;
		splashAlpha = 0;
		splashSpeed = -8;
		saveData = new SaveData();
		// Loaded before anything reads settings such as musicOn or badges.
		saveData.load(getContext(), "garberen");
		inputStates = new int[9];
		touchPoint = new int[2];
		font = new Font();
		textBuffer = new StringBuffer();
		scoreBuffer = new StringBuffer();
		// 14 streams can play at once. 3 is AudioManager.STREAM_MUSIC, so effects follow the media
		// volume.
		soundPool = new SoundPool(14, 3, 0);
		// load() returns a sound ID at once while the sample decodes in the background. A play
		// request issued before decoding finishes can be silent. The fx fields keep -1 only until
		// this point.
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

	private void resumeMusic()
	{
		// Plays only when the music setting is on and the player reports ready.
		if (saveData.musicOn && musicPlayer.isReady())
		{
			musicPlayer.play();
		}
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
			// Shift binds looser than minus, so this is (target - bannerY) >> 1 and closes half
			// the gap each frame: 40, 20, 10, 5, 2, 1. A gap of 1 shifts to 0, so the banner stops
			// one short of the target.
			bannerY += bannerTarget - bannerY >> 1;
		}
		if (buttonOffsetY > buttonTargetY)
		{
			// Same halving as the banner, moving upward: a gap of 40 drops by 20, then 10.
			buttonOffsetY -= buttonOffsetY - buttonTargetY >> 1;
		}
		else if (buttonOffsetY < buttonTargetY && (buttonOffsetY += buttonOffsetY - 94) >= buttonTargetY && nextMenuPanel != -1)
		{
			// buttons are out of view, switch to the pending panel
			menuPanel = nextMenuPanel;
			// -1 means no switch is pending, so the panel changes once per request.
			nextMenuPanel = -1;
			// Sends the buttons of the new panel back to their resting row.
			buttonTargetY = 96;
		}
		drawBackground();
		// Overlays the whole background with black at 40/255, about 16% darkening. The alpha is
		// then restored to 255 so the sprites draw opaque.
		paint.setARGB(40, 0, 0, 0);
		currentCanvas.drawPaint(paint);
		paint.setAlpha(255);
		if (menuPanel == 0)
		{
			// The 199x42 source is drawn at double size (398x84), so the offset of 199 centres it.
			drawX = (canvasWidth >> 1) - 199;
			drawY = bannerY + 64;
			dstRect.set(drawX, drawY, drawX + 398, drawY + 84);
			srcRect.set(0, 0, 199, 42);
			currentCanvas.drawBitmap(titleBitmap, srcRect, dstRect, paint);
			drawX = (canvasWidth >> 1) - 59;
			drawY = buttonOffsetY + 80;
			// The button strip is drawn 1:1, 118 wide, centred with the offset of 59.
			dstRect.set(drawX, drawY, drawX + 118, drawY + 12);
			srcRect.set(0, 165, 118, 177);
			currentCanvas.drawBitmap(menuBitmap, srcRect, dstRect, paint);
			drawX = (canvasWidth >> 1) - 88;
			// The icon row sits 38 above the strip. The four 16x16 icons are drawn at 32x32, 48
			// apart, at -88, -40, +8 and +56 from centre.
			drawY -= 38;
			dstRect.set(drawX, drawY, drawX + 32, drawY + 32);
			srcRect.set(118, 165, 134, 181);
			currentCanvas.drawBitmap(menuBitmap, srcRect, dstRect, paint);
			// The hit area runs from drawX-4 to drawX+24 and from drawY-4 up to, but not
			// including, drawY+24. Clearing touchReleased consumes the tap, so the later icons in
			// this frame cannot fire on it.
			if (touchReleased && touchX >= drawX - 4 && touchX <= drawX + 24 && touchY >= drawY - 4 && touchY < drawY + 24)
			{
				touchReleased = false;
				playSound(fxJump);
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse("http://twitter.com/examplestudio"));
				getActivity().startActivity(intent);
			}
			drawX = (canvasWidth >> 1) - 40;
			dstRect.set(drawX, drawY, drawX + 32, drawY + 32);
			srcRect.set(134, 165, 150, 181);
			currentCanvas.drawBitmap(menuBitmap, srcRect, dstRect, paint);
			if (touchReleased && touchX >= drawX - 4 && touchX <= drawX + 24 && touchY >= drawY - 4 && touchY < drawY + 24)
			{
				touchReleased = false;
				playSound(fxJump);
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse("http://facebook.com/examplestudio"));
				getActivity().startActivity(intent);
			}
			drawX = (canvasWidth >> 1) + 8;
			dstRect.set(drawX, drawY, drawX + 32, drawY + 32);
			srcRect.set(150, 165, 166, 181);
			currentCanvas.drawBitmap(menuBitmap, srcRect, dstRect, paint);
			if (touchReleased && touchX >= drawX - 4 && touchX <= drawX + 24 && touchY >= drawY - 4 && touchY < drawY + 24)
			{
				touchReleased = false;
				playSound(fxJump);
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse("http://studio.example/garberen"));
				getActivity().startActivity(intent);
			}
			drawX = (canvasWidth >> 1) + 56;
			dstRect.set(drawX, drawY, drawX + 32, drawY + 32);
			srcRect.set(230, 165, 246, 181);
			currentCanvas.drawBitmap(menuBitmap, srcRect, dstRect, paint);
			if (touchReleased && touchX >= drawX - 4 && touchX <= drawX + 24 && touchY >= drawY - 4 && touchY < drawY + 24)
			{
				touchReleased = false;
				playSound(fxJump);
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse("market://search?q=pub:ExampleStudio"));
				getActivity().startActivity(intent);
			}
		}
		if (showBadges)
		{
			// row of collected badges, each one jittering slightly
			drawX = (canvasWidth >> 1) - 199 + 80;
			// A jitter of 0 to 2 pixels gives a y of 34, 35 or 36, re-rolled per frame and per
			// badge.
			drawY = ArcadeCanvas.random.nextInt(3) + 34;
			for (int badge = 0; badge < 8; badge++)
			{
				if (saveData.badges[badge])
				{
					dstRect.set(drawX, drawY, drawX + 32, drawY + 32);
					if (badge < 4)
					{
						// The badge sheet holds 4 badges per 16-pixel row. For example, badge 5
						// reads from x 16, y 16.
						srcRect.set(badge * 16, 0, badge * 16 + 16, 16);
					}
					else
					{
						srcRect.set((badge - 4) * 16, 16, (badge - 4) * 16 + 16, 32);
					}
					currentCanvas.drawBitmap(sprites[24], srcRect, dstRect, paint);
					// x advances only for earned badges, so the row packs with no gaps.
					drawX += 32;
					drawY = ArcadeCanvas.random.nextInt(3) + 34;
				}
			}
			return;
		}
	}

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
				// Covers world 0 and any level outside 1-100, which all read the first world's
				// board.
				default:
					leaderboard = new Leaderboard("645484");
					break;
			}
			leaderboard.getFriendScores(new FriendScoresCallback(this));
		}
	}

	private void submitScores()
	{
		if (OpenFeint.isUserLoggedIn())
		{
			// Challenge mode takes precedence over expert when choosing the total-score board.
			new Score(totalScore)
					.submitTo(challengeMode ? new Leaderboard("817336")
					: !expertMode ? new Leaderboard("640094") : new Leaderboard("674826"), null);
			Score score = new Score(levelScore);
			// Only the first five of the 16 bytes are set; the rest stay 0. The (byte) casts keep
			// the low 8 bits, so values above 127 come out negative.
			score.blob = new byte[16];
			score.blob[0] = 0;
			score.blob[1] = (byte) currentLevel;
			score.blob[2] = (byte) player.stars;
			score.blob[3] = (byte) player.secrets;
			score.blob[4] = (byte) saveData.gameType;
			// The same world mapping as loadFriendScores.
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
				// Unlike loadFriendScores, levels outside 1-100 submit no per-world score here,
				// only the total.
				default:
					break;
			}
		}
	}
}
