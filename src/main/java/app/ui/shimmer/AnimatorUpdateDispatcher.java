/*
 * Single ValueAnimator update listener whose per-frame action depends on kind. Kind 0 redraws a
 * ShimmerDrawable, kind 1 feeds the animated value into a BottomSheetBehavior's shape drawable,
 * and any other value sets a TextInputLayout's collapsing-text expansion fraction. target must be
 * the type its kind expects, or the cast throws ClassCastException.
 */
package app.ui.shimmer;

import drawable.ThemedDrawable;
import drawable.ThemedDrawableState;

import android.animation.ValueAnimator;

import bottomsheet.BottomSheetBehavior;
import textfield.TextInputLayout;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ShimmerDrawable) obj).invalidateSelf();
                return;
            case 1:
                // Kind 1 and the default branch assume the animator produces Float values.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ThemedDrawable themedDrawable = ((BottomSheetBehavior) obj).materialShapeDrawable;
                if (themedDrawable == null) {
                    return;
                }
                ThemedDrawableState drawableState = themedDrawable.state;
                // The drawable is marked dirty and invalidated only when the value changes, so
                // identical frames cause no redraw. A null drawable skips the frame entirely.
                if (drawableState.interpolation != floatValue) {
                    drawableState.interpolation = floatValue;
                    themedDrawable.dirty = true;
                    themedDrawable.invalidateSelf();
                    return;
                }
                return;
            default:
                ((TextInputLayout) obj).collapsingTextHelper.setExpansionFraction(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
