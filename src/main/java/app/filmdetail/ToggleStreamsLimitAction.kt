/*
 * Handles the result of a stream limit check. When playback is allowed, it stores the selected
 * series index (0 if none) as pendingSeries and launches the player with the shared request.
 * Otherwise, it saves the focused view and shows the streams limit screen.
 */
package app.filmdetail

import serial.SerialFragment

import innova.films.android.tv.network.socket.StreamsLimitFragment
import app.model.SharedPlayerData
import navigation.FragmentNav

class ToggleStreamsLimitAction(
    private val fragment: SerialFragment,
    private val streamsRequest: SharedPlayerData
) : (Boolean) -> Unit {

    override fun invoke(canPlay: Boolean) {
        if (canPlay) {
            val reason = fragment.viewModel.selectedSeries.value?.first ?: 0

            fragment.viewModel.pendingSeries = Pair(reason, false)

            fragment.playerLauncher.invoke(streamsRequest)
        } else {
            fragment.lastFocusedView = fragment.requireActivity().currentFocus

            FragmentNav.show(
                fragment.requireActivity(),
                StreamsLimitFragment.newInstance()
            )
        }
    }
}
