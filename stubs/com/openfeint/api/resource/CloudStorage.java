// Stand-in for the OpenFeint SDK (com.openfeint.api.resource.CloudStorage). Here the "cloud" is an
// in-memory map from key to a copy of the saved bytes, kept for the life of the process.
package com.openfeint.api.resource;

import java.util.HashMap;
import java.util.Map;

public class CloudStorage {
	public static abstract class LoadCB {
		public abstract void onSuccess(byte[] blob);

		public void onFailure(String reason) {
		}
	}

	public static abstract class SaveCB {
		public abstract void onSuccess();

		public void onFailure(String reason) {
		}
	}

	private static final Map<String, byte[]> stored = new HashMap<String, byte[]>();

	/** Keeps a copy of data under key, then calls cb.onSuccess() (onFailure if data is null). */
	public static void save(String key, byte[] data, SaveCB cb) {
		if (data == null) {
			if (cb != null)
				cb.onFailure("no data");
			return;
		}
		// The blob is kept only in process memory, unlike OpenFeint, which stores it on its
		// servers.
		synchronized (stored) {
			stored.put(key, data.clone());
		}
		if (cb != null)
			cb.onSuccess();
	}

	/** Hands a copy of the bytes kept under key to cb.onSuccess(), or calls onFailure if none. */
	public static void load(String key, LoadCB cb) {
		byte[] data;
		synchronized (stored) {
			data = stored.get(key);
		}
		if (cb == null)
			return;
		if (data == null)
			cb.onFailure("nothing saved under " + key);
		else
			cb.onSuccess(data.clone());
	}
}
