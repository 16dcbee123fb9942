// Stand-in for media3's DrmSessionManager under an invented package.
package session;

import android.os.Looper;

import format.MediaFormat;
import player.PlayerIdentity;

public interface SessionManager {
    void onPrepare(Looper looper, PlayerIdentity playerId);

    void onSessionStart();

    Session acquireSession(EventDispatcher dispatcher, MediaFormat format);

    SessionReference getSupportFlags(EventDispatcher dispatcher, MediaFormat format);

    void onSessionEnd();

    int supportsFormat(MediaFormat format);
}
