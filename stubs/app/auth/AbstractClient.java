// Stand-in for play-services' BaseGmsClient (internal) under an invented name: keeps what it is built with.
package app.auth;

import android.content.Context;
import android.os.Looper;

import adapter.ListenerWrapper;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.GmsClientSupervisor;

import java.util.Set;

public abstract class AbstractClient {
    public final Context context;
    public final Looper looper;
    public final GmsClientSupervisor supervisor;
    public final GoogleApiAvailabilityLight availability;
    public final int id;
    public final ListenerWrapper connectedListener;
    public final ListenerWrapper failedListener;
    public final String realClientName;

    public AbstractClient(Context context, Looper looper, GmsClientSupervisor supervisor, GoogleApiAvailabilityLight availability, int id, ListenerWrapper connectedListener, ListenerWrapper failedListener, String realClientName) {
        this.context = context;
        this.looper = looper;
        this.supervisor = supervisor;
        this.availability = availability;
        this.id = id;
        this.connectedListener = connectedListener;
        this.failedListener = failedListener;
        this.realClientName = realClientName;
    }

    public boolean requiresSignIn() {
        return false;
    }

    public abstract Set getRequestedScopes();
}
