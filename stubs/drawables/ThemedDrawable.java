// Stand-in for material's MaterialShapeDrawable internals under an invented name: a drawable that keeps its constant state in a field.
package drawables;

import android.graphics.drawable.Drawable;

public abstract class ThemedDrawable extends Drawable {
    public Drawable.ConstantState constantState;

    @Override
    public Drawable.ConstantState getConstantState() {
        return constantState;
    }
}
