// Stand-in for the internals of material's TextInputLayout (collapsingTextHelper is package-private there).
package textfield;

public class TextInputLayout {
    public final CollapsingTextHelper collapsingTextHelper = new CollapsingTextHelper();

    /** material's CollapsingTextHelper: only the expansion fraction is set */
    public static final class CollapsingTextHelper {
        public float expansionFraction;

        public void setExpansionFraction(float fraction) {
            expansionFraction = Math.max(0.0f, Math.min(1.0f, fraction));
        }
    }
}
