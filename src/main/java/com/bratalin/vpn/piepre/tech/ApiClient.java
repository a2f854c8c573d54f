/*
 * Builds a GET request to one fixed endpoint from the instance's query parameters and headers,
 * then sends it asynchronously on an OkHttpClient shared through a lazily created
 * HttpClientHolder. The call's outcome goes to a ResponseCallback built from this client and the
 * caller's ApiCallback. A failure while building or enqueueing the request instead reaches
 * onErrorResponse, posted to the main thread. Callers fill queryParams and headers before fetch,
 * which reads them once per call.
 */
package com.bratalin.vpn.piepre.tech;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

public final class ApiClient {
	/**
	 * Values are sent as String.valueOf(value), so a null value becomes the text "null"; HashMap
	 * order is unspecified, so parameter order in the URL is too.
	 */
	public HashMap<String, Object> queryParams = new HashMap<String, Object>();
	public HashMap<String, Object> headers = new HashMap<String, Object>();
	public Activity activity;

	public interface ApiCallback {
		void onResponse(String response);

		void onErrorResponse(String message);
	}

	public ApiClient(Activity activity) {
		this.activity = activity;
	}

	public final void fetch(final ApiCallback callback) {
		HttpClientHolder holder;
		// The class lock makes concurrent first calls create a single shared holder.
		synchronized (HttpClientHolder.class) {
			if (HttpClientHolder.INSTANCE == null) {
				HttpClientHolder.INSTANCE = new HttpClientHolder();
			}
			holder = HttpClientHolder.INSTANCE;
		}
		Objects.requireNonNull(holder);

		Request.Builder builder = new Request.Builder();

		Headers.Builder headersBuilder = new Headers.Builder();

		if (this.headers.size() > 0) {
			for (Map.Entry<String, Object> entry : this.headers.entrySet()) {
				headersBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
			}
		}

		HttpUrl url = null;
		try {
			HttpUrl.Builder urlBuilder;
			try {
				try {
					// If HttpUrl.get rejects the string, url stays null, newBuilder() throws, and
					// the NullPointerException rethrown below carries the URL to the outer catch.
					url = HttpUrl.get("https://api.example/openvpn/index.php");
				} catch (IllegalArgumentException ignored) {
				}
				urlBuilder = url.newBuilder();
			} catch (NullPointerException n) {
				throw new NullPointerException("unexpected url: " + "https://api.example/openvpn/index.php");
			}

			if (this.queryParams.size() > 0) {
				for (Map.Entry<String, Object> entry : this.queryParams.entrySet()) {
					urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
				}
			}

			builder.url(urlBuilder.build());
			Headers requestHeaders = headersBuilder.build();
			builder.headers(requestHeaders);

			// OkHttp requires a null body for GET.
			builder.method("GET", null);

			Request request = builder.build();

			OkHttpClient client = holder.getClient();
			Objects.requireNonNull(client);
			new RealCall(client, request, false).enqueue(
					new ResponseCallback(this, callback));
		} catch (final Exception e) {
			// Building the request fails the same way on every try, so the failure goes to the
			// callback as a failed call's does: posted, after the tap that fetched is handled.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.onErrorResponse(e.getMessage());
				}
			});
		}
	}
}
