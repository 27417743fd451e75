/*
 * Runnable that shows the canvas confirmDialog when run and keeps no other state.
 */
package com.garberen.engine;

final class ShowDialogTask implements Runnable {
  final myCanvas canvas;
  
  ShowDialogTask(myCanvas in) {
    canvas = in;
  }
  
  @Override
  public void run() {
    canvas.confirmDialog.show();
  }
}
