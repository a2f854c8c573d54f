/*
 * Moves a view so its top and left sit at stored offsets from the position recorded after layout.
 */
package app.appbar;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Utility helper for moving and setting the offsets of views. */
public final class ViewOffsetHelper {

    public final View view;

    public int topOffset;

    public int leftOffset;
    public int layoutTop;
    public int layoutLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void updateOffsets() {
        // Moves the view by the wanted offset minus the current one: layoutTop 100, top 110 and
        // topOffset -20 move it by -30.
        ViewCompat.offsetTopAndBottom(view, topOffset - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, leftOffset - (view.getLeft() - layoutLeft));
    }
}
