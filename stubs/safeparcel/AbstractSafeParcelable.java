// Stand-in for play-services-basement's internal AbstractSafeParcelable under an invented package.
package safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
