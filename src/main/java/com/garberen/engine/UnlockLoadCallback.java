package com.garberen.engine;

import com.openfeint.api.resource.CloudStorage;

final class UnlockLoadCallback extends CloudStorage.LoadCB {

  final SaveData data;
  
	UnlockLoadCallback(SaveData in) {
		data = in;
	}
	
	@Override
	public void onSuccess(byte[] blob) {
		// Marked loaded before the blob is parsed.
		data.cloudLoaded = true;

		// this should be the top-level unlock
		if (blob[0] > data.maxLevelUnlocked)
			data.maxLevelUnlocked = blob[0];

		int pos = 1;
		// Four bytes per level after byte 0: level i is bytes i*4+1 to i*4+4, so level 99 reads
		// 397 to 400. Flags are only ever set, never cleared.
		for (int i = 100; --i >= 0;) {

			if (blob[i * 4 + pos] == 1)
				data.timeUnlocked[i] = true;
			if (blob[i * 4 + pos + 1] == 1)
				data.diamondUnlocked[i] = true;
			if (blob[i * 4 + pos + 2] == 1)
				data.sargeUnlocked[i] = true;
			if (blob[i * 4 + pos + 3] == 1)
				data.pacifierUnlocked[i] = true;

		}

	}

	@Override
	public void onFailure(String reason) {
		// Nothing saved under the key yet (a first run): nothing to merge, so the title may save.
		data.cloudLoaded = true;
	}
}
