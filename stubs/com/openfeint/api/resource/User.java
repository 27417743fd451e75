// Stand-in for the OpenFeint SDK (com.openfeint.api.resource.User). Here a player with an id and
// a display name (field a), as attached to the scores a leaderboard keeps.
package com.openfeint.api.resource;

public class User {
	/** Display name. */
	public String a;
	private final String id;

	public User(String id, String name) {
		this.id = id;
		this.a = name;
	}

	public String userID() {
		return id;
	}
}
