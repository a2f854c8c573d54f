// Stand-in for AppCompat's drawer toggle on a toolbar: its navigation button opens the drawer, or
// closes it when open, and its icon follows the drawer.
package c;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

// Imported by name: a qualified e.e_2 would read the field e below.
import e.e_2;

public final class c_2 implements DrawerLayout.DrawerListener {

    /** The toolbar's navigation button. */
    public static final class Navigation {
        public final Toolbar toolbar;

        public Navigation(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public final boolean d() {
            return toolbar.getNavigationIcon() != null;
        }

        // A description id of 0 means none.
        public final void b(Drawable icon, int descriptionRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(
                    descriptionRes != 0 ? toolbar.getContext().getText(descriptionRes) : null);
        }
    }

    public final Navigation a;
    public final DrawerLayout b;
    public final e_2 c;
    // The open and close descriptions' string ids; the callers give none, so both are 0.
    public final int d = 0;
    public final int e = 0;
    // Set once the hidden-navigation warning has been logged.
    public boolean f;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        a = new Navigation(toolbar);
        b = drawerLayout;
        c = new e_2(activity);
        // Replaces any earlier navigation listener, as the toggle owns the button from now on.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (b.n()) {
                    b.b();
                } else {
                    b.open();
                }
            }
        });
    }

    public final void e(float position) {
        c.setPosition(position);
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        e(1);
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        e(0);
    }
}
