/*
 * Marker interface for a binder service type that adds nothing to IInterface.
 */
package app.auth;

import android.os.IInterface;

public interface AccountService extends IInterface {
}
