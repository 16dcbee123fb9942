/*
 * Delivers one fixed boolean to each Player.Listener it is invoked on. The mode chosen at
 * construction decides which of two callbacks receives it.
 */
package app.callbacks;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Mode 0 sends the flag to onShuffleModeEnabledChanged; every other mode sends it to
 * onSkipSilenceEnabledChanged.
 */
public final class BooleanApplier implements ListenerSet.Event<Object> {
  public final int mode;
  public final boolean flag;

  public BooleanApplier(int mode, boolean flag) {
    this.mode = mode;
    this.flag = flag;
  }

  @Override
  public final void invoke(Object object) {
    int i = this.mode;
    boolean b = this.flag;
    Player.Listener listener = (Player.Listener) object;
    switch (i) {
      case 0:
        listener.onShuffleModeEnabledChanged(b);
        return;
      default:
        listener.onSkipSilenceEnabledChanged(b);
    }
  }
}
