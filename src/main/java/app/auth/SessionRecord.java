/*
 * Immutable parcelable record of three int codes, a start and end timestamp, a label, a
 * description and two more ints. writeToParcel writes these under ids 1 to 9 in declaration order
 * inside one outer block. That block is opened by beginField and closed by finishField with the
 * start position beginField returned.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.norronex.dana.util.Dialogs;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SessionRecord extends AbstractSafeParcelable {
   /**
    * CREATOR is the hook the platform uses to rebuild instances from a parcel, and here it comes
    * from ParcelableCreator with argument 0.
    */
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
      int headerStart = Dialogs.beginField(parcel, 20293);
      Dialogs.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.code);
      Dialogs.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.level);
      Dialogs.writeHeader(parcel, 3, 4);
      parcel.writeInt(this.mode);
      // The two long fields get a header of size 8 instead of 4, matching the width writeLong
      // writes.
      Dialogs.writeHeader(parcel, 4, 8);
      parcel.writeLong(this.timestampStart);
      Dialogs.writeHeader(parcel, 5, 8);
      parcel.writeLong(this.timestampEnd);
      // Strings go through writeString with only a field id, without the explicit header that the
      // numeric fields get first.
      Dialogs.writeString(parcel, 6, this.label);
      Dialogs.writeString(parcel, 7, this.description);
      Dialogs.writeHeader(parcel, 8, 4);
      parcel.writeInt(this.priority);
      Dialogs.writeHeader(parcel, 9, 4);
      parcel.writeInt(this.weight);
      Dialogs.finishField(parcel, headerStart);
   }
}
