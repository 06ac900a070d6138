/*
 * When the MediaPlayer reports playback completion, hands the held LaunchActivity and
 * MainActivity.class to the static LaunchActivity.launch helper.
 */
package app.filter;

import android.media.MediaPlayer;

import innova.films.android.tv.ui.activity.LaunchActivity;
import innova.films.android.tv.ui.activity.MainActivity;

public final class LaunchCompletionListener implements MediaPlayer.OnCompletionListener {
    public final LaunchActivity launchActivity;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        LaunchActivity launchActivity = this.launchActivity;
        LaunchActivity.launch(launchActivity, MainActivity.class);
    }

    public LaunchCompletionListener(LaunchActivity launchActivity) {
        this.launchActivity = launchActivity;
    }
}
