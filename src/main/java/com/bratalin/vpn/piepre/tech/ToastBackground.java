/*
 * Empty GradientDrawable subclass that gives showToast's custom toast its rounded teal background.
 */
package com.bratalin.vpn.piepre.tech;

import android.graphics.drawable.GradientDrawable;

public final class ToastBackground extends GradientDrawable {

}
