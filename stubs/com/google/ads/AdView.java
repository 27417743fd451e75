// Stand-in for the old AdMob SDK (com.google.ads.AdView, obfuscated names kept). Here an empty
// layout that fetches nothing; it keeps its size, ad unit id and the last ad request.
package com.google.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
	private final AdSize adSize;
	private final String adUnitId;
	private volatile AdRequest lastRequest;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
		this.adUnitId = adUnitId;
	}

	/** Loads an ad for request; here it only records the request. */
	public void a(AdRequest request) {
		// Unlike the AdMob SDK, which requests an ad over the network, nothing loads here.
		lastRequest = request;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	/** The last request passed to a(AdRequest), or null. */
	public AdRequest getLastRequest() {
		return lastRequest;
	}
}
