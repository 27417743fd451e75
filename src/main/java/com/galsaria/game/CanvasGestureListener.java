/*
 * Copies scroll and fling gestures from a GestureDetector into ArcadeCanvas's static gesture
 * fields, and consumes both.
 */
package com.galsaria.game;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class CanvasGestureListener extends GestureDetector.SimpleOnGestureListener {
  final ArcadeCanvas canvas;
  
  CanvasGestureListener(final ArcadeCanvas canvas) {
    super();
    this.canvas = canvas;
  }
  
  /**
   * GestureDetector passes fling velocities in pixels per second here, so after a fling deltaX and
   * deltaY hold speeds, not distances.
   */
  @Override
  public final boolean onFling(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float deltaX, final float deltaY) {
    ArcadeCanvas.flinging = true;
    ArcadeCanvas.deltaX = deltaX;
    ArcadeCanvas.deltaY = deltaY;
    return true;
  }
  
  @Override
  public final boolean onScroll(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float deltaX, final float deltaY) {
    ArcadeCanvas.scrolling = true;
    ArcadeCanvas.deltaX = -deltaX;
    ArcadeCanvas.deltaY = -deltaY;
    return true;
  }
}
