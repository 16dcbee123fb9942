// Stand-in for play-services-measurement's remote service interface (internal): the current-screen call.
package app.measurement;

import android.os.RemoteException;

public interface RemoteScreenService {
    void sendCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;
}
