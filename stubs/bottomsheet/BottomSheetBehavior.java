// Stand-in for the internals of material's BottomSheetBehavior (materialShapeDrawable is private there).
package bottomsheet;

import drawable.ThemedDrawable;

public class BottomSheetBehavior {
    public ThemedDrawable materialShapeDrawable;
}
