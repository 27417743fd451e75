// Stand-in for the MOGA game-controller library (com.bda.controller.ControllerListener). Here the
// receiver of the events that Controller's dispatch methods deliver.
package com.bda.controller;

public interface ControllerListener {
	void onKeyEvent(KeyEvent event);

	void onMotionEvent(MotionEvent event);

	void onStateEvent(StateEvent event);
}
