// Stand-in for the OpenFeint SDK (com.openfeint.api.resource.Achievement). Here each id's percent
// complete is kept in memory (100 means unlocked) and every change is passed to the Notification
// delegate.
package com.openfeint.api.resource;

import com.openfeint.api.Notification;

import java.util.HashMap;
import java.util.Map;

public class Achievement {
	public static abstract class LoadCB {
		public abstract void onSuccess();
	}

	public static abstract class UnlockCB {
		public abstract void onSuccess();
	}

	public static abstract class UpdateProgressionCB {
		public abstract void onSuccess();
	}

	private static final Map<String, Float> progress = new HashMap<String, Float>();

	/** Unlocked. */
	public boolean f;
	/** Percent complete, 0 to 100. */
	public float g;
	private final String id;

	public Achievement(String id) {
		this.id = id;
	}

	/** Fills f and g from the kept state, then calls cb.onSuccess(). */
	public void load(LoadCB cb) {
		float percent;
		synchronized (progress) {
			Float kept = progress.get(id);
			percent = kept == null ? 0.0f : kept;
		}
		apply(percent);
		if (cb != null)
			cb.onSuccess();
	}

	public void unlock(UnlockCB cb) {
		// The unlock is kept only in process memory, unlike OpenFeint, which sends it to its
		// servers.
		store(100.0f);
		if (cb != null)
			cb.onSuccess();
	}

	/** Raises the percent complete (never lowers it); 100 or more unlocks. */
	public void updateProgression(float percentComplete, UpdateProgressionCB cb) {
		store(percentComplete);
		if (cb != null)
			cb.onSuccess();
	}

	private void store(float percent) {
		float kept;
		synchronized (progress) {
			Float old = progress.get(id);
			kept = Math.min(100.0f, old == null ? percent : Math.max(old, percent));
			progress.put(id, kept);
		}
		apply(kept);
		Map<String, Object> userData = new HashMap<String, Object>();
		userData.put("achievement", this);
		new Notification(Notification.Category.Achievement, userData).show();
	}

	private void apply(float percent) {
		g = percent;
		f = percent >= 100.0f;
	}
}
