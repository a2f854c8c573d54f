/*
 * Empty GradientDrawable subclass that setStatus("connecting") uses as the connect button's
 * connecting-state background.
 */
package com.bratalin.vpn.piepre.tech;

import android.graphics.drawable.GradientDrawable;

public final class ConnectingButtonDrawable extends GradientDrawable {

}
