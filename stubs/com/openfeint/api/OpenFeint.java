// Stand-in for the OpenFeint SDK (com.openfeint.api.OpenFeint). Here it signs in one local player
// at initialize() and reports that player to the delegate; nothing goes over the network.
package com.openfeint.api;

import android.content.Context;

import com.openfeint.api.resource.CurrentUser;

public class OpenFeint {
	private static volatile OpenFeintSettings settings;
	private static volatile CurrentUser currentUser;

	/** Signs in the local player (the same one on later calls) and tells the delegate synchronously. */
	public static void initialize(Context context, OpenFeintSettings openFeintSettings, OpenFeintDelegate delegate) {
		settings = openFeintSettings;
		CurrentUser user;
		synchronized (OpenFeint.class) {
			if (currentUser == null)
				currentUser = new CurrentUser("local", "Player");
			user = currentUser;
		}
		if (delegate != null)
			delegate.userLoggedIn(user);
	}

	public static boolean isUserLoggedIn() {
		return currentUser != null;
	}

	/** The signed-in player, or null before initialize(). */
	public static CurrentUser getCurrentUser() {
		return currentUser;
	}
}
