/*
 * Shared stateless listener that switches each MediaPlayer to looping playback once it reports
 * being prepared.
 */
package app.filter;

import android.media.MediaPlayer;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final LoopingPreparedListener INSTANCE = new LoopingPreparedListener();

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
    }
}
