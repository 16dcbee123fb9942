/*
 * Holds two objects and an int for one of two uses, fixed by which constructor ran. As a listener
 * event in mode 0, it reports a position discontinuity with the two positions and index as the
 * reason. As a critical section, b casts left to an Uploader and schedules the right-hand
 * TransportContext on its WorkScheduler with index plus one. In mode 1, invoke only touches the
 * object it is given.
 */
package app.callbacks;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class DeferredAction implements ListenerSet.Event<Object>, SynchronizationGuard.CriticalSection {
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
    Uploader target = (Uploader) left;
    TransportContext context = (TransportContext) right;
    // The attempt value handed on is one more than stored, so index 2 is scheduled as 3; b returns
    // null because the section yields no value.
    int i = index + 1;
    ((WorkScheduler) target.d).a(context, i, false);
    return null;
  }

  @Override
  public final void invoke(Object object) {
    switch (mode) {
      case 0: {
        Player.PositionInfo first = (Player.PositionInfo) left;
        Player.PositionInfo second = (Player.PositionInfo) right;
        Player.Listener listener = (Player.Listener) object;
        // getClass() throws NullPointerException for a null listener before the callback runs.
        listener.getClass();
        listener.onPositionDiscontinuity(first, second, index);
        return;
      }
      default: {
        ((q0.c_2) object).getClass();
      }
    }
  }
}
