// Stand-in for the ad SDK's banner view, inflated from home.xml; all its behaviour is in s1.h_2.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import s1.h_2;

public final class AdView extends h_2 {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
