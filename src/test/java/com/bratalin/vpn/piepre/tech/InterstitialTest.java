package com.bratalin.vpn.piepre.tech;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import top.oneconnectapi.app.core.OpenVPNService;
import top.oneconnectapi.app.core.OpenVPNThread;

/** Home's interstitial: kept, shown on STOP, loaded again, cleared. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	/** Home connected by a START tap, as a user does it, and the interstitial's load answered. */
	private static HomeActivity connected() throws Exception {
		TestSupport.answer("client\nremote x\n");
		HomeActivity home = TestSupport.home();
		TestSupport.connect(home);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		return home;
	}

	@Test
	public void stopShowsLoadedAdThenStopsWhenClosed() throws Exception {
		HomeActivity home = connected();
		assertNotNull(home.interstitialAd);
		home.connectButton.performClick();
		// Shown at once and dropped so it is not shown twice; the VPN runs on while it is open.
		assertNull(home.interstitialAd);
		assertEquals("CONNECTED", OpenVPNService.state);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertFalse(OpenVPNThread.process.running);
		assertFalse(home.connected);
		assertEquals("START", home.connectButtonText.getText().toString());
	}

	@Test
	public void failedLoadLoadsAgainAndFailedShowDropsAd() throws Exception {
		InterstitialAd.failureCode = 3;
		HomeActivity home = connected();
		assertNull(home.interstitialAd);
		// Only the retry is pending now; once loads succeed it lands and is kept.
		InterstitialAd.failureCode = null;
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertNotNull(home.interstitialAd);
		// The SDK tells the callback the app attached on load that the ad could not be shown.
		home.interstitialAd.fullScreenCallback.onAdFailedToShowFullScreenContent(new AdError(1, "not shown"));
		assertNull(home.interstitialAd);
	}
}
