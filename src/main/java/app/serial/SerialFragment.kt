/*
 * Shows a serial's seasons as rows of episodes and starts the player for a chosen episode. The
 * view model is built lazily from the injected factory and seeded from the fragment arguments. Its
 * playerRows adapter backs the screen and is rebuilt whenever filmDetail changes. Each value
 * emitted on seriesList goes to startPlayback, which checks login and, unless Settings.isLegalApp
 * is set, the subscription. launchPlayer then attaches streams to the season data and opens
 * PlayerActivity.
 */
package app.serial

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.leanback.app.RowsSupportFragment as h
import androidx.leanback.widget.Presenter as s0_2
import androidx.lifecycle.ViewModelProvider
import extensions.logError as handleError
import extensions.inject as injectDependencies
import extensions.observe
import app.download.ApkRepository
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.nottranslated.SeriesList
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import innova.films.android.tv.network.socket.StreamsLimitFragment
import innova.films.android.tv.ui.activity.PlayerActivity
import innova.films.android.tv.ui.activity.SerialActivity
import innova.films.android.tv.ui.activity.UpdateNeededActivity
import innova.films.android.tv.utils.Settings
import innova.films.android.tv.utils.amplitude.properties.LaunchPlayerProperties
import navigation.FragmentNav
import app.model.ContentType
import app.model.SharedPlayerData
import app.serial.SeriesViewModel as SerialViewModel
import display.DensityUtils.dpToPx
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import app.collection.CollectionsRow
import innova.films.android.tv.network.backmodels.base.FilmDetail

class SerialFragment : h() {
    lateinit var factory: ViewModelProvider.Factory
    lateinit var checkUpdateHelper: ApkRepository

    /**
     * Reads the arguments only once, on first access, and needs factory already injected. Absent
     * keys leave the view model's own defaults; "preroll_link" is stored as poster and
     * "original_name_year" as token.
     */
    private val viewModelLazy = lazy {
        val viewModel = ViewModelProvider(this, factory)[SerialViewModel::class.java]
        arguments?.getString("slug")?.let { viewModel.slug = it }
        arguments?.getString("name")?.let { viewModel.title = it }
        arguments?.getString("preroll_link")?.let { viewModel.poster = it }
        arguments?.getString("original_name_year")?.let { viewModel.token = it }
        viewModel
    }

    val viewModel get() = viewModelLazy.value

    companion object {
        const val DEFAULT_ID = 0
    }

    val requestCode = 203
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit factory and checkUpdateHelper are
        // set before any lifecycle code reads them.
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        // The flag is reset before showing, so the streams limit screen appears once each time the
        // flag is set.
        if (Settings.isLimitStream) {
            Settings.isLimitStream = false
            FragmentNav.show(requireActivity(), StreamsLimitFragment.newInstance())
        }

        checkUpdateHelper.loadApks {
            // The update screen starts only while the fragment still has a context.
            context?.let {ctx ->
                UpdateNeededActivity.start(ctx, it)
            }
        }

        // Subscription status is requested on every resume and handed to the view model on both
        // success and failure.
        Api.request(viewModel.api.userSubscription()).subscribe(
            { viewModel.onSubscriptionLoaded(it) },
            { viewModel.onSubscriptionError(it) }
        )
        super.onResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // After the base handling, the focus order flips. While hidden, the container takes focus
        // before its children; while visible, the children get focus first and the container only
        // if none of them accepts it.
        super.onHiddenChanged(hidden)
        (view as? ViewGroup)?.descendantFocusability = if (hidden) {
            ViewGroup.FOCUS_BEFORE_DESCENDANTS
        } else {
            ViewGroup.FOCUS_AFTER_DESCENDANTS
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.main_black)
        )

        // The adapter is the view model's playerRows, so showSeasons updates the screen by editing
        // that adapter, and the rows outlive view recreation.
        viewModel.playerRows.let {
            adapter = it
        }

        verticalGridView.setPadding(
            verticalGridView.paddingLeft,
            dpToPx(40.0f),
            verticalGridView.paddingRight,
            verticalGridView.paddingBottom
        )

        observe(viewModel.seriesList) {
            // An IllegalStateException from startPlayback, such as requireActivity with no
            // activity attached, is logged instead of crashing.
            try {
                startPlayback(it)
            } catch (e: IllegalStateException) {
                handleError(e)
            }
        }
        observe(viewModel.filmDetail) { showSeasons(it) }
        // Loading starts only after both observers are registered.
        viewModel.loadFilm()
    }

    /** One row per season, headed by its label, with the season's episodes. */
    private fun showSeasons(detail: FilmDetail?) {
        // A null detail or null season list returns before clearing, so the earlier rows stay.
        // Otherwise all rows are dropped and rebuilt, not merged.
        val rows = detail?.list ?: return
        viewModel.playerRows.clear()
        rows.forEach { season ->
            val episodes = ArrayObjectAdapter(viewModel.seriesAdapterHelper).apply { addAll(0, season.series) }
            viewModel.playerRows.add(CollectionsRow(HeaderItem(season.label), episodes))
        }
    }

    fun resetLoading() {
        viewModel.seriesAdapterHelper.showProgressIndicator(false, null)
    }

    private fun startPlayback(data: Pair<SeriesList, s0_2.ViewHolder>) {
        // With a null token and isLegalApp false, login starts instead of playback. A non-null
        // selectedHolder makes the call do nothing.
        if (Settings.token == null && !Settings.isLegalApp) {
            (requireActivity() as? SerialActivity)?.startLoginActivity()
        } else if (viewModel.seriesAdapterHelper.selectedHolder == null) {
            val filmId = data.first.id
            // The progress indicator appears on the selected view holder before any request is
            // made.
            viewModel.seriesAdapterHelper.showProgressIndicator(true, data.second)
            val acquirePlayerDataSource = FilmStreamsAction(
                this,
                filmId,
                data
            )

            val tryLaunchWithoutSubscribe: () -> Unit =
                { acquirePlayerDataSource.invoke(false, false) }
            val advertisingLimit = AdvertisingLimitAction(
                this,
                data,
                acquirePlayerDataSource
            )
            val errorRetry = ErrorRetryAction(this)
            val networkError = NetworkErrorAction(this)
            // When Settings.isLegalApp is set, the subscription check is skipped. Otherwise
            // checkSubscriptionWrapper receives the direct launch together with the advertising,
            // retry and network-error actions.
            if (Settings.isLegalApp) {
                tryLaunchWithoutSubscribe()
            } else {
                viewModel.checkSubscriptionWrapper.observeSubscription(
                    tryLaunchWithoutSubscribe,
                    advertisingLimit,
                    errorRetry,
                    networkError
                )
            }
        }
    }

    fun launchPlayer(
        selected: SeriesList,
        streams: List<StreamsList>?,
        seriesId: Int?,
        advertisingEnabled: Boolean,
        updateLimitByAd: Boolean
    ) {
        // Nothing is launched while filmDetail has no value.
        viewModel.filmDetail.value?.let { filmDetail ->
            val seasons = filmDetail.list?.map { it.toPlayerSeason(filmDetail.img) } ?: emptyList()
            // A film puts the streams on the first episode of its first season, while a serial
            // searches every season. For example, seriesId 7 with an episode 7 in both season 1
            // and season 2 sets the streams on both.
            if (filmDetail.isFilm) {
                val filmSeries = seasons.firstOrNull()
                val episode = filmSeries?.series?.firstOrNull()
                episode?.stream = streams
            } else {
                seasons.forEach {
                    // Attach the streams to the last episode matching the requested id
                    val episode = it.series.lastOrNull { item -> item.seriesId == seriesId }
                    episode?.stream = streams
                }
            }
            // A missing rating becomes 0.
            val rating =
                filmDetail.myRating?.amount
                    ?: 0
            val id = filmDetail.id
            val name = filmDetail.name
            val genres = filmDetail.genre.map { it.name }
            val context = requireContext()
            // The slug is read from the arguments again, so it is null when that argument was
            // absent.
            val slug = arguments?.getString("slug")
            val preroll = viewModel.poster
            val advertisingCompanies = viewModel.advertisingCompanies
            // The launch receives the view model's streamDisposables, the same bag that onPause
            // clears.
            PlayerActivity.Launcher.launch(
                context,
                SharedPlayerData(
                    slug,
                    id,
                    name,
                    DEFAULT_ID,
                    selected.season,
                    selected.series,
                    null,
                    rating,
                    seasons,
                    null,
                    genres,
                    null,
                    ContentType.CONTENT_TYPE_SERIAL,
                    null,
                    null,
                    preroll,
                    advertisingCompanies,
                    advertisingEnabled,
                    updateLimitByAd
                ),
                LaunchPlayerProperties.LaunchPlayerFromProperty.SERIAL,
                null,
                viewModel.streamDisposables,
                viewModel.api,
                ActivityResultAction(this)
            )
        }
    }

    override fun onPause() {
        // clear() disposes pending work but, unlike dispose(), keeps the bag usable after the next
        // resume.
        viewModel.streamDisposables.clear()
        super.onPause()
    }

}
