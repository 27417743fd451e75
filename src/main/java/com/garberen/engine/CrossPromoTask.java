/*
 * Runnable that, when run, calls c("crosspromo") on the canvas's chartBoost instance.
 */
package com.garberen.engine;

final class CrossPromoTask implements Runnable {
    CrossPromoTask(myCanvas canvas0)
    {
        canvas = canvas0;
    }

    @Override
    public final void run()
    {
        canvas.chartBoost.c("crosspromo");
    }

    final myCanvas canvas;
}
