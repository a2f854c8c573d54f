// Stand-in for the ad SDK's ad request and its builder under the names InterstitialAdCallback uses.
package adbase;

import s1.e_2;

public final class RequestSpec extends e_2 {

    public RequestSpec(Builder builder) {
        super(builder);
    }

    public static final class Builder extends e_2.a_2 {
    }
}
