// Stand-in for the view helpers' static view methods: moving a view by pixels.
package h0;

import android.view.View;

import java.util.WeakHashMap;

public final class n_2 {

    // Named by the callers only; nothing is kept in it here.
    public static final WeakHashMap<View, p_2> a = new WeakHashMap<>();

    public static void q(View view, int dy) {
        view.offsetTopAndBottom(dy);
    }

    public static void p(View view, int dx) {
        view.offsetLeftAndRight(dx);
    }
}
