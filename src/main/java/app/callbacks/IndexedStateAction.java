/*
 * Pairs a fixed index with one value from an e0_2 and delivers both to each Player.Listener it is
 * invoked on. The index is passed as the second argument whichever callback the mode selects.
 */
package app.callbacks;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.ListenerSet;

public final class IndexedStateAction implements ListenerSet.Event<Object> {
  public final int mode;
  public final e0_2 source;
  public final int index;

  public IndexedStateAction(int index, int mode, e0_2 info) {
    this.mode = mode;
    this.source = info;
    this.index = index;
  }

  /**
   * Mode 0 reports the timeline and the index; any other mode passes the source's l flag and
   * the index.
   */
  @Override
  public final void invoke(Object object) {
    int i = this.mode;
    int value = this.index;
    e0_2 info = this.source;
    Player.Listener listener = (Player.Listener) object;
    switch (i) {
      case 0: {
        Timeline timeline = info.a;
        listener.onTimelineChanged(timeline, value);
        return;
      }
      default: {
        // Negative modes take this branch as well, since only 0 is matched above.
        listener.onPlayWhenReadyChanged(info.l, value);
        return;
      }
    }
  }
}
