// Stand-in for material's MaterialShapeDrawable internals under an invented name: its state and path-dirty flag.
package drawable;

import android.graphics.drawable.Drawable;

public abstract class ThemedDrawable extends Drawable {
    public ThemedDrawableState state = new ThemedDrawableState();
    /** pathDirty */
    public boolean dirty;
}
