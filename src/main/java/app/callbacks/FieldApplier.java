/*
 * Forwards one value read from an e0_2 to a Player.Listener, with mode choosing both the value and
 * the callback. One instance can be invoked on each listener in a ListenerSet, and each listener
 * receives the same call.
 */
package app.callbacks;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class FieldApplier implements ListenerSet.Event<Object> {
  public final int mode;
  public final e0_2 source;

  public FieldApplier(e0_2 info, int mode) {
    this.mode = mode;
    this.source = info;
  }

  /**
   * Each mode forwards one field of the source to the matching listener method; any mode above 7
   * falls through to onPlaybackStateChanged.
   */
  @Override
  public final void invoke(Object object) {
    int i = this.mode;
    e0_2 info = this.source;
    Player.Listener listener = (Player.Listener) object;
    switch (i) {
      case 0: listener.onPlaybackSuppressionReasonChanged(info.m); return;
      // Mode 1 passes the result of calling k() rather than a stored field.
      case 1: listener.onIsPlayingChanged(info.k()); return;
      case 2: listener.onPlaybackParametersChanged(info.n); return;
      case 3: listener.onPlayerErrorChanged(info.f); return;
      // Modes 3 and 4 send the same f value to two different callbacks.
      case 4: listener.onPlayerError(info.f); return;
      case 5: listener.onTracksChanged(info.i.d); return;
      case 6: listener.getClass(); listener.onIsLoadingChanged(info.g); return;
      // Mode 7 sends l and e together to the two-argument onPlayerStateChanged, while the default
      // sends e alone to onPlaybackStateChanged.
      case 7: boolean z = info.l; listener.onPlayerStateChanged(z, info.e); return;
      default: listener.onPlaybackStateChanged(info.e);
    }
  }
}
