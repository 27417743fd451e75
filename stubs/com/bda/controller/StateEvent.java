// Stand-in for the MOGA game-controller library (com.bda.controller.StateEvent). Here a change of
// one controller state (for example the connection) with its new value as the action.
package com.bda.controller;

public class StateEvent {
	private final int state;
	private final int action;

	public StateEvent(int state, int action) {
		this.state = state;
		this.action = action;
	}

	public int getState() {
		return state;
	}

	public int getAction() {
		return action;
	}
}
