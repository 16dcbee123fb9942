// Stand-in for androidx.media3.decoder.ffmpeg.FfmpegAudioRenderer (media3 ffmpeg extension, not served) under an invented package, since media3 loads a class of the real name as its FFmpeg renderer: its event dispatcher.
package audio;

import events.EventDispatcher;

public class FfmpegAudioRenderer {
    public final EventDispatcher eventDispatcher;

    public FfmpegAudioRenderer(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
