package com.bratalin.vpn.piepre.tech;

import okhttp3.OkHttpClient;

/**
 * Holds the one HTTP client; ApiClient creates the holder once and every fetch reuses it.
 */
public final class HttpClientHolder {
	public static HttpClientHolder INSTANCE;

	public OkHttpClient client;

	public final OkHttpClient getClient() {
		// Made on first use, so building the holder costs nothing.
		if (client == null) {
			client = new OkHttpClient();
		}
		return client;
	}
}
