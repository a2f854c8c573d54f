/*
 * Empty GradientDrawable subclass that updateButtonState fills and strokes as the STOP button
 * background.
 */
package com.bratalin.vpn.piepre.tech;

import android.graphics.drawable.GradientDrawable;

public final class ConnectedButtonDrawable extends GradientDrawable {

}
