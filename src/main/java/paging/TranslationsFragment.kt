/*
 * Shows sports broadcasts in a five-column leanback grid fed by the view model's adapter, loading
 * pages of TRANSLATIONS_PAGE_SIZE from the API. onCreate builds the view model and hands it the
 * click and empty-state callbacks; onViewCreated wires the grid, requests the first page and adds
 * a listener that fetches more near the end. Every resume logs an analytics event and runs an
 * update check.
 */
package paging

import adapters.Injectable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.widget.VerticalGridView
import androidx.leanback.widget.OnChildViewHolderSelectedListener as g0_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.download.ApkRepository
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import utils.ViewUtils.inject

class TranslationsFragment : Fragment(), Injectable {

    lateinit var viewModel: TranslationsViewModel
    lateinit var factory: ViewModelProvider.Factory
    lateinit var checkUpdateHelper: ApkRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run first, because factory and checkUpdateHelper are lateinit and are
        // read just below and in onResume.
        inject(this)
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(this, factory).get(
                TranslationsViewModel::class.java
            )
        // The view model survives recreation, so each new fragment instance overwrites the
        // callbacks set by the previous one.
        viewModel.openTranslation = BroadcastClickLambda(this)
        viewModel.showEmptyState = EmptyStateLambda(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_translations, container, false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.amplitudeStats.trackEvent(13)
        checkUpdateHelper.loadApks(UpdateCheckLambda(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<VerticalGridView>(R.id.translationsGv).setNumColumns(5)
        requireView().findViewById<VerticalGridView>(R.id.translationsGv).setVerticalSpacing(0)
        // The grid shares the view model's adapter, which starts out showing the placeholder
        // cards.
        requireView().findViewById<VerticalGridView>(R.id.translationsGv).adapter = viewModel.adapter
        requireView().findViewById<VerticalGridView>(R.id.translationsGv).setOnChildViewHolderSelectedListener(object : g0_2() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                id: Int
            ) {
                viewModel.adapter.apply {
                    // Loads the next page once one of the last items is selected
                    if (position in itemCount - COUNT_LOAD_FROM..itemCount - 1 && !viewModel.loading) {
                        viewModel.run {
                            // With itemCount at 25, selecting positions 20 to 24 triggers a load; the
                            // loading flag keeps repeated selections from sending duplicates.
                            loading = true
                            // The loading flag is cleared on success and on error alike, so the
                            // next near-end selection can fetch again.
                            Api.request(api.sportTranslations(page, TRANSLATIONS_PAGE_SIZE))
                                .doOnEvent { _, _ -> loading = false }
                                .subscribe(PagedResultsConsumer(this, 0), IgnoringErrorConsumer.firstInstance)
                        }
                    }
                }
            }
        })
        viewModel.run {
            // Initial request; its errors, like those of later pages, are ignored.
            Api.request(api.sportTranslations(page, TRANSLATIONS_PAGE_SIZE))
                .subscribe(PagedResultsConsumer(this, 1), IgnoringErrorConsumer.firstInstance)
        }
    }
}
