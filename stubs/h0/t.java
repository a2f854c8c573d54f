// Stand-in for the view helpers' window insets: wraps the framework's and reads its system bars.
package h0;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class t {

    // Kept whole so it can be handed back to the framework unchanged.
    public final WindowInsets insets;

    public t(WindowInsets insets) {
        this.insets = insets;
    }

    public final int b() {
        return bars().bottom;
    }

    public final int c() {
        return bars().left;
    }

    public final int d() {
        return bars().right;
    }

    public final int e() {
        return bars().top;
    }

    private Insets bars() {
        return insets.getInsets(WindowInsets.Type.systemBars());
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof t && insets.equals(((t) other).insets);
    }

    @Override
    public final int hashCode() {
        return insets.hashCode();
    }
}
