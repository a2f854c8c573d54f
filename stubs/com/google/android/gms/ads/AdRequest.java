// Stand-in for the ad SDK's ad request and its builder; a request carries nothing here.
package com.google.android.gms.ads;

public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
