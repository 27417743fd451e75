// Stand-in for the OpenFeint SDK (com.openfeint.api.resource.CurrentUser). Here the local player
// that OpenFeint.initialize() signs in.
package com.openfeint.api.resource;

public class CurrentUser extends User {
	public CurrentUser(String id, String name) {
		super(id, name);
	}
}
