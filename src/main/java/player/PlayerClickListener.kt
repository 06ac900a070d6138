/*
 * Handles clicks on the player screen. The action code given at construction chooses the
 * behaviour, which runs against the fragment and its view model. Any code outside 0 to 7 falls to
 * the last branch.
 */
package player

import android.view.View
import app.model.PlayerListItem
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.Rating
import innova.films.android.tv.ui.activity.PlayerActivity
import extensions.logDebug
import extensions.logError
import extensions.setVisible

internal class PlayerClickListener(private val fragment: PlayerFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        with<PlayerFragment, Unit>(fragment) {
            when (action) {
                // Ends the player, handing -301 back as the activity result.
                0 -> {
                    (activity as PlayerActivity).setResult(-301)
                    (activity as PlayerActivity).finish()
                }
                1 -> {
                    adInfo.setVisible(adInfo.visibility != View.VISIBLE)
                }
                2 -> {
                    // Seeking to the duration jumps playback to the end.
                    player?.let {
                        it.seekTo(it.duration)
                        logDebug("seekto 1")
                    }
                }
                3 -> {
                    // A null fullscreen value counts as off, so the first click turns it on.
                    if (viewModel.fullscreen.value == true) {
                        viewModel.setFullscreen(false)
                    } else {
                        viewModel.setFullscreen(true)
                    }
                }
                4 -> {
                    // Controls are hidden while playing and shown while paused.
                    if (player?.isPlaying == true) {
                        viewModel.setControlsVisible(false)
                    } else {
                        viewModel.setControlsVisible(true)
                    }
                }
                5 -> {
                    val model = viewModel
                    // The score sent is the current value of viewModel.duration, or 0 when unset;
                    // filmId!! throws if no film is current.
                    val rating = viewModel.duration.value ?: 0
                    val request = Api.request(model.api.userFilmRating(Rating(model.currentFilm?.filmId!!, rating)))
                    val observer = request.subscribe({ model.setUserRating(it.rating) }, { logError(it) })
                    model.requestsDisposable.add(observer)
                    endScreenShown = false
                    ratingGroup.setVisible(false)
                    // Loading stays on only when the media has not changed; changed media brings
                    // the controls back instead.
                    viewModel.isLoadingSource.value = !isMediaChanged
                    if (isMediaChanged)
                        showControls()
                }
                6 -> {
                    endScreenShown = true
                    ratingGroup.setVisible(true)
                    viewModel.isLoadingSource.value = false
                    ratingBar.requestFocus()
                    // The cast throws unless the current item's tag is a PlayerListItem.
                    lastStream = player?.currentMediaItem?.localConfiguration?.tag as PlayerListItem
                }
                7 -> {
                    reloadStreams(true)
                }
                else -> {
                    // Fallback: forces the fullscreen override, clears loading and buffering, then
                    // shows the controls.
                    viewModel.isFullscreenOverride = true
                    viewModel.isLoadingSource.value = false
                    viewModel.setBuffering(false)
                    showControls()
                }
            }
        }
    }
}
