// Stand-in for Material's shape drawable behind the app bar: a plain solid shape with an elevation.
package com.google.android.material.shape;

import android.graphics.drawable.GradientDrawable;

public final class MaterialShapeDrawable extends GradientDrawable {

    public float elevation;

    public final void setElevation(float elevation) {
        this.elevation = elevation;
        invalidateSelf();
    }
}
