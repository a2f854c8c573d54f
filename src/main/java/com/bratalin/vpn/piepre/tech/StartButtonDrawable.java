/*
 * Empty GradientDrawable subclass that updateButtonState uses for the disconnected START button
 * background.
 */
package com.bratalin.vpn.piepre.tech;

import android.graphics.drawable.GradientDrawable;

public final class StartButtonDrawable extends GradientDrawable {

}
