package app.appbar;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import h0.k;
import h0.n_2;
import h0.p_2;
import h0.t;

import java.util.Objects;
import java.util.WeakHashMap;

public final class AppBarInsetsListener implements k {
    public final AppBarLayout appBarLayout;

    public AppBarInsetsListener(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    @Override
    public final t a(View view, t windowInsets) {
        WeakHashMap<View, p_2> viewMap = n_2.a;
        // Only keep the insets while the app bar fits system windows
        t newInsets = this.appBarLayout.getFitsSystemWindows() ? windowInsets : null;
        AppBarLayout appBarLayout = this.appBarLayout;
        // Only act when the stored insets really change, so repeated identical dispatches skip the
        // draw-flag update and relayout.
        if (!Objects.equals(appBarLayout.q, newInsets)) {
            appBarLayout.q = newInsets;
            // Drawing stays disabled unless y is set and the top inset is positive.
            appBarLayout.setWillNotDraw(!(appBarLayout.y != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        // The insets pass through unchanged; nothing is consumed here.
        return windowInsets;
    }
}
