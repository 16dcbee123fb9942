package app.callbacks;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * One class for two unrelated uses: the first constructor sets mode 0 for listener notices, the
 * second sets mode 1 for the transactional call in b.
 */
public final class DeferredAction implements ListenerSet.Event<Object>, P2.b_2 {
  public final int mode;
  public final Object left;
  public final Object right;
  public final int index;

  public DeferredAction(int index, Player.PositionInfo first, Player.PositionInfo second) {
    this.mode = 0;
    this.index = index;
    this.left = first;
    this.right = second;
  }

  public DeferredAction(q0.b_2 owner, Object value, int index) {
    this.mode = 1;
    this.left = owner;
    this.right = value;
    this.index = index;
  }

  @Override
  public final Object b() {
    N2.i_2 target = (N2.i_2) left;
    I2.i_2 context = (I2.i_2) right;
    // The stored index is passed on incremented by one, e.g. 2 becomes 3.
    int i = index + 1;
    ((N2.d_2) target.d).a(context, i, false);
    return null;
  }

  @Override
  public final void invoke(Object object) {
    switch (mode) {
      case 0: {
        Player.PositionInfo first = (Player.PositionInfo) left;
        Player.PositionInfo second = (Player.PositionInfo) right;
        Player.Listener listener = (Player.Listener) object;
        listener.getClass();
        listener.onPositionDiscontinuity(first, second, index);
        return;
      }
      // Mode 1 does nothing with the listener beyond a null check.
      default: {
        ((q0.c_2) object).getClass();
      }
    }
  }
}
