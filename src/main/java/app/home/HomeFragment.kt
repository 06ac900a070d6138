/*
 * Builds a TV home screen as a vertical list of rows, each row backed by its own adapter whose
 * items are sent to a presenter chosen by the item's class. onCreate creates the view model and
 * every row object but adds only four placeholder rows; the view model's general, combined and
 * loading data, observed from onViewCreated, are handed to action objects that receive this
 * fragment and can change rows through addRow and removeRow. Clicking a continue-watching card
 * shows a progress indicator on that card and runs a chain of action objects that checks access
 * before loading anything. Each network subscription is added to the view model's disposables, and
 * the view model's socket is disconnected in onDestroy.
 */
package app.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.leanback.app.RowsSupportFragment as h
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow as z_2
import androidx.leanback.widget.Presenter as s0_2
import androidx.lifecycle.ViewModelProvider
import callbacks.ErrorConsumers
import app.collection.CollectionFragment
import app.collection.CollectionRowPresenter
import app.collection.CollectionsRow
import di.Injectable
import app.download.ApkRepository
import utils.ViewUtils
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.Apks
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.network.backmodels.base.FilmsCollection
import innova.films.android.tv.network.backmodels.base.GenreView
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import innova.films.android.tv.ui.activity.MainActivity
import innova.films.android.tv.ui.fragment.navigation.NavigationOpenableFragment
import innova.films.android.tv.utils.Settings
import innova.films.android.tv.utils.amplitude.properties.OpenNewProperties
import innova.films.android.tv.utils.amplitude.properties.OpenSerialProperties
import navigation.FragmentNav
import app.presenter.GeneralBannerPlaceholderPresenter
import app.presenter.IwatchPlaceholderPresenter
import app.presenter.NewPlaceholderPresenter
import app.tv.presenters.BannerPresenter
import app.tv.presenters.CollectionPresenter
import app.tv.presenters.ContinueWatchPresenter
import app.tv.presenters.GenrePresenter
import app.tv.presenters.NewFilmPresenter
import presenters.ShowAllPresenter

/**
 * factory and checkUpdateHelper are lateinit and are read with no check, so they must be set
 * before onCreate builds the view model and before onResume or updateVersionDots use the update
 * helper.
 */
class HomeFragment : h(), Injectable {

    lateinit var viewModel: HomeViewModel

    lateinit var factory: ViewModelProvider.Factory

    lateinit var checkUpdateHelper: ApkRepository

    private val delayMs = 200

    /** Request code of the player started from the continue-watching row. */
    val playerRequestCode = 200

    private val placeholderPresenter = BannerPresenter()

    /**
     * newFilmsPresenter serves both the serial and the film novelty rows; the popular row has a
     * separate instance created with a different source property.
     */
    val newFilmsPresenter = NewFilmPresenter(OpenSerialProperties.OpenSerialFromProperty.MAIN_NEW)

    val popularFilmsPresenter = NewFilmPresenter(OpenSerialProperties.OpenSerialFromProperty.MAIN_POPULAR)

    private val collectionsPresenter = CollectionPresenter(::openCollection)

    private val genresPresenter = GenrePresenter(::openType)

    private val collectionsShowAllPresenter = ShowAllPresenter(::openNavigation, null, 2, 2)

    private val genresShowAllPresenter = ShowAllPresenter(::openType, null, 2, 0)

    private val iWatchShowAllPresenter = ShowAllPresenter(::openNavigation, null, 2, 2)

    private val showAllPresenter = ShowAllPresenter(::openType, null, 2, 1)

    private val filmNoveltiesShowAllPresenter = ShowAllPresenter(::openType, null, 2, 1)

    /**
     * Lazy because the click handler refers to filmPresenter itself; iWatchAdapter's initializer
     * reads it, so it is in fact created while the fragment is being constructed.
     */
    private val filmPresenter: ContinueWatchPresenter by lazy { ContinueWatchPresenter { film, holder ->
        val filmWithHolder = film to holder
        // A user counts as allowed when a token exists or the app runs in legal mode; anyone else
        // gets the login screen.
        if (Settings.token != null || Settings.isLegalApp) {
            // Ignore clicks while another film is still loading
            if (filmPresenter.lastHolder == null) {
                // Only films are checked for availability here; series and legal-mode films always
                // go on to stream loading.
                if (film.isFilm && !film.isAvailable && !Settings.isLegalApp) {
                    // A free film that is unavailable opens the limitation screen, while a paid
                    // one shows the rent-expired toast.
                    if (film.isFree) {
                        (requireActivity() as? MainActivity)?.openLimitationScreen()
                    } else {
                        context?.let {
                            ViewUtils.showToast(
                                it,
                                resources.getString(R.string.rent_expired_message)
                            )
                        }
                    }
                } else {
                    // Only series pass their timeline series id on; a film, or a series without
                    // timeline info, gives null.
                    val seriesId = if (film.isFilm) null else film.timelineInfo?.seriesId
                    // The actions are built innermost first: the streams action gets the
                    // advertising action as its next step, and both share the same film and holder
                    // pair.
                    val forwardCallback = LoadAdvertisingAction(this, filmWithHolder, seriesId)
                    val loadStreamsCallback =
                        LoadStreamsAction(this, filmWithHolder, seriesId, forwardCallback)
                    // The progress indicator is set on the clicked card before any request starts.
                    filmPresenter.setProgressVisible(true, holder)

                    val callback = ForwardBooleansAction(loadStreamsCallback)
                    val fallbackAction = CheckAvailabilityAction(
                        filmWithHolder,
                        loadStreamsCallback,
                        this@HomeFragment
                    )
                    val failureAction = ShowLoadingErrorAction(this@HomeFragment)
                    val errorAction = ShowNetworkErrorAction(this@HomeFragment)
                    // Legal mode starts stream loading at once; otherwise the subscription check
                    // picks callback, fallback, failure or network-error action from its result.
                    if (Settings.isLegalApp) {
                        callback()
                    } else {
                        val disposable = viewModel.checkSubscriptionWrapper.observeSubscription(
                            callback,
                            fallbackAction,
                            failureAction,
                            errorAction
                        )
                        // Kept in the view model's disposables so it is held there together with
                        // the other requests.
                        viewModel.disposables.add(disposable)
                    }
                }
            }
        } else {
            (activity as? MainActivity)?.openLoginScreen()
        }
    } }

    val placeholderAdapter = ArrayObjectAdapter(placeholderPresenter)

    /**
     * Items are routed by class: film cards to filmPresenter, OpenNavigation items to the show-all
     * presenter.
     */
    var iWatchAdapter = ArrayObjectAdapter(ClassPresenterSelector().apply {
        addClassPresenter(FilmsAllV21Serializer::class.java, filmPresenter)
        addClassPresenter(OpenNavigation::class.java, iWatchShowAllPresenter)
    })

    val serialNoveltiesAdapter = ArrayObjectAdapter(ClassPresenterSelector().apply {
        addClassPresenter(FilmsAllV21Serializer::class.java, newFilmsPresenter)
        addClassPresenter(FilterByType::class.java, showAllPresenter)
    })

    val filmNoveltiesAdapter = ArrayObjectAdapter(ClassPresenterSelector().apply {
        addClassPresenter(FilmsAllV21Serializer::class.java, newFilmsPresenter)
        addClassPresenter(FilterByType::class.java, filmNoveltiesShowAllPresenter)
    })

    val collectionsAdapter = ArrayObjectAdapter(ClassPresenterSelector().apply {
        addClassPresenter(FilmsCollection::class.java, collectionsPresenter)
        addClassPresenter(OpenNavigation::class.java, collectionsShowAllPresenter)
    })

    val popularAdapter = ArrayObjectAdapter(ClassPresenterSelector().apply {
        addClassPresenter(FilmsAllV21Serializer::class.java, popularFilmsPresenter)
        addClassPresenter(FilterByType::class.java, showAllPresenter)
    })

    val genresAdapter = ArrayObjectAdapter(ClassPresenterSelector().apply {
        addClassPresenter(GenreView::class.java, genresPresenter)
        addClassPresenter(FilterByType::class.java, genresShowAllPresenter)
    })

    /**
     * Lazy so the row presenter and pool sizes are set up once, on first use in onCreate. Each
     * pool size sets how many recycled card views are kept per presenter, 20 for the film
     * presenters and 3 for the banner placeholders.
     */
    val rowsAdapter: ArrayObjectAdapter by lazy {
        val presenter = CollectionRowPresenter(37)
        presenter.setRecycledPoolSize(placeholderPresenter, 3)
        presenter.setRecycledPoolSize(newFilmsPresenter, 20)
        presenter.setRecycledPoolSize(popularFilmsPresenter, 20)
        presenter.setRecycledPoolSize(collectionsPresenter, 10)
        presenter.setRecycledPoolSize(genresPresenter, 7)
        ArrayObjectAdapter(presenter)
    }

    lateinit var mainRow: CollectionsRow

    lateinit var iWatch: z_2

    lateinit var serialNoveltiesRow: CollectionsRow

    lateinit var filmNoveltiesRow: CollectionsRow

    lateinit var collectionsRow: CollectionsRow

    lateinit var popularRow: CollectionsRow

    lateinit var genresRow: CollectionsRow

    lateinit var placeholder1: CollectionsRow

    lateinit var placeholder2: CollectionsRow

    lateinit var placeholder3: CollectionsRow

    lateinit var placeholder4: CollectionsRow

    override fun onDestroy() {
        super.onDestroy()

        // The socket lives in the view model but is disconnected when the fragment is destroyed.
        viewModel.socket.disconnect()
    }

    fun stopFilmLoading() {
        filmPresenter.setProgressVisible(false, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before the next line, which needs factory to be
        // set.
        ViewUtils.inject(this)

        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, factory)[HomeViewModel::class.java]

        // The adapter is assigned before any addRow call, since addRow reads rowsAdapter directly.
        adapter = rowsAdapter

        // The main row has no header and starts with the empty banner placeholder adapter.
        mainRow = CollectionsRow(1L, null, placeholderAdapter)

        iWatch = CollectionsRow(
            2L,
            HeaderItem(-1L, getString(R.string.i_watch)),
            iWatchAdapter
        )

        serialNoveltiesRow = CollectionsRow(
            3L,
            HeaderItem(-1L, getString(R.string.serial_novelties)),
            serialNoveltiesAdapter
        )

        filmNoveltiesRow = CollectionsRow(
            4L,
            HeaderItem(-1L, getString(R.string.film_novelties)),
            filmNoveltiesAdapter
        )

        collectionsRow = CollectionsRow(
            5L,
            HeaderItem(-1L, getString(R.string.collections)),
            collectionsAdapter
        )

        // Unlike the other rows, the popular row is built without a numeric id.
        popularRow = CollectionsRow(
            HeaderItem(-1L, getString(R.string.popular)),
            popularAdapter
        )

        genresRow = CollectionsRow(
            7L,
            HeaderItem(-1L, getString(R.string.genres)),
            genresAdapter
        )

        // The Unit items carry no data; their count only sets how many placeholder cards are
        // drawn, 2 here and 5 in the rows below.
        placeholder1 = CollectionsRow(
            null,
            ArrayObjectAdapter(GeneralBannerPlaceholderPresenter()).apply {
                addAll(0, MutableList(2) { Unit })
            }
        )
        placeholder2 = CollectionsRow(
            HeaderItem(-1L, "Я смотрю"),
            ArrayObjectAdapter(IwatchPlaceholderPresenter()).apply {
                addAll(0, MutableList(5) { Unit })
            }
        )
        placeholder3 = CollectionsRow(
            HeaderItem(-1L, "Новинки сериалов"),
            ArrayObjectAdapter(NewPlaceholderPresenter()).apply {
                addAll(0, MutableList(5) { Unit })
            }
        )
        placeholder4 = CollectionsRow(
            HeaderItem(-1L, "Новинки фильмов"),
            ArrayObjectAdapter(NewPlaceholderPresenter()).apply {
                addAll(0, MutableList(5) { Unit })
            }
        )

        // Added in this order so the placeholders appear top to bottom; addRow ignores a row
        // already present, so a repeated onCreate on this instance adds no duplicates.
        addRow(null, placeholder1)
        addRow(null, placeholder2)
        addRow(null, placeholder3)
        addRow(null, placeholder4)
    }

    override fun onPause() {
        // The view model is notified before the fragment's own pause handling.
        viewModel.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Content is reloaded on every resume, with an empty completion callback.
        viewModel.loadContent {}

        // The result goes to LiveDataListSetter with the view model and the number 6; failures go
        // to the shared iWatch error consumer.
        val iWatchDisposable = Api.request(viewModel.api.mobileUserIWatch(1, 10))
            .subscribe(LiveDataListSetter(viewModel, 6), ErrorConsumers.iWatchError)
        viewModel.disposables.add(iWatchDisposable)

        if (rowsAdapter.indexOf(iWatch) > -1) {
            checkUpdateHelper.loadApks(UpdateCheckCallback(this))
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.amplitudeStats.trackEvent(9)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main_black))
        viewLifecycleOwner.apply {
            // Observers are bound to the view lifecycle owner rather than the fragment, so they
            // follow the view's lifetime across recreations.
            ViewUtils.observeNonNull(this, viewModel.combined, UpdateStreamsListAction(this@HomeFragment))
            ViewUtils.observeNonNull(this, viewModel.loading, UpdateToolbarAction(this@HomeFragment))
            ViewUtils.observeNonNull(this, viewModel.general, PopulateHomeRows(this@HomeFragment))
        }

        updateVersionDots()

        activity?.findViewById<ImageView>(R.id.menuBroadcasts)?.let {
            // The broadcasts button and both balance views are hidden in legal mode and shown
            // otherwise.
            ViewUtils.setVisible(it, !Settings.isLegalApp)
        }

        activity?.findViewById<TextView>(R.id.balanceClosed)?.let {
            ViewUtils.setVisible(it, !Settings.isLegalApp)
        }

        activity?.findViewById<TextView>(R.id.balanceOpen)?.let {
            ViewUtils.setVisible(it, !Settings.isLegalApp)
        }
    }

    fun openDialogIfReady() {
        // The empty-page fragment is added only when both flags of the view model's pair are true;
        // if either is false nothing happens.
        if (viewModel.flags.first && viewModel.flags.second) {
            FragmentNav.addFragment(requireActivity(), EmptyGeneralPageFragment.newInstance())
        }
    }

    fun requestFilmWatching(
        filmWithHolder: Pair<FilmsAllV21Serializer, s0_2.ViewHolder>,
        streams: List<StreamsList>,
        seriesId: Int?,
        firstFlag: Boolean,
        secondFlag: Boolean
    ) {
        // The watching request is keyed by the film id alone; the streams, series id and flags are
        // passed to the LaunchPlayer callback.
        val id = filmWithHolder.first.id
        val callback = LaunchPlayer(this, filmWithHolder, streams, seriesId, firstFlag, secondFlag)
        // A failed request hands null on, which only stops the loading.
        val disposable = Api.request(viewModel.api.filmWatching(id))
            .subscribe({ callback(it) }, { callback(null) })
        // The subscription is added to the view model's disposables like the others.
        viewModel.disposables.add(disposable)
    }

    fun addRow(
        position: Int? = null,
        row: z_2
    ) {
        // indexOf is -1 when the row is absent; a row already shown is left where it is, whatever
        // position is given.
        if (rowsAdapter.indexOf(row) == -1) {
            if (position != null) {
                rowsAdapter.add(position, row)
            } else {
                val adapter = rowsAdapter
                // With no position the row is appended, so for example with 4 rows it goes to
                // index 4.
                adapter.add(adapter.size(), row)
            }
        }
    }

    fun removeRow(row: z_2) {
        // Removing a row that is not shown does nothing.
        if (rowsAdapter.indexOf(row) != -1) {
            rowsAdapter.remove(row)
        }
    }

    fun updateVersionDots() {
        // For every build variant but the one named, the latest APK info is fetched and both dots
        // show only when its version is newer than the fixed version string; for that variant both
        // dots are hidden with no request.
        if (Settings.buildVariant != "yandex") {
            val onApkLoaded = { apks: Apks ->
                activity?.findViewById<ImageView>(R.id.newVersionDotClosed)?.let {
                    // Both the closed-menu and open-menu dots get the same result from the same
                    // comparison.
                    ViewUtils.setVisible(it, checkUpdateHelper.isVersionNewer("3.18.0", apks.version))
                }
                activity?.findViewById<ImageView>(R.id.newVersionDotOpen)?.let {
                    ViewUtils.setVisible(it, checkUpdateHelper.isVersionNewer("3.18.0", apks.version))
                }
            }
            val disposable = Api.request(viewModel.api.apk())
                .subscribe({ onApkLoaded(it) }, ErrorConsumers.apkError)
            viewModel.disposables.add(disposable)
        } else {
            activity?.findViewById<ImageView>(R.id.newVersionDotClosed)?.let {
                ViewUtils.setVisible(it, false)
            }
            activity?.findViewById<ImageView>(R.id.newVersionDotOpen)?.let {
                ViewUtils.setVisible(it, false)
            }
        }
    }

    /**
     * The collection screen receives its slug and id under the keys "slug" and "collection_id".
     */
    private fun openCollection(collection: FilmsCollection) {
        (requireActivity() as MainActivity).setCurrentFragment(CollectionFragment().apply {
            arguments =
                bundleOf("slug" to collection.slug, "collection_id" to collection.id)
        })
    }

    private fun openNavigation(navigation: OpenNavigation) {
        // Type 1 opens the collections menu item and type 2 the "I watch" item. Any other type does
        // nothing.
        if (navigation.type == 1) {
            (requireActivity() as MainActivity).clickWalletButton()
        } else if (navigation.type == 2) {
            val nav = (requireActivity() as MainActivity).supportFragmentManager.findFragmentById(
                R.id.navigation
            )
            val converted = nav as NavigationOpenableFragment
            converted.binding.iwatchMenu.root.performClick()
        }
    }

    private fun openType(filter: FilterByType) {
        // With type 1, "novelty" is tracked as opening new items from the show-all entry and
        // "popularity" as a numbered event; other values are not tracked.
        if (filter.type == 1) {
            if (filter.value == "novelty") {
                viewModel.amplitudeStats.trackOpenNew(OpenNewProperties.OpenNewFromProperty.ALL)
            } else if (filter.value == "popularity") {
                viewModel.amplitudeStats.trackEvent(18)
            }
        }

        // With type 0, either of the two listed values is tracked the same way; the filter is then
        // applied in every case, tracked or not.
        if (filter.type == 0) {
            if (filter.value == "Фильмы") {
                viewModel.amplitudeStats.trackOpenNew(OpenNewProperties.OpenNewFromProperty.ALL)
            } else if (filter.value == "Сериалы") {
                viewModel.amplitudeStats.trackOpenNew(OpenNewProperties.OpenNewFromProperty.ALL)
            }
        }

        (requireActivity() as MainActivity).applyFilter(filter)
    }
}
