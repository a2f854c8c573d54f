/*
 * Forwards a click on the view to the host activity's onBackPressed, acting like the system back
 * action.
 */
package app.home;

import android.view.View;

import com.bratalin.vpn.piepre.tech.HomeActivity;

public final class BackPressListener implements View.OnClickListener {
    public final HomeActivity activity;

    public BackPressListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
