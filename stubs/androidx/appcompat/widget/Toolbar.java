// Stand-in for AppCompat's Toolbar: the framework Toolbar under the name the layout and code use.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public final class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
