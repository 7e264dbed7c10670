/*
 * Groups an AudioTrack, a playing flag and a listener that forwards the track's marker and
 * periodic position callbacks to Notifier.notifyPlayback.
 */
package unnamed;

import android.media.AudioTrack;
import google.ads.surface.Notifier;

public final class AudioPlayer {

    public final class PlaybackListener implements AudioTrack.OnPlaybackPositionUpdateListener {

        private PlaybackListener() {
        }

        @Override
        public void onMarkerReached(AudioTrack track) {
            // Both callbacks make the same call, so the receiver cannot tell them apart.
            Notifier.notifyPlayback();
        }

        @Override
        public void onPeriodicNotification(AudioTrack track) {
            Notifier.notifyPlayback();
        }

    }

    public PlaybackListener listener = new PlaybackListener();
    public AudioTrack track;
    public boolean playing = false;

}
