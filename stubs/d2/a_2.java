// Stand-in for the ad SDK's interstitial (not rebuilt): loads always succeed, unpaid, unless a test
// sets failureCode, and showing only reports shown and, a moment later, closed.
package d2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import i.c_2;
import s1.e_2;

public class a_2 {
    // How long a load answer, or the closing of a shown ad, takes, as a network answer would.
    public static final long DELAY_MS = 100;
    // Null: loads succeed. Set only by a test, to make the loads answered from then on fail with it.
    public static Integer failureCode;

    public c_2 fullScreenCallback;
    // Whether e() has been asked to show this ad; with no callback set, nothing else tells.
    public boolean shown;

    public static void b(Context context, String unitId, e_2 request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Integer code = failureCode;
                if (code == null) {
                    callback.f(new ads.AdManager());
                }
                else {
                    callback.d(new adbase.LoadFailure(code));
                }
            }
        }, DELAY_MS);
    }

    public void c(c_2 callback) {
        fullScreenCallback = callback;
    }

    public void e(Activity activity) {
        shown = true;
        final c_2 callback = fullScreenCallback;
        // Without a callback nobody is told, but the ad still shows.
        if (callback == null) {
            return;
        }
        callback.g();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.c();
            }
        }, DELAY_MS);
    }
}
