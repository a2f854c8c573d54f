/*
 * On each click, fills HomeActivity's reused viewIntent with a store page and starts it from that
 * activity.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bratalin.vpn.piepre.tech.HomeActivity;

public final class MoreAppsListener implements View.OnClickListener {
    public final HomeActivity activity;

    public MoreAppsListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Opens the store's page of the vendor's other apps through the shared viewIntent.
        this.activity.viewIntent.setAction(Intent.ACTION_VIEW);
        // Both action and data are reset on each click, replacing whatever the shared intent held
        // for them.
        this.activity.viewIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=vendor.example"));
        this.activity.startActivity(this.activity.viewIntent);
    }
}
