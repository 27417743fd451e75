/*
 * Cloud save callback that holds a SaveData; its onSuccess takes no action on completion.
 */
package com.garberen.engine;

import com.openfeint.api.resource.CloudStorage;

final class UnlockSaveCallback extends CloudStorage.SaveCB {
	
  final SaveData data;
  
	UnlockSaveCallback(SaveData in) {
		data = in;
	}
	
	@Override
	public void onSuccess() {
	}
}
