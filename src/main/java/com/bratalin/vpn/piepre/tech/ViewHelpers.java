package com.bratalin.vpn.piepre.tech;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Small helpers the screens share.
 */
public final class ViewHelpers {

	/**
	 * (minuend - subtrahend) * factor + addend: DotsView.computeWidth adds twice (maxRadius -
	 * dotRadius) for the grown end dots.
	 */
	public static float addScaledDifference(float minuend, float subtrahend, float factor, float addend) {
		return (minuend - subtrahend) * factor + addend;
	}

	/**
	 * The font must exist under assets, or createFromAsset throws.
	 */
	public static void setFont(Context context, String path, TextView textView, int style) {
		textView.setTypeface(Typeface.createFromAsset(context.getAssets(), path), style);
	}
}
