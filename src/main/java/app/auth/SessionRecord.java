package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.bind.e_2;

import safeparcel.AbstractSafeParcelable;

/**
 * Parcel form of a session record; nine fields under ids 1 to 9, in a fixed order the matching
 * creator must follow.
 */
public final class SessionRecord extends AbstractSafeParcelable {
   public static final Parcelable.Creator<SessionRecord> CREATOR = new ParcelableCreator(0);
   public final int code;
   public final int level;
   public final int mode;
   public final long timestampStart;
   public final long timestampEnd;
   public final String label;
   public final String description;
   public final int priority;
   public final int weight;

   public SessionRecord(
           int code, int level, int mode, long timestampStart, long timestampEnd, String label, String description, int priority, int weight) {
      this.code = code;
      this.level = level;
      this.mode = mode;
      this.timestampStart = timestampStart;
      this.timestampEnd = timestampEnd;
      this.label = label;
      this.description = description;
      this.priority = priority;
      this.weight = weight;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int headerStart = e_2.d1(parcel, 20293);
      e_2.i1(parcel, 1, 4);
      parcel.writeInt(this.code);
      e_2.i1(parcel, 2, 4);
      parcel.writeInt(this.level);
      e_2.i1(parcel, 3, 4);
      parcel.writeInt(this.mode);
      // Longs are declared with an 8-byte length, ints with 4; a wrong size would shift every
      // later field.
      e_2.i1(parcel, 4, 8);
      parcel.writeLong(this.timestampStart);
      e_2.i1(parcel, 5, 8);
      parcel.writeLong(this.timestampEnd);
      // Strings are written through a helper with no explicit size, since their length varies.
      e_2.Y0(parcel, 6, this.label);
      e_2.Y0(parcel, 7, this.description);
      e_2.i1(parcel, 8, 4);
      parcel.writeInt(this.priority);
      e_2.i1(parcel, 9, 4);
      parcel.writeInt(this.weight);
      // Closes the outer header opened with the value 20293 and records the total length.
      e_2.h1(parcel, headerStart);
   }
}
