package app.collection

import androidx.leanback.widget.c_2
import androidx.leanback.widget.m_2
import androidx.leanback.widget.x_2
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
     * Must be set before any card is clicked, or the lambda throws
     * UninitializedPropertyAccessException.
     */
    lateinit var openCollection: (FilmsCollection) -> Unit
    val collectionsAdapter = x_2().apply {
        m_2.b(this, 1, false)
    }

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = _loading

    val firstCollectionsAdapter = c_2(
        CardPresenter({ c: FilmsCollection ->
            openCollection(
                c
            )
        }, 1)
    )

    // Placeholder cards shown until the collections are loaded
    private val secondCollectionsAdapter = c_2(
        CardPresenter({ c: FilmsCollection ->
            openCollection(c)
        }, 2)
    ).apply {
        // Fifteen Unit placeholder cards. init passes this adapter to r, and the fragment later
        // passes firstCollectionsAdapter.
        g(
            0,
            List(15) {
                Unit
            }
        )
    }

    init {
        collectionsAdapter.r(secondCollectionsAdapter)
    }

}
