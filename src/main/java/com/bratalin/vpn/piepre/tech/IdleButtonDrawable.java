/*
 * Empty GradientDrawable subclass that showToast uses to reset the button to its idle START look.
 */
package com.bratalin.vpn.piepre.tech;

import android.graphics.drawable.GradientDrawable;

public final class IdleButtonDrawable extends GradientDrawable {

}
