package e;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Small helpers the screens call by these names.
 */
public final class d_2 {

    /**
     * (a - b) * c + d: DotsView.computeWidth adds twice (maxRadius - dotRadius) for the grown end
     * dots.
     */
    public static float a(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    /**
     * The font must exist under assets, or createFromAsset throws.
     */
    public static void c(Context context, String path, TextView textView, int style) {
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), path), style);
    }
}
