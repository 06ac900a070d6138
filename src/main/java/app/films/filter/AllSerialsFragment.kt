/*
 * Builds a Leanback rows screen of serial collections followed by a genre row. onCreate shows
 * placeholder rows, then starts a request through the view model that writes genres and then
 * collections. The view model's serialsData emits only after both are written. The observer set up
 * in onViewCreated then swaps the placeholders for the real rows. Genre clicks reach
 * MainActivity.applyFilter through the nested callback classes, and each resume checks for APKs
 * that may open UpdateNeededActivity.
 */
package app.films.filter

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.leanback.app.RowsSupportFragment as h
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.lifecycle.ViewModelProvider
import app.collection.CollectionRowPresenter
import app.collection.CollectionsRow
import app.filter.CardPresenter
import app.download.ApkRepository
import app.download.OnKeyDownListener
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.FilmsCollection
import innova.films.android.tv.network.backmodels.base.GenreView
import io.reactivex.Single
import innova.films.android.tv.network.backmodels.base.ShortTorrent
import innova.films.android.tv.network.cached.getCollectionsCached
import innova.films.android.tv.network.cached.getGenresCached
import innova.films.android.tv.ui.activity.MainActivity
import app.home.FilterByType
import innova.films.android.tv.utils.amplitude.properties.OpenSerialProperties
import adapters.ViewCacheHolder as ItemClickListener
import app.presenter.NewPlaceholderPresenter
import app.tv.presenters.NewFilmPresenter
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import innova.films.android.tv.ui.activity.UpdateNeededActivity
import utils.ViewUtils
import javax.inject.Inject

class AllSerialsFragment : h(), OnKeyDownListener, ItemClickListener {

    /**
     * Filled by ViewUtils.inject at the start of onCreate; being lateinit, reading it before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    lateinit var viewModel: AllSerialsViewModel
    @Inject
    lateinit var checkUpdateHelper: ApkRepository

    /**
     * Emptied in onDestroyView so no View is held past the fragment's view.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Row presenter for every row in rowsAdapter; onCreate sizes its shared recycled pools per
     * item presenter.
     */
    private val pool: CollectionRowPresenter = CollectionRowPresenter(37)
    private val rowsAdapter = ArrayObjectAdapter(pool)

    private val genresRow = ArrayObjectAdapter(GenrePresenter(true, OpenTypeReference(this)))
    /**
     * Item presenter for ShortTorrent cards; each collection row built in the observer gets its
     * own adapter using this same instance.
     */
    private val allSerialsRow = NewFilmPresenter(OpenSerialProperties.OpenSerialFromProperty.ALL_SERIALS)
    private val genresCardPresenter = CardPresenter(OpenTypeCallback(this), 3)


    private val presenterSelector: ClassPresenterSelector = ClassPresenterSelector().apply {
        addClassPresenter(ShortTorrent::class.java, allSerialsRow)
        addClassPresenter(GenreView::class.java, genresCardPresenter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ViewUtils.inject(this)

        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so a recreated fragment can get the same instance back, with
        // its earlier request still held.
        viewModel = ViewModelProvider(this, factory)[AllSerialsViewModel::class.java]

        // Pool sizes are keyed by presenter instance, which is why the same allSerialsRow and
        // genresCardPresenter objects are reused for the real rows.
        pool.setRecycledPoolSize(allSerialsRow, 20)
        pool.setRecycledPoolSize(genresCardPresenter, 3)

        // Twenty blank genre placeholders, one item as GenrePresenter binds a list, are shown until
        // real data arrives. Their clicks go to a no-op callback.
        val listRowAdapter = ArrayObjectAdapter(GenrePresenter(false, IgnoreFilterCallback)).also {
            it.add(List(20) { GenreView(0, "              ", "", "", emptyList(), null) })
        }

        val genresListRow = CollectionsRow(null, listRowAdapter)
        rowsAdapter.add(rowsAdapter.size(), genresListRow)

        // Second placeholder row of five Unit items drawn by NewPlaceholderPresenter.
        val header = HeaderItem(-1, "Жанр")
        val gridRowAdapter = ArrayObjectAdapter(NewPlaceholderPresenter()).also {
            it.addAll(it.size(), List(5) { Unit })
        }
        val listRow = CollectionsRow(header, gridRowAdapter)
        rowsAdapter.add(rowsAdapter.size(), listRow)

        // Genres use postValue because doOnSuccess runs before observeOn, on whatever thread the
        // cached call emits. Collections are assigned with value only after the switch to the main
        // thread.
        val model = viewModel
        // Drops a request from an earlier onCreate on the same view model, so two requests do not
        // both write the LiveData.
        model.disposable?.dispose()
        // On success the collections are always written with a non-null list. Empty genres give an
        // empty list; otherwise the cached collections are loaded. That write marks collections
        // ready, so the combined data can emit. On error nothing is written, and this request
        // never makes it emit.
        model.disposable = getGenresCached(model.api)
            .doOnSuccess { genres -> model.genresLiveData.postValue(genres) }
            .map { genres -> genres.isEmpty() }
            .flatMap { empty -> if (empty) Single.just(emptyList<FilmsCollection>()) else getCollectionsCached(model.api) }
            .observeOn(UiSchedulers.mainThread())
            .subscribe(
                { collections -> model.collectionsLiveData.value = collections },
                { error -> error.printStackTrace() }
            )
        viewModel.amplitudeStats.trackEvent(10)


        // Set after both placeholder rows are added, so the first layout already shows them.
        adapter = rowsAdapter

    }


    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()

        // The result is delivered through the lambda, possibly after the fragment has detached; a
        // null context then skips starting the activity.
        checkUpdateHelper.loadApks { context?.let { c -> UpdateNeededActivity.start(c, it) } }
    }


    /**
     * Needs the fragment attached, or requireActivity throws IllegalStateException, and a
     * MainActivity host, or the cast throws ClassCastException.
     */
    class OpenTypeReference(private val fragment: AllSerialsFragment): (FilterByType) -> Unit {
        override fun invoke(type: FilterByType) {
            (fragment.requireActivity() as MainActivity)
                .applyFilter(type)
        }
    }

    /**
     * Same requirement as OpenTypeReference: attached, and hosted by MainActivity. The genre
     * cards hand over their GenreView, which opens the filter by that genre's name.
     */
    class OpenTypeCallback(private val fragment: AllSerialsFragment): (Any) -> Unit {
        /**
         * Any item other than a GenreView makes the cast throw ClassCastException.
         */
        override fun invoke(type: Any) {
            (fragment.requireActivity() as MainActivity)
                .applyFilter(FilterByType(0, (type as GenreView).name, false))
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        this.view?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main_black))

        // Each emission replaces all existing rows, placeholders included, with the rows built
        // below.
        viewModel.serialsData.observe(viewLifecycleOwner) { data ->
            rowsAdapter.clear()
            // Null collections add no collection rows. A collection with a null torrent list still
            // adds a headed empty row. For example, three collections give rows 0–2, and the genre
            // row becomes row 3.
            data.collections?.forEach { filmsCollection ->
                val filmsAdapter = ArrayObjectAdapter(allSerialsRow)
                filmsAdapter.addAll(filmsAdapter.size(), filmsCollection.torrent.orEmpty())
                rowsAdapter.add(
                    rowsAdapter.size(),
                    CollectionsRow(HeaderItem(0, filmsCollection.label), filmsAdapter)
                )
            }

            // Always appended last, even when genres is null or empty.
            val genresAdapter = ArrayObjectAdapter(genresCardPresenter)
            genresAdapter.addAll(genresAdapter.size(), data.genres.orEmpty())
            rowsAdapter.add(rowsAdapter.size(), CollectionsRow(HeaderItem(0, "Жанр"), genresAdapter))
        }
    }

    /**
     * Returning false leaves every key event unconsumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?, v: View?): Boolean {
        return false
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
