/*
 * Handles the outcome of loading an interstitial ad for MainActivity, reading and writing that
 * activity's public fields. A successful load stores the ad on the activity, starts HomeActivity,
 * shows the ad and finishes the activity. A failure either moves on to HomeActivity the same way
 * or, when online with code 0, requests the ad again.
 */
package app.home;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.bratalin.vpn.piepre.tech.HomeActivity;
import com.bratalin.vpn.piepre.tech.MainActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdCallback extends InterstitialAdLoadCallback {

    public final MainActivity activity;

	public InterstitialAdCallback(final MainActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void onAdFailedToLoad(final LoadAdError result) {
	        final int errorCode = result.code;
	        final boolean isConnected = isConnected();
	        // A failure with a nonzero code, or any failure while offline (where every new load
	        // fails again), skips straight to HomeActivity. Only code 0 while a network is
	        // connected issues a new load request with the same adListener.
	        if (!isConnected || errorCode != 0) {
        		activity.homeIntent.setClass(activity.getApplicationContext(), HomeActivity.class);
		        activity.startActivity(activity.homeIntent);
                  activity.finish();
	        } else {
   	             final AdRequest.Builder adBuilder = new AdRequest.Builder();

		        final AdRequest adRequest = new AdRequest(adBuilder);
		        // Reuses the activity's ad unit and listener, so each retry reports back through
		        // whatever callback that field holds.
		        InterstitialAd.load(activity, activity.adUnitId, adRequest, activity.adListener);
	        }
	}

	@Override
	public final void onAdLoaded(final Object adObj) {
		// The loaded ad is stored on the activity before use. HomeActivity is started before
		// show(), and finish() runs in both branches below.
		activity.adManager = (InterstitialAd) adObj;
		activity.homeIntent.setClass(activity.getApplicationContext(), HomeActivity.class);
		activity.startActivity(activity.homeIntent);
             final InterstitialAd currentAd = activity.adManager;
                    if (currentAd != null) {
                        currentAd.show(activity);
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "Error: InterstitialAd AdManager_Interstitial hasn't been loaded yet!", Toast.LENGTH_SHORT).show();
                    }
                activity.finish();
	}

	/**
	 * Returns false when there is no active network, and also when one exists but is not
	 * connected.
	 */
	private boolean isConnected() {
		final ConnectivityManager connMgr = (ConnectivityManager)activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

}
