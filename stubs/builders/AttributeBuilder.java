// Stand-in for Facebook Shimmer's Shimmer.Builder (shimmer, not served) under an invented name: holds the settings it builds.
package builders;

import android.content.res.TypedArray;

import app.ui.shimmer.DialogHolder;

public class AttributeBuilder {
    public final int variant;
    public final Object config = new DialogHolder();

    public AttributeBuilder(int variant) {
        this.variant = variant;
    }

    /** The base parse: the settings the subclasses share are left as they are. */
    public AttributeBuilder parseAttributes(TypedArray typedArray) {
        return this;
    }
}
