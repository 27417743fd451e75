/*
 * Hosts the game's drawing surface and gathers touch, key, trackball and game-controller input
 * into flags and static fields that the frame loop reads. The constructor registers the surface
 * callback, the touch, key, gesture and controller listeners, then clears touch state.
 * surfaceCreated starts a RenderThread plus one touch thread chosen by API level, and
 * surfaceDestroyed stops and joins them. Key events reach handleKey, which looks codes up in
 * keyMap slot by slot and can narrow later lookups to one slot through slotOverride; RenderThread
 * clears that after five seconds without key input. Per-frame drawing goes through the onFrame and
 * onFrameAlt hooks, picked by mode.
 */
package com.galsaria.game;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.bda.controller.Controller;
import com.garberen.engine.Startup;

import java.util.Random;

public class ArcadeCanvas extends SurfaceView implements SurfaceHolder.Callback {
  public Resources resources = this.getResources(); 
  /**
   * Set by RenderThread to the canvas locked for the frame in progress; it is null when locking
   * fails, so it is usable only while onFrame or onFrameAlt runs.
   */
  public static Canvas currentCanvas = null;
  public static Paint paint;
  /**
   * Starts at 40. RenderThread calls onFrameAlt when it is 43 and onFrame for any other value, and
   * ControllerEventListener ignores one direction key while it is 43.
   */
  public int mode;
  public boolean anyKeyPressed;
  public static Random random;
  SurfaceHolder surfaceHolder;
  private Startup startup;
  /**
   * Advanced once per RenderThread pass and kept in 0..1000: the increment that reaches 1001 wraps
   * it to 0.
   */
  public static int frameCounter;
  public static boolean touchDown;
  public static boolean multiTouchSupported;
  public static boolean inputReady;
  public static float touchX;
  public static float touchY;
  /**
   * Coordinates and ids for up to 24 pointers; resetInput sets every entry to -1.
   */
  public static int[] pointerXs = new int[24];
  public static int[] pointerYs = new int[24];
  public static int[] pointerIds = new int[24];
  public static boolean scrolling;
  public static boolean flinging;
  /**
   * Shared by both gesture callbacks, so the last gesture wins: after a scroll they hold finger
   * movement since the previous scroll event, after a fling they hold the fling velocity.
   */
  public static float deltaX;
  public static float deltaY;
  /**
   * Overwritten on every surfaceChanged with the surface's current pixel size.
   */
  public static int surfaceWidth;
  public static int surfaceHeight;
  public GestureDetector gestureDetector;
  public boolean buttonXYReleased;
  public boolean buttonABReleased;
  public boolean buttonXYHeld;
  public boolean buttonABHeld;
  public boolean leftHeld;
  public boolean leftReleased;
  public boolean rightHeld;
  public boolean rightReleased;
  public boolean upHeld;
  public boolean upReleased;
  public boolean downHeld;
  public boolean downReleased;
  public boolean selectHeld;
  public boolean selectReleased;
  public boolean startHeld;
  public boolean startReleased;
  public boolean paused;
  public boolean trackballRight;
  public boolean trackballUp;
  public boolean trackballDown;
  public boolean trackballLeft;
  /**
   * RenderThread sets secondElapsed once more than 1000 ms have passed since fpsWindowStart, then
   * restarts the window at that frame's end; nothing here clears the flag.
   */
  public long fpsWindowStart;
  public boolean secondElapsed;
  public RenderThread renderThread;
  public SingleTouchThread legacyThread;
  public MultiTouchThread modernThread;
  public Controller controller = null;
  public boolean buttonL1Released;
  public boolean buttonL1Held;
  public boolean controllerPowerLow = false;
  public boolean controllerConnected = false;
  public boolean controllerDisconnected = false;
  /**
   * When either is 0 or more, handleKey checks only the keyMap slot or slots equal to them; -1
   * means no restriction. handleKey sets slotOverride, and RenderThread puts it back to -1 after 5
   * s without key input.
   */
  public int lockedSlot = -1;
  int slotOverride = -1;
  /**
   * Written by RenderThread around each frame and used to size the sleep that follows.
   */
  long frameStart;
  long frameEnd;
  
  /**
   * Returns touch and gesture state to nothing touched: coordinates at -1, every pointer slot at
   * -1, no scroll or fling, zero deltas. It also sets inputReady.
   */
  private static void resetInput() {
    touchX = -1;
    touchY = -1;
    touchDown = false;
    inputReady = true;
    int i = pointerXs.length;
    // Counts i down from 23 to 0, covering all 24 pointer slots.
    while (--i >= 0) {
      pointerXs[i] = -1;
      pointerYs[i] = -1;
      pointerIds[i] = -1;
    }
    scrolling = false;
    flinging = false;
    deltaX = 0.0f;
    deltaY = 0.0f;
  }
  
  public ArcadeCanvas(final Context context, final AttributeSet attributeSet) {
    super(context, attributeSet);
    // The view is its own surface callback, so the render and touch threads start in
    // surfaceCreated and stop in surfaceDestroyed.
    this.getHolder().addCallback(this);
    this.buttonL1Released = false;
    this.buttonL1Held = false;
    paint = new Paint();
    this.mode = 40;
    random = new Random();
    this.controller = Controller.getInstance(context);
    // The listener is attached only when init() returns true; otherwise the controller status
    // fields keep their initial false values.
    if (this.controller.init()) {
      this.controller.setListener(new ControllerEventListener(this), null);
    }
    
    this.setOnTouchListener(new CanvasTouchListener(this));
    this.setOnKeyListener(new CanvasKeyListener(this));
    // CanvasTouchListener passes every touch event to this detector, which then calls back into
    // the gesture listener.
    this.gestureDetector = new GestureDetector(new CanvasGestureListener(this));
    ArcadeCanvas.resetInput();
    // Focus, including in touch mode, is what lets the view receive key events for its key
    // listener.
    this.setFocusable(true);
    this.setFocusableInTouchMode(true);
  }
  
  /**
   * Returns 0 to 7 inclusive. random is created in the constructor, so a call before any
   * ArcadeCanvas exists throws NullPointerException.
   */
  public static final int nextRandomIndex() {
    return random.nextInt(8);
  }
  
  /**
   * Adds nothing and returns the bundle it was given.
   */
  public Bundle saveState(final Bundle bundle) {
    return bundle;
  }
  
  public void onStart() {}
  
  /**
   * Must run before getActivity, getAssets or exitGame use startup. The cast throws
   * ClassCastException unless the activity is a Startup.
   */
  public final void setActivity(final Activity activity) {
    this.startup = (Startup)activity;
  }
  
  /**
   * Slots are pairs of keyMap rows. Slot i reads key-down codes from row 2i and key-up codes from
   * row 2i+1, with columns in the order left, right, up, down, XY, AB, L1, select, start; 12 rows
   * give 6 slots. A code may match in several slots, and each match sets the same flag again.
   * Returns true if any checked slot matched.
   */
  final boolean handleKey(final int keyCode, final KeyEvent keyEvent) {
    // Recorded even for keys that match nothing, so any key delays RenderThread's 5 s idle reset.
    this.lastInputTime = System.currentTimeMillis();
    boolean handled = false;
    // Any action other than down and up matches nothing and returns false.
    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
      for (int i = 0; i < keyMap.length >> 1; i++) {
        boolean matched = false;
        
        // Example: with slotOverride 2 and lockedSlot -1, slots 0, 1, 3, 4 and 5 are skipped and
        // only rows 4 and 5 are consulted.
        if (this.slotOverride >= 0 || this.lockedSlot >= 0) {
          if (i != this.lockedSlot && i != this.slotOverride) {
            continue;
          }
        }
        
        if (keyCode == keyMap[i << 1][0]) {
          matched = true;
          this.leftHeld = true;
          this.anyKeyPressed = true;
          handled = true;
        }
        if (keyCode == keyMap[i << 1][1]) {
          matched = true;
          this.rightHeld = true;
          this.anyKeyPressed = true;
          handled = true;
        }
        if (keyCode == keyMap[i << 1][2]) {
          matched = true;
          this.upHeld = true;
          this.anyKeyPressed = true;
          handled = true;
        }
        if (keyCode == keyMap[i << 1][3]) {
          matched = true;
          this.downHeld = true;
          this.anyKeyPressed = true;
          handled = true;
        }
        if (keyCode == keyMap[i << 1][4]) {
          matched = true;
          this.buttonXYHeld = true;
          this.anyKeyPressed = true;
          handled = true;
        }
        if (keyCode == keyMap[i << 1][5]) {
          matched = true;
          this.buttonABHeld = true;
          this.anyKeyPressed = true;
          handled = true;
        }
        // L1, select and start set their held flag but, unlike the other columns, leave
        // anyKeyPressed unchanged.
        if (keyCode == keyMap[i << 1][6]) {
          matched = true;
          this.buttonL1Held = true;
          handled = true;
        }
        if (keyCode == keyMap[i << 1][7]) {
          matched = true;
          this.selectHeld = true;
          handled = true;
        }
        if (keyCode == keyMap[i << 1][8]) {
          matched = true;
          this.startHeld = true;
          handled = true;
        }
        
        // A down match in slot 2 on its XY column, or in slot 3 on XY or AB, narrows lookups to
        // that slot. The check sits at the top of each pass, so slots after it are skipped within
        // this same call.
        if (matched && i == 2 && keyCode == keyMap[i << 1][4]) {
          this.slotOverride = 2;
        }
        if (matched && i == 3 && (keyCode == keyMap[i << 1][4] || keyCode == keyMap[i << 1][5])) {
          this.slotOverride = 3;
        }
      }
    } else {
      // Key-up clears the held flag and its matching Released flag together.
      if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
        for (int j = 0; j < keyMap.length >> 1; j++) {
          boolean matched = false;
          
          if (this.slotOverride >= 0 || this.lockedSlot >= 0) {
            if (j != this.lockedSlot && j != this.slotOverride) {
              continue;
            }
          }
          
          if (keyCode == keyMap[(j << 1) + 1][0]) {
            matched = true;
            this.leftHeld = false;
            this.leftReleased = false;
            handled = true;
          }
          if (keyCode == keyMap[(j << 1) + 1][1]) {
            matched = true;
            this.rightHeld = false;
            this.rightReleased = false;
            handled = true;
          }
          if (keyCode == keyMap[(j << 1) + 1][2]) {
            matched = true;
            this.upHeld = false;
            this.upReleased = false;
            handled = true;
          }
          if (keyCode == keyMap[(j << 1) + 1][3]) {
            matched = true;
            this.downHeld = false;
            this.downReleased = false;
            handled = true;
          }
          if (keyCode == keyMap[(j << 1) + 1][4]) {
            matched = true;
            this.buttonXYHeld = false;
            this.buttonXYReleased = false;
            handled = true;
          }
          if (keyCode == keyMap[(j << 1) + 1][5]) {
            matched = true;
            this.buttonABHeld = false;
            this.buttonABReleased = false;
            handled = true;
          }
          if (keyCode == keyMap[(j << 1) + 1][6]) {
            matched = true;
            this.buttonL1Held = false;
            this.buttonL1Released = false;
            handled = true;
          }
          if (keyCode == keyMap[(j << 1) + 1][7]) {
            matched = true;
            this.selectHeld = false;
            this.selectReleased = false;
            handled = true;
          }
          if (keyCode == keyMap[(j << 1) + 1][8]) {
            matched = true;
            this.startHeld = false;
            this.startReleased = false;
            handled = true;
          }

          // Any key-up match in slot 4 narrows later lookups to slot 4.
          if (matched && j == 4) {
            this.slotOverride = 4;
          }
        }
      }
    }
    
    return handled;
  }
  
  /**
   * Empty hooks. RenderThread calls one of them per frame while currentCanvas is locked:
   * onFrameAlt in mode 43 and onFrame otherwise.
   */
  public void onFrame() {}
  
  public void onFrameAlt() {}
  
  public final Activity getActivity() {
    return this.startup;
  }
  
  /**
   * Delegates to the activity given to setActivity; with none given, startup is null and this
   * throws.
   */
  public final AssetManager getAssets() {
    return this.startup.getAssets();
  }
  
  /**
   * Hands RESULT_OK back to whoever started the activity, then closes it.
   */
  public final void exitGame() {
    this.startup.setResult(Activity.RESULT_OK);
    this.startup.finish();
  }
  
  /**
   * Turns one trackball event into at most one direction flag along its larger axis. Returns false
   * only when both offsets are zero.
   */
  @Override
  public boolean onTrackballEvent(final MotionEvent event) {
    boolean handled = false;
    float x = event.getX();
    float y = event.getY();
    // XY is cleared on every trackball event and set again only on ACTION_DOWN, so it stays held
    // only until the next trackball event.
    this.buttonXYHeld = false;
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      this.buttonXYHeld = true;
    }
    
    // Keeps only the larger axis, and on a tie x is dropped. Example: x=0.3 and y=-0.5 zero x,
    // then y<0 sets trackballUp and the method returns true.
    if (!(Math.abs(x) > Math.abs(y))) {
      x = 0.0f;
    } else {
      y = 0.0f;
    }
    // All four flags are cleared first so that one or none is set per event.
    this.trackballRight = false;
    this.trackballLeft = false;
    this.trackballUp = false;
    this.trackballDown = false;
    if (x > 0.0) {
      this.trackballRight = true;
      handled = true;
    } else if (x < 0.0) {
      this.trackballLeft = true;
      handled = true;
    } else if (y > 0.0) {
      this.trackballDown = true;
      handled = true;
    } else if (y < 0.0) {
      this.trackballUp = true;
      handled = true;
    }
    return handled;
  }
  
  @Override
  public void surfaceChanged(final SurfaceHolder surfaceHolder, final int format, final int surfaceWidth, final int surfaceHeight) {
    ArcadeCanvas.surfaceWidth = surfaceWidth;
    ArcadeCanvas.surfaceHeight = surfaceHeight;
  }
  
  @Override
  public void surfaceCreated(final SurfaceHolder surface) {
    // Build.VERSION.SDK is the API level as a string; below 5 only single-touch handling is used.
    if (Integer.parseInt(Build.VERSION.SDK) < 5) {
      multiTouchSupported = false;
    } else {
      multiTouchSupported = true;
    }

    // New thread objects are made on every surface creation because a Java Thread cannot be
    // started twice. The isAlive checks below therefore pass for these fresh threads.
    this.renderThread = new RenderThread(this, surface);
    if (multiTouchSupported) {
      this.modernThread = new MultiTouchThread(this);
    } else {
      this.legacyThread = new SingleTouchThread(this);
    }
    // running is set before start so the loop in run does not exit on its first check.
    this.renderThread.running = true;
    if (!this.renderThread.isAlive()) {
      this.renderThread.start();
    }
    if (multiTouchSupported) {
      this.modernThread.running = true;
      if (!this.modernThread.isAlive()) {
        this.modernThread.start();
      }
    } else {
      this.legacyThread.running = true;
      if (!this.legacyThread.isAlive()) {
        this.legacyThread.start();
      }
    }
  }
  
  @Override
  public void surfaceDestroyed(final SurfaceHolder surfaceHolder) {
    // The stop flags are set first so each thread's loop can end; the joins then wait for them,
    // and an interrupt just repeats all the joins.
    boolean retry = true;
    if (this.legacyThread != null) {
      this.legacyThread.running = false;
    }
    if (this.modernThread != null) {
      this.modernThread.running = false;
    }
    this.renderThread.running = false;
    while (retry) {
      try {
        if (this.renderThread != null) {
          this.renderThread.join();
        }
        if (this.legacyThread != null) {
          this.legacyThread.join();
        }
        if (this.modernThread != null) {
          this.modernThread.join();
        }
        retry = false;
      } catch (InterruptedException ex) {
      }
    }
    
    while (retry) {
      try {
        this.renderThread.join();
        retry = false;
      } catch (InterruptedException ex2) {
      }
    }
    
    // With these references cleared, CanvasTouchListener stops consuming touches until the next
    // surfaceCreated.
    this.modernThread = null;
    this.legacyThread = null;
    this.renderThread = null;
  }
  
  /**
   * Six slots of two rows each, key-down row then key-up row, with nine columns in the order
   * handleKey reads them. In slot 4 the down and up rows hold different codes, and slot 5 is -1
   * throughout.
   */
  public static final int[][] keyMap = new int[][] { { 21, 22, 19, 20, -1, 23, 4, 82, -1 }, { 21, 22, 19, 20, -1, 23, 4, 82, -1 }, { 29, 32, 51, 47, 38, 37, 4, 82, -1 }, { 29, 32, 51, 47, 38, 37, 4, 82, -1 }, { 21, 22, 19, 20, 99, 23, 4, 82, 28 }, { 21, 22, 19, 20, 99, 23, 4, 82, 28 }, { 21, 22, 19, 20, 8, 9, 41, 44, 44 }, { 21, 22, 19, 20, 8, 9, 41, 44, 44 }, { 29, 32, 51, 52, 43, 40, 53, 36, 40 }, { 45, 31, 33, 54, 35, 50, 48, 46, 50 }, { -1, -1, -1, -1, -1, -1, -1, -1, -1 }, { -1, -1, -1, -1, -1, -1, -1, -1, -1 } };

  /**
   * Time in ms of the last key event seen by handleKey or the controller listener; RenderThread
   * compares it with the clock to detect 5 s without key input.
   */
  long lastInputTime;
}
