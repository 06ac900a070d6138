/*
 * Shows seasons and series as a leanback rows list inside the player. onViewCreated styles the
 * grid, uses the view model's adapter and calls init only when PlayerActivity.launchParams holds
 * season, series and data. Observers then select the emitted position within row 1 and send each
 * selected series to the parent fragment manager as the "player_settings" result under "series".
 */
package innova.films.android.tv.ui.fragment.player.series

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ListRowPresenter
import androidx.lifecycle.ViewModelProvider

import display.dpToPx

import utils.ViewUtils.inject
import extensions.observe

import innova.films.android.tv.R
import innova.films.android.tv.ui.activity.PlayerActivity

import javax.inject.Inject

import viewmodel.PlayerSeasonsViewModel

class PlayerSeasonsSeriesFragment : RowsSupportFragment() {
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    val viewModel by lazy { ViewModelProvider(this, factory)[PlayerSeasonsViewModel::class.java] }
    private val topPadding by lazy { 10f.dpToPx() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so factory is set before anything reads the lazy
        // viewModel.
        inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        verticalGridView.run {
            isScrollEnabled = false
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main_black))
            setPadding((-20f).dpToPx(), topPadding, 0, 0)
        }
        viewModel.selectionState.freeEnabled = keepSelection
        adapter = viewModel.adapter
        if (hasSeriesData()) {
            viewModel.init(PlayerActivity.launchParams!!.season!!, PlayerActivity.launchParams!!.series!!, PlayerActivity.launchParams!!.data!!)
        }
        viewLifecycleOwner.observe(viewModel.selectedPosition) { position ->
            position?.run { setSelectedPosition(1, false, ListRowPresenter.SelectItemViewHolderTask(this)) }
        }
        viewLifecycleOwner.observe(viewModel.selectedSeries) { item ->
            parentFragmentManager.setFragmentResult("player_settings", bundleOf("series" to item))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()
        // Copied again on each resume because keepSelection is shared and can change while this
        // fragment exists.
        viewModel.selectionState.freeEnabled = keepSelection
    }

    /**
     * False when launchParams is null or any of season, series or data is null, which keeps the !!
     * calls in onViewCreated from meeting missing data.
     */
    fun hasSeriesData() = PlayerActivity.launchParams?.let { playerActivityLaunchParams ->
        playerActivityLaunchParams.season != null && playerActivityLaunchParams.series != null && playerActivityLaunchParams.data != null
    } ?: false

    companion object {
        var keepSelection = false
    }
}
