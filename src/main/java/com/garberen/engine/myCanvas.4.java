package com.garberen.engine;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.view.SurfaceHolder;
import com.google.ads.AdView;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.Achievement;
import com.galsaria.audio.MusicPlayer;
import com.galsaria.game.ArcadeCanvas;
import com.galsaria.rate.TextRenderer;

public class myCanvas extends ArcadeCanvas implements SensorEventListener, SurfaceHolder.Callback {
  static int tempValue;
  boolean running = false;
  final Handler handler = new Handler();
  final Runnable startTask = new RateAppTask(this);
  final Runnable finishLevelTask = new PregameAdTask(this);
  final Runnable pauseTask = new CrossPromoTask(this);
  final AlertDialog okDialog = new AlertDialog.Builder(getContext()).setIcon(R.drawable.icon)
      .setPositiveButton("Okay!", new DialogDismissListener(this)).create();
  // ids of achievements already submitted, 0 or less marks a free slot
  public int[] keyStates = new int[48];
  public static MusicPlayer audioPlayer;
  static Rect dstRect = new Rect();
  static Rect srcRect = new Rect();
  static Bitmap backBuffer;
  static Bitmap backBuffer2;
  static Bitmap backBuffer3;
  Bitmap introBitmap;
  static Bitmap backBitmap;
  static Bitmap messageBitmap;
  static Bitmap spriteSheet;
  static Bitmap buttonSheet;
  static Bitmap[] sprites;
  static int messageY;
  static Canvas backCanvas;
  static int cameraX2, cameraY2;
  static int[] cellStates;
  static int[] cellOrder;
  static int cameraX, cameraY;
  static int drawX, drawY;
  int[] inventory, costs;
  static int cursor;
  static int messageTimer;
  static int lastLevel;
  static int frameCounter2;
  static boolean gameOver2;
  static boolean stateFlag;
  public static int achievementSlot = -1;
  public static int soundCoin = -1;
  public String statusText;
  AdView adView;
  boolean drawScanLines;
  int score, coins;
  TextRenderer textRenderer;
  StringBuffer messageBuffer;
  StringBuffer infoBuffer;
  static boolean collapsing;
  static boolean deathPending;
  static boolean gameOver;
  static int introX, menuSelect;
  static boolean panelDone;

  static Effect[] effectPool = new Effect[128];
  static Sprite[] actorPool = new Sprite[256];
  static Bullet[] bulletPool = new Bullet[128];
  static GameFlags[] enemies = new GameFlags[128];

  static int effectCount;
  static int actorCount;
  static int bulletCount;
  static int activeScoreCount;
  static PlayerSprite player;
  static int blinkTick, currentLevel;
  static int bufferWidth, bufferHeight;

  SaveData saveData;
  Long startTime, endTime;
  public AlertDialog confirmDialog;

  /**
   * Submits each achievement id through OpenFeint at most once, using keyStates as the record.
   * Does nothing when no user is logged in.
   */
  private void unlockAchievement(int achievementId) {
    boolean alreadyUnlocked = false;
    if (OpenFeint.isUserLoggedIn()) {
      int freeSlot = -1;
      int i = 0;
      // remember the id in the last free slot so it is only submitted once
      while (true) {
        // With no match, the id goes into the highest-indexed free slot. The table is written
        // before the achievement is loaded, so a repeated call with the same id returns without
        // loading again.
        if (i >= keyStates.length) {
          keyStates[freeSlot] = achievementId;
          break;
        }
        if (keyStates[i] == achievementId) {
          alreadyUnlocked = true;
          break;
        }
        if (keyStates[i] <= 0) {
          freeSlot = i;
        }
        i++;
      }
      if (!alreadyUnlocked) {
        Achievement achievement = new Achievement(Integer.toString(achievementId));
        achievement.load(new AchievementLoadListener(this, achievement));
      }
      return;
    }
  }

  /**
   * Draws the cameraX by cameraY cell overlay. cellStates holds one state per cell: 0 to 3 pick a
   * column of backBuffer, 4 or more is skipped. cellOrder must hold cameraX * cameraY indices.
   */
  private static void drawCellGrid(Canvas canvas) {
    boolean grid = true;

    // Collapsing sets cameraX cells per frame to state 1 in cellOrder sequence and leaves cursor
    // on the last index. deathPending walks the same order backwards to 0. If both flags are set,
    // deathPending runs second and its gameOver value wins.
    if (collapsing) {
      gameOver = true;
      for (int a = cameraX; --a >= 0;) {
        cellStates[cellOrder[cursor]] = 1;
        if (++cursor >= cameraX * cameraY) {
          collapsing = false;
          cursor--;
        }
      }
    }
    if (deathPending) {
      gameOver = false;
      for (int a = cameraX; --a >= 0;) {
        cellStates[cellOrder[cursor]] = 3;
        if (--cursor <= 0) {
          deathPending = false;
          cursor = 0;
        }
      }
    }

    for (int a = cameraX; --a >= 0;) {
      for (int b = cameraY; --b >= 0;) {
        if (cellStates[b * cameraX + a] < 4) {
          // Cells are 16 px squares. Cell (3, 2) goes to (48, 32)-(64, 48), and state 2 takes
          // source x 32 to 48.
          dstRect.set((a << 4), (b << 4), (a << 4) + 16, (b << 4) + 16);
          srcRect.set((cellStates[b * cameraX + a] << 4), 0, (cellStates[b * cameraX + a] << 4) + 16, 16);
          canvas.drawBitmap(backBuffer, srcRect, dstRect, paint);
        }

        // step animating cells towards shown or hidden
        if (cellStates[b * cameraX + a] > 0 && cellStates[b * cameraX + a] < 4) {
          // With gameOver set, states 1 to 3 count up to 4, which is no longer drawn. Otherwise
          // they count down to 0. The draw above comes first, so each state is shown for one
          // frame.
          if (gameOver) {
            cellStates[b * cameraX + a]++;
            grid = false;
            continue;
          }
          cellStates[b * cameraX + a]--;
          grid = false;
        }
      }
    }
    // grid stays true only when no cell is between 1 and 3, and that ends both transitions.
    if (grid) {
      collapsing = false;
      deathPending = false;
    }
  }

  /**
   * Requires audioPlayer to be set. Afterwards it stays null until reassigned.
   */
  public static void release() {
    audioPlayer.release();
    audioPlayer = null;
  }

  private static void resetEntities() {
    effectCount = 0;
    actorCount = 0;
    bulletCount = 0;
    for (int i = effectPool.length - 1; i >= 0; i--) {
      // Entries are flagged rather than cleared, so every slot of each pool must already hold an
      // object.
      effectPool[i].deleted = true;
    }
    for (int i = actorPool.length - 1; i >= 0; i--) {
      actorPool[i].deleted = true;
    }
    for (int i = bulletPool.length - 1; i >= 0; i--) {
      bulletPool[i].deleted = true;
    }
    for (int i = enemies.length - 1; i >= 0; i--) {
      // soundEnabled set makes drawFrame skip the item, so this hides every item.
      enemies[i].soundEnabled = true;
    }
    System.gc();
  }

  private void drawFrame() {
    cameraX2 = player.posX - 100;
    if (cameraX2 < 0) cameraX2 = 0;
    // The upper clamp is applied last, so a buffer wider than 480 gives a negative camera x. With
    // posX 350 and bufferWidth 320, the value 250 is clamped to 160.
    if (cameraX2 > 480 - bufferWidth) cameraX2 = 480 - bufferWidth;
    cameraY2 = player.posY - 64;
    if (cameraY2 > bufferHeight) cameraY2 = bufferHeight;
    if (cameraY2 < 0) cameraY2 = 0;
    Canvas canvas = backCanvas;
    int width = bufferWidth;
    int height = bufferHeight;
    drawX = 0;
    drawY = 0;
    // three background layers, the later ones scrolling with the camera
    srcRect.set(0, 0, 120, 160);
    while (drawX < bufferWidth) {
      dstRect.set(drawX, drawY, drawX + 120, drawY + 160);
      canvas.drawBitmap(sprites[2], srcRect, dstRect, paint);
      drawX += 120;
    }
    // Unary minus binds before %, so the offset lies in (-120, 0] and the first tile always covers
    // x = 0. This layer moves at a quarter of the camera speed. For cameraX2 = 200: 200 >> 2 = 50,
    // so drawX = -50 and tiles land at -50, 70 and 190.
    drawX = -(cameraX2 >> 2) % 120;
    drawY = 80 - (cameraY2 >> 2) % 160;
    srcRect.set(120, 0, 240, 160);
    while (drawX < bufferWidth) {
      dstRect.set(drawX, drawY, drawX + 120, drawY + 160);
      canvas.drawBitmap(sprites[2], srcRect, dstRect, paint);
      drawX += 120;
    }
    // Same tiling at half the camera speed, so this layer scrolls twice as fast as the one before.
    drawX = -(cameraX2 >> 1) % 120;
    drawY = 80 - (cameraY2 >> 1) % 160;
    srcRect.set(240, 0, 360, 160);
    while (drawX < bufferWidth) {
      dstRect.set(drawX, drawY, drawX + 120, drawY + 160);
      canvas.drawBitmap(sprites[2], srcRect, dstRect, paint);
      drawX += 120;
    }
    drawItems(true, canvas);

    for (int i = 0; i < activeScoreCount; i++) {
      if (enemies[i].soundEnabled) continue;
      if (!isPaused) {
        GameFlags enemy = enemies[i];
        PlayerSprite o = player;
        boolean collidingTop = false;

        if (!o.exploded) {
          // enemy.width and enemy.height serve as the item's position. Both checks use 14 px
          // boxes, the second shifted by phase and offsetY, and either one counts as contact.
          if ((o.posX) + 14 >= enemy.width && (o.posX) < enemy.width + 14 && (o.posY) + 14 > enemy.height && (o.posY) < enemy.height + 14) {
            collidingTop = true;
          }

          if (((o.posX)) + (o.phase) + 14 > enemy.width && ((o.posX)) + (o.phase) < enemy.width + 14 && ((o.posY)) + 14 + (o.offsetY) > enemy.height && ((o.posY)) + (o.offsetY) < enemy.height + 14) {
            collidingTop = true;
          }
        }
        if (collidingTop) {
          enemy.ready = true;
          // Only items with a positive mode are marked for collection.
          if (enemy.mode > 0) {
            enemy.paused = true;
          }
        } else enemy.ready = false;

        // turn the item to face the player
        if (enemy.lastEvent > 0) enemy.lastEvent--;
        else {
          // Resetting to 1 updates the facing every second frame. Each update toggles between two
          // frames: 32/48 when the player is to the left, 0/16 when to the right. Within 8 px the
          // frame is left unchanged.
          enemy.lastEvent = 1;
          if (o.posX < enemy.width - 8) {
            if (enemy.touchY == 32) {
              enemy.touchY = 48;
            } else {
              enemy.touchY = 32;
            }
          } else if (o.posX > enemy.width + 8) {
            if (enemy.touchY == 16) {
              enemy.touchY = 0;
            } else {
              enemy.touchY = 16;
            }
          }
        }
        if (enemies[i].ready) {
          lastLevel = 40;
          frameCounter2 = enemies[i].touchX;
          StringBuffer localStringBuffer = enemies[i].log;
          // The message bitmap is built once per contact. gameOver2 blocks a rebuild until the
          // panel has risen back.
          if (!(gameOver2)) {
            messageBuffer.delete(0, messageBuffer.length());
            messageBuffer.append(String.format(getResources().getString(frameCounter2), localStringBuffer.toString()));
            messageBitmap = Bitmap.createBitmap(400, 64, Bitmap.Config.RGB_565);
            messageY = -128;
            lastLevel = 40;
            Canvas canvas1 = new Canvas(messageBitmap);
            srcRect.set(0, 20, 200, 52);
            dstRect.set(0, 0, 400, 64);
            canvas1.drawBitmap(spriteSheet, srcRect, dstRect, paint);
            paint.setTextSize(12f);
            paint.setARGB(255, 163, 149, 172);
            TextRenderer.reset();
            textRenderer.drawMarkupText(messageBuffer, canvas1, paint);
            paint.setTextSize(12f);
            paint.setARGB(255, 255, 255, 255);
            gameOver2 = true;
          }
          messageTimer = 0;
        }
        // Coins are collected only while gameOver2 is clear. mode is zeroed so the same item pays
        // once.
        if (enemies[i].paused && !gameOver2) {
          coins += enemies[i].mode;
          enemies[i].mode = 0;
          enemies[i].paused = false;
          playSound(soundCoin);
          spawnParticle(enemies[i].width, enemies[i].height, 4, 0);
        }
      }

      drawX = enemies[i].width - cameraX2;
      drawY = enemies[i].height - cameraY2;

      // Items are culled horizontally only. Rows above or below the surface are still drawn.
      if (drawX + 16 > 0 && drawX < surfaceWidth) {
        dstRect.set(drawX, drawY, drawX + 16, drawY + 16);
        srcRect.set(enemies[i].touchY, enemies[i].version, enemies[i].touchY + 16, enemies[i].version + 16);
        canvas.drawBitmap(sprites[5], srcRect, dstRect, paint);
      }
    }
    PlayerSprite p = player;
    Bitmap bitmap = sprites[0];
    int camX = cameraX2;
    int camY = cameraY2;
    Paint paint3 = paint;

    int sY = p.jumpHeight;

    // Row in sprites[0]: jumpHeight, plus 64 while holding a selection or mode, plus 96 more in a
    // boss fight.
    if (!p.shouldRespawn && !p.exploded) {
      if (p.selection >= 0 || p.mode > 0) {
        sY += 64;
      }
      if (p.bossFight) {
        sY += 64;
        sY += 32;
      }
    }

    // health % 4 < 2 shows the player on two of every four values, which makes it blink.
    if ((p.health % 4) < 2 && p.onGround) {
      int screenX = p.posX - camX;
      int screenY = p.posY - camY;

      p.hitBox.set(screenX, screenY, screenX + 16, screenY + 16);
      p.feetBox.set(p.deathTimer, sY, p.deathTimer + 16, sY + 16);
      canvas.drawBitmap(bitmap, p.feetBox, p.hitBox, paint3);

      if (!p.exploded && !p.shouldRespawn) {

        if (p.shielded) {
          int n2 = p.deathTimer;
          int head = 7;
          // On frames 16, 48, 80 and 112 the overlay sits one pixel lower so it follows the body.
          if (n2 == 16 || n2 == 48 || n2 == 80 || n2 == 112) {
            head = 8;
          }
          if (p.facingSign < 0) {
            screenX = screenX + 12;
            p.feetBox.set(84, 48, 88, 48 + 6);
          } else p.feetBox.set(80, 48, 84, 48 + 6);
          p.hitBox.set(screenX, screenY + head, screenX + 4, screenY + head + 6);
          canvas.drawBitmap(bitmap, p.feetBox, p.hitBox, paint3);
        }

        screenX = p.posX - camX;
        screenY = p.posY - camY;

        if (p.selection >= 0) {
          if (p.facingSign > 0) {
            screenX += 9;
          }
          if ((p.deathTimer == 16 || p.deathTimer == 48 || p.deathTimer == 80 || p.deathTimer == 112)) {
            screenY = screenY + 7;
          } else screenY = screenY + 6;
          p.hitBox.set(screenX, screenY, screenX + 8, screenY + 8);
          p.feetBox.set(80 + (p.selection << 3), 32, 80 + (p.selection << 3) + 8, 32 + 8);
          canvas.drawBitmap(bitmap, p.feetBox, p.hitBox, paint3);
        }

        screenX = p.posX - camX;
        screenY = p.posY - camY;
        if (p.mode > 0) {
          if (p.bossFight) {
            if (p.deathTimer == 16 || p.deathTimer == 48 || p.deathTimer == 80 || p.deathTimer == 112) {
              screenY = screenY + 1;
            }
          } else if ((p.deathTimer == 16 || p.deathTimer == 48 || p.deathTimer == 80 || p.deathTimer == 112)) {
            screenY = screenY + 7;
          } else screenY = screenY + 6;

          if (p.facingSign > 0) {
            screenX += 9;
            p.hitBox.set(screenX, screenY, screenX + 8, screenY + 8);
            if (p.bossFight) {
              p.feetBox.set(80, 136, 88, 144);
            } else p.feetBox.set(80, 40, 88, 48);
            canvas.drawBitmap(bitmap, p.feetBox, p.hitBox, paint3);
          } else {
            p.hitBox.set(screenX, screenY, screenX + 8, screenY + 8);
            if (p.bossFight) {
              p.feetBox.set(88, 136, 96, 144);
            } else p.feetBox.set(88, 40, 96, 48);
            canvas.drawBitmap(bitmap, p.feetBox, p.hitBox, paint3);
          }
        }
      }
    }

    drawItems(false, canvas);
    drawSprites(canvas);

    drawEffects(canvas);

    dstRect.set(0, 0, width, height);
    srcRect.set(cameraX2, cameraY2, cameraX2 + bufferWidth, cameraY2 + bufferHeight);
    // backBuffer2 is drawn after actors and items with the camera window as source, so it covers
    // them.
    canvas.drawBitmap(backBuffer2, srcRect, dstRect, paint);

    // slide the message panel towards its target position
    if (messageY > lastLevel) {
      messageY -= (41 - messageY);
      // A new message can be built only once the panel has risen to within 2 px of its target.
      if (messageY <= lastLevel + 2) gameOver2 = false;
    } else if (messageY < lastLevel) {
      // Each step covers half the remaining distance. From -128 towards 40 it goes -44, -2, 19, 29
      // and so on. Half of 1 is 0, so it settles at 39.
      messageY += ((lastLevel - messageY) >> 1);
    }

    if (messageTimer > 0) messageTimer--;
    else lastLevel = -78;

    // The HUD panel moves 4 px per frame towards menuSelect. At blinkTick 46 it heads to -64. Once
    // past 46 and above -60, panelDone switches the HUD and the panel slides back to 0.
    if (introX > menuSelect) {
      introX -= 4;
    } else if (introX < menuSelect) {
      introX += 4;
    }
    if (blinkTick == 46) {
      menuSelect = -64;
    } else if (blinkTick > 46 && introX < -60) {
      panelDone = true;
      menuSelect = 0;
    }

    if (mode != 42) {
      drawCellGrid(canvas);
    }

    if (currentCanvas != null) {
      if (drawScanLines) {
        paint.setARGB(40, 0, 0, 0);
        for (int line = 0; line < bufferHeight; line += 2) {
          backCanvas.drawLine(0, line, bufferWidth, line, paint);
        }
        paint.setAlpha(255);
      }

      dstRect.set(0, 0, surfaceWidth, surfaceHeight);
      srcRect.set(0, 0, width, height);
      currentCanvas.drawBitmap(backBitmap, srcRect, dstRect, paint);
    }

    if (mode == 43) {
      drawHud();
    }
  }

  /**
   * Draws on currentCanvas. The full HUD appears only once panelDone is set and blinkTick passes
   * 48. Before that it shows the info text and the four level medals.
   */
  private void drawHud() {
    int i;

    paint.setARGB(255, 255, 255, 255);
    if (blinkTick > 48 && (panelDone)) {
      drawY = introX;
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
      srcRect.set((player.lives) * 12, 0, (player.lives) * 12 + 12, 12);
      currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
      drawX = 64;
      drawY = introX + 8;
      dstRect.set(drawX, drawY, drawX + 40, drawY + 8);
      srcRect.set(0, 12, 40, 20);
      currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
      // toDigits fills inventory with digits of the value. Each digit is drawn as a 12 px glyph at
      // source x = digit * 12.
      toDigits(score, inventory);
      drawX = 64;
      drawY += 10;
      for (int a = 0; a < inventory.length; a++) {
        dstRect.set(drawX, drawY, drawX + 12, drawY + 12);
        srcRect.set((inventory[a] * 12), 0, (inventory[a] * 12) + 12, 12);
        currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
        drawX += 12;
      }

      drawX = 8;
      drawY = introX + 32;

      if (player.shielded) {
        dstRect.set(drawX, drawY, drawX + (player.ammo << 1), drawY + 6);
        srcRect.set(200, 41, 200 + (player.ammo << 1), 47);
        currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
        drawX += 72;
      }
      srcRect.set(32, 56, 32 + 4, 56 + 8);
      for (int a = 0; a < (player.mode); a++) {
        dstRect.set(drawX, drawY, drawX + 4, drawY + 8);
        currentCanvas.drawBitmap(sprites[1], srcRect, dstRect, paint);
        drawX += 4;
      }

      drawX = surfaceWidth >> 1;
      drawY = introX;
      dstRect.set(drawX, drawY, drawX + 16, drawY + 16);
      srcRect.set(80, 32, 96, 48);
      currentCanvas.drawBitmap(sprites[1], srcRect, dstRect, paint);

      toDigits(coins, inventory);
      drawX = surfaceWidth >> 1;
      drawY += 16 + 2;
      // Coins show only the last two digits.
      for (int a = inventory.length - 2; a < inventory.length; a++) {
        dstRect.set(drawX, drawY, drawX + 12, drawY + 12);
        srcRect.set((inventory[a] * 12), 0, (inventory[a] * 12) + 12, 12);
        currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
        drawX += 12;
      }

      drawX = surfaceWidth - 48 - 12 - 4;
      drawY = introX + 8;
      dstRect.set(drawX, drawY, drawX + 32, drawY + 8);
      srcRect.set(80, 12, 80 + 32, 12 + 8);
      currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
      paint.setTextSize(16f);
      drawX = surfaceWidth - 48 - 12;
      drawY += 10;
      for (i = 0; i < 2; i++) {
        dstRect.set(drawX, drawY, drawX + 12, drawY + 12);
        srcRect.set((costs[i] * 12), 0, (costs[i] * 12) + 12, 12);
        currentCanvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
        drawX += 12;
      }

      if (achievementSlot >= 0) {
        drawX = 16 + 20;
        drawY = introX + 16;
        dstRect.set(drawX, drawY, drawX + 16, drawY + 16);
        // Icons 0 to 3 sit in the first 16 px row, and 4 onward sit in the second. Slot 5 uses
        // source (16, 16).
        if (achievementSlot < 4) {
          srcRect.set((achievementSlot << 4), 0, (achievementSlot << 4) + 16, 16);
        } else {
          srcRect.set(((achievementSlot - 4) << 4), 16, ((achievementSlot - 4) << 4) + 16, 32);
        }
        currentCanvas.drawBitmap(sprites[24], srcRect, dstRect, paint);
      }
    } else {
      drawX = 8;
      drawY = introX + 20;
      currentCanvas.drawText(infoBuffer.toString(), drawX, drawY, paint);

      drawX = surfaceWidth - 24;
      drawY = introX;
      dstRect.set(drawX, drawY, drawX + 22, drawY + 22);
      // Indexed by currentLevel - 1, so currentLevel must be at least 1. Diamond and time always
      // draw, lit or unlit. Sarge and rev draw only when unlocked, but drawX still moves 12 left
      // for each.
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
      // Touch buttons are drawn only while anyKeyPressed is clear.
      switch (saveData.controlScheme) {
        case 0:
          int left = surfaceWidth;

          // Surfaces wider than 800 px get 120 px buttons scaled from 60 px sources and return
          // after drawing their own third button. Narrower ones fall through to the shared draw
          // below.
          if (left > 800) {
            drawY = surfaceHeight - 120 - 8;
            drawX = 8;
            dstRect.set(drawX, drawY, drawX + 120, drawY + 120);
            srcRect.set(60, 0, 120, 60);
            currentCanvas.drawBitmap(buttonSheet, srcRect, dstRect, paint);

            drawY = surfaceHeight - 120 - 8;
            drawX = 146;
            // controlSize shifts the second button right by 16 px per step here and by 8 px in the
            // narrow layout.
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
        case 1:
          // Scheme 1 draws one half-transparent button on the side picked by rightHanded. Any
          // other scheme draws nothing.
          paint.setAlpha(128);
          drawY = surfaceHeight - (60 + 28);
          if (saveData.rightHanded) {
            drawX = surfaceWidth - (60 + 28);
            break;
          }
          drawX = 8;
          break;
        default:
          return;
      }
      dstRect.set(drawX, drawY, drawX + 60, drawY + 60);
      srcRect.set(0, 0, 60, 60);
      currentCanvas.drawBitmap(buttonSheet, srcRect, dstRect, paint);
      paint.setAlpha(255);
    }
  }
}
