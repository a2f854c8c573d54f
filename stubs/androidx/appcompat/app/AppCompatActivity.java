// Stand-in for AppCompatActivity: a framework Activity whose toolbar becomes its action bar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    /** Hands the toolbar to the activity. */
    public static final class Delegate {
        public final Activity activity;

        public Delegate(Activity activity) {
            this.activity = activity;
        }

        public final void setSupportActionBar(Toolbar toolbar) {
            activity.setActionBar(toolbar);
        }
    }

    /** The activity's action bar. */
    public static final class Bar {
        public final ActionBar actionBar;

        public Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public final void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }

        public final void setHomeButtonEnabled(boolean enabled) {
            actionBar.setHomeButtonEnabled(enabled);
        }
    }

    public Delegate getDelegate() {
        return new Delegate(this);
    }

    /**
     * A Bar is made even when the activity has no action bar, unlike AppCompat, which then returns
     * null.
     */
    public Bar getSupportActionBar() {
        return new Bar(getActionBar());
    }
}
