package com.garberen.engine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.view.SurfaceHolder;
import com.google.ads.AdView;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.Achievement;
import com.galsaria.game.ArcadeCanvas;
import com.galsaria.rate.TextRenderer;

/**
 * Pooled sprites and particles live in static arrays, and spawn calls reuse their slots rather
 * than allocating new objects.
 */
public class myCanvas extends ArcadeCanvas
implements SensorEventListener, SurfaceHolder.Callback {

  static Particle[] effectPool = new Particle[128];
  /**
   * One past the highest particle slot handed out so far. spawnParticle only searches below it and
   * never raises it past 127.
   */
  static int effectCount;
  static Bitmap spriteSheet;
  static Rect srcRect = new Rect();
  static Rect dstRect = new Rect();
  StringBuffer messageBuffer;
  TextRenderer textRenderer;
  static Bitmap messageBitmap;
  static int lastLevel;
  static boolean fireHeld;
  static boolean gameOver2;
  static int messageY;
  static Hazard[] actorPool = new Hazard[256];
  /**
   * One past the highest actor slot handed out so far. spawnSprite only searches below it and
   * raises it when it hands out that slot.
   */
  static int fadeTarget;
  static int animDelay;
  static TileMap tileMap = new TileMap();
  AdView adView;

  public static final Hazard spawnSprite(int type, int col, int row, int flag, int variant) {
    // find the first free slot, at most one past the highest used slot
    int index = 0;
    // Stops at the first slot whose alive flag is true, or at fadeTarget. The length test comes
    // first so the array read stays in bounds once fadeTarget reaches 256.
    for (; index < actorPool.length && !actorPool[index].alive && index < fadeTarget; index++) {
    }

    // Returns null when every one of the 256 slots is taken, so callers must handle null.
    if (index >= actorPool.length) {
      return null;
    }

    Hazard entity = actorPool[index];
    TileMap map = tileMap;
    // Setting alive to false claims the slot. Fields not reset here, such as vx, vy, delay, timer
    // and frameStep, carry over from the slot's previous occupant unless the type case below sets
    // them.
    entity.alive = false;
    entity.enabled = true;
    entity.type = type;
    entity.variant = variant;
    // Converts the tile coordinate to pixels with 16-pixel tiles, so column 3 becomes x 48.
    entity.x = col << 4;
    entity.y = row << 4;
    entity.minX = entity.x;
    entity.minY = entity.y;
    entity.maxX = entity.x;
    entity.maxY = entity.y;
    entity.extra = flag;
    entity.flipped = true;
    entity.slot = 255;
    entity.sprite = null;
    entity.counter = 0;
    entity.effectPending = false;
    entity.riding = false;
    entity.pickedUp = false;
    entity.soundPlayed = false;
    entity.resetRequested = false;
    entity.active = false;
    entity.locked = false;
    entity.index = 0;
    entity.attacking = false;
    entity.cooldown = 0;

    switch (entity.type) {
    case 10:
      if (entity.variant == 0 || entity.variant == 1) {
        entity.width = 16;
        entity.height = 16;
        entity.frame = 80;
        entity.animOffset = 48;
        // From here minX, minY and maxY are tile units, not pixels. The scan moves down through
        // empty (0) tiles, and maxY ends on the last empty row above the first solid tile.
        entity.minY = entity.y >> 4;
        entity.minX = entity.x >> 4;
        while (map.getTile(entity.minX, entity.minY) == 0) {
          entity.minY++;
        }
        entity.maxY = entity.minY - 1;
        // Puts minY back on the start row, so minY..maxY spans the free vertical run.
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
        // Same scan as above but moving right, so minX..maxX spans the free horizontal run in tile
        // units.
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
    case 5:
      entity.width = 32;
      entity.height = 13;
      entity.frame = 48;
      entity.animOffset = 48;
      entity.state = entity.variant;
      entity.delay = 24;
      if (entity.state == 0) {
        entity.flipped = true;
      } else {
        entity.flipped = false;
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
      // Picks frame 0 or 16 at random.
      entity.frame = ArcadeCanvas.random.nextInt(2) << 4;
      entity.animOffset = 32;
      entity.frameStep = 16;
      entity.state = 0;
      entity.delay = 16;
      break;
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
    case 16:
      // A value of -1 keeps the tile-scan range empty for this type.
      entity.maxX = -1;
      entity.maxY = -1;
      switch (entity.variant) {
      case 0:
        entity.width = 6;
        entity.height = 16;
        entity.frame = 0;
        entity.animOffset = 0;
        // Marks the neighbouring tile with value 2 on the side this piece is fixed to.
        map.setTile(col + 1, row, 2);
        // Moves the 6-pixel-wide piece to the right edge of its tile, since 10 + 6 = 16.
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
        // Moves the 6-pixel-tall piece to the bottom edge of its tile.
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
      if (entity.variant < 4) {
        entity.animOffset = 0;
        entity.frame = entity.variant << 4;
      } else {
        // Because subtraction binds tighter than the shift, this is (variant - 4) * 16. Variant 6
        // gives frame 32.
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
      // Every type-9 sprite is forced to variant 1, whatever the caller passed.
      entity.variant = 1;
      break;
    case 14:
      entity.width = 16;
      entity.height = 16;
      entity.frame = 0;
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
      if (entity.variant == 0) {
        entity.vy = -2;
      } else {
        entity.vx = -2;
      }
      break;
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
      // The flag argument becomes the start delay, and extra is then reused and set to 1.
      entity.delay = entity.extra;
      entity.extra = 1;
      break;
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
    case 1:
      entity.height = 5;
      entity.width = 32;
      entity.frame = 48;
      entity.animOffset = 43;
      // Places the 5-pixel-tall strip on the bottom of its 16-pixel tile, since 11 + 5 = 16.
      entity.y += 11;
      entity.timer = 16;
      entity.delay = 0;
      break;
    }

    // The high-water mark grows only when the claimed slot is the one at the mark.
    if (fadeTarget == index) {
      fadeTarget++;
    }
    if (type == 2) {
      animDelay++;
    }
    return actorPool[index];
  }

  private void buildText(int stringId) {
    // Builds the message only once, until gameOver2 is cleared again.
    if (!gameOver2) {
      messageBuffer.delete(0, messageBuffer.length());
      if (fireHeld) {
        // Uses opaque RGB_565 when a background is drawn behind the text. Otherwise ARGB_4444
        // keeps the text on a transparent bitmap. A new bitmap is allocated on every call.
        messageBitmap = Bitmap.createBitmap(400, 64, Bitmap.Config.RGB_565);
        messageBuffer.append(getResources().getString(stringId));
      } else {
        messageBitmap = Bitmap.createBitmap(400, 64, Bitmap.Config.ARGB_4444);
        messageBuffer.append(getResources().getString(stringId));
      }
      // Starts the message 128 pixels above the top edge.
      messageY = -128;
      lastLevel = 40;
      Canvas canvas = new Canvas(messageBitmap);
      if (fireHeld) {
        srcRect.set(0, 20, 200, 52);
        // Scales the 200x32 sprite-sheet region by two to fill the 400x64 bitmap.
        dstRect.set(0, 0, 400, 64);
        canvas.drawBitmap(spriteSheet, srcRect, dstRect, paint);
      }
      paint.setTextSize(12.0F);
      if (fireHeld) {
        paint.setARGB(255, 163, 149, 172);
      } else {
        paint.setARGB(255, 255, 255, 255);
      }
      TextRenderer.reset();
      textRenderer.drawMarkupText(messageBuffer, canvas, paint);
      // The paint is shared, so its text size and colour are put back to 12 and white after
      // drawing.
      paint.setTextSize(12.0F);
      paint.setARGB(255, 255, 255, 255);
      gameOver2 = true;
    }
  }

  private void unlockAchievement(int achievementId, float progress) {
    // Does nothing unless a user is logged in. The progress is applied by the callback only after
    // the achievement has loaded.
    if (OpenFeint.isUserLoggedIn()) {
      Achievement achievement = new Achievement(Integer.toString(achievementId));
      achievement.load(new AchievementProgressCallback(this, achievement, progress));
    }
  }
  final Handler handler = new Handler();
  final Runnable startTask = new RateAppTask(this);
  final Runnable pauseTask = new CrossPromoTask(this);
  final Runnable exitTask = new AlertDialogTask(this);

  public static void spawnParticle(int x, int y, int type, int variant) {
    int drawFlag = 0;
    // Reads the slot before testing the bound. Since effectCount never exceeds 127, the index
    // stays inside the 128-entry pool.
    for (; !effectPool[drawFlag].free && drawFlag < effectCount; drawFlag++) {
    }

    if (drawFlag < 128) {
      Particle particle = effectPool[drawFlag];
      particle.free = false;
      particle.layer = 4;
      particle.x = x;
      particle.y = y;
      particle.kind = type;
      particle.variant = variant;
      particle.vx = 0;
      particle.vy = 0;
      particle.life = 2;
      particle.pad = 0;
      particle.alpha = 0xff;
      particle.phase = 0;
      particle.visible = true;
      particle.scale = 1.0F;
      particle.mirrored = false;

      switch (particle.kind) {
      case 6:
        particle.width = 8;
        particle.height = 8;
        particle.startY = particle.y;
        if (particle.variant == 0) {
          particle.frameBase = 48;
          particle.shift = 8;
        } else {
          particle.frameBase = 32;
          particle.shift = 56;
          particle.startY += 16;
        }
        // Gives vx a value from -4 to 3, vy a value from -2 to -5, and raises the start point by 0
        // to 15 pixels.
        particle.vx = ArcadeCanvas.random.nextInt(8) - 4;
        particle.vy = -(ArcadeCanvas.random.nextInt(4) + 2);
        particle.y -= ArcadeCanvas.random.nextInt(16);
        // A life of 999 keeps this particle alive far longer than the other kinds.
        particle.life = 999;
        particle.offsetB = 2;
        break;
      case 8:
        particle.width = 8;
        particle.height = 8;
        particle.frameBase = 60;
        particle.shift = 4;
        particle.life = 2;
        particle.pad = 8;
        break;
      case 3:
        particle.width = 8;
        particle.height = 8;
        particle.frameBase = 0;
        particle.pad = 8;
        if (particle.variant == 2) {
          particle.vx = -1;
          particle.shift = 72;
        } else if (particle.variant == 3) {
          particle.vx = 1;
          particle.shift = 64;
        } else if (particle.variant == 1) {
          particle.shift = 0;
          particle.vx = 1;
        } else {
          particle.shift = 8;
          particle.vx = -1;
        }
        particle.life = 1;
        break;
      case 4:
        particle.width = 16;
        particle.height = 16;
        particle.frameBase = 0;
        particle.pad = 16;
        particle.shift = 32;
        particle.life = 2;
        particle.vy = -8;
        break;
      case 9:
        particle.width = 8;
        particle.height = 8;
        particle.frameBase = 60;
        if (particle.variant == 0) {
          particle.shift = 48;
        } else {
          particle.shift = 56;
        }
        particle.life = 2;
        particle.pad = 8;
        break;
      case 10:
        particle.width = 8;
        particle.height = 8;
        particle.frameBase = 0;
        particle.shift = 56;
        particle.pad = 8;
        particle.vy = -2;
        particle.life = 2;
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
        // frameBase is one of 61, 65, 69 or 73. vx ranges from -6 to 5 and vy from -1 to -6.
        particle.frameBase = ArcadeCanvas.random.nextInt(4) * 4 + 61;
        particle.vx = ArcadeCanvas.random.nextInt(12) - 6;
        particle.vy = -(ArcadeCanvas.random.nextInt(6) + 1);
        particle.shift = 0;
        particle.life = 8;
        break;
      case 1:
        particle.width = 16;
        particle.height = 16;
        particle.frameBase = 0;
        particle.shift = 16;
        particle.life = 5;
        particle.vx = ArcadeCanvas.random.nextInt(4) - 2;
        particle.vy = -2;
        particle.flipDir = ArcadeCanvas.random.nextInt(2);
        // Turns the random 0/1 into -1 or 1.
        if (particle.flipDir == 0) {
          particle.flipDir--;
        }
        particle.pad = 16;
        particle.alpha = 0xff;
        break;
      case 5:
        particle.width = 8;
        particle.height = 8;
        particle.frameBase = 48;
        particle.pad = 0;
        particle.shift = 0;
        particle.life = 4;
        particle.offsetA = 0;
        particle.offsetB = 2;
        particle.vx = 0;
        particle.vy = 3;
        break;
      case 2:
        particle.height = 10;
        particle.vy = 3;
        particle.life = 16;
        switch (particle.variant) {
        case 0:
          particle.frameBase = 0;
          particle.shift = 16;
          particle.width = 10;
          break;
        case 1:
          particle.frameBase = 10;
          particle.shift = 16;
          particle.width = 12;
          break;
        }
        break;
      }

      // Records the starting life after the kind has set it, for comparison as life runs down.
      particle.initialLife = particle.life;
      particle.settled = false;
    }
    if (drawFlag == effectCount && effectCount < 127) {
      effectCount++;
    }
  }

  // Writes the decimal digits of value right-aligned into buffer, zero-padded on the left.
  private static void toDigits(int value, int[] buffer) {
    for (int index = 0; index < buffer.length; index++) {
      // The buffer is cleared first because only as many positions as the value has digits are
      // written.
      buffer[index] = 0;
    }
    int position = buffer.length - 1;
    // Writes at least one digit, so 0 gives a trailing 0. With length 5, 407 becomes 0,0,4,0,7.
    // Digits that do not fit are dropped from the high end.
    while (position >= 0) {
      buffer[position] = value % 10;
      value /= 10;
      if (value == 0) {
        // Setting position to -1 ends the loop once no digits are left.
        position = -1;
        continue;
      }
      position--;
    }
  }
}
