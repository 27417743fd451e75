// Stand-in for the OpenFeint SDK (com.openfeint.api.ui.Dashboard). Here there is no dashboard
// screen; open() only counts how many times it was asked to open.
package com.openfeint.api.ui;

public class Dashboard {
	private static int openCount;

	/** Safe on any thread; it needs no Looper. */
	public static synchronized void open() {
		// Unlike OpenFeint, no dashboard screen opens.
		openCount++;
	}

	public static synchronized int getOpenCount() {
		return openCount;
	}
}
