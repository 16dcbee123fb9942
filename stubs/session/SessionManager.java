// Stand-in for media3's DrmSessionManager under an invented package.
package session;

import android.os.Looper;

import androidx.media3.exoplayer.analytics.PlayerId;

import format.MediaFormat;

public interface SessionManager {
    void onPrepare(Looper looper, PlayerId playerId);

    void onSessionStart();

    Session acquireSession(EventDispatcher dispatcher, MediaFormat format);

    SessionReference getSupportFlags(EventDispatcher dispatcher, MediaFormat format);

    void onSessionEnd();

    int supportsFormat(MediaFormat format);
}
