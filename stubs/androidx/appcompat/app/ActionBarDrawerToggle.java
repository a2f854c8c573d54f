// Stand-in for AppCompat's drawer toggle on a toolbar: its navigation button opens the drawer, or
// closes it when open, and its icon follows the drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public final class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    /** The toolbar's navigation button. */
    public static final class Navigation {
        public final Toolbar toolbar;

        public Navigation(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public final boolean isNavigationVisible() {
            return toolbar.getNavigationIcon() != null;
        }

        // A description id of 0 means none.
        public final void setActionBarUpIndicator(Drawable icon, int descriptionRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(
                    descriptionRes != 0 ? toolbar.getContext().getText(descriptionRes) : null);
        }
    }

    public final Navigation activityImpl;
    public final DrawerLayout drawerLayout;
    public final DrawerArrowDrawable slider;
    // The open and close descriptions' string ids; the callers give none, so both are 0.
    public final int openDrawerContentDescRes = 0;
    public final int closeDrawerContentDescRes = 0;
    // Set once the hidden-navigation warning has been logged.
    public boolean warnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        activityImpl = new Navigation(toolbar);
        this.drawerLayout = drawerLayout;
        slider = new DrawerArrowDrawable(activity);
        // Replaces any earlier navigation listener, as the toggle owns the button from now on.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (drawerLayout.isOpen()) {
                    drawerLayout.close();
                } else {
                    drawerLayout.open();
                }
            }
        });
    }

    public final void setPosition(float position) {
        slider.setProgress(position);
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        setPosition(1);
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        setPosition(0);
    }
}
