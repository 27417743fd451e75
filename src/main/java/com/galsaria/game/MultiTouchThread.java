/*
 * Turns multi-pointer MotionEvents into ArcadeCanvas's shared static touch state. A down event
 * claims a free pointer slot for the new finger, and a move updates each slot whose id matches a
 * reported pointer. A lifted finger frees only its own slot, while the last finger up or a cancel
 * resets the whole table and the coordinates.
 */
package com.galsaria.game;

import android.view.MotionEvent;

/**
 * Touch handling for API level 5 and up. The work is done by the static handleTouch, called from
 * CanvasTouchListener; the thread is SingleTouchThread's, which only idles until running is cleared.
 */
final class MultiTouchThread extends SingleTouchThread {
  public MultiTouchThread(final ArcadeCanvas canvas) {
    super(canvas);
  }
  
  /**
   * touchX, touchY, touchDown and inputReady behave as in SingleTouchThread, following the first
   * pointer. Each finger also holds one of the 24 pointer slots while it is down: its x in
   * pointerXs[n], its y in pointerYs[n], and in pointerIds[n] the pointer id that finds the slot
   * again. A slot of -1 is free. Always returns true, so the view keeps sending the rest of the
   * gesture.
   */
  static boolean handleTouch(final MotionEvent event) {
    // The action, and the index of the pointer it concerns.
    final int action = event.getAction() & MotionEvent.ACTION_MASK;
    // getAction() packs the pointer index above the action code. For example, the value
    // ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT gives action ACTION_POINTER_DOWN and
    // index 1.
    final int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    int i;
    switch (action) {
      case MotionEvent.ACTION_DOWN: // the first finger
      case MotionEvent.ACTION_POINTER_DOWN: // a further finger
        ArcadeCanvas.touchDown = true;
        // getX() and getY() without an index read pointer 0, so a further finger leaves touchX and
        // touchY on the first finger.
        ArcadeCanvas.touchX = event.getX();
        ArcadeCanvas.touchY = event.getY();
        // A finger that finds no free slot is not tracked.
        for (i = 0; i < ArcadeCanvas.pointerIds.length; i++) {
          if (ArcadeCanvas.pointerIds[i] == -1) {
            // The slot is keyed by pointer id, not index, because a pointer's index can shift when
            // another finger lifts while its id stays fixed for the gesture.
            ArcadeCanvas.pointerIds[i] = event.getPointerId(index);
            ArcadeCanvas.pointerXs[i] = (int)event.getX(index);
            ArcadeCanvas.pointerYs[i] = (int)event.getY(index);
            break;
          }
        }
        break;
      case MotionEvent.ACTION_MOVE: // reports every finger
        ArcadeCanvas.touchX = event.getX();
        ArcadeCanvas.touchY = event.getY();
        // A reported pointer whose id holds no slot, because it found none free when it went down,
        // changes nothing.
        for (int p = 0; p < event.getPointerCount(); p++) {
          for (i = 0; i < ArcadeCanvas.pointerIds.length; i++) {
            if (ArcadeCanvas.pointerIds[i] == event.getPointerId(p)) {
              ArcadeCanvas.pointerXs[i] = (int)event.getX(p);
              ArcadeCanvas.pointerYs[i] = (int)event.getY(p);
            }
          }
        }
        break;
      case MotionEvent.ACTION_POINTER_UP: // one finger lifts while others stay down
        // Only the lifting finger's slot is freed; touchDown and touchX and touchY stay as they
        // are, since other fingers remain down.
        for (i = 0; i < ArcadeCanvas.pointerIds.length; i++) {
          if (ArcadeCanvas.pointerIds[i] == event.getPointerId(index)) {
            ArcadeCanvas.pointerXs[i] = -1;
            ArcadeCanvas.pointerYs[i] = -1;
            ArcadeCanvas.pointerIds[i] = -1;
          }
        }
        break;
      case MotionEvent.ACTION_UP: // the last finger
      case MotionEvent.ACTION_CANCEL:
        ArcadeCanvas.touchDown = false;
        ArcadeCanvas.touchX = -1;
        ArcadeCanvas.touchY = -1;
        // Setting inputReady again lets the next press act, as in the single-pointer path.
        ArcadeCanvas.inputReady = true;
        // Every slot is cleared, not only the last finger's, so after the gesture no slot counts
        // as held.
        for (i = 0; i < ArcadeCanvas.pointerIds.length; i++) {
          ArcadeCanvas.pointerXs[i] = -1;
          ArcadeCanvas.pointerYs[i] = -1;
          ArcadeCanvas.pointerIds[i] = -1;
        }
        break;
    }
    return true;
  }
}
