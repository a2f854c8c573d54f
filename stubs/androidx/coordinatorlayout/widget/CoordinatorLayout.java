// Stand-in for AndroidX's CoordinatorLayout: lays out and measures its children, letting each
// child's behaviour (from app:layout_behavior) do it first and see the touches.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.List;

public final class CoordinatorLayout extends ViewGroup {

    /** A child's behaviour; each method returns true when it has done the work itself. */
    public static class Behavior<V extends View> {

        /**
         * This Behavior has no dependency-change or nested-scroll callbacks, and this layout
         * dispatches none, unlike the library's Behavior.
         */
        public Behavior() {}

        public Behavior(Context context, AttributeSet attrs) {}

        /** Lays the child out. */
        public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return false;
        }

        /** Measures the child. */
        public boolean onMeasureChild(
                CoordinatorLayout parent, V child, int parentWidthMeasureSpec, int widthUsed,
                int parentHeightMeasureSpec) {
            return false;
        }

        /** Intercepts a touch before the children see it. */
        public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
            return false;
        }

        /** Takes a touch. */
        public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
            return false;
        }
    }

    /** A child's layout params: margins, gravity and the behaviour named in the layout. */
    public static final class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;
        public Behavior<View> behavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) source;
                setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin,
                        margins.bottomMargin);
            }
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray values = context.obtainStyledAttributes(
                    attrs, new int[]{android.R.attr.layout_gravity});
            gravity = values.getInt(0, Gravity.NO_GRAVITY);
            values.recycle();
            String name = attrs.getAttributeValue(
                    "http://schemas.android.com/apk/res-auto", "layout_behavior");
            if (name != null) {
                behavior = newBehavior(context, attrs, name);
            }
        }

        // The layout names the behaviour's class; it is built with its (Context, AttributeSet)
        // constructor.
        @SuppressWarnings("unchecked")
        private static Behavior<View> newBehavior(Context context, AttributeSet attrs, String name) {
            try {
                // The name is loaded as it stands, unlike the library, which also takes a name
                // starting with a dot as relative to the app's package.
                return (Behavior<View>) Class.forName(name, true, context.getClassLoader())
                        .getConstructor(Context.class, AttributeSet.class)
                        .newInstance(context, attrs);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not make the behaviour " + name, e);
            }
        }
    }

    // Null until the first insets arrive.
    public WindowInsetsCompat lastInsets;

    // The child whose behaviour took the current gesture, if any.
    public View touchingChild;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final WindowInsetsCompat getLastWindowInsets() {
        return lastInsets;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        WindowInsetsCompat newInsets = new WindowInsetsCompat(insets);
        if (!newInsets.equals(lastInsets)) {
            lastInsets = newInsets;
            requestLayout();
        }
        // Passed on to the children unconsumed; the behaviours read them from here.
        return insets;
    }

    /** The other children, which a child's behaviour may lay it out against. */
    public final List<View> getDependencies(View child) {
        // Every other child is listed here, unlike the library, which lists only the views the
        // child's behaviour says it depends on or is anchored to.
        List<View> others = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View other = getChildAt(i);
            if (other != child) {
                others.add(other);
            }
        }
        return others;
    }

    public final void onMeasureChild(View child, int parentWidthMeasureSpec, int widthUsed,
            int parentHeightMeasureSpec) {
        measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, 0);
    }

    /** Lays the child out by its gravity, top start when it has none, inside padding and margins. */
    public final void onLayoutChild(View child, int layoutDirection) {
        // Only gravity, padding and margins place the child; the library's anchors and keylines
        // are not applied here.
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect available = new Rect(
                getPaddingLeft() + lp.leftMargin,
                getPaddingTop() + lp.topMargin,
                getWidth() - getPaddingRight() - lp.rightMargin,
                getHeight() - getPaddingBottom() - lp.bottomMargin);
        Rect out = new Rect();
        int gravity = lp.gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : lp.gravity;
        Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), available, out,
                layoutDirection);
        child.layout(out.left, out.top, out.right, out.bottom);
    }

    public final boolean isPointInChildBounds(View child, int x, int y) {
        Rect bounds = new Rect();
        child.getHitRect(bounds);
        return bounds.contains(x, y);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int state = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.behavior == null
                    || !lp.behavior.onMeasureChild(this, child, widthMeasureSpec, 0, heightMeasureSpec)) {
                onMeasureChild(child, widthMeasureSpec, 0, heightMeasureSpec);
            }
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            state = combineMeasuredStates(state, child.getMeasuredState());
        }
        width = Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        height = Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, state),
                resolveSizeAndState(height, heightMeasureSpec, state << MEASURED_HEIGHT_STATE_SHIFT));
    }

    // Children are laid out in order, so a child laid out against another comes after it.
    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The library instead lays the children out in an order sorted by their dependencies.
        int layoutDirection = getLayoutDirection();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.behavior == null || !lp.behavior.onLayoutChild(this, child, layoutDirection)) {
                onLayoutChild(child, layoutDirection);
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchingChild = null;
        }
        // Behaviours are asked from child index 0 upward, whereas the library asks the topmost
        // drawn child first.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior<View> behavior = ((LayoutParams) child.getLayoutParams()).behavior;
            if (behavior != null && behavior.onInterceptTouchEvent(this, child, ev)) {
                touchingChild = child;
                return true;
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchingChild = null;
        }
        return false;
    }

    // The behaviour that intercepted takes the gesture; otherwise the first that takes it keeps it.
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;
        if (touchingChild != null) {
            handled = ((LayoutParams) touchingChild.getLayoutParams()).behavior.onTouchEvent(this, touchingChild, ev);
        } else {
            for (int i = 0; i < getChildCount() && !handled; i++) {
                View child = getChildAt(i);
                Behavior<View> behavior = ((LayoutParams) child.getLayoutParams()).behavior;
                if (behavior != null && behavior.onTouchEvent(this, child, ev)) {
                    touchingChild = child;
                    handled = true;
                }
            }
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchingChild = null;
        }
        return handled;
    }

    @Override
    public final LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected final LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected final LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
}
