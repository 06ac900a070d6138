/*
 * Toggles the player's ad-preroll UI from a nullable flag. True shows the ad overlay widgets,
 * hides settings and controls, and starts the fragment's progress and ad UI tasks. False restores
 * the controls and fullscreen and cancels those tasks. A null flag changes nothing. Whether a skip
 * countdown or a plain timer appears depends on viewModel.advertisingCompany.
 */
package player

import androidx.lifecycle.LifecycleOwner
import utils.ViewUtils
import extensions.setVisible as setVisibleIf

class AdPrerollObserver(
    val owner: LifecycleOwner,
    val fragment: PlayerFragment,
) : (Boolean?) -> Unit {
    override fun invoke(isChecked: Boolean?) {
        isChecked?.let {
            ViewUtils.logDebug(owner, "currentIsAdPreroll $isChecked")
            fragment.adTitleOverlay.setVisibleIf(it)
            fragment.adPlayPauseBtn.setVisibleIf(it)
            fragment.disableAdBtn.setVisibleIf(it)
            fragment.adSoundBtn.setVisibleIf(it)
            fragment.qrShimmerView.setVisibleIf(it)
            fragment.qrImage.setVisibleIf(it)
            fragment.adQrLayout.setVisibleIf(it)
            fragment.adQrBackground.setVisibleIf(it)
            fragment.adInfoBtn.setVisibleIf(it)
            // adInfo and the marks progress bar are hidden for both true and false.
            fragment.adInfo.setVisibleIf(false)
            fragment.adMarksProgressBar.setVisibleIf(false)

            if (it) {
                fragment.playerActivity.hideSettings()
                fragment.tvOpenSettings.setVisibleIf(false)
            }

            if (fragment.viewModel.advertisingCompany != null) {
                val ad_ = fragment.viewModel.advertisingCompany!!
                fragment.adInfoText.text = "Рекламодатель: ${ad_.advertiser.title}"
                // A skipAfter of 0 shows only adTime; any other value, say 5, shows skipLayout
                // with the progress bar max set to 5.
                if (ad_.skipAfter == 0) {
                    fragment.adTime.setVisibleIf(it)
                    fragment.skipLayout.setVisibleIf(false)
                } else {
                    fragment.adTime.setVisibleIf(false)
                    fragment.skipLayout.setVisibleIf(it)
                    fragment.skipProgressBar.setMax(ad_.skipAfter)
                }
            } else {
                fragment.adTime.setVisibleIf(false)
                fragment.skipLayout.setVisibleIf(false)
            }

            if (it) {
                fragment.hideControls()
                // Removing before posting keeps a single progressRunnable queued when true arrives
                // repeatedly.
                fragment.progressHandler.removeCallbacks(fragment.progressRunnable)
                fragment.progressHandler.post(fragment.progressRunnable)
                fragment.adUiHandler.post(fragment.adUiTask)

                // requestFocus returns a non-null Boolean, so disableAdBtn takes focus only when
                // dockView is null.
                fragment.dockView?.requestFocus() ?: fragment.disableAdBtn.requestFocus().also {
                    fragment.adUiHandler.post(fragment.adUiTask)
                }
                fragment.tvOpenSettings.setVisibleIf(false)
            } else {
                fragment.showControls()
                // Once dockView is cleared, the next preroll gives focus to disableAdBtn unless
                // dockView is set again.
                fragment.dockView = null
                fragment.viewModel.setFullscreen(true)
                fragment.progressHandler.removeCallbacks(fragment.progressRunnable)
                fragment.adUiHandler.removeCallbacks(fragment.adUiTask)
            }
        }
    }
}
