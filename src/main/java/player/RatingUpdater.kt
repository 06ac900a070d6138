/*
 * Shows the user's rating in the player. The rating text and the bar always take the new value,
 * while the label and icon padding of the rate button depend on whether a rating exists.
 */
package player

import player.PlayerFragment as PlayerStatsFragment
import display.DensityUtils
import utils.ViewUtils
import innova.films.android.tv.R

class RatingUpdater(private val player: PlayerStatsFragment) : Function1<Int?, Unit> {

    override operator fun invoke(p1: Int?) {
        // A null rating changes nothing.
        p1?.let { rating ->
            run {
                val tvRating = player.tvRating
                // The same string, for example "7" for 7, is formatted separately for the text and
                // for the button.
                val stars = rating.toString()
                tvRating.setText(
                    player.getString(R.string.your_rating, ViewUtils.formatRating(stars))
                )
                player.ratingBar.setRating(rating.toFloat())
                // Zero or a negative value counts as unrated: the button goes back to the plain
                // rate label and uses 4 dp of drawable padding instead of 2 dp.
                if (rating > 0) {
                    val ratingButton = player.ratingButton
                    ratingButton.setText(
                        player.getString(R.string.player_off_rate, ViewUtils.formatRating(stars))
                    )
                    val ratingButtonPadding = player.ratingButton
                    ratingButtonPadding.setCompoundDrawablePadding(DensityUtils.dpToPx(2.0f))
                } else {
                    val ratingButtonEmpty = player.ratingButton
                    ratingButtonEmpty.setText(player.getString(R.string.rate))
                    val ratingButtonPadding = player.ratingButton
                    ratingButtonPadding.setCompoundDrawablePadding(DensityUtils.dpToPx(4.0f))
                }
            }
        }
    }
}
