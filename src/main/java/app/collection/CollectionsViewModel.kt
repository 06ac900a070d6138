/*
 * Holds the collections grid adapters: a bridge adapter that first wraps fifteen placeholder
 * items, which the fragment later points at firstCollectionsAdapter. Both card presenters cast the
 * clicked item to FilmsCollection and hand it to openCollection.
 */
package app.collection

import androidx.leanback.widget.ArrayObjectAdapter as c_2
import androidx.leanback.widget.FocusHighlightHelper as m_2
import androidx.leanback.widget.ItemBridgeAdapter as x_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.filter.CardPresenter
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.FilmsCollection

class CollectionsViewModel(
    val api: Api,
    val amplitudeStats: Analytics,
) : ViewModel() {
    /**
     * Must be assigned before any card is clicked, or reading the lateinit property throws.
     */
    lateinit var openCollection: (FilmsCollection) -> Unit
    val collectionsAdapter = x_2().apply {
        // Adds focus zoom highlighting to bridged items, with dimming off.
        m_2.setupBrowseItemFocusHighlight(this, 1, false)
    }

    val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = mutableLoading

    val firstCollectionsAdapter = c_2(
        CardPresenter({ c: Any ->
            openCollection(
                c as FilmsCollection
            )
        }, 1)
    )

    // Placeholder cards shown until the collections are loaded
    private val secondCollectionsAdapter = c_2(
        CardPresenter({ c: Any ->
            openCollection(c as FilmsCollection)
        }, 2)
    ).apply {
        addAll(
            0,
            List(15) {
                Unit
            }
        )
    }

    init {
        // The placeholders become the bridge adapter's content as soon as the view model exists.
        collectionsAdapter.setAdapter(secondCollectionsAdapter)
    }

}
