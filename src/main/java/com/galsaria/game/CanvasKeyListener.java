/*
 * Passes every key event the view receives, with its code and event, unchanged to the handleKey
 * method of the ArcadeCanvas given at construction, and returns that method's answer to the view.
 */
package com.galsaria.game;

import android.view.KeyEvent;
import android.view.View;

final class CanvasKeyListener implements View.OnKeyListener {
  final ArcadeCanvas canvas;
  
  CanvasKeyListener(final ArcadeCanvas canvas) {
    super();
    this.canvas = canvas;
  }
  
  @Override
  public final boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
    // The key is consumed only when handleKey matched it against a keyMap slot.
    return this.canvas.handleKey(keyCode, keyEvent);
  }
}
