/*
 * Runs the frame loop for ArcadeCanvas. Each pass locks the surface canvas, calls the frame hook
 * for the current mode and posts the canvas. It then updates timing and idle state and sleeps to
 * keep each pass near 50 ms.
 */
package com.galsaria.game;

import android.view.SurfaceHolder;

final class RenderThread extends Thread {
  public boolean running;
  final ArcadeCanvas canvas;
  
  public RenderThread(final ArcadeCanvas canvas, final SurfaceHolder surfaceHolder) {
    super();
    this.running = false;
    this.canvas = canvas;
    // Stores the holder on the canvas; the loop locks it each frame and
    // ArcadeCanvas.surfaceDestroyed relies on the same surface.
    canvas.surfaceHolder = surfaceHolder;
  }
  
  @Override
  public final void run() {
    this.canvas.fpsWindowStart = System.currentTimeMillis();
    
    while (this.running) {
      this.canvas.frameStart = System.currentTimeMillis();
      if (++ArcadeCanvas.frameCounter > 1000) {
        ArcadeCanvas.frameCounter = 0;
      }
      
      ArcadeCanvas.currentCanvas = null;
      try {
        // lockCanvas can return null, for example while the surface is not ready. Then nothing is
        // drawn or posted and the loop just continues.
        ArcadeCanvas.currentCanvas = this.canvas.surfaceHolder.lockCanvas(null);
        synchronized(this.canvas.surfaceHolder) {
          if (ArcadeCanvas.currentCanvas != null) {
            switch (this.canvas.mode) {
              case 43:
                this.canvas.onFrameAlt();
                break;
              default:
                this.canvas.onFrame();
                break;
            }
          }
        }
      } finally {
        // Posting in finally releases the lock even if a frame hook throws.
        if (ArcadeCanvas.currentCanvas != null) {
          this.canvas.surfaceHolder.unlockCanvasAndPost(ArcadeCanvas.currentCanvas);
        }
      }
        
      this.canvas.frameEnd = System.currentTimeMillis();
      if (this.canvas.frameEnd - this.canvas.fpsWindowStart > 1000L) {
        this.canvas.secondElapsed = true;
        this.canvas.fpsWindowStart = this.canvas.frameEnd;
      }
      // After 5 s with no key input, slot narrowing and anyKeyPressed are reset.
      if (System.currentTimeMillis() - this.canvas.lastInputTime > 5000L) {
        this.canvas.slotOverride = -1;
        this.canvas.anyKeyPressed = false;
      }
      
      // Example: a 12 ms frame sleeps 38 ms, while a 60 ms frame sleeps only 2 ms. This caps the
      // loop near 20 passes a second.
      final long frameBudget = 50L;
      long pause;
      if (this.canvas.frameEnd - this.canvas.frameStart < frameBudget) {
        pause = frameBudget - (this.canvas.frameEnd - this.canvas.frameStart);
      } else {
        pause = 2L;
      }
      try {
        sleep(pause);
      } catch (InterruptedException ex) {}
    }
  }
}
