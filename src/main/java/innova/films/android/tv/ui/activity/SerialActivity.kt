/*
 * Hosts a SerialFragment for the slug in the intent, beside a looping trailer player that takes
 * turns on screen with the fragment's rows. The player is built in onStart and released in onStop,
 * and setPlayerVisible switches between rows and player and starts or pauses playback. onKeyDown
 * sends D-pad and back keys between the topmost fragment and the watch card. onActivityResult
 * turns result codes from other screens into timeline updates, a toast, the age-limitation screen
 * or tariffs. The class implements HasAndroidInjector so its fragments can be injected from this
 * activity.
 */
package innova.films.android.tv.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import com.google.android.exoplayer2.ExoPlayer
import androidx.core.content.ContextCompat as ThemeColors
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import databinding.SerialBinding
import serial.SerialFragment
import io.reactivex.disposables.Disposable as RequestDisposable
import app.download.UpdateDownloader as DownloadController
import utils.ViewUtils
import dagger.android.HasAndroidInjector as InjectorHolder
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.Timeline
import innova.films.android.tv.utils.amplitude.properties.OpenSerialProperties
import java.lang.ref.WeakReference
import javax.inject.Inject
import navigation.FragmentNav
import com.google.android.exoplayer2.ExoPlayer.Builder as PlayerBuilder
import di.Defaults
import review.ReviewsGridFragment
import app.analytics.Analytics

class SerialActivity : FragmentActivity(), InjectorHolder {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var downloadController: DownloadController

    @Inject
    lateinit var amplitudeStats: Analytics

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    private var downloadHandle: RequestDisposable? = null

    /**
     * Null between onStop and the next onStart; every use goes through ?. so calls in that gap do
     * nothing.
     */
    var player: ExoPlayer? = null

    /**
     * Kept across recreation through onSaveInstanceState under "trailer".
     */
    var trailerUrl = ""

    private var binding: SerialBinding? = null

    /**
     * Assigned in onCreate and read by onKeyDown and onActivityResult, so those must not run
     * before onCreate.
     */
    lateinit var fragment : SerialFragment

    /**
     * The flag is inverted: true makes the watch card non-focusable and false makes it focusable.
     */
    fun setTitleFocusable(b: Boolean) {
        binding?.tvWatchCard?.isFocusable = !b
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so dispatchingAndroidInjector is set before
        // restored fragments ask this activity for injection.
        ViewUtils.inject(this)
        super.onCreate(savedInstanceState)

        SerialBinding.inflate(layoutInflater).run {
            binding = this
            setContentView(root)

            if (savedInstanceState != null) {
                trailerUrl = savedInstanceState.getString("trailer", "")
            }

            // "with player" is read with a default of false, and start() never sets it.
            fragment = SerialFragment().apply {
                arguments = bundleOf(
                    "slug" to intent.getStringExtra("slug"),
                    "with player" to intent.getBooleanExtra("with player", false)
                )
            }
            FragmentNav.addFragment(this@SerialActivity, fragment)
        }
    }

    override fun onStart() {
        super.onStart()
        // The previous subscription is disposed before a new one is made, so returning to the
        // screen does not stack observers.
        downloadHandle?.dispose()

        if (downloadController.downloadId != null)
            downloadHandle = ViewUtils.observeDownload(this@SerialActivity, downloadController)
        else
            ViewUtils.stopObservingDownload(downloadHandle, this@SerialActivity)

        // Built only when absent; it stays hidden until setPlayerVisible(true), and
        // REPEAT_MODE_ONE loops the trailer.
        if (player == null) {
            player =
                PlayerBuilder(applicationContext).build().apply {
                    binding?.playerView?.player = this

                    binding?.playerView?.let { ViewUtils.setVisible(it, false) }

                    repeatMode = ExoPlayer.REPEAT_MODE_ONE
                }
        }
    }

    override fun onStop() {
        super.onStop()
        downloadHandle?.dispose()
        // Stop then release frees the decoder while the screen is hidden; nulling the field makes
        // onStart build a fresh player.
        player?.run {
            stop()
            release()
        }
        player = null
    }


    override fun onDestroy() {
        super.onDestroy()
        // Later binding?. calls become no-ops instead of touching views from a destroyed layout.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.resetState()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("trailer", trailerUrl)
    }

    override fun onResume() {
        super.onResume()

        WeakReference(findViewById<View>(R.id.serialRoot))
        Defaults.NONE

        // as? gives null for a missing or differently typed extra, and then event 15 is not
        // recorded.
        val property =
            intent?.getSerializableExtra("from") as? OpenSerialProperties.OpenSerialFromProperty
        if (property != null) {
            amplitudeStats.trackEventWithProps(15, OpenSerialProperties(property))
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val fragmentManager = supportFragmentManager

        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                // With ReviewsGridFragment on top, DPAD_UP is always consumed. Focus moves to
                // filterButtonsRv only when getChildAdapterPosition returns less than 2 for the focused item's
                // view; otherwise it stays where it is.
                var fr = fragmentManager.fragments.lastOrNull()

                if(fr is ReviewsGridFragment){
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        val currentFocus =
                            fr.requireView().findViewById<VerticalGridView>(R.id.reviewsGrid).findFocus()
                        if (currentFocus != null) {
                            val grid = fr.requireView().findViewById<RecyclerView>(R.id.reviewsGrid)
                            val recyclerView = fr.requireView().findViewById<RecyclerView>(R.id.reviewsGrid)
                            // move focus to the filter buttons when leaving the first row
                            if (grid.getChildAdapterPosition(
                                    recyclerView.findContainingViewHolder(
                                        currentFocus
                                    )?.itemView ?: return true
                                ) < 2
                            ) {
                                fr.requireView()
                                    .findViewById<ListRowView>(R.id.filterButtonsRv).requestFocus()
                                return true
                            }
                        }

                    }
                    return true

                }
                    // Any other top fragment gets the default handling.
                    super.onKeyDown(keyCode, event)
            }
            KeyEvent.KEYCODE_DPAD_DOWN ->{
                var fr = fragmentManager.fragments.lastOrNull()

                // When the watch card has focus, the fragment is told show(false) and focus
                // returns to the view its actions presenter last had focused.
                if (fr is SerialFragment) {
                    if (binding?.tvWatchCard?.isFocused == true) {
                        val screen = fr
                        screen.show(false)
                        try {
                            val focusedView = screen.filmActionsPresenter?.focusedView
                            focusedView?.requestFocus()
                        } catch (e: NullPointerException) {
                            ViewUtils.logError(fr, e)
                        }
                        // The key is consumed only once the fragment reports seriesBound;
                        // otherwise the default handling also runs.
                        if (fragment.seriesBound) {
                            return true
                        }
                    }

                }
                super.onKeyDown(keyCode, event)
            }
            // The same focus handoff as DPAD_DOWN, except that when it is not consumed the back
            // press always runs and the key counts as handled.
            KeyEvent.KEYCODE_BACK -> {
                var fr = fragmentManager.fragments.lastOrNull()

                if (fr is SerialFragment) {
                    if (binding?.tvWatchCard?.isFocused == true) {
                        val screen = fr
                        screen.show(false)
                        try {
                            val focusedView = screen.filmActionsPresenter?.focusedView
                            focusedView?.requestFocus()
                        } catch (e: NullPointerException) {
                            ViewUtils.logError(fr, e)
                        }
                        if (fragment.seriesBound) {
                            return true
                        }
                    }

                }
                onBackPressed()
                true
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Dispatch goes by resultCode alone, whatever the requestCode; the codes differ, so at
        // most one branch runs.
        if (resultCode == 204) {
            // The returned timeline is written into the fragment's current film detail and, for a
            // film, also into the first series of its first list entry; with no detail loaded it
            // is dropped.
            data?.getParcelableExtra<Timeline>("timeline_result")?.let { timeline ->
                fragment.viewModel.filmDetail.value?.let { filmDetailResponse ->
                    filmDetailResponse.timeline = timeline

                    if (filmDetailResponse.isFilm) {
                        filmDetailResponse.list?.firstOrNull()
                            ?.let { videoList -> videoList.series.firstOrNull() }?.timelineInfo = timeline
                    }
                }
            }
        }

        if (resultCode == -200) {
            ViewUtils.showToast(applicationContext, resources.getString(R.string.rent_expired_message))

        }

        if (resultCode == -201) {
            startAgeLimitation()
        }

        if (resultCode == -301) {
            openTariffs()
        }
    }

    /**
     * true focuses the watch card, hides the rows, shows the player and plays; false does the
     * reverse, pauses and seeks to 0 so the trailer restarts next time.
     */
    fun setPlayerVisible(playerVisible: Boolean) {
        if (playerVisible) {
            binding?.tvWatchCard?.requestFocus()
        }
        binding?.rowsContainer?.let { ViewUtils.setVisible(it, !playerVisible) }
        binding?.playerView?.let { ViewUtils.setVisible(it, playerVisible) }

        player?.run {
            playWhenReady = playerVisible

            if (!playerVisible) {
                seekTo(0L)
            }
        }
    }

    /**
     * Opens the same limitation screen as startAgeLimitation, with "country" set to true instead
     * of false.
     */
    fun startCountryLimitation() {
        val intent =
            Intent(this, innova.films.android.tv.ui.activity.LimitationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("country", true)

        ThemeColors.startActivity(this, intent, null)
    }

    fun startLoginActivity() {
        val intent =
            Intent(
                applicationContext,
                innova.films.android.tv.ui.activity.LoginActivity::class.java
            )
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The result comes back to onActivityResult with request code -405, where no branch checks
        // the request code.
        startActivityForResult(intent, -405)
    }

    fun startAgeLimitation() {
        val intent =
            Intent(this, innova.films.android.tv.ui.activity.LimitationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("country", false)

        ThemeColors.startActivity(this, intent, null)
    }

    /**
     * Starts tariffs from the application context, which is why FLAG_ACTIVITY_NEW_TASK is added.
     */
    fun openTariffs() {
        val app_context = applicationContext
        val intent = Intent(
            app_context,
            innova.films.android.tv.ui.activity.TariffsActivity::class.java
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        app_context.startActivity(intent)
    }

    companion object {

        /**
         * Sends "from" as a Serializable extra, which onResume reads back for analytics.
         */
        @JvmStatic
        fun start(
            context: Context,
            slug: String?,
            from: OpenSerialProperties.OpenSerialFromProperty,
        ) =
            context.startActivity(
                Intent(context, SerialActivity::class.java)
                    .putExtra("slug", slug)
                    .putExtra("from", from)
            )

        /** The film cards' name for [start]. */
        @JvmStatic
        fun showOnTv(context: Context, slug: String?, from: OpenSerialProperties.OpenSerialFromProperty) =
            start(context, slug, from)
    }
}
