// Stand-in for the ad SDK's entry point (not rebuilt): there is nothing to initialise here.
package s1;

import android.content.Context;

public final class k {

    public static void a(Context context) {
    }
}
