package app.appbar;

import static android.os.Looper.getMainLooper;
import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Insets;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bratalin.vpn.piepre.tech.HomeActivity;
import com.bratalin.vpn.piepre.tech.R;
import com.bratalin.vpn.piepre.tech.TestSupport;
import com.google.android.material.appbar.AppBarLayout;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app bar and drawer of home.xml as HomeActivity builds them, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppBarTest {
    HomeActivity home;
    CoordinatorLayout coordinator;
    AppBarLayout bar;
    View main;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The home screen, started and laid out. */
    void start() {
        home = TestSupport.home();
        coordinator = home.findViewById(R.id._coordinator);
        bar = home.findViewById(R.id._app_bar);
        main = home.findViewById(R.id.linear_main);
    }

    /** A finger on the bar through the given heights, 10 ms apart, lifted at the last when up. */
    void drag(boolean up, int... ys) {
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : (up && i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE);
            MotionEvent ev = MotionEvent.obtain(0, i * 10, action, 20, ys[i], 0);
            coordinator.dispatchTouchEvent(ev);
            ev.recycle();
        }
    }

    @Test
    public void contentIsLaidOutBelowTheBar() {
        start();
        assertTrue(bar.getHeight() > 0);
        assertEquals(bar.getBottom(), main.getTop());
        assertEquals(coordinator.getHeight(), main.getBottom());
    }

    @Test
    public void draggedBarKeepsItsOffsetAcrossLayouts() {
        start();
        // The first move passes the touch slop and takes the gesture; the second moves the bar.
        drag(false, 40, 20, 0);
        assertEquals(-20, bar.getTop());
        // The content follows the bar as it moves, before any layout.
        assertEquals(bar.getBottom(), main.getTop());
        coordinator.requestLayout();
        idle(50);
        assertEquals(-20, bar.getTop());
        // The content followed the moved bar, so a layout did run.
        assertEquals(bar.getBottom(), main.getTop());
    }

    @Test
    public void flingEndLiftsTheBar() {
        start();
        drag(true, 40, 30, 20, 10, 0);
        // A frame runs each time the clock moves: the fling runs to the bar's full height, then
        // the lift animates.
        for (int i = 0; i < 100; i++) {
            idle(20);
        }
        assertEquals(-bar.getHeight(), bar.getTop());
        assertEquals(bar.getBottom(), main.getTop());
        assertEquals(4 * home.getResources().getDisplayMetrics().density, bar.background.elevation, 0.01);
    }

    @Test
    public void windowInsetsReachTheBar() {
        start();
        bar.setFitsSystemWindows(true);
        // Given to the layout's root, as a window drawn edge to edge does.
        home.findViewById(R.id._drawer).dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 24, 0, 0)).build());
        assertEquals(24, bar.getTopInset());
    }

    @Test
    public void navigationOpensDrawerAndBackClosesItThenLeaves() {
        start();
        DrawerLayout drawer = home.findViewById(R.id._drawer);
        for (int i = 0; i < home.toolbar.getChildCount(); i++) {
            if (home.toolbar.getChildAt(i) instanceof ImageButton) {
                home.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(drawer.isOpen());
        home.onBackPressed();
        assertFalse(drawer.isOpen());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void clampedOffsetMovesOnlyInsideItsRange() {
        HeaderBehavior<View> behavior = new HeaderBehavior<View>() {};
        CoordinatorLayout parent = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        View header = new View(parent.getContext());
        parent.addView(header);
        behavior.onLayoutChild(parent, header, View.LAYOUT_DIRECTION_LTR);
        // No range (minOffset 0), or the current 0 outside -100..-50: nothing moves.
        assertEquals(0, behavior.applyClampedOffset(parent, header, 10, 0, 100));
        assertEquals(0, behavior.applyClampedOffset(parent, header, -60, -100, -50));
        assertEquals(0, header.getTop());
        // Clamped to -100, consuming 100; once there, nothing more.
        assertEquals(100, behavior.applyClampedOffset(parent, header, -500, -100, 0));
        assertEquals(-100, header.getTop());
        assertEquals(0, behavior.applyClampedOffset(parent, header, -500, -100, 0));
    }

    @Test
    public void dependentChildIsMeasuredToTheRoomBelow() {
        CoordinatorLayout parent = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        View dependency = new View(parent.getContext());
        parent.addView(dependency);
        dependency.measure(makeMeasureSpec(200, EXACTLY), makeMeasureSpec(200, EXACTLY));
        final int[] spec = new int[1];
        View child = new View(parent.getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                spec[0] = heightMeasureSpec;
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        DependentViewBehavior behavior = new DependentViewBehavior() {
            @Override
            public View findFirstDependency(List<View> views) {
                return views.get(0);
            }

            @Override
            public int getDependencyHeight(View dependency) {
                return 150;
            }
        };
        int width = makeMeasureSpec(300, EXACTLY);
        int height = makeMeasureSpec(1000, EXACTLY);
        // 150 + 1000 - 200, exactly for match_parent and at most for wrap_content.
        child.setLayoutParams(new CoordinatorLayout.LayoutParams(-1, CoordinatorLayout.LayoutParams.MATCH_PARENT));
        assertTrue(behavior.onMeasureChild(parent, child, width, 0, height));
        assertEquals(makeMeasureSpec(950, EXACTLY), spec[0]);
        child.setLayoutParams(new CoordinatorLayout.LayoutParams(-1, CoordinatorLayout.LayoutParams.WRAP_CONTENT));
        assertTrue(behavior.onMeasureChild(parent, child, width, 0, height));
        assertEquals(makeMeasureSpec(950, AT_MOST), spec[0]);
        // A fixed height is left to the parent.
        child.setLayoutParams(new CoordinatorLayout.LayoutParams(-1, 300));
        assertFalse(behavior.onMeasureChild(parent, child, width, 0, height));
    }
}
