// Stand-in for the ad SDK's banner view base: an empty frame that only remembers what was asked of it.
package s1;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    // The last request loaded; null before the first load and after destroy.
    public e_2 request;
    public boolean paused;

    public h_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b(e_2 request) {
        this.request = request;
        paused = false;
    }

    public void c() {
        paused = true;
    }

    public void a() {
        request = null;
    }
}
