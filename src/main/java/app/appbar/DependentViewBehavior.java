package app.appbar;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * Lays a view out below the dependency picked by findFirstDependency and lifts it by an overlap.
 * childOffset records the gap between the child's top and the dependency's bottom.
 */
public abstract class DependentViewBehavior extends ViewOffsetBehavior<View> {
    /**
     * Reused for every layout instead of being allocated each time.
     */
    public final Rect headerRect = new Rect();
    public final Rect childRect = new Rect();

    public int maxOffset;

    public int childOffset = 0;

    public DependentViewBehavior() {}

    public DependentViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract View findFirstDependency(List<View> views);

    public int getDependencyHeight(View dependency) {
        return dependency.getMeasuredHeight();
    }

    public float getOverlapRatio(View child) {
        return 1f;
    }

    /**
     * Ratio times maxOffset is passed to MathUtils.clamp with the bounds 0 and maxOffset.
     * Example: ratio 0.5 and maxOffset 40 give 20.
     */
    public final int getOverlapPixels(View child) {
        if (maxOffset != 0) {
            final float ratio = getOverlapRatio(child);
            return MathUtils.clamp(
                    (int) (ratio * maxOffset), 0, maxOffset);
        }
        // If we have no max offset, then we don't need to overlap at all
        return 0;
    }

    @Override
    public final boolean onMeasureChild(
            CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed,
            int parentHeightMeasureSpec) {
        // Only match_parent and wrap_content heights are measured here. Fixed heights fall back to
        // the parent's own measure.
        final int childLpHeight = child.getLayoutParams().height;
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // If the child's height is set to match_parent/wrap_content then measure it
            // with the maximum visible height

            final List<View> dependencies = parent.getDependencies(child);
            final View dependency = findFirstDependency(dependencies);
            if (dependency != null) {
                // The child spec is getDependencyHeight plus the available height minus the
                // dependency's measured height. Example: 150 + 1000 - 200 gives 950. With the
                // default getDependencyHeight it equals the available height.
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                if (availableHeight > 0) {
                    if (dependency.getFitsSystemWindows()) {
                        // Add the parent's insets when the dependency fits system windows
                        final WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
                        if (parentInsets != null) {
                            availableHeight += parentInsets.getSystemWindowInsetTop()
                                    + parentInsets.getSystemWindowInsetBottom();
                        }
                    }
                } else {
                    // No height given, so use the parent's height
                    availableHeight = parent.getHeight();
                }

                // Now measure the child
                parent.onMeasureChild(
                        child, parentWidthMeasureSpec, widthUsed,
                        View.MeasureSpec.makeMeasureSpec(
                                getDependencyHeight(dependency) + availableHeight
                                        - dependency.getMeasuredHeight(),
                                childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                                        ? View.MeasureSpec.EXACTLY
                                        : View.MeasureSpec.AT_MOST));
                // As we've handled the height ourselves, we don't want to call the normal
                // measure method, so return true
                return true;
            }
        }

        // Let the parent handle this measure
        return false;
    }

    @Override
    public final void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        final List<View> dependencies = parent.getDependencies(child);
        final View dependency = findFirstDependency(dependencies);

        if (dependency != null) {
            final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            final Rect available = headerRect;

            // The area starts at the dependency's bottom. It is as tall as the parent minus the
            // bottom padding and the margins, so it can reach past the parent's bottom edge.
            available.set(
                    parent.getPaddingLeft() + lp.leftMargin,
                    dependency.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    (parent.getHeight()
                            + dependency.getBottom()
                            - parent.getPaddingBottom()
                            - lp.bottomMargin));

            final WindowInsetsCompat parentInsets = parent.getLastWindowInsets();

            if (parentInsets != null) {
                if (parent.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
                    // If we're set to handle insets but this child isn't, then it has been measured as
                    // if there are no insets. We need to lay it out to match horizontal insets.
                    // Top and bottom and already handled in the logic above
                    available.left += parentInsets.getSystemWindowInsetLeft();
                    available.right -= parentInsets.getSystemWindowInsetRight();
                }
            }

            final Rect out = childRect;
            int gravity = lp.gravity;

            if (gravity == Gravity.NO_GRAVITY) {
                // Default to top-start
                gravity = Gravity.TOP | Gravity.START;
            }

            Gravity.apply(
                    gravity,
                    child.getMeasuredWidth(),
                    child.getMeasuredHeight(),
                    available,
                    out,
                    layoutDirection);

            // Here the dependency, not the child, is passed, so getOverlapRatio receives the
            // dependency. The overlap shifts top and bottom alike, which keeps the height.
            final int overlap = getOverlapPixels(dependency);

            child.layout(
                    out.left,
                    out.top - overlap,
                    out.right,
                    out.bottom - overlap);

            // Uses the top before the overlap shift; with top gravity this equals lp.topMargin.
            childOffset = out.top - dependency.getBottom();
        } else {
            // We didn't find a dependency, so use the default layout behavior
            parent.onLayoutChild(child, layoutDirection);
            // Without a dependency there is no gap to report.
            childOffset = 0;
        }
    }
}
