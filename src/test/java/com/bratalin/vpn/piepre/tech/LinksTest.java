/*
 * Checks what the home screen's links, share buttons and rate-us dialogs start, reading the
 * intents from Robolectric's record of started activities. Every check goes through tap(), which
 * polls that record with TestSupport.await because some clicks start their activity from a timer
 * thread. Expected values are kept in arrays paired by index with the views under test.
 */
package com.bratalin.vpn.piepre.tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The drawer's and the toolbar's links, shares and rate-us dialogs, tapped as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {
	HomeActivity home;

	@Before
	public void setUp() {
		TestSupport.reset();
		home = TestSupport.home();
		// Leaves out the VPN consent screen that the start asked for.
		shadowOf(home).clearNextStartedActivities();
	}

	/** Taps the view and returns the intent the app started, waiting out a delay on the timer. */
	Intent tap(View view) throws Exception {
		view.performClick();
		// A one-slot array, since the anonymous Callable may only capture a local that is
		// effectively final.
		final Intent[] started = new Intent[1];
		TestSupport.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Each read removes the intent from the record, so a tap never sees an earlier
				// tap's intent.
				started[0] = shadowOf(home).getNextStartedActivity();
				return started[0] != null;
			}
		});
		// Stays null if nothing started within await's 10 s, and the caller's first getAction then
		// throws.
		return started[0];
	}

	@Test
	public void linksOpenTheirPages() throws Exception {
		View[] items = {home.termsItem, home.privacyItem, home.openWebsiteItem, home.boostLayout, home.moreAppsItem};
		String[] pages = {"https://info.vendor.example/terms/app.html", "https://info.vendor.example/privacy/app.html",
				"https://www.vendor.example/index.html", "https://vendor.example/index.html",
				"https://play.google.com/store/apps/developer?id=vendor.example"};
		for (int i = 0; i < items.length; i++) {
			Intent intent = tap(items[i]);
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(pages[i], intent.getDataString());
		}
	}

	@Test
	public void shareOpensAChooserFromToolbarAndDrawer() throws Exception {
		// Both views must build the same chooser, with the SEND intent inside it under
		// EXTRA_INTENT.
		for (View share : new View[] {home.shareButton, home.shareMenuItem}) {
			Intent chooser = tap(share);
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("Sample VPN: Fast Gaming Proxy", send.getStringExtra(Intent.EXTRA_SUBJECT));
			assertEquals("https://play.google.com/store/apps/details?id=com.example.vpn", send.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void rateUsDialogsCloseOrOpenTheStore() throws Exception {
		View[] buttons = {home.rateUsButton, home.rateUsItem};
		// The two entries lead to different store ids, so each button is checked against its own
		// page.
		String[] stores = {"https://play.google.com/store/apps/details?id=com.example.vpn",
				"https://play.google.com/store/apps/details?id=com.bratalin.vpn.piepre.tech"};
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].performClick();
			// The dialog the click showed is the latest one Robolectric recorded.
			final Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			// "Rate" opens the store page and leaves the dialog open.
			Intent store = tap(dialog.findViewById(R.id.linear2_click));
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals(stores[i], store.getDataString());
			assertTrue(dialog.isShowing());
			// "Later" closes it.
			dialog.findViewById(R.id.linear1_click).performClick();
			TestSupport.await(new Callable<Boolean>() {
				@Override
				public Boolean call() {
					return !dialog.isShowing();
				}
			});
			assertFalse(dialog.isShowing());
			// tap() already took Rate's intent off the record, so null here means Later started
			// nothing.
			assertNull(shadowOf(home).getNextStartedActivity());
		}
	}
}
