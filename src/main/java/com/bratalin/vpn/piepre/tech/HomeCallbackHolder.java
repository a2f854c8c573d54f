package com.bratalin.vpn.piepre.tech;

/**
 * The home screen's callback for ApiClient's fetch, which reaches the activity through it.
 */
public final class HomeCallbackHolder implements ApiClient.ApiCallback {
	public final HomeActivity activity;

	public HomeCallbackHolder(HomeActivity activity) {
		this.activity = activity;
	}

	/**
	 * The body is the server's config; a tap that waited for it goes on now.
	 */
	@Override
	public final void onResponse(String response) {
		activity.serverConfig.ovpn = response;
		activity.dataLoaded = true;
		if (activity.startPending) {
			activity.proceed();
		}
	}

	/**
	 * The "Try Again!" toast puts START back and stops the blinking.
	 */
	@Override
	public final void onErrorResponse(String message) {
		activity.setStatus("tryDifferentServer");
	}
}
