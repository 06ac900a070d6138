/*
 * Holds the filter options fetched at construction, the active filter and ordering, and the
 * accumulated film pages, all exposed as LiveData. Its FilmsQueryBuilder is installed as the
 * paginator's nextPageFn and reads ordering, noveltyDays and currentFilter for each page request.
 * loadNextPage clears the list and resets paging, then loadMore fetches pages that handleFilms
 * appends. onCleared disposes all subscriptions and drops the paginator, so later loadMore calls
 * do nothing.
 */
package app.films.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.download.MutableListData
import app.download.Paginator
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.NextPrevList
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.network.backmodels.base.GenresFilms
import innova.films.android.tv.network.backmodels.base.MobileFilter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import retrofit2.Response

class FilmsFilterViewModel(
    val api: Api,
    val amplitudeStats: Analytics
) : ViewModel() {

    /**
     * buildFilter finds no genre here until the "all" filters response arrives.
     */
    val filterState: MutableListData<MobileFilter> = MutableListData()
    val filterStateLive: LiveData<MobileFilter> = filterState
    private var currentRequest: Disposable? = null
    private val disposables = CompositeDisposable()
    private var endReached = false
    var initialized = false
    private var pagingState: Paginator<NextPrevList<FilmsAllV21Serializer>>? = Paginator()
    var searchQuery: String? = null
    /**
     * Defaults to "popularity". Only "novelty" makes FilmsQueryBuilder also send noveltyDays.
     */
    var ordering = "popularity"

    /**
     * Read by FilmsQueryBuilder for every page request, so it must be assigned before loading
     * starts.
     */
    lateinit var currentFilter: MobileFilter

    var noveltyDays = 0

    private val _loadingState = MutableLiveData<Boolean>()
    val loadingStateLive: LiveData<Boolean> = _loadingState

    var loadingNextPage = false


    val filmsState = MutableLiveData<List<FilmsAllV21Serializer>>()
    val filmsStateLive: LiveData<List<FilmsAllV21Serializer>> = filmsState

    /**
     * False after an empty page, otherwise whether the server's count is above zero.
     */
    val hasFilms = MutableLiveData<Boolean>(false)

    private val _errorState = MutableLiveData<Boolean>()
    val errorStateLive: LiveData<Boolean> = _errorState


    init {
        observeSubscription(EmptyAction)
        initialized = false
        pagingState?.nextPageFn = FilmsQueryBuilder(this)

        // Errors are ignored, so a failed request leaves filterState as it was.
        Api.request(api.mobileFilmsFilters("all"))
            .subscribe(::handleFilmsFilters) { }
    }

    override fun onCleared() {
        disposables.clear()
        disposables.dispose()
        currentRequest?.dispose()
        pagingState = null
    }

    /**
     * Вспомогательная функция для получения объекта MobileFilter с указанными параметрами.
     */
    fun buildFilter(type: String?): MobileFilter {
        // "Фильмы" maps to category "film", "Сериалы" to "serial", and any other type to null.
        val category = when (type) {
            "Фильмы" -> "film"
            "Сериалы" -> "serial"
            else -> null
        }

        val selectedGenres = mutableListOf<GenresFilms>()
        // Any type that equals a loaded genre name also selects that genre.
        filterState.value?.genres?.find { it.name == type }?.let { genreType ->
            selectedGenres.add(genreType)
        }

        // Apart from the selected genres and the category, every argument is null or an empty
        // list.
        return MobileFilter(
            null,
            null,
            null,
            null,
            null,
            selectedGenres,
            null,
            null,
            null,
            emptyList(),
            null,
            null,
            arrayListOf<String>(),
            null,
            null,
            category
        )
    }

    private fun handleFilmsFilters(filters: Response<MobileFilter>) {
        // Retrofit's body() is null for an unsuccessful response, and that null then replaces the
        // stored options.
        filterState.value = filters.body()
    }

    /** Starts the list over from page 1 under the current filter. */
    fun loadNextPage() {
        // Resets the paginator so the request that follows asks for page 1.
        pagingState?.let {
            it.loading = false
            it.page = 1
        }

        // Disposing pending subscriptions keeps pages of the previous filter from being appended
        // to the new list.
        disposables.clear()
        // Films of the previous filter are not kept.
        filmsState.value = emptyList()
        loadMore()
    }

    /** Requests the page after the last one loaded. */
    fun loadMore() {
        pagingState?.let { paging ->
            paging.nextPage()?.let { filmsState ->
                // the same request is subscribed twice, each time with its own filter
                filmsState.filter { page -> page.results.isEmpty() }
                    .subscribe({ hasFilms.value = false }, { })
                    .let(disposables::add)

                // Only non-empty pages clear paging.loading and are appended, and only this path
                // reports errors.
                filmsState.filter { page -> page.results.isNotEmpty() }
                    .subscribe({ nextPage ->
                        paging.loading = false
                        handleFilms(nextPage)
                    }, ::handleError)
                    .let(disposables::add)
            }
        }
    }

    // обработка списка сделующей страницы
    private fun handleFilms(page: NextPrevList<FilmsAllV21Serializer>) {
        // Appends rather than replaces: 10 loaded films plus a 10-item page give 20.
        val loadedItems = filmsState.value.orEmpty().toMutableList()
        loadedItems.addAll(page.results)
        filmsState.value = loadedItems
        hasFilms.value = page.count > 0
    }

    private fun handleError(error: Throwable) {
        _errorState.value = true
    }

    fun observeSubscription(newStateClb: () -> Unit) {
        // newStateClb runs whether the request succeeds or fails, and the response is ignored.
        currentRequest?.dispose()
        currentRequest = Api.request(api.userSubscription()).subscribe(
            { newStateClb.invoke() },
            { newStateClb.invoke() }
        )
    }
}
