// Stand-in for the ad SDK's interstitial load callback: both answers do nothing unless overridden.
package d2;

import s1.i_2;

public abstract class b_2 {

    public void f(Object ad) {
    }

    public void d(i_2 error) {
    }
}
