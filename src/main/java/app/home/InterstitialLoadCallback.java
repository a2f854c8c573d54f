/*
 * Handles interstitial ad load results for HomeActivity. A loaded ad is stored on the activity and
 * given the activity's full-screen callback. A failed load starts a new load with the same ad unit
 * and the activity's load callback, then clears the stored ad.
 */
package app.home;

import com.bratalin.vpn.piepre.tech.HomeActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final HomeActivity activity;

    public InterstitialLoadCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // Any object that is not an InterstitialAd makes this cast throw.
        InterstitialAd adManager = (InterstitialAd) obj;
        // Stored before the callback is attached; showing the ad later reports to actionCallback.
        this.activity.interstitialAd = adManager;
        adManager.setFullScreenContentCallback(this.activity.actionCallback);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        // Load a fresh ad after a failed load
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequestConfig = new AdRequest(adRequestBuilder);
        InterstitialAd.load(this.activity, this.activity.interstitialAdUnitId, adRequestConfig, this.activity.interstitialCallback);
        this.activity.interstitialAd = null;
    }
}
