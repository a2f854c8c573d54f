// Stand-in for Material's shape drawable behind the app bar: a plain solid shape with an elevation.
package h4;

import android.graphics.drawable.GradientDrawable;

public final class f extends GradientDrawable {

    public float elevation;

    public final void m(float elevation) {
        this.elevation = elevation;
        invalidateSelf();
    }
}
