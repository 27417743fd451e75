/*
 * Handler tied to a Startup whose handleMessage is empty, so every message is ignored.
 */
package com.garberen.engine;

import android.os.Handler;
import android.os.Message;

final class StartupHandler extends Handler {
  final Startup startup;
  
	StartupHandler (Startup in) {
		startup = in;
	}
	@Override
	public void handleMessage(Message msg) {
	}
}
