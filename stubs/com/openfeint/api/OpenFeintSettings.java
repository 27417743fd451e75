// Stand-in for the OpenFeint SDK (com.openfeint.api.OpenFeintSettings). Here it only holds the
// application's name and credentials, which the stand-in never sends anywhere.
package com.openfeint.api;

public class OpenFeintSettings {
	final String name;
	final String productKey;
	final String productSecret;
	final String appId;

	public OpenFeintSettings(String name, String productKey, String productSecret, String appId) {
		this.name = name;
		this.productKey = productKey;
		this.productSecret = productSecret;
		this.appId = appId;
	}
}
