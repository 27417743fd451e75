// Stand-in for the ChartBoost ads SDK (com.chartboost.sdk.ChartBoost, obfuscated names kept). Here
// no ad is fetched or drawn: the shared instance keeps its app id and signature, starts a session,
// and records each interstitial location it was asked to show.
package com.chartboost.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ChartBoost {
	private static ChartBoost instance;

	private String appId;
	private String signature;
	private boolean started;
	private final List<String> shownLocations = new ArrayList<String>();

	private ChartBoost() {
	}

	/** The shared instance. */
	public static synchronized ChartBoost a(Context context) {
		if (instance == null)
			instance = new ChartBoost();
		return instance;
	}

	/** Sets the app id. */
	public synchronized void a(String id) {
		appId = id;
	}

	/** Sets the app signature. */
	public synchronized void b(String sig) {
		signature = sig;
	}

	/** Shows an interstitial for location; recorded only once the session has started. */
	public synchronized void c(String location) {
		// Nothing is displayed, unlike the ChartBoost SDK, which shows an interstitial ad; here
		// the location is only stored.
		if (started)
			shownLocations.add(location);
	}

	/** Starts the session. */
	public synchronized void d() {
		started = true;
	}

	public synchronized String getAppId() {
		return appId;
	}

	public synchronized String getSignature() {
		return signature;
	}

	public synchronized boolean isStarted() {
		return started;
	}

	/** The locations shown so far, oldest first. */
	public synchronized List<String> getShownLocations() {
		return new ArrayList<String>(shownLocations);
	}
}
