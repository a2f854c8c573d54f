package com.bratalin.vpn.piepre.tech;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.time.Duration;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The splash opens Home, at once or after an interstitial, or loads the ad again. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	/** The splash, with "Account" AdShow_Boolean as given (null: never written). */
	private static ActivityController<MainActivity> splash(String adShow) {
		if (adShow != null) {
			RuntimeEnvironment.getApplication().getSharedPreferences("Account", Context.MODE_PRIVATE).edit()
					.putString("AdShow_Boolean", adShow).commit();
		}
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Waits for the splash's timer, the clock moving so the ad stand-in answers, until it finishes. */
	private static void assertOpensHome(final MainActivity splash) throws Exception {
		TestSupport.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return splash.isFinishing();
			}
		});
		assertTrue(splash.isFinishing());
		assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void adsOffOpensHome() throws Exception {
		MainActivity splash = splash(null).get();
		assertOpensHome(splash);
		assertNull(splash.adManager);
	}

	@Test
	public void loadedAdOpensHomeAndIsShown() throws Exception {
		MainActivity splash = splash("true").get();
		assertOpensHome(splash);
		assertTrue(splash.adManager.shown);
	}

	@Test
	public void splashClosedBeforeItsDelayOpensNothing() throws Exception {
		ActivityController<MainActivity> controller = splash("true");
		controller.pause().stop().destroy();
		// Past the ad branch's 0.5 to 1.5 s, and the ad's load.
		Thread.sleep(2000);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		assertNull(controller.get().adManager);
	}

	@Test
	public void failedLoadLoadsAgainOnlyOnlineWithCodeZero() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Robolectric starts online; the rule is tried against that.
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		assertTrue(online.isConnected());
		InterstitialAd.failureCode = 0;
		MainActivity splash = splash("true").get();
		// Timer tasks run in time order: once this one has run, the splash's (at most 1.5 s) has too.
		final CountDownLatch past = new CountDownLatch(1);
		splash.timer.schedule(new TimerTask() {
			@Override
			public void run() {
				past.countDown();
			}
		}, 1501);
		past.await();
		// Code 0 loads again, three times here, and opens nothing.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
		assertFalse(splash.isFinishing());
		// Offline, where every load would fail again, Home opens.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertOpensHome(splash);
		assertNull(splash.adManager);
		// Online, a failure with a code opens Home too.
		shadowOf(connectivity).setActiveNetworkInfo(online);
		InterstitialAd.failureCode = 3;
		assertOpensHome(splash("true").get());
	}
}
