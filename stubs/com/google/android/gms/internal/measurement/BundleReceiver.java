// Stand-in for an internal of play-services-measurement (not served): the bundle receiver of the wrapper.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface BundleReceiver {
    void f(Bundle bundle) throws RemoteException;
}
