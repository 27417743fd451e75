// Stand-in for the OpenFeint SDK (com.openfeint.api.OpenFeintDelegate). Here it is the hook that
// OpenFeint.initialize() calls once the local player is signed in.
package com.openfeint.api;

import com.openfeint.api.resource.CurrentUser;

public abstract class OpenFeintDelegate {
	/** Called by OpenFeint.initialize() on the calling thread. Does nothing unless overridden. */
	public void userLoggedIn(CurrentUser user) {
	}
}
