// Stand-in for AndroidX's DrawerLayout: the content fills it and the child with layout_gravity
// start is a drawer, hidden until opened and then shown over the content.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public final class DrawerLayout extends FrameLayout {

    /** Told when the drawer opens and closes. */
    public interface DrawerListener {

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    // Created by the first caller that adds a listener.
    public List<DrawerListener> listeners;

    // The child with layout_gravity start, null until one is added.
    public View drawer;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onViewAdded(View child) {
        super.onViewAdded(child);
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity != LayoutParams.UNSPECIFIED_GRAVITY
                && (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.START) {
            drawer = child;
            // Laid out with the rest but not drawn or touched until opened.
            child.setVisibility(INVISIBLE);
            // Once open it takes the touches on it, so none reach the content below.
            child.setClickable(true);
        }
    }

    public final boolean isOpen() {
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public final void open() {
        if (drawer != null && !isOpen()) {
            drawer.setVisibility(VISIBLE);
            // Drawn last, so it lies over the content.
            drawer.bringToFront();
            if (listeners != null) {
                for (DrawerListener listener : listeners) {
                    listener.onDrawerOpened(drawer);
                }
            }
        }
    }

    public final void close() {
        if (isOpen()) {
            drawer.setVisibility(INVISIBLE);
            if (listeners != null) {
                for (DrawerListener listener : listeners) {
                    listener.onDrawerClosed(drawer);
                }
            }
        }
    }
}
