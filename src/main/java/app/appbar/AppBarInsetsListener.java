package app.appbar;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;

public final class AppBarInsetsListener implements OnApplyWindowInsetsListener {
    public final AppBarLayout appBarLayout;

    public AppBarInsetsListener(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Only keep the insets while the app bar fits system windows
        WindowInsetsCompat newInsets = this.appBarLayout.getFitsSystemWindows() ? windowInsets : null;
        AppBarLayout appBarLayout = this.appBarLayout;
        // Only act when the stored insets really change, so repeated identical dispatches skip the
        // draw-flag update and relayout.
        if (!Objects.equals(appBarLayout.lastInsets, newInsets)) {
            appBarLayout.lastInsets = newInsets;
            // Drawing stays disabled unless statusBarForeground is set and the top inset is
            // positive.
            appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        // The insets pass through unchanged; nothing is consumed here.
        return windowInsets;
    }
}
