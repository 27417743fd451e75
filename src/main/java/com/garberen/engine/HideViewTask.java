/*
 * Runnable that hides the canvas adView with GONE and turns off its focus and clicks, undoing
 * ShowViewTask.
 */
package com.garberen.engine;

import android.view.View;

final class HideViewTask implements Runnable {
  final myCanvas canvas;
  HideViewTask(myCanvas in) {
    canvas = in;
  }
  @Override
  public void run() {
    canvas.adView.setVisibility(View.GONE);
    canvas.adView.setFocusable(false);
    canvas.adView.setClickable(false);
  }
}
