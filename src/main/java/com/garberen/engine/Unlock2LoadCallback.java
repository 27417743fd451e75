/*
 * Merges a 100-byte cloud blob into revUnlocked in reverse order, so blob[0] sets level 99 and
 * blob[99] sets level 0, only ever setting flags.
 */
package com.garberen.engine;

import com.openfeint.api.resource.CloudStorage;

final class Unlock2LoadCallback extends CloudStorage.LoadCB {
	
  final SaveData data;
  
	Unlock2LoadCallback(SaveData in) {
		data = in;
	}
	
	@Override
	public void onSuccess(byte[] blob) {
		int pos = 0;
		for (int i = 100; --i >= 0; pos++)
			if (blob[pos] == 1)
				data.revUnlocked[i] = true;

	}
}
