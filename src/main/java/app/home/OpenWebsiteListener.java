/*
 * On click, reuses the activity's shared viewIntent as a view action for a fixed web page and
 * starts it.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bratalin.vpn.piepre.tech.HomeActivity;

public final class OpenWebsiteListener implements View.OnClickListener {
    public final HomeActivity activity;

    public OpenWebsiteListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Action and data are set on every click, because the same intent is also reused by
        // RateUsDialogListener.
        this.activity.viewIntent.setAction(Intent.ACTION_VIEW);
        this.activity.viewIntent.setData(Uri.parse("https://www.vendor.example/index.html"));
        this.activity.startActivity(this.activity.viewIntent);
    }
}
