/*
 * Sends each touch on the canvas to the gesture detector, then to the static handler of whichever
 * touch thread ArcadeCanvas currently holds.
 */
package com.galsaria.game;

import android.view.MotionEvent;
import android.view.View;

final class CanvasTouchListener implements View.OnTouchListener {
  final ArcadeCanvas canvas;
  
  CanvasTouchListener(final ArcadeCanvas canvas) {
    super();
    this.canvas = canvas;
  }
  
  @Override
  public final boolean onTouch(final View view, final MotionEvent motionEvent) {
    boolean b = false;
    // The gesture detector sees every event too; it sets scrolling, flinging and the deltas.
    this.canvas.gestureDetector.onTouchEvent(motionEvent);
    // The legacy thread is checked first. With neither thread present, as before surfaceCreated or
    // after surfaceDestroyed, the touch is not consumed.
    if (this.canvas.legacyThread != null) {
      b = SingleTouchThread.handleTouch(motionEvent);
    } else if (this.canvas.modernThread != null) {
      b = MultiTouchThread.handleTouch(motionEvent);
    }
    return b;
  }
}
