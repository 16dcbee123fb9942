// Stand-in for androidx.media3.decoder.ffmpeg.FfmpegAudioRenderer (media3 ffmpeg extension, not served): its event dispatcher.
package androidx.media3.decoder.ffmpeg;

import events.EventDispatcher;

public class FfmpegAudioRenderer {
    public final EventDispatcher eventDispatcher;

    public FfmpegAudioRenderer(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
