/*
 * Runnable that makes the canvas adView visible, focusable and clickable; HideViewTask undoes all
 * three steps.
 */
package com.garberen.engine;

import android.view.View;

final class ShowViewTask implements Runnable {
  final myCanvas canvas;
  ShowViewTask(myCanvas in) {
    canvas = in;
  }
  @Override
  public void run() {
    canvas.adView.setVisibility(View.VISIBLE);
    canvas.adView.setFocusable(true);
    canvas.adView.setClickable(true);
  }
}
