/*
 * Immutable parcelable of a priority, two booleans, and a min and max value. writeToParcel writes
 * the five fields under ids 1 to 5, each as a size-4 header followed by an int, with booleans sent
 * as 1 or 0.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.norronex.dana.util.Dialogs;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class FeatureFlags extends AbstractSafeParcelable {
   public static final Parcelable.Creator<FeatureFlags> CREATOR = new ParcelableCreator(3);
   public final int priority;
   public final boolean enabled;
   public final boolean active;
   public final int minValue;
   public final int maxValue;

   public FeatureFlags(int priority, boolean enabled, boolean active, int minValue, int maxValue) {
      this.priority = priority;
      this.enabled = enabled;
      this.active = active;
      this.minValue = minValue;
      this.maxValue = maxValue;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The start position returned here goes to the closing finishField, so every field written
      // in between lands inside this outer block.
      int headerStart = Dialogs.beginField(parcel, 20293);
      Dialogs.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.priority);
      Dialogs.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.enabled ? 1 : 0);
      Dialogs.writeHeader(parcel, 3, 4);
      parcel.writeInt(this.active ? 1 : 0);
      Dialogs.writeHeader(parcel, 4, 4);
      parcel.writeInt(this.minValue);
      Dialogs.writeHeader(parcel, 5, 4);
      parcel.writeInt(this.maxValue);
      Dialogs.finishField(parcel, headerStart);
   }
}
