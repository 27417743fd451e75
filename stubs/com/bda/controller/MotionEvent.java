// Stand-in for the MOGA game-controller library (com.bda.controller.MotionEvent). Here an analog
// stick movement with no data, since the game ignores it.
package com.bda.controller;

public class MotionEvent {
}
