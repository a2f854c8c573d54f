package app.home;

import com.bratalin.vpn.piepre.tech.HomeActivity;

import i.c_2;
import s1.a_2;

/**
 * g and e clear the stored interstitial so it is not shown again.
 */
public final class ActionCallback extends c_2 {
    public final HomeActivity activity;

    public ActionCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void g() {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void e(a_2 adError) {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void c() {
        // adShowing is cleared first, so proceed sees the ad as no longer showing.
        HomeActivity homeActivity = this.activity;
        homeActivity.adShowing = false;
        homeActivity.proceed();
    }
}
