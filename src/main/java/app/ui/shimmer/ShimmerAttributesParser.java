/*
 * AttributeBuilder variant that presets the config's translucent flag by kind: false for 1 and
 * true otherwise. For kind 1 it also reads two extra color attributes after the base parsing. The
 * config is cast to DialogHolder, so it must be one.
 */
package app.ui.shimmer;

import builders.AttributeBuilder;

import android.content.res.TypedArray;

public final class ShimmerAttributesParser extends AttributeBuilder {
    public final int kind;

    public ShimmerAttributesParser(int i) {
        super(4);
        this.kind = i;
        switch (i) {
            case 1:
                ((DialogHolder) this.config).translucent = false;
                return;
            default:
                ((DialogHolder) this.config).translucent = true;
                return;
        }
    }

    @Override // builders.AttributeBuilder
    public final AttributeBuilder parseAttributes(TypedArray typedArray) {
        switch (this.kind) {
            case 1:
                super.parseAttributes(typedArray);
                if (typedArray.hasValue(2)) {
                    // take the RGB part of the attribute, keep the current alpha
                    DialogHolder dialogHolder = (DialogHolder) this.config;
                    int i = dialogHolder.baseColor;
                    // 16777215 is the 0x00FFFFFF mask and -16777216 is the 0xFF000000 mask. For
                    // example, a current value of 0x80FFFFFF and an attribute of 0xFF112233 give
                    // 0x80112233.
                    int i2 = (i & 0) | (typedArray.getColor(2, i) & 16777215);
                    DialogHolder dialogHolder2 = (DialogHolder) this.config;
                    dialogHolder2.baseColor = i2 | (dialogHolder2.baseColor & (-16777216));
                }
                if (typedArray.hasValue(12)) {
                    DialogHolder dialogHolder3 = (DialogHolder) this.config;
                    // Unlike the base color, the highlight color is taken whole, alpha included.
                    dialogHolder3.highlightColor = typedArray.getColor(12, dialogHolder3.highlightColor);
                }
                return this;
            default:
                return super.parseAttributes(typedArray);
        }
    }
}
