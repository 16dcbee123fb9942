/*
 * Carries a user property across a Parcel: a type code, name, timestamp, origin and a value split
 * into long, double and string slots. The four-argument constructor fills exactly one slot, or
 * none for null, while the eight-argument form takes each slot as given. getValue reads the slots
 * back by priority, and writeToParcel writes only the non-null numeric slots.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import auth.ParcelableCreator;
import com.norronex.dana.util.Dialogs;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class UserPropertyParcel extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<UserPropertyParcel> CREATOR = new ParcelableCreator(18);
    public final int type;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Double doubleValue;
    public final String stringValue;
    public final String origin;

    /**
     * The double slot comes from floatValue when type is 1 and from d otherwise, so d is ignored
     * for type 1 and floatValue for any other type.
     */
    public UserPropertyParcel(final int type, final String name, final long timestamp, final Long longValue, final Float floatValue, final String stringValue, final String origin, final Double d) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // Type 1 stores its decimal value as a float
        if (type == 1) {
            Double doubleValue;
            if (floatValue == null) {
                doubleValue = null;
            }
            else {
                // Widening keeps the float's binary value, so 0.1f becomes 0.10000000149011612,
                // not 0.1.
                doubleValue = floatValue.doubleValue();
            }
            this.doubleValue = doubleValue;
        }
        else {
            this.doubleValue = d;
        }
        this.stringValue = stringValue;
        this.origin = origin;
    }

    /**
     * Checks long, then double, then string, returning the first non-null slot; if both long and
     * string are set the long wins, and null means all three are empty.
     */
    public final Object getValue() {
        if (this.longValue != null) {
            return this.longValue;
        }
        final Double doubleValue = this.doubleValue;
        if (doubleValue != null) {
            return doubleValue;
        }
        final String stringValue = this.stringValue;
        if (stringValue != null) {
            return stringValue;
        }
        return null;
    }

    /**
     * Writes fields 1 to 8 in order with no field 5, wrapped between beginField and finishField.
     * The int uses a header size of 4, and long and double use 8. Null long or double slots are
     * left out entirely rather than written as zero.
     */
    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        final int start = Dialogs.beginField(dest, 20293);
        Dialogs.writeHeader(dest, 1, 4);
        dest.writeInt(this.type);
        Dialogs.writeString(dest, 2, this.name);
        Dialogs.writeHeader(dest, 3, 8);
        dest.writeLong(this.timestamp);
        if (this.longValue != null) {
            Dialogs.writeHeader(dest, 4, 8);
            dest.writeLong((long)this.longValue);
        }
        Dialogs.writeString(dest, 6, this.stringValue);
        Dialogs.writeString(dest, 7, this.origin);
        if (this.doubleValue != null) {
            Dialogs.writeHeader(dest, 8, 8);
            dest.writeDouble((double)this.doubleValue);
        }
        Dialogs.finishField(dest, start);
    }

    /**
     * Always builds type 2, keeping the double as given; name must pass the Dialogs.checkNotEmpty check first.
     */
    public UserPropertyParcel(final String name, final String origin, final long timestamp, final Object value) {
        Dialogs.checkNotEmpty(name);
        this.type = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        }
        else if (value instanceof Long) {
            this.longValue = (Long)value;
            this.doubleValue = null;
            this.stringValue = null;
        }
        else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String)value;
        }
        else {
            // Integer and Float values land here and are rejected, so a caller must pass Long or
            // Double instead.
            if (!(value instanceof Double)) {
                throw new IllegalArgumentException("User attribute given of un-supported type");
            }
            this.longValue = null;
            this.doubleValue = (Double)value;
            this.stringValue = null;
        }
    }

    /**
     * Applies the four-argument type rules, so a record holding an Integer value throws
     * IllegalArgumentException, and a null record throws NullPointerException before any check.
     */
    public UserPropertyParcel(final UserPropertyRecord userPropertyRecord) {
        this(userPropertyRecord.name, userPropertyRecord.origin, userPropertyRecord.timestamp, userPropertyRecord.value);
    }
}
