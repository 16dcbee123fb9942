// Stand-in for material's RippleDrawableCompat (internal to material) under the name DrawableState builds: draws its state's drawable.
package app.ripple;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class ThemedBackgroundDrawable extends Drawable {
    public final DrawableState state;

    public ThemedBackgroundDrawable(DrawableState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws the state's drawable on every call, while material's RippleDrawableCompat draws it
        // only when the pressed or focused state calls for a ripple.
        state.drawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        state.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        state.drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return state.drawable.getOpacity();
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
