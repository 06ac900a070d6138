package player;

import android.view.KeyEvent;
import android.view.View;

import db.Intrinsics;

/**
 * Key listener for the ad controls. Key codes are Android KeyEvent values: 4 BACK, 21 DPAD_LEFT,
 * 22 DPAD_RIGHT, 23 DPAD_CENTER. Action 0 is ACTION_DOWN.
 */
public final class KeyHandler implements View.OnKeyListener {
    public final PlayerFragment fragment;
    public final PlayerFragment.AdControlsAdapter adControls;

    public KeyHandler(PlayerFragment playerFragment, PlayerFragment.AdControlsAdapter adControlsAdapter) {
        this.fragment = playerFragment;
        this.adControls = adControlsAdapter;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        PlayerFragment this$0 = this.fragment;
        PlayerFragment.AdControlsAdapter this_apply = this.adControls;
        PlayerFragment playerFragment = PlayerFragment.NO_INSTANCE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        PlayerViewModel viewModel = this$0.getViewModel();
        u0.d adsController = this$0.adsController;
        u0.e_2 host;
        Boolean controlsState;
        // The controls state is copied from host.d(), or set to null when there is no controller
        // or host.
        if (adsController != null && (host = adsController.u) != null) {
            controlsState = host.d();
        } else {
            controlsState = null;
        }
        viewModel.setControlsState(controlsState);
        // BACK while u.d() is true overrides the state just set with FALSE.
        if (this_apply.u.d() && i == 4) {
            this$0.getViewModel().setControlsState(Boolean.FALSE);
        }
        boolean isEnabled = this_apply.u.d();
        boolean handled = false;
        // Keys are handled only while u.d() is false and a controller exists. Otherwise false is
        // returned and the event passes on.
        if (!isEnabled && this$0.adsController != null) {
            if (!this_apply.u.d() && i == 4 && keyEvent.getAction() == 0) {
                this$0.requireActivity().onBackPressed();
            } else if (i == 23 && keyEvent.getAction() == 0) {
                if (this_apply.h()) {
                    this_apply.w.h();
                } else {
                    this_apply.w.i();
                }
                PlayerFragment.AdControlsAdapter adControlsAdapter6 = this$0.adsController;
                Intrinsics.checkNotNull(adControlsAdapter6);
                this$0.postAfterDelay(adControlsAdapter6);
            } else if (i == 22 && keyEvent.getAction() == 0) {
                // Static read that ensures class initialisation
                int initMarker = PlayerFragment.AdControlsAdapter.INIT_MARKER;
                long j2 = PlayerFragment.DELAY_FUNC;
                PlayerFragment outer = this_apply.outer;
                PlayerFragment.AdControlsAdapter outerController = outer.adsController;
                if (!outer.isPrerollAd() && !outer.isSplashPreroll()) {
                    // Clamped to g() only when g() is positive. With g() = 30000, f() = 25000 and
                    // a step of 10000, the target is 30000.
                    long seekNext = this_apply.g() > 0L ? Math.min(this_apply.g(), this_apply.f() + j2) : j2 + this_apply.f();
                    this_apply.w.j(seekNext);
                    m9.b_2.p0(this_apply, "seekto 6");
                }
                PlayerFragment.AdControlsAdapter adControlsAdapter7 = this$0.adsController;
                Intrinsics.checkNotNull(adControlsAdapter7);
                this$0.postAfterDelay(adControlsAdapter7);
            } else {
                // LEFT during a preroll or splash preroll is left unhandled. RIGHT in the same
                // state is still consumed, just without seeking.
                if (i != 21 || keyEvent.getAction() != 0 || this$0.isPrerollAd() || this$0.isSplashPreroll()) {
                    return handled;
                }
                // Static read that ensures class initialisation
                int initMarker = PlayerFragment.AdControlsAdapter.INIT_MARKER;
                long j3 = PlayerFragment.DELAY_FUNC;
                PlayerFragment outer = this_apply.outer;
                PlayerFragment.AdControlsAdapter outerController = outer.adsController;
                if (!outer.isPrerollAd() && !outer.isSplashPreroll()) {
                    // Never seeks below 0. With f() = 3000 and a step of 10000, the target is 0.
                    long max = Math.max(0L, this_apply.f() - j3);
                    this_apply.w.j(max);
                    m9.b_2.p0(this_apply, "seekto 7");
                }
                PlayerFragment.AdControlsAdapter adControlsAdapter8 = this$0.adsController;
                Intrinsics.checkNotNull(adControlsAdapter8);
                this$0.postAfterDelay(adControlsAdapter8);
            }
            handled = true;
        }
        return handled;
    }
}
