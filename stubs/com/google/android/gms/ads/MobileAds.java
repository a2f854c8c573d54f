// Stand-in for the ad SDK's entry point (not rebuilt): there is nothing to initialise here.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    public static void initialize(Context context) {
    }
}
