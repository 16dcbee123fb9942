// Stands in for androidx.media3.common.Player.Listener (media3 1.4.1) under its minified name: each real callback hands on to its short form.
package h0;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;

import java.util.List;

import j0.d_2;
import p0.o_2;

public interface W_2 extends Player.Listener {
    void A(d_2 cues);

    void B(boolean shuffleModeEnabled);

    void C(U_2 commands);

    void E(int width, int height);

    void F(V_2 events);

    void H(L_2 mediaMetadata);

    void L(l0_2 tracks);

    void N(int reason, X_2 oldPosition, X_2 newPosition);

    void O(boolean isPlaying);

    void a(int suppressionReason);

    void c(int reason);

    void d(o_2 error);

    void f(S_2 playbackParameters);

    void g(int repeatMode);

    void i(j0_2 parameters);

    void j(boolean isLoading);

    void k();

    void l(o0_2 videoSize);

    void m(boolean skipSilenceEnabled);

    void n(f_2 audioAttributes);

    void o(List cues);

    void q(N_2 metadata);

    void r(n_2 deviceInfo);

    void s(int playbackState, boolean playWhenReady);

    void t(int reason, boolean playWhenReady);

    void u(I_2 mediaItem, int reason);

    void v(float volume);

    void x(o_2 error);

    void y(int playbackState);

    @Override
    default void onCues(CueGroup cueGroup) {
        A(new d_2(cueGroup));
    }

    @Override
    default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        B(shuffleModeEnabled);
    }

    @Override
    default void onAvailableCommandsChanged(Player.Commands availableCommands) {
        C(new U_2(availableCommands));
    }

    @Override
    default void onSurfaceSizeChanged(int width, int height) {
        E(width, height);
    }

    @Override
    default void onEvents(Player player, Player.Events events) {
        F(new V_2(events));
    }

    @Override
    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        H(new L_2(mediaMetadata));
    }

    @Override
    default void onTracksChanged(Tracks tracks) {
        L(new l0_2(tracks));
    }

    @Override
    default void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        N(reason, new X_2(oldPosition), new X_2(newPosition));
    }

    @Override
    default void onIsPlayingChanged(boolean isPlaying) {
        O(isPlaying);
    }

    @Override
    default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        a(playbackSuppressionReason);
    }

    @Override
    default void onTimelineChanged(Timeline timeline, int reason) {
        c(reason);
    }

    @Override
    default void onPlayerError(PlaybackException error) {
        d(new o_2(error));
    }

    @Override
    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        f(new S_2(playbackParameters));
    }

    @Override
    default void onRepeatModeChanged(int repeatMode) {
        g(repeatMode);
    }

    @Override
    default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        i(new j0_2(parameters));
    }

    @Override
    default void onIsLoadingChanged(boolean isLoading) {
        j(isLoading);
    }

    @Override
    default void onRenderedFirstFrame() {
        k();
    }

    @Override
    default void onVideoSizeChanged(VideoSize videoSize) {
        l(new o0_2(videoSize));
    }

    @Override
    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        m(skipSilenceEnabled);
    }

    @Override
    default void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        n(new f_2(audioAttributes));
    }

    @Override
    default void onCues(List<Cue> cues) {
        o(cues);
    }

    @Override
    default void onMetadata(Metadata metadata) {
        q(new N_2(metadata));
    }

    @Override
    default void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        r(new n_2(deviceInfo));
    }

    @Override
    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        s(playbackState, playWhenReady);
    }

    @Override
    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        t(reason, playWhenReady);
    }

    @Override
    default void onMediaItemTransition(MediaItem mediaItem, int reason) {
        u(mediaItem == null ? null : new I_2(mediaItem), reason);
    }

    @Override
    default void onVolumeChanged(float volume) {
        v(volume);
    }

    @Override
    default void onPlayerErrorChanged(PlaybackException error) {
        x(error == null ? null : new o_2(error));
    }

    @Override
    default void onPlaybackStateChanged(int playbackState) {
        y(playbackState);
    }
}
