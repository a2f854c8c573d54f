// Stand-in for the ad SDK's banner view base: an empty frame; no banner is served here, so loading,
// pausing and destroying have nothing to do.
package s1;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {

    public h_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b(e_2 request) {
    }

    public void c() {
    }

    public void a() {
    }
}
