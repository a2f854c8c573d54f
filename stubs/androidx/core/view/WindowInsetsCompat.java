// Stand-in for the view helpers' window insets: wraps the framework's and reads its system bars.
package androidx.core.view;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsCompat {

    // Kept whole so it can be handed back to the framework unchanged.
    public final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public final int getSystemWindowInsetBottom() {
        return bars().bottom;
    }

    public final int getSystemWindowInsetLeft() {
        return bars().left;
    }

    public final int getSystemWindowInsetRight() {
        return bars().right;
    }

    public final int getSystemWindowInsetTop() {
        return bars().top;
    }

    private Insets bars() {
        return insets.getInsets(WindowInsets.Type.systemBars());
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof WindowInsetsCompat && insets.equals(((WindowInsetsCompat) other).insets);
    }

    @Override
    public final int hashCode() {
        return insets.hashCode();
    }
}
