/*
 * Exercises HomeActivity's connect button end to end under Robolectric, with the API's answer and
 * the interstitial's failures set on static hooks before the screen starts. TestSupport.answer
 * swaps the HTTP client for one whose interceptor answers or throws. TestSupport.await polls in
 * real time while the looper's clock moves, because the fetch and the STOP timer post back from
 * other threads. Checks run only after the wait's condition holds.
 */
package com.bratalin.vpn.piepre.tech;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import top.oneconnectapi.app.core.OpenVPNService;
import top.oneconnectapi.app.core.OpenVPNThread;

/**
 * START and STOP as a user taps them, with the API answered through the HTTP client.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {

	@Before
	public void setUp() {
		// Must come first: it nulls HttpClientHolder.INSTANCE, which answer() then fills with the
		// test client.
		TestSupport.reset();
	}

	@Test
	public void startFetchesTheConfigThenConnects() throws Exception {
		// Every request the interceptor sees lands in this list, on the HTTP client's thread.
		List<Request> seen = TestSupport.answer("client\nremote vpn.example 1194");
		final HomeActivity home = TestSupport.home();
		// Values put in these maps are expected as a header and a query parameter of the fetch.
		home.apiClient.headers.put("Api-Key", "k1");
		home.apiClient.queryParams.put("country", "DE");
		home.connectButton.performClick();
		// Loading: the button blinks and takes no more taps.
		assertFalse(home.connectButton.isEnabled());
		assertTrue(home.blinkAnimator.isRunning());
		// The button turns to STOP only after the response comes back and the service reports
		// CONNECTED, several posts later.
		TestSupport.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "STOP".contentEquals(home.connectButtonText.getText());
			}
		});
		Request request = seen.get(0);
		assertEquals("GET", request.method());
		assertEquals("/openvpn/index.php", request.url().encodedPath());
		assertEquals("DE", request.url().queryParameter("country"));
		assertEquals("k1", request.header("Api-Key"));
		// The VPN was started with the config, and the service's CONNECTED turned the button.
		assertEquals("client\nremote vpn.example 1194", home.serverConfig.ovpn);
		assertEquals("CONNECTED", OpenVPNService.state);
		assertTrue(home.connected);
		assertTrue(home.connectButtonBackground.getBackground() instanceof ConnectedButtonDrawable);
	}

	@Test
	public void apiFailureShowsTryAgainAndPutsStartBack() throws Exception {
		// A null body makes the interceptor throw IOException, so the fetch fails through
		// onFailure.
		TestSupport.answer(null);
		HomeActivity home = TestSupport.home();
		home.connectButton.performClick();
		TestSupport.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowToast.getLatestToast() != null;
			}
		});
		TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.textview_toast);
		assertEquals("Try Again!", message.getText().toString());
		assertEquals("START", home.connectButtonText.getText().toString());
		assertTrue(home.connectButton.isEnabled());
		assertFalse(home.blinkAnimator.isRunning());
		assertFalse(home.dataLoaded);
		// A request that can't be built fails the same way, once.
		home.apiClient.queryParams.put(null, "DE");
		home.connectButton.performClick();
		TestSupport.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Two toasts in all: the earlier failure's and this one's.
				return ShadowToast.shownToastCount() == 2;
			}
		});
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(home.connectButton.isEnabled());
	}

	@Test
	public void stopWithNoAdStopsTheVpn() throws Exception {
		TestSupport.answer("client");
		// Interstitials keep failing, so none is there to show on STOP.
		InterstitialAd.failureCode = 3;
		final HomeActivity home = TestSupport.home();
		TestSupport.connect(home);
		// With no interstitial, STOP goes through the 200 ms timer.
		home.connectButton.performClick();
		TestSupport.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !home.connected;
			}
		});
		assertEquals("START", home.connectButtonText.getText().toString());
		// reset() left the state null, so an empty string shows that the stop set it.
		assertEquals("", OpenVPNService.state);
		assertFalse(OpenVPNThread.process.running);
	}
}
