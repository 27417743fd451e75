package com.garberen.engine;

import com.openfeint.api.Notification;
import com.openfeint.api.resource.Achievement;

public final class NotificationDelegate extends Notification.Delegate {
	/**
	* This is called before the notification is displayed.
	*
	* @return true if you want to allow the notification to be displayed,
	* false if you want to suppress the notification.
	*/
	@Override
	public final boolean canShowNotification(Notification notification) {
		// Achievement notifications show only when a.g is at least 100.0f. High-score
		// notifications are always suppressed, and other categories always show. User data must
		// hold an Achievement under "achievement".
		if( notification.getCategory()==Notification.Category.Achievement ) { 
			Achievement a = (Achievement)notification.getUserData().get("achievement");
			
			if( a.g<100.0f )  
			{
				return false;
			}
		}
		else if( notification.getCategory()==Notification.Category.HighScore )  
		{
			return false;
		}
		return true;
	}
	
	/**
	* Called when a notification is about to be displayed.
	*/
	@Override
	public final void notificationWillShow(Notification notification) {
	
	}
	
	/**
	* Called when a notification is being displayed.
	*/
	@Override
	public final void displayNotification(Notification notification) {
	
	}
}
