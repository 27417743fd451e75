/*
 * On user login, starts the cloud load of the canvas save data, skipping it when no SaveData
 * exists yet.
 */
package com.garberen.engine;

import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.resource.CurrentUser;

final class LoginDelegate extends OpenFeintDelegate {
	
  final Startup startup;
	
	LoginDelegate(Startup in) {
		startup = in;
	}
  
	@Override
	public void userLoggedIn(CurrentUser user) {
		if (startup.canvas.saveData != null)
			startup.canvas.saveData.loadFromCloud();
	}
}
