/*
 * Opens the system share chooser with a plain-text message carrying the app's name as subject and
 * its store link as text.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.bratalin.vpn.piepre.tech.HomeActivity;

public final class ShareAppListener implements View.OnClickListener {

    public final HomeActivity homeActivity;

    public ShareAppListener(final HomeActivity homeActivityParam) {
        homeActivity = homeActivityParam;
    }

    @Override
    public final void onClick(final View shareBtnView) {

        // Subject and text are written to the activity's fields first and then read back into the
        // intent extras.
        homeActivity.shareSubject = "Sample VPN: Fast Gaming Proxy";
        homeActivity.shareText = "https://play.google.com/store/apps/details?id=com.example.vpn";
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, homeActivity.shareSubject);
        intent.putExtra(Intent.EXTRA_TEXT, homeActivity.shareText);
        // createChooser makes Android show its app picker each time instead of a saved default.
        homeActivity.startActivity(Intent.createChooser(intent, "Share using"));

    }

}
