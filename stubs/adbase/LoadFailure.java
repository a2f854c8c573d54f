// Stand-in for the ad SDK's load error under the name InterstitialAdCallback uses; code is inherited.
package adbase;

import s1.i_2;

public final class LoadFailure extends i_2 {

    public LoadFailure(int code) {
        super(code, "Ad failed to load: " + code);
    }
}
