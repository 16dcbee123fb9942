// Stand-in for media3's MediaCodecAudioRenderer internals under an invented package: its event dispatcher.
package audio;

import events.EventDispatcher;

public class AudioRenderer {
    public final EventDispatcher eventDispatcher;

    public AudioRenderer(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
