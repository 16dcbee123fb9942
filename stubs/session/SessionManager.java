// Stand-in for media3's DrmSessionManager under an invented package.
package session;

import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.analytics.PlayerId;

public interface SessionManager {
    void onPrepare(Looper looper, PlayerId playerId);

    void onSessionStart();

    Session acquireSession(EventDispatcher dispatcher, Format format);

    SessionReference getSupportFlags(EventDispatcher dispatcher, Format format);

    void onSessionEnd();

    int supportsFormat(Format format);
}
