// Stand-in for the ad SDK's interstitial load callback under the names InterstitialAdCallback uses.
package ads;

import adbase.LoadFailure;
import d2.b_2;
import s1.i_2;

public abstract class AdCallback extends b_2 {

    public abstract void onAdLoaded(Object ad);

    public abstract void onConnectionChecked(LoadFailure failure);

    @Override
    public final void f(Object ad) {
        onAdLoaded(ad);
    }

    @Override
    public final void d(i_2 error) {
        // The stand-in SDK only fails loads with a LoadFailure.
        onConnectionChecked((LoadFailure) error);
    }
}
