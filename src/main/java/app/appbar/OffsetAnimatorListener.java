/*
 * Copies each animated value of a ValueAnimator into a MaterialShapeDrawable's elevation; the
 * animator must produce Float values, or the cast throws.
 */
package app.appbar;

import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class OffsetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MaterialShapeDrawable helper;

    public OffsetAnimatorListener(MaterialShapeDrawable helper) {
        this.helper = helper;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        this.helper.setElevation((Float) animator.getAnimatedValue());
    }
}
