// Stand-in for the MOGA game-controller library (com.bda.controller.Controller). Here there is no
// controller service: the host (a test or a start harness) feeds events in through the dispatch
// methods, which pass them to the registered listener unless paused, not initialised, or exited.
package com.bda.controller;

import android.content.Context;
import android.os.Handler;

public class Controller {
	private volatile boolean initialised;
	private volatile boolean paused;
	private volatile boolean exited;
	private volatile ControllerListener listener;
	private volatile Handler handler;

	private Controller() {
	}

	/** A new controller connection; never throws. */
	public static Controller getInstance(Context context) {
		return new Controller();
	}

	/**
	 * Always reports success here, while the MOGA library's init binds to its controller service
	 * and returns false when that service is not installed.
	 */
	public boolean init() {
		initialised = true;
		return true;
	}

	/** Events go to listener on the dispatching thread, or through handler when it is not null. */
	public void setListener(ControllerListener listener, Handler handler) {
		this.listener = listener;
		this.handler = handler;
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}

	/** Drops the listener; later events are ignored. */
	public void exit() {
		exited = true;
		listener = null;
	}

	/** Delivers a key event; returns false if it was ignored. */
	public boolean dispatchKeyEvent(int action, int keyCode) {
		final ControllerListener l = activeListener();
		if (l == null)
			return false;
		final KeyEvent event = new KeyEvent(action, keyCode);
		deliver(new Runnable() {
			public void run() {
				l.onKeyEvent(event);
			}
		});
		return true;
	}

	/** Delivers a state event; returns false if it was ignored. */
	public boolean dispatchStateEvent(int state, int action) {
		final ControllerListener l = activeListener();
		if (l == null)
			return false;
		final StateEvent event = new StateEvent(state, action);
		deliver(new Runnable() {
			public void run() {
				l.onStateEvent(event);
			}
		});
		return true;
	}

	/** Delivers a motion event; returns false if it was ignored. */
	public boolean dispatchMotionEvent() {
		final ControllerListener l = activeListener();
		if (l == null)
			return false;
		final MotionEvent event = new MotionEvent();
		deliver(new Runnable() {
			public void run() {
				l.onMotionEvent(event);
			}
		});
		return true;
	}

	private ControllerListener activeListener() {
		if (!initialised || paused || exited)
			return null;
		return listener;
	}

	private void deliver(Runnable r) {
		Handler h = handler;
		if (h == null)
			r.run();
		else
			h.post(r);
	}
}
