// Stand-in for AppCompatActivity: a framework Activity whose toolbar becomes its action bar.
package c;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

// Its subclasses name packages such as c, e and k, so it declares no member by those names.
public class g_2 extends Activity {

    /** Hands the toolbar to the activity. */
    public static final class Delegate {
        public final Activity activity;

        public Delegate(Activity activity) {
            this.activity = activity;
        }

        public final void v(Toolbar toolbar) {
            activity.setActionBar(toolbar);
        }
    }

    /** The activity's action bar. */
    public static final class Bar {
        public final ActionBar actionBar;

        public Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public final void m(boolean showHomeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }

        public final void p() {
            actionBar.setHomeButtonEnabled(true);
        }
    }

    public Delegate o() {
        return new Delegate(this);
    }

    public Bar p() {
        return new Bar(getActionBar());
    }
}
