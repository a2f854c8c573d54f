/*
 * Opens the vendor website in whatever app handles web links when its view is clicked.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bratalin.vpn.piepre.tech.HomeActivity;

public final class OpenWebsiteListener2 implements View.OnClickListener {

    public final HomeActivity homeActivity;

    public OpenWebsiteListener2(final HomeActivity homeActivityParam) {
        homeActivity = homeActivityParam;
    }

    @Override
    public final void onClick(final View websiteBtnView) {

        // The activity's shared viewIntent has its action and data replaced on every click, so
        // earlier values of these two do not carry over.
        homeActivity.viewIntent.setAction(Intent.ACTION_VIEW);
        homeActivity.viewIntent.setData(Uri.parse("https://vendor.example/index.html"));
        homeActivity.startActivity(homeActivity.viewIntent);

    }

}
