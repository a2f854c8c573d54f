package com.bratalin.vpn.piepre.tech;

import a5.Callback;
import a5.Response;

import e5.RealCall;

import java.io.IOException;

/**
 * Hands ApiClient's answer, the body or the failure's message, to its ApiCallback. The call ends
 * on the HTTP client's thread, and the callback touches views, so it runs on the UI thread.
 */
public final class ResponseCallback implements Callback {
	public final ApiClient apiClient;
	public final ApiClient.ApiCallback callback;

	public ResponseCallback(ApiClient apiClient, ApiClient.ApiCallback callback) {
		this.apiClient = apiClient;
		this.callback = callback;
	}

	@Override
	public final void onFailure(RealCall call, IOException e) {
		final String message = e.getMessage();
		apiClient.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				callback.onErrorResponse(message);
			}
		});
	}

	@Override
	public final void onResponse(RealCall call, Response response) {
		final String body = response.body;
		apiClient.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				callback.onResponse(body);
			}
		});
	}
}
