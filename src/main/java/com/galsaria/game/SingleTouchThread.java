/*
 * Provides the one-pointer touch path and the idle thread that MultiTouchThread inherits.
 * handleTouch writes ArcadeCanvas's static touch fields, while run() does no input work and only
 * loops on running, sleeping 50 ms per pass.
 */
package com.galsaria.game;

import android.view.MotionEvent;

/**
 * Touch handling for API levels below 5, which report one pointer only. The work is done by the
 * static handleTouch, called from CanvasTouchListener; the thread itself only idles until running
 * is cleared.
 */
class SingleTouchThread extends Thread {
  /**
   * running starts false, so run() returns at once unless running is set true before start(). It
   * is checked only between sleeps, so clearing it ends the thread within about 50 ms.
   */
  public boolean running;
  final ArcadeCanvas canvas;
  
  public SingleTouchThread(final ArcadeCanvas canvas) {
    super();
    this.running = false;
    this.canvas = canvas;
  }
  
  @Override
  public void run() {
    while (this.running) {
      try {
        // An interrupt only cuts a sleep short, and the loop goes on while running is true.
        sleep(50L);
      } catch (InterruptedException ex) {}
    }
  }
  
  /**
   * While a finger is down, touchX and touchY and pointer slot 0 follow it. Lifting it restores
   * the "no input" state of ArcadeCanvas.resetInput: coordinates of -1, a free slot and inputReady
   * set, so the next press can act.
   * Always returns true, so the view keeps sending the rest of the gesture.
   */
  static boolean handleTouch(final MotionEvent event) {
    // ACTION_MOVE is handled like ACTION_DOWN, so every move refreshes touchDown and slot 0 as
    // well as the coordinates.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
        ArcadeCanvas.touchDown = true;
        ArcadeCanvas.touchX = event.getX();
        ArcadeCanvas.touchY = event.getY();
        // The finger holds pointer slot 0, laid out as MultiTouchThread fills the slots (x, y,
        // pointer id), since the on-screen buttons of control scheme 0 read only the slots.
        ArcadeCanvas.pointerXs[0] = (int)event.getX();
        ArcadeCanvas.pointerYs[0] = (int)event.getY();
        ArcadeCanvas.pointerIds[0] = 0;
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        ArcadeCanvas.touchDown = false;
        ArcadeCanvas.touchX = -1;
        ArcadeCanvas.touchY = -1;
        ArcadeCanvas.inputReady = true;
        ArcadeCanvas.pointerXs[0] = -1;
        ArcadeCanvas.pointerYs[0] = -1;
        ArcadeCanvas.pointerIds[0] = -1;
        break;
    }
    return true;
  }
}
