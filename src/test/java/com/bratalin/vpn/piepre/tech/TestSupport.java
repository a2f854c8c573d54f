package com.bratalin.vpn.piepre.tech;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import top.oneconnectapi.app.core.OpenVPNService;
import top.oneconnectapi.app.core.OpenVPNThread;
import top.oneconnectapi.app.core.VpnStatus;

/**
 * What the tests share: a clean start, the home screen, the API's answers and waiting for the
 * app's real threads.
 */
public final class TestSupport {

	/**
	 * Static state outlives a test, so each starts clean. Frames run only as the clock moves: the
	 * splash's dots and the START blink animate for long, and would run out inside every idle().
	 */
	public static void reset() {
		ShadowChoreographer.setPaused(true);
		LocalBroadcastManager.instance = null;
		OpenVPNService.state = null;
		OpenVPNThread.process = null;
		OpenVPNThread.service = null;
		InterstitialAd.failureCode = null;
		HttpClientHolder.INSTANCE = null;
		VpnStatus.logBuffer.clear();
	}

	/** The home screen, started and laid out. */
	public static HomeActivity home() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		return home;
	}

	/**
	 * Answers each API call with the body, or fails it when the body is null, with no network;
	 * returns the requests seen.
	 */
	public static List<Request> answer(final String body) {
		final List<Request> seen = new ArrayList<>();
		HttpClientHolder.INSTANCE = new HttpClientHolder();
		HttpClientHolder.INSTANCE.client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
			@Override
			public Response intercept(Chain chain) throws IOException {
				seen.add(chain.request());
				if (body == null) {
					throw new IOException("offline");
				}
				return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
						.code(200).message("OK").body(ResponseBody.create(body, null)).build();
			}
		}).build();
		return seen;
	}

	/** Taps START as a user does, and waits until the service's CONNECTED has turned it to STOP. */
	public static void connect(final HomeActivity home) throws Exception {
		home.connectButton.performClick();
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "STOP".contentEquals(home.connectButtonText.getText());
			}
		});
	}

	/**
	 * Timers and the HTTP client post back from real threads: waits for them in real time, the
	 * looper's clock moving along, until done holds (at most 10 s). The clock must move: a view
	 * change holds plain posts behind the next frame.
	 */
	public static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(20);
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}
}
