package com.garberen.engine;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.view.SurfaceHolder;
import com.google.ads.AdView;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.CloudStorage;
import com.galsaria.game.ArcadeCanvas;

/**
 * Scene setups replace the shared static bitmaps (sprites, spriteSheet, backdropBitmap,
 * buttonSheet) in place, so the next scene draws with whatever the last setup loaded.
 */
public class myCanvas extends ArcadeCanvas implements SensorEventListener, SurfaceHolder.Callback {
    static Bitmap buttonSheet;
    static int textIndex;
    static boolean textDirty;
    static int bonusText0;
    static int bonusTextEnd;
    static boolean liveBuild;
    static boolean titleVisible;
    static Canvas backCanvas; // back buffer
    static Bitmap backBuffer2;
    static Canvas bufferCanvas;
    static Player player;
    static int blinkTick;
    static int currentLevel;
    static int cameraX;
    static int cameraY;
    static int drawX;
    static int introX;
    static int bannerY;
    static int bannerTarget;
    static int footerY;
    static int footerHeight;
    static int menuOffset;
    static int menuY;
    static Bitmap[] sprites;
    static int animDelay;
    static int buttonOffsetY2;
    public static double tiltValue;
    static Bitmap backdropBitmap;
    static Bitmap spriteSheet;
    /**
     * Handler() binds to the Looper of the thread that first loads this class.
     */
    static Handler uiHandler = new Handler();
    static TileMap tileMap = new TileMap(); // holds layout & tileset where everything sits
    static TileMap levelMap = new TileMap();
    static Rect dstRect = new Rect(); // general Rect for DrawBitmap
    static Rect srcRect = new Rect(); // general Rect for DrawBitmap
    AdView adView;
    int menuSelection;
    int nextScene;
    int menuHover;
    boolean optionEnabled;
    int menuPage;
    float completionPercent;
    int lives;
    boolean editorOpen;
    int cellX;
    int cellY;
    int bMode;
    long startTime;
    boolean started;
    public String statusText;
    Long startStamp;
    String infoText;
    int infoCount;
    String infoTitle;

    // handlers for advancing through modes
    final Handler handler = new Handler();
    final Runnable levelTask = new LevelRunnable(this);
    final Runnable hideButtonsTask = new HideButtonsRunnable(this);
    final Runnable finishLevelTask = new FinishLevelRunnable(this);
    final Runnable resumeTask = new ResumeRunnable(this);
    final Runnable exitTask = new ExitRunnable(this);

    /**
     * Instance initialisers run after the superclass constructor, so getContext() already returns
     * the view's context here.
     */
    final AlertDialog okDialog = new AlertDialog.Builder(getContext())
            .setIcon(R.drawable.icon)
            .setPositiveButton("Okay!", new OkClickListener(this)).create();

    boolean bonusAUnlocked = false;
    boolean advancedMode = false;
    Runnable pendingTask;
    GameData gameData;
    int[] scoreDigits;

    /**
     * Reloads saved progress, builds the menu scene, mirrors progress to cloud storage, awards
     * achievements and computes the completion percentage; ends in mode 42.
     */
    private void initMenu() {
        busy = false;
        gameData.load();
        optionEnabled = gameData.optionEnabled;
        gameData.needsRefresh = true;
        if (gameData.levelReached < 2) {
            gameData.needsRefresh = true;
        }
        sprites[28] = BitmapFactory.decodeResource(resources, R.drawable.opad);
        menuOffset = 0;
        menuY = (surfaceHeight >> 1) - 100;
        controlIndex = -1;
        // controlMode 4 selects control index 3 and mode 2 selects 1; any other mode leaves -1.
        if (gameData.controlMode == 4) {
            controlIndex = 3;
        }
        if (gameData.controlMode == 2) {
            controlIndex = 1;
        }
        resetEntities();
        backdropBitmap = BitmapFactory.decodeResource(resources, R.drawable.logo);
        spriteSheet = BitmapFactory.decodeResource(resources, R.drawable.uigame);

        // tileset of the furthest world reached
        if (gameData.levelReached > 90) {
            sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t10);
            sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p10);
        } else if (gameData.levelReached > 80) {
            sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t09);
            sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p09);
        } else if (gameData.levelReached > 70) {
            sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t08);
            sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p08);
        } else if (gameData.levelReached > 60) {
            sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t07);
            sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p07);
        } else if (gameData.levelReached > 50) {
            sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t06);
            sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p06);
        } else if (gameData.levelReached > 40) {
            sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t05);
            sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p05);
        } else if (gameData.levelReached > 30) {
            sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t04);
            sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p04);
        } else if (gameData.levelReached > 20) {
            sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t03);
            sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p03);
        } else if (gameData.levelReached > 10) {
            sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t02);
            sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p02);
        } else {
            sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t01);
            sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p01);
        }

        tileMap.fillSolid();
        tileMap.clearArea(0, 12, 29, 6);
        tileMap.setOrigin(0, 17);
        tileMap.drawGrid(sprites[1], bufferCanvas, paint);
        spawnSprite(1, 10, 17, 1, 1);
        player.spawn(tileMap.originX, tileMap.originY, true);
        player.visible = false;
        menuPage = 1;
        menuSelection = -1;
        nextScene = -1;
        menuHover = -1;
        bannerTarget = 20;
        bannerY = -160;
        footerY = surfaceHeight;
        footerHeight = 112;
        // This is posted, so hideButtonsTask runs later from the handler's message queue, not
        // inside initMenu.
        handler.post(hideButtonsTask);
        gameData.save(getContext(), "garberen");

        GameData data = gameData;
        // Cloud copies are written only when a user is logged in and cloud saving is on. The local
        // save just above always runs first.
        if (OpenFeint.isUserLoggedIn() && data.cloudSaveEnabled) {
            // pack the per-level flags, four bytes per level after the progress byte
            byte[] cloudData = new byte[512];
            cloudData[0] = (byte) data.levelReached;
            int level = 100;
            int offset = 1;
            // Level counts down from 99 while offset counts up from 1, so the write index is level
            // * 4 + (100 - level). Its largest value is 400 (level 99, byte +3), which stays
            // inside the 512-byte buffer.
            while (--level >= 0) {
                if (data.levelCleared[level]) {
                    cloudData[level * 4 + offset] = 1;
                } else {
                    cloudData[level * 4 + offset] = 0;
                }
                if (data.levelTimed[level]) {
                    cloudData[level * 4 + offset + 1] = 1;
                } else {
                    cloudData[level * 4 + offset + 1] = 0;
                }
                if (data.levelCollected[level]) {
                    cloudData[level * 4 + offset + 2] = 1;
                } else {
                    cloudData[level * 4 + offset + 2] = 0;
                }
                if (data.levelFlagged[level]) {
                    cloudData[level * 4 + offset + 3] = 1;
                } else {
                    cloudData[level * 4 + offset + 3] = 0;
                }
                offset++;
            }
            CloudStorage.save("meganoidunlock", cloudData, new UnlockSaveCallback(data));
            // The same buffer is refilled for the second key. Only bytes 0 to 99 are rewritten, so
            // the rest still holds the flag bytes written for the first key, and byte 0 no longer
            // holds levelReached.
            int index = 100;
            int pos = 0;
            // Index counts down while pos counts up, so byte 0 carries level 99's secret flag and
            // byte 99 carries level 0's.
            while (--index >= 0) {
                if (data.levelSecret[index]) {
                    cloudData[pos] = 1;
                } else {
                    cloudData[pos] = 0;
                }
                pos++;
            }
            CloudStorage.save("meganoidunlock2", cloudData, new SecretSaveCallback(data));
        }

        int medalCount = 0;
        for (int medal = 0; medal < 8; medal++) {
            if (gameData.medals[medal]) {
                medalCount++;
            }
        }
        if (medalCount == 8) {
            unlockAchievement(915032);
        }
        int allDone = 1;
        for (int level = 0; level < 100; level++) {
            // This checks levelSecret, not levelFlagged, so the fourth cloud flag plays no part in
            // this achievement or in the percentage below.
            if (!gameData.levelCleared[level] || !gameData.levelTimed[level] || !gameData.levelCollected[level] || !gameData.levelSecret[level]) {
                allDone = 0;
            }
        }
        if (allDone != 0) {
            unlockAchievement(1408592);
        }

        // four goals per level, 400 in total
        int goalCount = 0;
        for (int level = 0; level < 100; level++) {
            if (gameData.levelCleared[level]) {
                goalCount++;
            }
            if (gameData.levelTimed[level]) {
                goalCount++;
            }
            if (gameData.levelCollected[level]) {
                goalCount++;
            }
            if (gameData.levelSecret[level]) {
                goalCount++;
            }
        }
        // Each goal is worth a quarter percent. 400 goals give 100.0, and 37 goals give 9.25,
        // which the int cast turns into 9.
        completionPercent = goalCount * 0.25F;
        toDigits((int) completionPercent, scoreDigits);
        mode = 42;
        busy = false;
        // Many bitmaps were just replaced, so a collection is requested; System.gc() is only a
        // request.
        System.gc();
    }

    private void drawCompletion() {
        drawX = (surfaceWidth >> 1) - 53;
        // The thresholds compare the float, not the truncated int. So 9.25 takes the two-digit
        // shift of 8 even though the number drawn is 9.
        if (completionPercent > 99.0F) {
            drawX -= 12;
        } else if (completionPercent > 9.0F) {
            drawX -= 8;
        } else {
            drawX -= 4;
        }
        // Only the last three entries of scoreDigits are drawn, enough for 100.
        for (int digit = scoreDigits.length - 3; digit < scoreDigits.length; digit++) {
            if (scoreDigits[digit] != 0 || digit > 1 || digit > 0 && scoreDigits[digit - 1] != 0) {
                dstRect.set(drawX, 4, drawX + 12, 16);
                // Digit glyphs are 12x12 cells on the top row of spriteSheet, indexed by value;
                // digit 7 is read from x 84 to 96.
                srcRect.set(scoreDigits[digit] * 12, 0, scoreDigits[digit] * 12 + 12, 12);
                canvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
            }
            drawX += 12;
        }
        dstRect.set(drawX, 9, drawX + 71, 16);
        srcRect.set(220, 199, 291, 206);
        canvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
    }

    private void showControls() {
        backdropBitmap = BitmapFactory.decodeResource(resources, R.drawable.uicontrols);

        bannerTarget = 40;
        bannerY = -160;
        // This sets where to go after the controls screen: from mode 52 back to 52, from anywhere
        // else to 42, the mode initMenu ends in.
        if (mode == 52) {
            nextScene = 52;
        } else {
            nextScene = 42;
        }

        handler.post(levelTask);

        // Sensors are released while the controls screen is up.
        unregisterSensors();
        mode = 57;
    }

    /**
     * Allocates the 480x320 buffer and its canvas, loads the editor sheets and first-world tiles,
     * and ends in mode 55 with editorOpen true.
     */
    private void initBuffers() {
        resetEntities();

        // The back buffer is a fixed 480x320 whatever the surface size. ARGB_4444 uses 2 bytes per
        // pixel, so 307200 bytes.
        backBuffer2 = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_4444);
        bufferCanvas = new Canvas(backBuffer2);

        buttonSheet = BitmapFactory.decodeResource(resources, R.drawable.ui_edit);
        spriteSheet = BitmapFactory.decodeResource(resources, R.drawable.uigame);

        sprites[1] = BitmapFactory.decodeResource(resources, R.drawable.t01);
        sprites[2] = BitmapFactory.decodeResource(resources, R.drawable.p01);

        player.spawn(16, 272, false);

        blinkTick = 0;
        cameraX = 0;
        cameraY = 0;

        introX = surfaceHeight - 48;
        lives = 1;

        editorOpen = true;
        cellX = -1;
        cellY = -1;
        bMode = -1;
        startTime = 0L;

        handler.post(levelTask);

        started = true;

        mode = 55;
    }

    /**
     * Rebuilds tileMap from levelMap, places the player at the start marker, and ends in mode 51.
     */
    private void buildLevel() {
        buttonSheet = BitmapFactory.decodeResource(resources, R.drawable.joystick);

        buttonOffsetY2 = 30;
        animDelay = 0;

        tileMap.fillSolid();

        // copy the level layout; tile 100 marks the start position
        for (int xc = 0; xc < 30; xc++) {
            for (int yc = 0; yc < 20; yc++) {
                // levelMap.cells is row-major and 30 cells wide, so (xc 2, yc 3) is index 92. Tile
                // 100 is stored as 0, so the start marker is never drawn as a tile.
                int tile = levelMap.cells[yc * 30 + xc];
                if (tile == 100) {
                    tileMap.setOrigin(xc, yc);
                    tile = 0;
                }
                tileMap.fillRect(xc, yc, 1, 1, tile);
            }
        }

        // Spawning comes after the copy so the origin set by the marker is the one used.
        player.spawn(tileMap.originX, tileMap.originY, true);
        spawnSprite(1, tileMap.originX, tileMap.originY, 1, 1);

        // The grid is drawn into bufferCanvas only after every cell has been filled.
        tileMap.drawGrid(sprites[1], bufferCanvas, paint);

        mode = 51;
    }

    private void startIntro() {
        paint.setARGB(255, 0, 0, 0);
        // Clears the back buffer to opaque black before the intro.
        backCanvas.drawPaint(paint);
        spriteSheet = BitmapFactory.decodeResource(resources, R.drawable.uigame);

        bannerY = -160;
        bannerTarget = 40;

        textIndex = 0;
        textDirty = true;

        loadTiles();
        loadStage();

        handler.post(levelTask);

        mode = 56;
    }

    private void showLevelTitle() {
        //** Show the title card for the level
        paint.setARGB(255, 0, 0, 0);
        backCanvas.drawPaint(paint);

        spriteSheet = BitmapFactory.decodeResource(resources, R.drawable.uigame);

        // advancedMode takes precedence over bonusAUnlocked when choosing sprites[0].
        if (advancedMode)
            sprites[0] = BitmapFactory.decodeResource(resources, R.drawable.rev);
        else if (bonusAUnlocked)
            sprites[0] = BitmapFactory.decodeResource(resources, R.drawable.sarge);
        else
            sprites[0] = BitmapFactory.decodeResource(resources, R.drawable.mnoid);

        mode = 53;

        loadTiles();

        titleVisible = true;

        // Levels 100 and above get the ending text anim_e01 to anim_e08. Below that, each band
        // (0-10, 11-20, up to 91-99) picks its own string range.
        if (currentLevel < 100 && (!bonusAUnlocked || currentLevel < 100)) {
            if (currentLevel < 11) {
                bonusText0 = R.string.anim01;
                bonusTextEnd = R.string.anim05;
            } else if (currentLevel < 21) {
                bonusText0 = R.string.anim06;
                bonusTextEnd = R.string.anim10;
            } else if (currentLevel < 31) {
                bonusText0 = R.string.anim11;
                bonusTextEnd = R.string.anim14;
            } else if (currentLevel < 41) {
                bonusText0 = R.string.anim15;
                bonusTextEnd = R.string.anim18;
            } else if (currentLevel < 51) {
                bonusText0 = R.string.anim19;
                bonusTextEnd = R.string.anim22;
            } else if (currentLevel < 61) {
                bonusText0 = R.string.anim23;
                bonusTextEnd = R.string.anim26;
            } else if (currentLevel < 71) {
                bonusText0 = R.string.anim27;
                bonusTextEnd = R.string.anim30;
            } else if (currentLevel < 81) {
                bonusText0 = R.string.anim31;
                bonusTextEnd = R.string.anim34;
            } else if (currentLevel < 91) {
                bonusText0 = R.string.anim41;
                bonusTextEnd = R.string.anim44;
            } else if (currentLevel < 101) {
                bonusText0 = R.string.anim51;
                bonusTextEnd = R.string.anim54;
            } else
                mode = 51;
        } else {
            bonusText0 = R.string.anim_e01;
            bonusTextEnd = R.string.anim_e08;
        }

        liveBuild = false;
        buildText(bonusText0);
        textIndex = 0;
        textDirty = true;
        handler.post(hideButtonsTask);

        bannerY = -160;
        bannerTarget = 40;

        blinkTick = 0;
    }

    private void loadTiles() {
        // sprites 3, 6 and 7 are reloaded on every call, whatever the level.
        sprites[3] = BitmapFactory.decodeResource(resources, R.drawable.m01);
        sprites[6] = BitmapFactory.decodeResource(resources, R.drawable.m02);
        sprites[7] = BitmapFactory.decodeResource(resources, R.drawable.m03);

        // Above 100, only the backdrop changes to axx; sprites[1] and sprites[2] keep whatever
        // tileset was loaded before. Levels 0 or below fall into the first band.
        if (currentLevel <= 100 && (!bonusAUnlocked || currentLevel <= 100 || mode == 56)) {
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
}
