/*
 * Cloud save callback that holds a SaveData; its onSuccess does nothing with the result.
 */
package com.garberen.engine;

import com.openfeint.api.resource.CloudStorage;

final class Unlock2SaveCallback extends CloudStorage.SaveCB {
	
  final SaveData data;
  
	Unlock2SaveCallback(SaveData in) {
		data = in;
	}
	
	@Override
	public void onSuccess() {
	}
}
