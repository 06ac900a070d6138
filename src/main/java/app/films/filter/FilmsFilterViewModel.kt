package app.films.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.download.MutableListData
import app.download.Paginator
import app.ui.support.ErrorHandlers
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.NextPrevList
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.network.backmodels.base.GenresFilms
import innova.films.android.tv.network.backmodels.base.MobileFilter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import rxutils.IgnoreErrors

class FilmsFilterViewModel(
    val api: Api,
    val amplitudeStats: Analytics
) : ViewModel() {

    val filterState: MutableListData<MobileFilter> = MutableListData()
    val filterStateLive: LiveData<MobileFilter> = filterState
    private var currentRequest: Disposable? = null
    private val disposables = CompositeDisposable()
    private var endReached = false
    private var initialized = false
    private var pagingState: Paginator<NextPrevList<FilmsAllV21Serializer>>? = Paginator()
    private var searchQuery: String? = null
    /**
     * Defaults to "popularity". Only "novelty" makes FilmsQueryBuilder also send noveltyValue.
     */
    var ordering = "popularity"

    /**
     * Must be assigned before FilmsQueryBuilder runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentFilter: MobileFilter

    var noveltyValue = 0

    private val _loadingState = MutableLiveData<Boolean>()
    private var loadingState: LiveData<Boolean> = _loadingState

    private var loadingNextPage = false


    val filmsState = MutableLiveData<List<FilmsAllV21Serializer>>()
    val filmsStateLive: LiveData<List<FilmsAllV21Serializer>> = filmsState

    private val hasFilms = MutableLiveData<Boolean>(false)

    private val _errorState = MutableLiveData<Boolean>()
    private val errorState: LiveData<Boolean> = _errorState


    init {
        // The subscription check runs with a no-op callback, so its result only matters for its
        // side effects.
        observeSubscription(EmptyAction)
        initialized = false

        // Errors are ignored, so on failure filterState stays unset and buildFilter finds no
        // genres.
        Api.request(api.mobileFilmsFilters("all"))
            .subscribe(::handleFilmsFilters, ErrorHandlers.ign)
    }

    override fun onCleared() {
        disposables.clear()
        disposables.dispose()
        currentRequest?.dispose()
        // Nulling pagingState makes any later loadMore call do nothing.
        pagingState = null
    }

    /**
     * Вспомогательная функция для получения объекта MobileFilter с указанными параметрами.
     */
    private fun buildFilter(type: String): MobileFilter {
        // Only these two titles map to a category. Any other title gets a null category and is
        // matched as a genre name instead.
        val category = when (type) {
            "Фильмы" -> "film"
            "Сериалы" -> "serial"
            else -> null
        }

        val selectedGenres = mutableListOf<GenresFilms>()
        // Before the filters arrive, no genre is found and the genre list stays empty.
        filterState.value?.genres?.find { it.name == type }?.let { genreType ->
            selectedGenres.add(genreType)
        }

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

    private fun handleFilmsFilters(filters: MobileFilter) {
        filterState.value = filters
    }

    fun loadMore() {
        pagingState?.let {
            it.isLoading = false
            it.page = 1
        }

        // Drops the subscriptions for the previous page before the next one is requested.
        disposables.clear()

        pagingState?.let { paging ->
            paging.nextPage()?.let { filmsState ->
                // the same request is subscribed twice, each time with its own filter
                filmsState.filter(IgnoreErrors.emptyPage)
                    .subscribe { hasFilms.value = false }

                filmsState.filter(IgnoreErrors.loadedPage)
                    .subscribe({ nextPage ->
                        paging.isLoading = false
                        handleFilms(nextPage)
                    }, ::handleError)
                    .let(disposables::add)
            }
        }
    }

    // обработка списка сделующей страницы
    private fun handleFilms(page: NextPrevList<FilmsAllV21Serializer>) {
        // Builds a new list so LiveData observers get a new instance. For example, 10 loaded items
        // plus a 10-item page gives 20.
        val loadedItems = filmsState.value.orEmpty().toMutableList()
        loadedItems.addAll(page.results)
        filmsState.value = loadedItems
        // Uses the server's total count, not the size of this page.
        hasFilms.value = page.count > 0
    }

    private fun handleError(error: Throwable) {
        _errorState.value = true
    }

    private fun observeSubscription(newStateClb: () -> Unit) {
        // Only one subscription request is kept alive at a time.
        currentRequest?.dispose()
        // The callback runs on both success and error.
        currentRequest = Api.request(api.userSubscription()).subscribe(
            { newStateClb.invoke() },
            { newStateClb.invoke() }
        )
    }
}
