/*
 * Keeps a vertical offset on a CoordinatorLayout child across relayouts. After each layout it
 * records the laid-out position in a ViewOffsetHelper and re-applies the stored offsets. An offset
 * set before the first layout is held in pendingOffset and applied once the helper exists.
 */
package app.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public ViewOffsetHelper offsetHelper;

    /**
     * Offset requested before the helper exists. Because 0 also means none, a pending 0 is never
     * applied.
     */
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {}

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // First let lay the child out
        layoutChild(parent, child, layoutDirection);

        if (offsetHelper == null) {
            offsetHelper = new ViewOffsetHelper(child);
        }
        // Remember the laid-out position, then re-apply the current offsets
        offsetHelper.layoutTop = offsetHelper.view.getTop();
        offsetHelper.layoutLeft = offsetHelper.view.getLeft();
        offsetHelper.updateOffsets();

        // Applied after the usual re-apply, then cleared, so later layouts keep only topOffset.
        if (pendingOffset != 0) {
            if (offsetHelper.topOffset != pendingOffset) {
                offsetHelper.topOffset = pendingOffset;
                offsetHelper.updateOffsets();
            }
            pendingOffset = 0;
        }

        return true;
    }

    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // Let the parent lay it out by default
        parent.onLayoutChild(child, layoutDirection);
    }

    /**
     * Returns true only when an existing helper's offset actually changed; storing a pending
     * offset returns false.
     */
    public final boolean setTopAndBottomOffset(int offset) {
        if (offsetHelper != null) {
            if (offsetHelper.topOffset != offset) {
                offsetHelper.topOffset = offset;
                offsetHelper.updateOffsets();
                return true;
            }
            return false;
        } else {
            // Else, set it as a pending offset
            pendingOffset = offset;
        }
        return false;
    }

    public final int getTopAndBottomOffset() {
        return offsetHelper != null ? offsetHelper.topOffset : 0;
    }
}
