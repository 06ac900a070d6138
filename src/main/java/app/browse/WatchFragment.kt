/*
 * Runs the play flow for a film picked in the leanback rows. A change in selectedFilmLive passes
 * through access and login checks, shows progress on the picked row, then either loads streams at
 * once in the legal app or goes through the subscription check. That check picks the two error
 * flags for loadSlug. loadSlug fetches the streams, and playWatchingAction fetches advertising
 * companies and connects the socket. Only a successful connect reaches loadStreams, which hands
 * the watch record to PlayWatchingAction. Failure branches mostly end in hideLoading. onResume and
 * onHiddenChanged reload the rows, and onDestroy disconnects the socket.
 */
package app.browse

import adapters.ViewCacheHolder
import android.os.Bundle
import android.view.View
import androidx.leanback.app.RowsSupportFragment as h
import androidx.leanback.widget.Presenter as s0_2
import androidx.lifecycle.ViewModelProvider
import app.download.ApkRepository
import app.home.FilterByType
import app.home.SocketEventObserver
import app.user.ViewCallback
import navigation.FragmentNav
import androidx.core.content.ContextCompat as ThemeColors
import display.DensityUtils
import utils.ViewUtils
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.NetworkErrorThrowable
import innova.films.android.tv.network.backmodels.base.AdvertisingCompany
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import innova.films.android.tv.network.socket.StreamsLimitFragment
import innova.films.android.tv.ui.activity.MainActivity
import innova.films.android.tv.ui.activity.UpdateNeededActivity
import innova.films.android.tv.ui.fragment.navigation.NavigationOpenableFragment
import innova.films.android.tv.utils.Settings

/**
 * Leanback rows screen backed by [HomeViewModel]. A selected film is checked for access and subscription,
 * then its streams are loaded and playback is started.
 */
class WatchFragment : h(), ViewCacheHolder {

    /**
     * Must be set before viewModel is first read, because the lazy view model reads it on first
     * access; otherwise the lateinit access throws.
     */
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Focus saved before StreamsLimitFragment is added, so onHiddenChanged can return focus to it
     * when this fragment is shown again.
     */
    private var lastFocusedView: View? = null
    /**
     * Created on first access only and scoped to this fragment, so every later read returns the
     * same instance.
     */
    private val viewModelLazy = lazy<HomeViewModel> {
        ViewModelProvider(this, factory)[HomeViewModel::class.java]
    }
    val viewModel: HomeViewModel
        get() = viewModelLazy.value
    /**
     * Emptied in onDestroyView so no views from a destroyed hierarchy are kept.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    val pendingIds: MutableList<Long> = ArrayList()
    /**
     * IntentLauncher passes this code to startActivityForResult, so results come back under 201.
     */
    val requestCode = 201
    lateinit var checkUpdateHelper: ApkRepository

    override fun onCreate(bundle: Bundle?) {
        // Runs before anything below reads viewModel, which needs factory.
        ViewUtils.inject(this)
        super.onCreate(bundle)
        // Throws ClassCastException if the activity is not MainActivity or the navigation
        // container holds another fragment type.
        viewModel.openSerials = {
            val navigation = (requireActivity() as MainActivity).supportFragmentManager
                    .findFragmentById(R.id.navigation) as NavigationOpenableFragment
            val watchTile = navigation.binding.generalMenu.root
            watchTile.performClick()
        }
        viewModel.openFilms = {
            (requireActivity() as MainActivity)
                .applyFilter(FilterByType(0,"Фильмы",false))
        }
        // The observer skips the update while the presenter has a lastHolder, or when the
        // selection is null.
        ViewUtils.observe(this, viewModel.selectedFilmLive) { item ->
            if (viewModel.filmPresenter.lastHolder != null || item == null) return@observe
            // In the non-legal app an unavailable film never reaches the stream requests. A free
            // one opens the limitation screen, any other shows the rent-expired toast.
            if (item!!.first.isFilm && !item!!.first.isAvailable && !Settings.isLegalApp) {
                if ((item!!.first as? FilmsAllV21Serializer)?.isFree == true) {
                    (requireActivity() as? MainActivity)?.openLimitationScreen()
                } else {
                    context?.let { ViewUtils.showToast(it, resources.getString(R.string.rent_expired_message)) }
                }
                return@observe
            } else if (Settings.token == null && !Settings.isLegalApp) {
                (activity as? MainActivity)?.openLoginScreen()
                return@observe
            }

            // Progress is shown on the selected row's view holder; hideLoading clears it with a
            // null holder.
            viewModel.filmPresenter.setProgressVisible(true, item!!.second)
            // Films, and items that are not FilmsAllV21Serializer, get null, so the streams
            // request below sends no series id.
            val seriesId =
                    item!!.takeIf { !it.first.isFilm }
                            ?.let { it.first as? FilmsAllV21Serializer }?.timelineInfo?.seriesId
            // Runs once the streams have loaded. The legal app calls loadStreams with both flags
            // false, ignoring the ones passed in.
            val playWatchingAction = { streams : List<StreamsList>,
                                       isPremiumError : Boolean,
                                       isWebMediaError: Boolean ->

                if (Settings.isLegalApp) {
                    loadStreams(item, streams, seriesId, false, false)
                } else {
                    val slug = item!!.first.slug
                    // Stores the companies on the item, then connects the socket. Only a
                    // successful connect leads to loadStreams.
                    val onCompanies = { companies: List<AdvertisingCompany> ->
                        item!!.first.advertisingCompanies = companies
                        val onConnected = { success: Boolean ->
                            if (success) {
                                loadStreams(
                                    item,
                                    streams,
                                    seriesId,
                                    isPremiumError,
                                    isWebMediaError
                                )
                            } else {
                                // Captured before the limit fragment is added and takes focus.
                                lastFocusedView = requireActivity().currentFocus
                                // On a failed connect the socket is disconnected before the limit
                                // screen is shown.
                                viewModel.socketIoManager.disconnect()
                                FragmentNav.addFragment(
                                    requireActivity(),
                                    StreamsLimitFragment.newInstance()
                                )
                                hideLoading()
                            }
                        }

                        setupSocketObservers(
                            onConnected = onConnected,
                        )

                        viewModel.socketIoManager.connect()
                    }
                    // With a null or empty slug no request is made and playback does not start. A
                    // failed request still goes on, with no companies.
                    if (!slug.isNullOrEmpty()) {
                        viewModel.disposables.add(
                            Api.request(viewModel.api.getAdvertisingCompanies(slug = slug))
                                .subscribe({ onCompanies(it.results) }, { onCompanies(emptyList()) })
                        )
                    } else {
                        hideLoading()
                    }
                }

            }
            // Shared by both subscription outcomes. The two flags are only passed through to
            // playWatchingAction, and a null slug only clears loading.
            val loadSlug: (Boolean, Boolean) -> Unit = { isPremiumError, isWebMediaError ->
                val slug = item!!.first.slug
                val onError = {
                    hideLoading()
                    (requireActivity() as? MainActivity)?.openLimitationScreen()
                }
                if (slug != null) {
                    viewModel.disposables.add(
                        Api.request(viewModel.api.filmSlugStreams(slug, seriesId?.toString()))
                            .subscribe(
                                { streams -> playWatchingAction(streams, isPremiumError, isWebMediaError) },
                                // Only a 403 opens the limitation screen; other errors only clear loading.
                                { error -> if ((error as? NetworkErrorThrowable)?.code == 403) onError() else hideLoading() }
                            )
                    )
                } else {
                    hideLoading()
                }
            }
            // Because && binds tighter than ||, the test is (available paid film) or result. An
            // available non-free film calls loadSlug(result, false). A serial whose timelineInfo
            // has availableWithAdvertise true calls loadSlug(true, true). Anything else clears
            // loading and calls showLimitations.
            val standartPlayback = { showLimitations: () -> Unit ->
                val result = if (item!!.first.isFilm)
                    item!!.first.availableWithAdvertiseAll
                else
                    (item!!.first as? FilmsAllV21Serializer)?.timelineInfo?.availableWithAdvertise == true
                if (item!!.first.isFilm && item!!.first.isAvailable && !item!!.first.isFree || result) {
                    if (item!!.first.isFilm && item!!.first.isAvailable && !item!!.first.isFree) {
                        loadSlug(result,false)
                    } else {
                        loadSlug(result,true)
                    }
                } else {
                    hideLoading()
                    showLimitations()
                }
            }

            // The plain allowed path always loads with both flags false.
            val onAllowed = { loadSlug(false,false) }
            // The legal app skips the subscription check.
            if (Settings.isLegalApp) {
                onAllowed()
            } else {
                // The check is kept in favoriteSubscriptions. The third callback only clears loading;
                // the last one reports a network error.
                viewModel.favoriteSubscriptions.add(viewModel.checkSubscriptionWrapper.observeSubscription(onAllowed, standartPlayback, { _: String ->
                    hideLoading()
                }, { message: String ->
                    hideLoading()
                    context?.let { ViewUtils.showToast(it, "Сетевая ошибка: $message") }
                }))
            }
        }
    }

    fun hideLoading() {
        viewModel.filmPresenter.setProgressVisible(false,null)
    }

    /**
     * Asks for the watch record of the item's id and hands it to PlayWatchingAction.
     */
    private fun loadStreams(
            item: Pair<FilmsAllV21Serializer, s0_2.ViewHolder>?,
            streams: List<StreamsList>,
            seriesId: Int?,
            isPremiumError: Boolean,
            isWebMediaError: Boolean
    ) {
        // Throws if item is null; both callers pass the item the observer checked for null.
        val id = item!!.first.id
        // The watch record comes from the filmWatching call made for this id; a failed call
        // passes null.
        val onWatching = PlayWatchingAction(this, item!!, streams, seriesId, isPremiumError, isWebMediaError)
        viewModel.disposables.add(
            Api.request(viewModel.api.filmWatching(id))
                .subscribe({ onWatching(it) }, { onWatching(null) })
        )
    }

    /**
     * Showing the fragment again reloads the rows, as onResume does, and gives focus back to the
     * view saved before the limit screen opened.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            viewModel.loadIWatch(true)
            viewModel.loadFavorites(true)
                    if (!Settings.isLegalApp) {
                        viewModel.loadFilms(true)
                    }
            lastFocusedView?.requestFocus()
        }
    }

    /**
     * Reloads the same rows as onHiddenChanged, tracks event 11, then checks for an update.
     * UpdateNeededActivity starts only if the fragment still has a context when loadApks calls
     * back.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadIWatch(true)
        viewModel.loadFavorites(true)
        if (!Settings.isLegalApp) {
            viewModel.loadFilms(true)
        }
        viewModel.amplitudeStats.trackEvent(11)
        checkUpdateHelper.loadApks {
            context?.let { c -> UpdateNeededActivity.start(c, it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /** Re-subscribes to the socket events; the connect result is passed to [onConnected]. */
    private fun setupSocketObservers(
            onConnected: (Boolean) -> Unit,
    ) {
        // The old observer is removed first, so repeated selections do not stack observers that
        // would each call their own onConnected. The observer is attached before connect() is
        // called.
        val socket = viewModel.socketIoManager
        socket.socketEventData.removeObservers(viewLifecycleOwner)
        socket.socketEventData.observe(viewLifecycleOwner, SocketEventObserver(this, onConnected, socket, { hideLoading() }, { hideLoading() }, 1))
    }

    /**
     * Closes any socket connection still open once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.socketIoManager.disconnect()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Top and bottom get paddingPx, left is set to 0, and right keeps the grid's current
        // value.
        verticalGridView?.setPadding(0, paddingPx, verticalGridView?.paddingRight ?: 0, paddingPx)
        view.setBackgroundColor(ThemeColors.getColor(requireContext(), R.color.main_black)
        )
        // The rows come from the view model, so they outlive this fragment's view.
        adapter = viewModel.rowsAdapter
        onItemViewSelectedListener = ViewCallback(this, 1)
    }

    /**
     * Converted once, on first use in onViewCreated.
     */
    private val paddingPx: Int by lazy {
        DensityUtils.dpToPx(10f)
    }

    companion object
}
