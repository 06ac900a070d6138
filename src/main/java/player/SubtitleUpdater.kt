package player

import player.PlayerFragment as PlayerStatsFragment

class SubtitleUpdater(
    private val player: PlayerStatsFragment
) : Function1<String?, Unit> {

    override operator fun invoke(text: String?) {
        // In film mode the text passed in is ignored and the subtitle is always cleared.
        if (player.viewModel.isFilmMode()) {
            // Clear the subtitle
            // The glue redraws its row only on a real change.
            player.adsController?.subtitle = ""
            val overlay = player.tvSubtitleOverlay
            overlay.setText("")
        } else {
            // Show the subtitle text
            player.adsController?.subtitle = text
            val overlay = player.tvSubtitleOverlay
            overlay.setText(text)
        }
    }
}
