/*
 * Constant state for ThemedBackgroundDrawable. Each copy holds its own ThemedDrawable, built from
 * the source's constant state, plus the mutated flag; newDrawable wraps such a copy.
 */
package app.ripple;

import drawables.ThemedDrawable;

import android.graphics.drawable.Drawable;

/**
 * Constant state for ThemedBackgroundDrawable; each new drawable gets a copy of this state.
 */
public final class DrawableState extends Drawable.ConstantState {
    public ThemedDrawable drawable;
    public boolean mutated;

    /**
     * Expects orig.drawable and its constantState to be non-null.
     */
    public DrawableState(app.ripple.DrawableState orig) {
        drawable = (ThemedDrawable) orig.drawable.constantState.newDrawable();
        mutated = orig.mutated;
    }

    @Override
    public int getChangingConfigurations() {
        // Reports no configuration changes.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        return new ThemedBackgroundDrawable(new app.ripple.DrawableState(this));
    }

    public DrawableState() {
    }
}
