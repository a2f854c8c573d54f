// Stand-in for the ad SDK's interstitial under the name MainActivity uses; the work is d2.a_2's.
package ads;

import android.app.Activity;
import android.content.Context;

import adbase.RequestSpec;
import d2.a_2;

public final class AdManager extends a_2 {

    public static void load(Context context, String unitId, RequestSpec request, AdCallback callback) {
        b(context, unitId, request, callback);
    }

    public final void show(Activity activity) {
        e(activity);
    }
}
