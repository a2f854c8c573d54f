/*
 * Lets a header view inside a CoordinatorLayout be dragged and flung vertically by changing its
 * top and bottom offset through ViewOffsetBehavior. onInterceptTouchEvent claims a gesture on
 * ACTION_DOWN when canDragView allows it and the touch lies on the child, and later on a move
 * beyond the touch slop. onTouchEvent then turns each move into a clamped scrollBy and, on
 * ACTION_UP, starts an OverScroller fling that FlingRunnable steps once per animation frame. The
 * drag flag, active pointer, last Y, velocity tracker and scroller are shared by both touch
 * methods and the runnable, while subclasses supply drag permission, ranges and the fling-finished
 * hook.
 */
package app.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;

public abstract class HeaderBehavior<V extends View> extends ViewOffsetBehavior<V> {
    /**
     * Pointer whose Y drives the drag, or -1 (MotionEvent.INVALID_POINTER_ID) when there is none.
     */
    public int activePointerId;
    public FlingRunnable flingRunnable;
    public boolean isBeingDragged;
    public int lastTouchY;
    /**
     * Read once from ViewConfiguration on the first intercepted event; -1 means it has not been
     * read yet.
     */
    public int touchSlop = -1;
    public VelocityTracker velocityTracker;

    /**
     * Created on the first ACTION_UP that has a velocity tracker, then reused for every later
     * fling.
     */
    public OverScroller scroller;

    public HeaderBehavior() {
        activePointerId = -1;
    }

    public HeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        activePointerId = -1;
    }

    /**
     * Dragging by dy moves the offset the opposite way: offset 0 with dy 30 asks for -30 before
     * clamping. The return value is the part of dy that was consumed.
     */
    public final int scrollBy(CoordinatorLayout parent, V header, int dy, int minOffset, int maxOffset) {
        return applyClampedOffset(parent, header, getScrollOffset() - dy, minOffset, maxOffset);
    }

    /**
     * Used by flings; with the full int range as bounds the clamp never changes newOffset, so any
     * offset is applied as given.
     */
    public final int setHeaderTopOffset(CoordinatorLayout parent, V header, int newOffset) {
        return applyClampedOffset(parent, header, newOffset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Returns curOffset - newOffset, the distance moved, or 0 when nothing changed. Nothing moves
     * when minOffset is 0 or the current offset already lies outside the range. Example: current
     * -10, range -100..0, newOffset -150 clamps to -100 and returns 90.
     */
    public int applyClampedOffset(
            CoordinatorLayout parent, V header, int newOffset, int minOffset, int maxOffset) {
        final int curOffset = getTopAndBottomOffset();
        if (minOffset != 0 && curOffset >= minOffset && curOffset <= maxOffset) {
            // If we have some scrolling range, and we're currently within the min and max
            // offsets, calculate a new offset
            newOffset = MathUtils.clamp(newOffset, minOffset, maxOffset);

            if (curOffset != newOffset) {
                setTopAndBottomOffset(newOffset);

                // Update how much dy we have consumed
                return curOffset - newOffset;
            }
        }

        return 0;
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // While a drag is under way, a move of more than touchSlop from lastTouchY makes the
        // parent hand the gesture to onTouchEvent.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isBeingDragged) {
            if (activePointerId == -1) {
                return false;
            }

            final int pointerIndex = ev.findPointerIndex(activePointerId);
            if (pointerIndex == -1) {
                return false;
            }

            final int y = (int) ev.getY(pointerIndex);
            final int yDiff = Math.abs(y - lastTouchY);
            if (yDiff > touchSlop) {
                lastTouchY = y;
                return true;
            }
        }

        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Reset first, so a touch that does not start a drag leaves no pointer behind.
            activePointerId = MotionEvent.INVALID_POINTER_ID;

            final int x = (int) ev.getX();
            final int y = (int) ev.getY();

            // A drag only starts when canDragView allows it and the touch point lies on the child.
            isBeingDragged = canDragView(child) && parent.isPointInChildBounds(child, x, y);
            if (isBeingDragged) {
                lastTouchY = y;
                activePointerId = ev.getPointerId(0);
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                // A new touch stops a running fling at its current offset.
                if (scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                    // If we're already flinging, return now so that the fling animation can continue
                    return true;
                }
            }
        }

        // Each event that reaches this point feeds the tracker, so ACTION_UP can compute a fling
        // velocity.
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        return false;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        boolean handled = false;

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    return false;
                }

                final int y = (int) ev.getY(activePointerIndex);
                // dy is positive when the finger moves up; scrollBy keeps the header between
                // getMaxDragOffset (minus the height by default) and 0.
                int dy = lastTouchY - y;

                lastTouchY = y;

                scrollBy(parent, child, dy, getMaxDragOffset(child), 0);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Switches to the other of the first two pointers: index 0, unless index 0 is the
                // one lifting, in which case index 1.
                final int newIndex =
                        ev.getActionIndex() != 0 ? 0 : 1;

                activePointerId = ev.getPointerId(newIndex);
                lastTouchY = (int) (ev.getY(newIndex) + 0.5f); // Rounding to closest pixel
                break;
            }
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // A unit of 1000 gives the velocity in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    float yvel = velocityTracker.getYVelocity(activePointerId);

                    // The fling is bounded between minus the scroll range and 0, the same
                    // direction as an upward drag.
                    int maxOffset = -getScrollRange(child);

                    // Any running fling is cancelled, so only one runnable posts frames.
                    if (flingRunnable != null) {
                        child.removeCallbacks(flingRunnable);
                        flingRunnable = null;
                    }

                    if (scroller == null) {
                        scroller = new OverScroller(child.getContext());
                    }

                    scroller.fling(
                            0,
                            getTopAndBottomOffset(),
                            0,
                            Math.round(yvel),
                            0,
                            0,
                            maxOffset,
                            0);

                    // When the fling has nothing to do, computeScrollOffset returns false and no
                    // runnable is posted.
                    if (scroller.computeScrollOffset()) {
                        flingRunnable = new FlingRunnable(parent, child);
                        child.postOnAnimation(flingRunnable);
                    } else {
                        // If we're not going to fling, finish the fling right away
                        onFlingFinished(parent, child);
                    }

                    handled = true;
                }
                // $FALLTHROUGH
            case MotionEvent.ACTION_CANCEL:
                // Up reaches this point by falling through, so both up and cancel end the drag and
                // release the tracker.
                isBeingDragged = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        // Returning true while dragging keeps move events coming to this method.
        return isBeingDragged || handled;
    }

    /**
     * Drags are refused by default; subclasses enable them.
     */
    public boolean canDragView(V view) {
        return false;
    }

    public int getMaxDragOffset(V view) {
        return -view.getHeight();
    }

    public int getScrollRange(V view) {
        return view.getHeight();
    }

    public int getScrollOffset() {
        return getTopAndBottomOffset();
    }

    /**
     * Hook called when a fling ends, or when ACTION_UP produces no fling.
     */
    public void onFlingFinished(CoordinatorLayout parent, V layout) {
        // no-op
    }

    /**
     * Posted to the child's animation queue. Each run moves the header to the scroller's current Y
     * and posts itself again until the scroller finishes.
     */
    public final class FlingRunnable implements Runnable {
        public final CoordinatorLayout layout;
        public final V view;

        public FlingRunnable(CoordinatorLayout layout, V view) {
            this.layout = layout;
            this.view = view;
        }

        @Override
        public final void run() {
            if (view != null && scroller != null) {
                if (scroller.computeScrollOffset()) {
                    setHeaderTopOffset(layout, view, scroller.getCurrY());
                    // Post ourselves so that we run on the next animation
                    view.postOnAnimation(this);
                } else {
                    // We've reached the end of the fling
                    onFlingFinished(layout, view);
                }
            }
        }
    }
}
