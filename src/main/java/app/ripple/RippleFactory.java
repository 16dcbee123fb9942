/*
 * Builds a circular ripple drawable whose color comes from a theme attribute. The ripple stays
 * transparent when that attribute cannot be resolved to a color.
 */
package app.ripple;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import com.norronex.dana.util.Dialogs;

public abstract class RippleFactory {
    public static Drawable createRipple(Context context, int size) {
        return buildRipple(context, size);
    }

    private static Drawable buildRipple(Context context, int size) {
        // ---- White circle shape ----
        GradientDrawable circle = new GradientDrawable();
        circle.setColor(Color.WHITE);
        circle.setShape(GradientDrawable.OVAL);
        // size is applied as an inset in pixels on all four sides. With no mask, RippleDrawable
        // clips the ripple to this inset circle.
        InsetDrawable insetCircle = new InsetDrawable(circle, size, size, size, size);

        // ---- Ripple color source list ----
        ColorStateList colorList = ColorStateList.valueOf(Color.TRANSPARENT);
        // If the resolved attribute points to a resource, it is loaded as a color state list.
        // Otherwise its inline data is used as a single color.
        TypedValue tv = Dialogs.resolveAttribute(context, 2130968854);

        ColorStateList resolvedColors = null;
        if (tv != null) {
            if (tv.resourceId != 0) {
                resolvedColors = ContextCompat.getColorStateList(context, tv.resourceId);
            } else {
                resolvedColors = ColorStateList.valueOf(tv.data);
            }
        }

        // A null result from either path keeps the transparent default.
        if (resolvedColors != null) {
            colorList = resolvedColors;
        }

        // ---- Build ripple drawable ----
        return new RippleDrawable(colorList, null, insetCircle);
    }
}
