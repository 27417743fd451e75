/*
 * Holds player settings, progress counters and per-level unlock flags, and moves them between a
 * private SharedPreferences store and cloud storage. loadPrefs and savePrefs use the same key
 * names, so a saved store reads back into the same fields. loadFromCloud asks for two cloud blobs
 * whose load callbacks merge unlocks into these arrays by only ever setting flags.
 * UnlockLoadCallback sets cloudLoaded, which stops further cloud loads.
 */
package com.garberen.engine;

import android.content.Context;
import android.content.SharedPreferences;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.CloudStorage;

public final class SaveData {
	boolean			musicOn;
	boolean			sfxOn;
	boolean			lowDetail;
	int				showHints;
	boolean			haveShownController;
	int				controlScheme;
	boolean			rightHanded;
	int				controlSize;
	boolean			scanlines;
	int				whatsNew;
	int				personalBest;
	int				playTime;
	/**
	 * Each of the five per-level arrays has 100 entries, indexed by level 0 to 99, matching key
	 * suffixes such as timeunlocked0 to timeunlocked99.
	 */
	boolean[]		timeUnlocked;
	boolean[]		diamondUnlocked;
	boolean[]		sargeUnlocked;
	boolean[]		pacifierUnlocked;
	boolean[]		revUnlocked;
	int				maxLevelUnlocked;
	int				askedReview;
	int				askedPlaycount;
	boolean			askedTryStardash;
	int				avatarId;
	int				eggLastDay;
	boolean[]		eggsFound;

	/**
	 * Set by UnlockLoadCallback on both success and failure; once it is true, loadFromCloud makes
	 * no more requests.
	 */
	boolean			cloudLoaded;
	boolean			wasLoaded;

	public SaveData() {
		timeUnlocked = new boolean[100];
		diamondUnlocked = new boolean[100];
		sargeUnlocked = new boolean[100];
		pacifierUnlocked = new boolean[100];
		revUnlocked = new boolean[100];
		eggsFound = new boolean[8];
		cloudLoaded = false;
		wasLoaded = false;

	}

	public void loadFromCloud() {
		if (OpenFeint.isUserLoggedIn() && !cloudLoaded) {
			// The first key's callback fills the four main arrays and maxLevelUnlocked; the second
			// key's callback fills only revUnlocked.
			CloudStorage.load("meganoidunlock", new UnlockLoadCallback(this));
			CloudStorage.load("meganoidunlock2", new Unlock2LoadCallback(this));

		}
	}

	public void loadPrefs(Context ctx, String storeName) {

		SharedPreferences prefs = ctx.getSharedPreferences(storeName, Context.MODE_PRIVATE);

		musicOn = prefs.getBoolean("usemusic", true);
		sfxOn = prefs.getBoolean("usesfx", true);
		lowDetail = prefs.getBoolean("lowdetail", false);
		showHints = prefs.getInt("showHints", 1);

		whatsNew = prefs.getInt("whatsnew", 0);
		personalBest = prefs.getInt("personalBest", 0);
		playTime = prefs.getInt("playTime", 0);

		// The default is the field's current value, so a missing key keeps whatever value the
		// field held before this call.
		haveShownController = prefs.getBoolean("haveShownController", haveShownController);

		controlScheme = prefs.getInt("controlScheme", 0);
		rightHanded = prefs.getBoolean("useRightHanded", false);
		controlSize = prefs.getInt("controlSize", 0);

		// Counting down from 100 visits indexes 99 to 0, the same set as a forward loop.
		for (int ax = 100; --ax >= 0;) {
			timeUnlocked[ax] = prefs.getBoolean("timeunlocked" + ax, false);
			diamondUnlocked[ax] = prefs.getBoolean("diamondunlocked" + ax, false);
			sargeUnlocked[ax] = prefs.getBoolean("sargeunlocked" + ax, false);
			pacifierUnlocked[ax] = prefs.getBoolean("pacifierunlocked" + ax, false);
			revUnlocked[ax] = prefs.getBoolean("revunlocked" + ax, false);
		}

		maxLevelUnlocked = prefs.getInt("maxworldunlocked", 0);
		askedReview = prefs.getInt("askedReview", 0);
		askedPlaycount = prefs.getInt("askedPlaycount", 0);
		askedTryStardash = prefs.getBoolean("askedTryStardash", false);

		wasLoaded = false;

		avatarId = prefs.getInt("avatarid", 0);

		scanlines = prefs.getBoolean("usescanline", false);

		for (int ux = 8; --ux >= 0;)
			eggsFound[ux] = prefs.getBoolean("eggsfound" + ux, false);

		// The key name must stay identical to the one savePrefs writes, or the value reads back as
		// 0.
		eggLastDay = prefs.getInt("egglastday2011", 0);

	}

	public void savePrefs(Context ctx, String storeName) {
		SharedPreferences prefs = ctx.getSharedPreferences(storeName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		// Clearing first drops any key that is not rewritten below, so the store ends up holding
		// exactly the keys written here.
		edit.clear();

		edit.putBoolean("usemusic", musicOn);
		edit.putBoolean("usesfx", sfxOn);
		edit.putBoolean("lowdetail", lowDetail);
		edit.putInt("showHints", showHints);

		edit.putInt("whatsnew", whatsNew);
		edit.putInt("personalBest", personalBest);
		edit.putInt("playTime", playTime);

		edit.putInt("controlScheme", controlScheme);

		edit.putBoolean("useRightHanded", rightHanded);

		edit.putInt("controlSize", controlSize);
		edit.putBoolean("haveShownController", haveShownController);

		for (int ax = 100; --ax >= 0;) {
			edit.putBoolean("timeunlocked" + ax, timeUnlocked[ax]);
			edit.putBoolean("diamondunlocked" + ax, diamondUnlocked[ax]);
			edit.putBoolean("sargeunlocked" + ax, sargeUnlocked[ax]);
			edit.putBoolean("pacifierunlocked" + ax, pacifierUnlocked[ax]);
			edit.putBoolean("revunlocked" + ax, revUnlocked[ax]);

		}

		edit.putInt("maxworldunlocked", maxLevelUnlocked);
		edit.putInt("avatarid", avatarId);

		edit.putInt("askedReview", askedReview);
		edit.putInt("askedPlaycount", askedPlaycount);
		edit.putBoolean("askedTryStardash", askedTryStardash);

		edit.putBoolean("usescanline", scanlines);

		for (int ux = 8; --ux >= 0;)
			edit.putBoolean("eggsfound" + ux, eggsFound[ux]);

		edit.putInt("egglastday2011", eggLastDay);

		edit.commit();
	}

}
