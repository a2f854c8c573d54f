package app.appbar;

import android.animation.ValueAnimator;

public final class OffsetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final h4.f helper;

    public OffsetAnimatorListener(h4.f helper) {
        this.helper = helper;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Each frame's animated value must be a Float, or the cast throws.
        this.helper.m((Float) animator.getAnimatedValue());
    }
}
