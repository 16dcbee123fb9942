// Stand-in for media3's AudioSink.Listener under an invented package.
package audio;

public interface AudioSinkListener {
    void onAudioSinkError(Exception error);
}
