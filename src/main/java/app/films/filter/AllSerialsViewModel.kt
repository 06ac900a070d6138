/*
 * Holds the request handle and the two source LiveData that the fragment's request writes.
 * CombineSourcesAction merges them into serialsData, which emits only after each source has been
 * written at least once. After that, any further write to either source re-emits the latest pair.
 */
package app.films.filter

import app.analytics.Analytics
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable as RequestDisposable
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.FilmsCollection
import innova.films.android.tv.network.backmodels.base.GenreView
import kotlin.jvm.internal.Ref

class AllSerialsViewModel(
    val api: Api,
    val amplitudeStats: Analytics
) : ViewModel() {

    /**
     * Assigned by the fragment; disposed in onCleared and before each new request.
     */
    var disposable: RequestDisposable? = null

    val collectionsLiveData: MutableLiveData<List<FilmsCollection>> = MutableLiveData()
    val genresLiveData: MutableLiveData<List<GenreView>> = MutableLiveData()
    val serialsData: MediatorLiveData<AllSerialsData>

    init {
        // Emits combined data only once both sources have delivered a value
        val collectionsReady = Ref.BooleanRef()
        val genresReady = Ref.BooleanRef()
        val combined = MediatorLiveData<AllSerialsData>()
        val update = CombineSourcesAction(
            collectionsLiveData,
            genresLiveData,
            collectionsReady,
            genresReady,
            combined,
            CombineListsFunction
        )
        // The flag is set before update(), so the action's check counts this source as delivered.
        combined.addSource(collectionsLiveData) {
            collectionsReady.element = true
            update()
        }
        combined.addSource(genresLiveData) {
            genresReady.element = true
            update()
        }
        serialsData = combined
    }

    override fun onCleared() {
        disposable?.dispose()
    }

    /**
     * Nullable because a source's current value can be null even after its flag is set.
     */
    data class AllSerialsData(
        val collections: List<FilmsCollection>?,
        val genres: List<GenreView>?
    )

    object CombineListsFunction
        : (List<FilmsCollection>?, List<GenreView>?) -> AllSerialsData {
        override fun invoke(p1: List<FilmsCollection>?, p2: List<GenreView>?): AllSerialsData {
            return AllSerialsData(p1, p2)
        }
    }

}
