/*
 * Turns game-controller key and state events into the held flags and status fields on ArcadeCanvas
 * that its keyboard handling also sets. Key-down sets a held flag and key-up clears it together
 * with its Released flag. Every key event stamps lastInputTime for RenderThread's idle check.
 * Unlike handleKey it uses fixed codes with no slots, and two codes each feed the AB and XY
 * buttons. State events track connection and low power.
 */
package com.galsaria.game;

import com.bda.controller.ControllerListener;
import com.bda.controller.KeyEvent;
import com.bda.controller.MotionEvent;
import com.bda.controller.StateEvent;

final class ControllerEventListener implements ControllerListener { 
  final ArcadeCanvas canvas;
  
  ControllerEventListener(final ArcadeCanvas canvas) {
    super();
    this.canvas = canvas;
  }
  
  @Override
  public final void onKeyEvent(final KeyEvent keyEvent) {
    // Stamped for every controller key event, including codes that no branch below matches.
    this.canvas.lastInputTime = System.currentTimeMillis();
    
    // Action 0 is down and action 1 is up; any other action changes only lastInputTime.
    if (keyEvent.getAction() == 0) { // Key down
      if (keyEvent.getKeyCode() == 21) {
        this.canvas.leftHeld = true;
        this.canvas.anyKeyPressed = true;
      }
      if (keyEvent.getKeyCode() == 22) {
        this.canvas.rightHeld = true;
        this.canvas.anyKeyPressed = true;
      }
      if (keyEvent.getKeyCode() == 19) {
        // In mode 43 this key is ignored on both down and up. A press made before entering mode 43
        // and released during it therefore leaves upHeld true.
        if (this.canvas.mode != 43) {
          this.canvas.upHeld = true;
          this.canvas.anyKeyPressed = true;
        }
      }
      if (keyEvent.getKeyCode() == 20) {
        this.canvas.downHeld = true;
        this.canvas.anyKeyPressed = true;
      }
      if (keyEvent.getKeyCode() == 97) {
        this.canvas.buttonABHeld = true;
        this.canvas.anyKeyPressed = true;
      }
      if (keyEvent.getKeyCode() == 96) {
        this.canvas.buttonABHeld = true;
        this.canvas.anyKeyPressed = true;
      }
      if (keyEvent.getKeyCode() == 100) {
        this.canvas.buttonXYHeld = true;
        this.canvas.anyKeyPressed = true;
      }
      if (keyEvent.getKeyCode() == 99) {
        this.canvas.buttonXYHeld = true;
        this.canvas.anyKeyPressed = true;
      }
      // Select, start and L1 set anyKeyPressed here, which handleKey does not do for those
      // columns.
      if (keyEvent.getKeyCode() == 109) {
        this.canvas.selectHeld = true;
        this.canvas.anyKeyPressed = true;
      }
      if (keyEvent.getKeyCode() == 108) {
        this.canvas.startHeld = true;
        this.canvas.anyKeyPressed = true;
      }
      if (keyEvent.getKeyCode() == 102) {
        this.canvas.buttonL1Held = true;
        this.canvas.anyKeyPressed = true;
      }
    }
    
    // Release also sets anyKeyPressed, so controller key activity of either kind keeps it true
    // until RenderThread clears it after 5 s without input.
    if (keyEvent.getAction() == 1) {
      if (keyEvent.getKeyCode() == 21) {
        this.canvas.anyKeyPressed = true;
        this.canvas.leftHeld = false;
        this.canvas.leftReleased = false;
      }
      if (keyEvent.getKeyCode() == 22) {
        this.canvas.anyKeyPressed = true;
        this.canvas.rightHeld = false;
        this.canvas.rightReleased = false;
      }
      if (keyEvent.getKeyCode() == 19) {
        if (this.canvas.mode != 43) {
          this.canvas.anyKeyPressed = true;
          this.canvas.upHeld = false;
          this.canvas.upReleased = false;
        }
      }
      if (keyEvent.getKeyCode() == 20) {
        this.canvas.anyKeyPressed = true;
        this.canvas.downHeld = false;
        this.canvas.downReleased = false;
      }
      if (keyEvent.getKeyCode() == 97) {
        this.canvas.anyKeyPressed = true;
        this.canvas.buttonABHeld = false;
        this.canvas.buttonABReleased = false;
      }
      if (keyEvent.getKeyCode() == 96) {
        this.canvas.anyKeyPressed = true;
        this.canvas.buttonABHeld = false;
        this.canvas.buttonABReleased = false;
      }
      if (keyEvent.getKeyCode() == 100) {
        this.canvas.anyKeyPressed = true;
        this.canvas.buttonXYHeld = false;
        this.canvas.buttonXYReleased = false;
      }
      if (keyEvent.getKeyCode() == 99) {
        this.canvas.anyKeyPressed = true;
        this.canvas.buttonXYHeld = false;
        this.canvas.buttonXYReleased = false;
      }
      if (keyEvent.getKeyCode() == 109) {
        this.canvas.anyKeyPressed = true;
        this.canvas.selectHeld = false;
        this.canvas.selectReleased = false;
      }
      if (keyEvent.getKeyCode() == 108) {
        this.canvas.anyKeyPressed = true;
        this.canvas.startHeld = false;
        this.canvas.startReleased = false;
      }
      if (keyEvent.getKeyCode() == 102) {
        this.canvas.anyKeyPressed = true;
        this.canvas.buttonL1Held = false;
        this.canvas.buttonL1Released = false;
      }
    }
  }
  
  /**
   * Analog motion is ignored; only key and state events affect the canvas.
   */
  @Override
  public final void onMotionEvent(final MotionEvent motionEvent) {
  }
  
  @Override
  public final void onStateEvent(final StateEvent stateEvent) {
    // State 1 with action 1 sets controllerConnected. State 1 then also reaches the generic branch
    // below, where action 0 sets controllerDisconnected and any other action clears it.
    if (stateEvent.getState() == 1 && stateEvent.getAction() == 1) {
      this.canvas.controllerConnected = true;
      this.canvas.controllerDisconnected = false;
    }
    // State 2 tracks low power: action 1 sets it, action 0 clears it, and any other action leaves
    // it as it was.
    if (stateEvent.getState() == 2) {
      if (stateEvent.getAction() == 1) {
        this.canvas.controllerPowerLow = true;
      } else if (stateEvent.getAction() == 0) {
        this.canvas.controllerPowerLow = false;
      }
    } else if (stateEvent.getState() != 0) {
      if (stateEvent.getAction() == 0) {
        this.canvas.controllerDisconnected = true;
      } else {
        this.canvas.controllerDisconnected = false;
      }
    }
  }
}
