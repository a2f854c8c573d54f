// Stand-in for Material's AppBarLayout: a vertical bar that keeps its window insets, lifts its
// background when scrolled, and names the behaviours for itself and the content below it.
package com.google.android.material.appbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import app.appbar.AppBarInsetsListener;
import app.appbar.DependentViewBehavior;
import app.appbar.HeaderBehavior;
import app.appbar.OffsetAnimatorListener;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.List;

public final class AppBarLayout extends LinearLayout {

    /**
     * Lets the bar be dragged, lifts it when a fling leaves it moved, and has the content follow
     * it each time it moves.
     */
    public static final class Behavior extends HeaderBehavior<AppBarLayout> {

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public final boolean canDragView(AppBarLayout view) {
            return true;
        }

        // The content is laid out below the bar again at once, as the library does on each move.
        @Override
        public final int applyClampedOffset(CoordinatorLayout parent, AppBarLayout header,
                int newOffset, int minOffset, int maxOffset) {
            int consumed = super.applyClampedOffset(parent, header, newOffset, minOffset, maxOffset);
            if (consumed != 0) {
                for (View child : parent.getDependencies(header)) {
                    CoordinatorLayout.Behavior<View> behavior =
                            ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).behavior;
                    if (behavior instanceof ScrollingViewBehavior) {
                        behavior.onLayoutChild(parent, child, parent.getLayoutDirection());
                    }
                }
            }
            return consumed;
        }

        @Override
        public final void onFlingFinished(CoordinatorLayout parent, AppBarLayout layout) {
            layout.setLifted(getTopAndBottomOffset() != 0);
        }
    }

    /** Lays the content out below the bar. */
    public static final class ScrollingViewBehavior extends DependentViewBehavior {

        public ScrollingViewBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public final View findFirstDependency(List<View> views) {
            for (View view : views) {
                if (view instanceof AppBarLayout) {
                    return view;
                }
            }
            return null;
        }

        // None of the bar's children scroll away, so the content gets the height below the bar.
        @Override
        public final int getDependencyHeight(View dependency) {
            return 0;
        }
    }

    // The elevation the background rises to when lifted, in dp.
    public static final float LIFTED_ELEVATION = 4;

    // The last insets while the bar fits system windows, else null.
    public WindowInsetsCompat lastInsets;
    // A status-bar foreground; none is drawn here, so it stays null.
    public Drawable statusBarForeground;

    public final MaterialShapeDrawable background = new MaterialShapeDrawable();
    public boolean lifted;
    public ValueAnimator liftAnimator;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The shape takes over the colour the layout gave.
        if (getBackground() instanceof ColorDrawable) {
            background.setColor(((ColorDrawable) getBackground()).getColor());
        }
        setBackground(background);
        final AppBarInsetsListener insetsListener = new AppBarInsetsListener(this);
        setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                return insetsListener.onApplyWindowInsets(view, new WindowInsetsCompat(insets)).insets;
            }
        });
    }

    public final int getTopInset() {
        return lastInsets != null ? lastInsets.getSystemWindowInsetTop() : 0;
    }

    /** Animates the background's elevation up when lifted and back to 0 when not. */
    public final void setLifted(boolean lifted) {
        if (this.lifted == lifted) {
            return;
        }
        this.lifted = lifted;
        if (liftAnimator != null) {
            liftAnimator.cancel();
        }
        float target = lifted ? LIFTED_ELEVATION * getResources().getDisplayMetrics().density : 0;
        liftAnimator = ValueAnimator.ofFloat(background.elevation, target);
        liftAnimator.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        liftAnimator.addUpdateListener(new OffsetAnimatorListener(background));
        liftAnimator.start();
    }
}
