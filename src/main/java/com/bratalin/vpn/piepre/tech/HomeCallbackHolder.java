package com.bratalin.vpn.piepre.tech;

/**
 * ApiClient's failure path casts its callback to this class to reach the activity.
 */
public final class HomeCallbackHolder implements ApiClient.ApiCallback {
	public final HomeActivity activity;

	public HomeCallbackHolder(HomeActivity activity) {
		this.activity = activity;
	}
}
