package app.home;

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
        HomeActivity homeActivity = this.activity;
        // The activity's shared viewIntent is reused, so its action and data are overwritten here
        // and by every other listener that sets them.
        homeActivity.viewIntent.setAction("android.intent.action.VIEW");
        homeActivity.viewIntent.setData(Uri.parse("https://www.vendor.example/index.html"));
        HomeActivity homeActivity2 = this.activity;
        homeActivity2.startActivity(homeActivity2.viewIntent);
    }
}
