/*
 * Opens the system share chooser with the same subject and store link as ShareAppListener, in the
 * same flow.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.bratalin.vpn.piepre.tech.HomeActivity;

public final class ShareAppMenuListener implements View.OnClickListener {

    public final HomeActivity homeActivity;

    public ShareAppMenuListener(final HomeActivity homeActivityParam) {
        homeActivity = homeActivityParam;
    }

    @Override
    public final void onClick(final View share2BtnView) {

        // Overwrites the activity's shareSubject and shareText, so after a click those fields hold
        // these values.
        homeActivity.shareSubject = "Sample VPN: Fast Gaming Proxy";
        homeActivity.shareText = "https://play.google.com/store/apps/details?id=com.example.vpn";
        // The chooser below makes Android show its app picker each time instead of a saved
        // default.
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, homeActivity.shareSubject);
        intent.putExtra(Intent.EXTRA_TEXT, homeActivity.shareText);
        homeActivity.startActivity(Intent.createChooser(intent, "Share using"));
    }

}
