package app.home;

import com.bratalin.vpn.piepre.tech.HomeActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Shown and failing to show clear the stored interstitial so it is not shown again.
 */
public final class ActionCallback extends FullScreenContentCallback {
    public final HomeActivity activity;

    public ActionCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // adShowing is cleared first, so proceed sees the ad as no longer showing.
        this.activity.adShowing = false;
        this.activity.proceed();
    }
}
