/*
 * Opens the terms page in a browser or other link handler when its view is clicked.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bratalin.vpn.piepre.tech.HomeActivity;

public final class TermsClickListener implements View.OnClickListener {

    public final HomeActivity homeActivity;

    public TermsClickListener(final HomeActivity homeActivityParam) {
        homeActivity = homeActivityParam;
    }

    @Override
    public final void onClick(final View termsBtnView) {

        // Shares the activity's viewIntent with the other link listeners, and setting action and
        // data here replaces what a previous click left.
        homeActivity.viewIntent.setAction(Intent.ACTION_VIEW);
        homeActivity.viewIntent.setData(Uri.parse("https://info.vendor.example/terms/app.html"));
        homeActivity.startActivity(homeActivity.viewIntent);

    }

}
