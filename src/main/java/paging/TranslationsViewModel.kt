/*
 * Holds paging state and the leanback adapters for the translations screen; the fragment assigns
 * openTranslation and showEmptyState after construction, so both must be set before either is
 * invoked.
 */
package paging

import androidx.leanback.widget.ArrayObjectAdapter as c_2
import androidx.leanback.widget.FocusHighlightHelper as m_2
import androidx.leanback.widget.ItemBridgeAdapter as x_2
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.download.SubscriptionManager
import app.filter.CardPresenter
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.SportBroadcast

internal const val TRANSLATIONS_PAGE_SIZE = 25
internal const val COUNT_LOAD_FROM = 5
private const val TOTAL_PLACEHOLDERS = 15

class TranslationsViewModel constructor(
    val api: Api, val checkSubscriptionWrapper: SubscriptionManager, val amplitudeStats: Analytics
) : ViewModel() {

    lateinit var openTranslation: (SportBroadcast) -> Unit
    lateinit var showEmptyState: () -> Unit
    val adapter: x_2 = x_2()
    /**
     * Both presenters cast the clicked item to SportBroadcast and forward it to openTranslation.
     */
    val broadcastAdapter = c_2(CardPresenter({ broadcast -> openTranslation(broadcast as SportBroadcast) }, 5))
    var loadTracker = DisposableBag()
    var loading: Boolean = false
    var page = 1
    val placeholderAdapter = c_2(CardPresenter({ broadcast -> openTranslation(broadcast as SportBroadcast) }, 6))

    init {
        m_2.setupBrowseItemFocusHighlight(
            adapter,
            1,
            false
        )
        // Fills the placeholder adapter with TOTAL_PLACEHOLDERS Unit items, and the bridge adapter
        // below starts out showing them.
        placeholderAdapter.addAll(
            0,
            generateSequence { Unit }.take(TOTAL_PLACEHOLDERS).toList()
        )
        adapter.setAdapter(
            placeholderAdapter
        )
    }

    override fun onCleared() {
        // Disposing the bag ends any subscriptions added to loadTracker once the view model is
        // cleared.
        loadTracker.dispose()
    }
}
