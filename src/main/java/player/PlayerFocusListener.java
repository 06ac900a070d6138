/*
 * Focus listener for the player's ad and control widgets, chosen by an integer case. Most cases
 * recolour the focused view or swap its image, using main_black when focus is gained and white
 * when it is lost. Case 4 instead opens the settings panel filled with the current audio tracks,
 * qualities and speed. Every case reads its views through the shared PlayerFragment.
 */
package player;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.transition.TransitionManager;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Tracks;

import app.download.VideoQuality;

import kotlin.jvm.internal.Intrinsics;

import innova.films.android.tv.R;
import innova.films.android.tv.ui.activity.PlayerActivity;
import innova.films.android.tv.ui.custom.PlayerSettingsView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class PlayerFocusListener implements View.OnFocusChangeListener {
    /**
     * Picks the widget: 0 the ad info button, 1 the ad play/pause icon, 2 the ad sound button, 3
     * the timer text, 4 the settings opener, and any other value the skip text.
     */
    public final int $schedulerFactory;
    public final PlayerFragment fragment;

    public PlayerFocusListener(PlayerFragment _this, int p) {
        this.$schedulerFactory = p;
        this.fragment = _this;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int p = this.$schedulerFactory;
        PlayerFragment this$0 = this.fragment;
        // Shared default for the focused colour; each colour case swaps it to white when z is
        // false, so gained focus means main_black and lost focus means white.
        int color_id = R.color.main_black;
        switch (p) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (z) {
                    // Focus swaps in the larger variant of the icon and loss of focus restores the
                    // small one; no colour is applied here.
                    this$0.getAdInfoBtn().setImageResource(R.drawable.ic_ad_info_blue);
                } else {
                    this$0.getAdInfoBtn().setImageResource(R.drawable.ic_ad_info_blue_small);
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ImageView adPlayPauseIc = this$0.getAdPlayPauseIc();
                Context context3 = this$0.getAdPlayPauseIc().getContext();
                if (!z) {
                    color_id = R.color.white;
                }
                adPlayPauseIc.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context3, color_id)));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The button background and its icon change together: yellow_light with a
                // main_black icon on focus, grey_mid with a white icon otherwise.
                this$0.getAdSoundBtn().setBackgroundTintList(ColorStateList.valueOf(z ? this$0.getAdSoundBtn().getContext().getColor(R.color.yellow_light) : this$0.getAdSoundBtn().getContext().getColor(R.color.grey_mid)));
                ImageView adSoundIc2 = this$0.getAdSoundIc();
                Context context4 = this$0.getAdSoundIc().getContext();
                if (!z) {
                    color_id = R.color.white;
                }
                adSoundIc2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context4, color_id)));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The timer lives in the activity layout, so it is looked up by id on each focus
                // change; its colour is resolved through the next button's context.
                TextView textView = (TextView) this$0.getPlayerActivity().findViewById(R.id.tvTimer);
                Context context5 = this$0.getNextButton().getContext();
                if (!z) {
                    color_id = R.color.white;
                }
                textView.setTextColor(ContextCompat.getColor(context5, color_id));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only gaining focus opens the panel; losing focus does nothing.
                if (z) {
                    // Collects the supported audio tracks of the current media
                    ArrayList<Format> new_tracks = new ArrayList<>();
                    ExoPlayer exoPlayer = this$0.getPlayer();
                    // With no player the list stays empty, and the panel still opens, showing no
                    // audio options.
                    if (exoPlayer != null) {
                        Tracks tracks = exoPlayer.getCurrentTracks();
                        Intrinsics.checkNotNullExpressionValue(tracks, "player!!.currentTracks");
                        Iterator<Tracks.Group> iterator = tracks.getGroups().listIterator();
                        while (iterator.hasNext()) {
                            Tracks.Group group = (Tracks.Group) iterator.next();
                            int size1 = group.length;
                            for (int currTrackIndex = 0; currTrackIndex < size1; currTrackIndex++) {
                                // Only tracks whose support level equals 4 and that carry an audio
                                // MIME type, an id and a language are kept; for example, a
                                // supported audio track with a null language is dropped.
                                boolean isValid = group.getTrackSupport(currTrackIndex) == 4;
                                Format track = group.getTrackFormat(currTrackIndex);
                                Intrinsics.checkNotNullExpressionValue(track, "trackGroup.getTrackFormat(i)");
                                String mimeType = track.sampleMimeType;
                                String language = track.language;
                                String audioId = track.id;
                                boolean audio = mimeType != null && mimeType.startsWith("audio");
                                if (audio && audioId != null && language != null && isValid) {
                                    new_tracks.add(track);
                                }
                            }
                        }
                    }
                    // The list is stored on the fragment's selected-audio data before that same
                    // object is passed to the panel.
                    this$0.getSelectedAudio().setList(new_tracks);
                    PlayerActivity playerActivity = this$0.getPlayerActivity();
                    PlayerAudiotrackData audiotrackData = this$0.getSelectedAudio();
                    VideoQuality videoQuality = this$0.getSelectedQuality();
                    ArrayList<VideoQuality> qualityList = this$0.getQualities();
                    float playbackSpeed = this$0.getPlaybackSpeed();
                    String qualityOverride = this$0.getViewModel().getQualityOverride();
                    Objects.requireNonNull(playerActivity);
                    Intrinsics.checkNotNullParameter(audiotrackData, "audiotrackData");
                    Intrinsics.checkNotNullParameter(videoQuality, "playQuality");
                    Intrinsics.checkNotNullParameter(qualityList, "qualityList");
                    playerActivity.setRowsDescendantFocusability(true);
                    PlayerSettingsView playerSettingsView = (PlayerSettingsView) playerActivity.findViewById(R.id.settings);
                    // Starting a delayed transition on the root before the visibility change makes
                    // that change animate with the default transition.
                    TransitionManager.beginDelayedTransition(playerActivity.getRootLayout(), null);
                    // 0 is View.VISIBLE; the panel then takes focus.
                    playerSettingsView.setVisibility(0);
                    playerSettingsView.requestFocus();
                    // Bundles the selected quality, the list to choose from and the view model's
                    // quality override for the panel.
                    PlayerQualityData playerQualityData = new PlayerQualityData(videoQuality, qualityList, qualityOverride);
                    playerSettingsView.updateSettings(audiotrackData, playerQualityData, playbackSpeed);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                TextView textView2 = this$0.getSkipText();
                Context context6 = (this$0.getSkipText()).getContext();
                if (!z) {
                    color_id = R.color.white;
                }
                // Same colour rule as the other text cases, applied to the skip label.
                textView2.setTextColor(ContextCompat.getColor(context6, color_id));
                return;
        }
    }
}
