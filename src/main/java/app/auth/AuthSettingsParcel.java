/*
 * Immutable parcelable carrying a FeatureFlags block, two booleans, a version and two optional int
 * arrays. writeToParcel opens an outer block with beginField and writes fields 1 to 6 in ascending
 * order. It then passes the returned start position to the last finishField to close the block,
 * and each array field gets its own begin and finish pair in the same way.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.norronex.dana.util.Dialogs;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AuthSettingsParcel extends AbstractSafeParcelable {
   public static final Parcelable.Creator<AuthSettingsParcel> CREATOR = new ParcelableCreator(5);
   public final FeatureFlags config;
   public final boolean useDefaults;
   public final boolean forceRefresh;
   public final int[] scopeIds;
   public final int version;
   public final int[] extraIds;

   public AuthSettingsParcel(
           FeatureFlags config, boolean useDefaults, boolean forceRefresh, int[] scopeIds, int version, int[] extraIds) {
      this.config = config;
      this.useDefaults = useDefaults;
      this.forceRefresh = forceRefresh;
      this.scopeIds = scopeIds;
      this.version = version;
      this.extraIds = extraIds;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int headerStart = Dialogs.beginField(parcel, 20293);
      Dialogs.writeParcelable(parcel, 1, this.config, flags);
      // Fixed-size fields get a header of size 4 before the raw int, and booleans are written as 1
      // or 0.
      Dialogs.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.useDefaults ? 1 : 0);
      Dialogs.writeHeader(parcel, 3, 4);
      parcel.writeInt(this.forceRefresh ? 1 : 0);
      int[] scopeIdArray = this.scopeIds;
      // A null array writes nothing for field 4, so that field is absent from the parcel, and
      // field 6 follows the same rule.
      if (scopeIdArray != null) {
         int scopeIdsStart = Dialogs.beginField(parcel, 4);
         parcel.writeIntArray(scopeIdArray);
         Dialogs.finishField(parcel, scopeIdsStart);
      }
      Dialogs.writeHeader(parcel, 5, 4);
      parcel.writeInt(this.version);
      int[] extraIdArray = this.extraIds;
      if (extraIdArray != null) {
         int extraIdsStart = Dialogs.beginField(parcel, 6);
         parcel.writeIntArray(extraIdArray);
         Dialogs.finishField(parcel, extraIdsStart);
      }
      Dialogs.finishField(parcel, headerStart);
   }
}
