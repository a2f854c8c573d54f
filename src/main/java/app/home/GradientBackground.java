/*
 * GradientDrawable subclass that adds no members or behavior of its own.
 */
package app.home;

import android.graphics.drawable.GradientDrawable;

public final class GradientBackground extends GradientDrawable {}
