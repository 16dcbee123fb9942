// Shim: the merged safe-parcelable creator (app.auth.ParcelableCreator) under the other name its callers use.
package auth;

public final class ParcelableCreator extends app.auth.ParcelableCreator {
    public ParcelableCreator(int kind) {
        super(kind);
    }
}
