package player

import player.PlayerFragment as PlayerStatsFragment
import android.text.TextUtils

class SubtitleUpdater(
    private val player: PlayerStatsFragment
) : Function1<String?, Unit> {

    override operator fun invoke(text: String?) {
        // In film mode the text passed in is ignored and the subtitle is always cleared.
        if (player.viewModel.isFilmMode()) {
            // Clear the subtitle
            player.adsController?.let { adsController ->
                if (!TextUtils.equals("", adsController.subtitleText)) {
                    // The host is notified only on a real change; TextUtils.equals treats two
                    // nulls as equal.
                    adsController.subtitleText = ""
                    adsController.host?.notifyChanged()
                }
            }
            val overlay = player.subtitle
            overlay.setText("")
        } else {
            // Show the subtitle text
            player.adsController?.let { adsController ->
                if (!TextUtils.equals(text, adsController.subtitleText)) {
                    adsController.subtitleText = text
                    adsController.host?.notifyChanged()
                }
            }
            val overlay = player.subtitle
            overlay.setText(text)
        }
    }
}
