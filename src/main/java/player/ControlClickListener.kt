package player

import android.view.View
import data.PlayerListItem
import handlers.ViewModelCallback
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.Rating
import innova.films.android.tv.ui.activity.PlayerActivity
import requests.RequestCallback
import extensions.logDebug
import extensions.setVisible

/**
 * action picks the branch; any value outside 0 to 7 takes the else branch.
 */
internal class ControlClickListener(private val fragment: PlayerFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment) {
            when (action) {
                0 -> {
                    (activity as PlayerActivity).setResult(-301)
                    (activity as PlayerActivity).finish()
                }
                1 -> {
                    adInfo.setVisible(adInfo.visibility != View.VISIBLE)
                }
                2 -> {
                    player?.let {
                        it.g0(innova.films.android.tv.R())
                        logDebug("seekto 1")
                    }
                }
                3 -> {
                    // A null value counts as not fullscreen, so the click turns fullscreen on.
                    if (viewModel.fullscreen.d() == true) {
                        viewModel.setFullscreen(false)
                    } else {
                        viewModel.setFullscreen(true)
                    }
                }
                4 -> {
                    // A null player counts like false, so the controls are shown.
                    if (player?.A() == true) {
                        viewModel.setControlsVisible(false)
                    } else {
                        viewModel.setControlsVisible(true)
                    }
                }
                5 -> {
                    val model = viewModel
                    // With no rating selected, 0 is sent; a null currentFilm or id throws at the
                    // !! below.
                    val rating = viewModel.selectedRating.d() ?: 0
                    val request = Api.request(model.api.userFilmRating(Rating(model.currentFilm?.id!!, rating)))
                    val observer = td.e_2(ViewModelCallback(model, 5), RequestCallback.ratingError)
                    request.a(observer)
                    // Registered with the model's disposables so it is disposed along with them.
                    model.disposables.c(observer)
                    isAdInProgress = false
                    ratingGroup.setVisible(false)
                    // Loading stays shown only when the media has not changed; otherwise the
                    // controls are shown.
                    viewModel.isLoadingSource.k(!isMediaChanged)
                    if (isMediaChanged)
                        showControls()
                }
                6 -> {
                    isAdInProgress = true
                    ratingGroup.setVisible(true)
                    viewModel.isLoadingSource.k(false)
                    ratingBar.requestFocus()
                    // Throws if the current item's tag is null or not a PlayerListItem.
                    lastStream = player?.u()?.v?.g as PlayerListItem
                }
                7 -> {
                    reloadStreams(true)
                }
                else -> {
                    viewModel.isFullscreenOverride = true
                    viewModel.isLoadingSource.k(false)
                    viewModel.setBuffering(false)
                    showControls()
                }
            }
        }
    }
}
