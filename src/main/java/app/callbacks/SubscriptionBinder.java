/*
 * Notifies player listeners about one ExoPlayer. When a ListenerSet finishes an iteration, the
 * flag set is wrapped in Player.Events and sent with the player to onEvents. As a plain event, it
 * reports the player's current available commands.
 */
package app.callbacks;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlayer;

public final class SubscriptionBinder implements ListenerSet.IterationFinishedEvent<Object>, ListenerSet.Event<Object> {
  public final ExoPlayer owner;

  public SubscriptionBinder(ExoPlayer owner) {
    this.owner = owner;
  }

  @Override
  public final void invoke(Object object, FlagSet flags) {
    Player.Listener listener = (Player.Listener) object;
    // getClass() throws NullPointerException if no player was supplied.
    owner.getClass();
    listener.onEvents(owner, new Player.Events(flags));
  }

  @Override
  public final void invoke(Object object) {
    ((Player.Listener) object).onAvailableCommandsChanged(owner.getAvailableCommands());
  }
}
