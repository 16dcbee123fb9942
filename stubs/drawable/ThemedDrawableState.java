// Stand-in for material's MaterialShapeDrawable.MaterialShapeDrawableState (internal) under an invented name.
package drawable;

public final class ThemedDrawableState {
    public float interpolation = 1.0f;
}
