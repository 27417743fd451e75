// Stand-in for the MOGA game-controller library (com.bda.controller.KeyEvent). Here a button
// press (action 0) or release (action 1) with an Android key code.
package com.bda.controller;

public class KeyEvent {
	private final int action;
	private final int keyCode;

	public KeyEvent(int action, int keyCode) {
		this.action = action;
		this.keyCode = keyCode;
	}

	public int getAction() {
		return action;
	}

	public int getKeyCode() {
		return keyCode;
	}
}
