// Stand-in for the view helpers' static view methods: moving a view by pixels.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {

    public static void offsetTopAndBottom(View view, int dy) {
        view.offsetTopAndBottom(dy);
    }

    public static void offsetLeftAndRight(View view, int dx) {
        view.offsetLeftAndRight(dx);
    }
}
