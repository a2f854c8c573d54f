package app.home;

import com.bratalin.vpn.piepre.tech.HomeActivity;

import d2.a_2;
import d2.b_2;
import s1.e_2;
import s1.i_2;

/**
 * On load, keeps the loaded object on the activity and attaches the activity's content callback.
 */
public final class InterstitialLoadCallback extends b_2 {
    public final HomeActivity activity;

    public InterstitialLoadCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void f(Object obj) {
        // Any object that is not an a_2 makes this cast throw.
        a_2 adManager = (a_2) obj;
        HomeActivity homeActivity = this.activity;
        homeActivity.interstitialAd = adManager;
        adManager.c(homeActivity.actionCallback);
    }

    @Override
    public final void d(i_2 loadError) {
        // Load a fresh ad after a failed load
        e_2.a_2 adRequestBuilder = new e_2.a_2();
        e_2 adRequestConfig = new e_2(adRequestBuilder);
        HomeActivity homeActivity = this.activity;
        // A new load starts at once, with no delay or retry limit. The old ad reference is cleared
        // afterwards.
        a_2.b(homeActivity, homeActivity.interstitialAdUnitId, adRequestConfig, homeActivity.interstitialCallback);
        this.activity.interstitialAd = null;
    }
}
