package com.bratalin.vpn.piepre.tech;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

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
	public final void onFailure(Call call, IOException e) {
		final String message = e.getMessage();
		apiClient.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				callback.onErrorResponse(message);
			}
		});
	}

	@Override
	public final void onResponse(Call call, Response response) throws IOException {
		// string() reads the whole body and closes the response.
		final String body = response.body().string();
		apiClient.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				callback.onResponse(body);
			}
		});
	}
}
