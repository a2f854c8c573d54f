package app.home;

import com.bratalin.vpn.piepre.tech.HomeActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * On load, keeps the loaded object on the activity and attaches the activity's content callback.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final HomeActivity activity;

    public InterstitialLoadCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // Any object that is not an InterstitialAd makes this cast throw.
        InterstitialAd adManager = (InterstitialAd) obj;
        HomeActivity homeActivity = this.activity;
        homeActivity.interstitialAd = adManager;
        adManager.setFullScreenContentCallback(homeActivity.actionCallback);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        // Load a fresh ad after a failed load
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequestConfig = new AdRequest(adRequestBuilder);
        HomeActivity homeActivity = this.activity;
        // A new load starts at once, with no delay or retry limit. The old ad reference is cleared
        // afterwards.
        InterstitialAd.load(homeActivity, homeActivity.interstitialAdUnitId, adRequestConfig, homeActivity.interstitialCallback);
        this.activity.interstitialAd = null;
    }
}
