// Stand-in for the ad SDK's interstitial (not rebuilt): loads always succeed, unpaid, unless a test
// sets failureCode, and showing only reports shown and, a moment later, closed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    // How long a load answer, or the closing of a shown ad, takes, as a network answer would.
    public static final long DELAY_MS = 100;
    // Null: loads succeed. Set only by a test, to make the loads answered from then on fail with it.
    public static Integer failureCode;

    public FullScreenContentCallback fullScreenCallback;
    // Whether show() has been asked to show this ad; with no callback set, nothing else tells.
    public boolean shown;

    public static void load(Context context, String unitId, AdRequest request,
            final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Integer code = failureCode;
                if (code == null) {
                    callback.onAdLoaded(new InterstitialAd());
                }
                else {
                    callback.onAdFailedToLoad(new LoadAdError(code, "Ad failed to load: " + code));
                }
            }
        }, DELAY_MS);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenCallback = callback;
    }

    public void show(Activity activity) {
        shown = true;
        final FullScreenContentCallback callback = fullScreenCallback;
        // Without a callback nobody is told, but the ad still shows.
        if (callback == null) {
            return;
        }
        callback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onAdDismissedFullScreenContent();
            }
        }, DELAY_MS);
    }
}
