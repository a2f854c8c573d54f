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

/** Job 1: the splash opens Home, at once or after an interstitial, or loads the ad again. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	/** The splash, with "Account" AdShow_Boolean as given (null: never written). */
	private static MainActivity splash(String adShow) {
		if (adShow != null) {
			RuntimeEnvironment.getApplication().getSharedPreferences("Account", Context.MODE_PRIVATE).edit()
					.putString("AdShow_Boolean", adShow).commit();
		}
		return Robolectric.buildActivity(MainActivity.class).setup().get();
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
		MainActivity splash = splash(null);
		assertOpensHome(splash);
		assertNull(splash.adManager);
	}

	@Test
	public void loadedAdOpensHomeAndIsShown() throws Exception {
		MainActivity splash = splash("true");
		assertOpensHome(splash);
		assertTrue(splash.adManager.shown);
	}

	@Test
	public void failedLoadOpensHomeOnlyOnlineWithCode() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Robolectric starts online; the rule is tried against that.
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		assertTrue(online.isConnected());
		d2.a_2.failureCode = 0;
		MainActivity splash = splash("true");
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
		// A code while offline loads again too.
		d2.a_2.failureCode = 3;
		shadowOf(connectivity).setActiveNetworkInfo(null);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
		assertFalse(splash.isFinishing());
		shadowOf(connectivity).setActiveNetworkInfo(online);
		assertOpensHome(splash);
		assertNull(splash.adManager);
	}
}
