// Stand-in for the view helpers' window-insets listener.
package h0;

import android.view.View;

public interface k {

    t a(View view, t insets);
}
