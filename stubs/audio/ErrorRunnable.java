// Stand-in for media3's audio event runnables under an invented package; kind 1 reports an audio sink error.
package audio;

import events.EventDispatcher;

public final class ErrorRunnable implements Runnable {
    public final EventDispatcher dispatcher;
    public final Exception error;
    public final int kind;

    public ErrorRunnable(EventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (dispatcher.listener instanceof AudioSinkListener) {
            ((AudioSinkListener) dispatcher.listener).onAudioSinkError(error);
        }
    }
}
