package player;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.leanback.media.PlaybackGlueHost;

import utils.ViewUtils;

/**
 * Key listener for the ad controls. Key codes are Android KeyEvent values: 4 BACK, 21 DPAD_LEFT,
 * 22 DPAD_RIGHT, 23 DPAD_CENTER. Action 0 is ACTION_DOWN.
 */
public final class KeyHandler implements View.OnKeyListener {
    public final PlayerFragment fragment;
    public final PlayerFragment.PlayerGlue adControls;

    public KeyHandler(PlayerFragment playerFragment, PlayerFragment.PlayerGlue adControlsAdapter) {
        this.fragment = playerFragment;
        this.adControls = adControlsAdapter;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        PlayerFragment this$0 = this.fragment;
        PlayerFragment.PlayerGlue this_apply = this.adControls;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        PlayerViewModel viewModel = this$0.getViewModel();
        PlayerFragment.PlayerGlue adsController = this$0.getAdsController();
        PlaybackGlueHost host;
        Boolean controlsState;
        // The controls state is copied from the host's overlay visibility, or set to null when
        // there is no controller or host.
        if (adsController != null && (host = adsController.getHost()) != null) {
            controlsState = host.isControlsOverlayVisible();
        } else {
            controlsState = null;
        }
        viewModel.updatePlayingState(controlsState);
        // BACK while the controls are shown overrides the state just set with FALSE.
        if (this_apply.getHost().isControlsOverlayVisible() && i == 4) {
            this$0.getViewModel().updatePlayingState(Boolean.FALSE);
        }
        boolean isEnabled = this_apply.getHost().isControlsOverlayVisible();
        boolean handled = false;
        // Keys are handled only while the controls are hidden and a controller exists. Otherwise false is
        // returned and the event passes on.
        if (!isEnabled && this$0.getAdsController() != null) {
            if (!this_apply.getHost().isControlsOverlayVisible() && i == 4 && keyEvent.getAction() == 0) {
                this$0.requireActivity().onBackPressed();
            } else if (i == 23 && keyEvent.getAction() == 0) {
                if (this_apply.isPlaying()) {
                    this_apply.getPlayerAdapter().pause();
                } else {
                    this_apply.getPlayerAdapter().play();
                }
                PlayerFragment.PlayerGlue adControlsAdapter6 = this$0.getAdsController();
                Intrinsics.checkNotNull(adControlsAdapter6);
                this$0.postAfterDelay(adControlsAdapter6);
            } else if (i == 22 && keyEvent.getAction() == 0) {
                long j2 = PlayerFragment.Companion.getLONG_DELAY_MS();
                PlayerFragment outer = this$0;
                if (!outer.isAdPreroll() && !outer.isSplashPreroll()) {
                    // Clamped to the duration only when it is positive. With duration 30000,
                    // position 25000 and a step of 10000, the target is 30000.
                    long seekNext = this_apply.getDuration() > 0L ? Math.min(this_apply.getDuration(), this_apply.getCurrentPosition() + j2) : j2 + this_apply.getCurrentPosition();
                    this_apply.getPlayerAdapter().seekTo(seekNext);
                    ViewUtils.logDebug(this_apply, "seekto 6");
                }
                PlayerFragment.PlayerGlue adControlsAdapter7 = this$0.getAdsController();
                Intrinsics.checkNotNull(adControlsAdapter7);
                this$0.postAfterDelay(adControlsAdapter7);
            } else {
                // LEFT during a preroll or splash preroll is left unhandled. RIGHT in the same
                // state is still consumed, just without seeking.
                if (i != 21 || keyEvent.getAction() != 0 || this$0.isAdPreroll() || this$0.isSplashPreroll()) {
                    return handled;
                }
                long j3 = PlayerFragment.Companion.getLONG_DELAY_MS();
                PlayerFragment outer = this$0;
                if (!outer.isAdPreroll() && !outer.isSplashPreroll()) {
                    // Never seeks below 0. With position 3000 and a step of 10000, the target is 0.
                    long max = Math.max(0L, this_apply.getCurrentPosition() - j3);
                    this_apply.getPlayerAdapter().seekTo(max);
                    ViewUtils.logDebug(this_apply, "seekto 7");
                }
                PlayerFragment.PlayerGlue adControlsAdapter8 = this$0.getAdsController();
                Intrinsics.checkNotNull(adControlsAdapter8);
                this$0.postAfterDelay(adControlsAdapter8);
            }
            handled = true;
        }
        return handled;
    }
}
