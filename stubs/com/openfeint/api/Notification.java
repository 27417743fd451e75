// Stand-in for the OpenFeint SDK (com.openfeint.api.Notification). Here achievement updates are
// passed synchronously to the delegate set with setDelegate(), which decides whether they show.
package com.openfeint.api;

import java.util.Map;

public class Notification {
	public enum Category { Achievement, HighScore }

	public static abstract class Delegate {
		public boolean canShowNotification(Notification notification) {
			return true;
		}

		public void notificationWillShow(Notification notification) {
		}

		public void displayNotification(Notification notification) {
		}
	}

	private static volatile Delegate delegate;

	private final Category category;
	private final Map<String, Object> userData;

	public Notification(Category category, Map<String, Object> userData) {
		this.category = category;
		this.userData = userData;
	}

	public static void setDelegate(Delegate newDelegate) {
		delegate = newDelegate;
	}

	public Category getCategory() {
		return category;
	}

	public Map<String, Object> getUserData() {
		return userData;
	}

	/** Shows this notification if a delegate is set and allows it; returns whether it was shown. */
	public boolean show() {
		Delegate d = delegate;
		if (d == null || !d.canShowNotification(this))
			return false;
		d.notificationWillShow(this);
		d.displayNotification(this);
		return true;
	}
}
