/*
 * Hosts video playback for a PlayerFragment, plus a seasons panel and a settings panel laid over
 * the rows. The companion builds the launch Intent and sends the advertising request.
 * PlayerLaunchConsumer handles both its success and its error, and receives the Intent and the
 * caller's launch callback. onCreate reads the static launchParams, hides the seasons panel, adds
 * the player fragment and routes focus callbacks from the root layout. Back first closes an open
 * panel. After that, it either opens the series screen for a slug or returns a playback timeline
 * as the result. Each panel's hide path restores focus to the rows container.
 */
package innova.films.android.tv.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.SeekBar
import app.analytics.Analytics
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import extensions.debugName
import extensions.logDebug
import utils.ViewUtils
import androidx.transition.TransitionManager
import dagger.android.HasAndroidInjector as InjectorProvider
import innova.films.android.tv.R
import app.filter.PlayerLaunchConsumer
import innova.films.android.tv.network.Api
import innova.films.android.tv.ui.custom.CustomConstraintLayout
import innova.films.android.tv.ui.fragment.player.series.PlayerSeasonsSeriesFragment
import innova.films.android.tv.utils.amplitude.properties.LaunchPlayerProperties
import innova.films.android.tv.utils.amplitude.properties.OpenSerialProperties
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_player_test.*
import app.model.SharedPlayerData
import navigation.addFragment
import player.PlayerFragment

class PlayerActivity : FragmentActivity(), InjectorProvider {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    lateinit var fragment: PlayerFragment

    @Inject
    lateinit var amplitudeStats: Analytics

    /**
     * Resolved on first access, so it must not be read before setContentView in onCreate.
     */
    val rootLayout: CustomConstraintLayout by lazy {
        findViewById<CustomConstraintLayout>(R.id.cclRoot)
    }

    companion object Launcher {
        /**
         * Static and mutable, shared with whoever launches the player. onCreate reads it, and a
         * null value means no advertising companies.
         */
        @JvmField
        var launchParams: SharedPlayerData? = null

        /**
         * This does not start the activity directly; the advertising response drives the launch.
         * The player starts whether the lookup succeeds or fails; only the advertising differs.
         */
        fun start(
                context: Context?,
                params: SharedPlayerData?,
                from: LaunchPlayerProperties.LaunchPlayerFromProperty,
                slug: String?,
                apiDisposable: DisposableBag,
                api: Api,
                onLaunch: ((Intent) -> Unit)?
        ) {
            val intent = Intent(context, PlayerActivity::class.java)
            if (slug != null) {
                intent.putExtra("slug", slug)
            }
            // putExtra returns the same Intent, so launchIntent and intent are one object and
            // carry both extras.
            val launchIntent = intent.putExtra("from", from)

            // the advertising response decides how the player gets launched
            val request = Api.request(api.advertising())
            // In RxJava the first consumer receives emitted items and the second receives the
            // error. The final arguments 0 and 1 are the only difference between the two
            // consumers.
            val observer = request.subscribe(
                    PlayerLaunchConsumer(params, onLaunch, launchIntent, 0),
                    PlayerLaunchConsumer(params, onLaunch, launchIntent, 1)
            )
            // The subscription lives in the caller's bag, so disposing the bag cancels a pending
            // launch.
            apiDisposable.add(observer)
        }

        /**
         * Passes every argument unchanged to start.
         */
        fun launch(
                context: Context?,
                playerData: SharedPlayerData?,
                launchPlayerFrom: LaunchPlayerProperties.LaunchPlayerFromProperty,
                slug: String?,
                subscriptionDisposables: DisposableBag,
                api: Api,
                startPlayerForResult: ((Intent) -> Unit)?
        ) = start(context, playerData, launchPlayerFrom, slug, subscriptionDisposables, api, startPlayerForResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ViewUtils.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player_test)

        val showAdvertisingCompanies = launchParams?.showAdvertisingCompanies ?: false

        val frag = supportFragmentManager.findFragmentById(R.id.seasons)
                as PlayerSeasonsSeriesFragment

        // The static flag on the fragment class is set from the launch params before the panel is
        // first hidden.
        PlayerSeasonsSeriesFragment.keepSelection = showAdvertisingCompanies
        // The seasons panel starts hidden, which also lets the rows take focus again.
        hideSeasons()

        btnContinue.setOnClickListener {
            hideSeasons()
        }

        fragment = PlayerFragment()
        addFragment(
                fragment = fragment
        )

        // focused must not be null, because the !! throws otherwise. Moving up from the season
        // button closes the seasons panel. The next focus target is then always chosen by
        // MainActivity.findNextFocus, and its result is the lambda's value.
        rootLayout.onFocusSearchListener = { focused, direction ->

            logDebug("|1| ${debugName(focused!!)} --- $focused")

            if (direction == View.FOCUS_UP && focused.id == R.id.btnSeason) {
                hideSeasons()
            }

            MainActivity.findNextFocus(focused, direction, this)
        }

        // Tells whether views within it will take precedence over
        // the container itself as a focus destination.
        rootLayout.onRequestFocusInDescendants = { direction, previouslyFocusedRect ->
            logDebug("|2| --- $direction")
            true
        }

        // The child that is about to receive focus requests it directly. The same !! applies when
        // logging.
        rootLayout.onRequestChildFocus = { viewGroup, focused ->
            focused?.requestFocus()

            logDebug("|3| ${debugName(focused!!)} --- $focused\"")
        }

        (intent?.getSerializableExtra("from")
                as? LaunchPlayerProperties.LaunchPlayerFromProperty)?.let {
            // Logged only when the "from" extra is present and deserializes to the launch-source
            // enum.
            amplitudeStats.trackEventWithProps(4, LaunchPlayerProperties(it))
        }
    }

    /** The speed picked in the settings panel goes to the player as a settings result. */
    fun setPlayerSpeed(speed: Float) {
        // Delivered to whatever listener is registered for "player_settings" on that fragment
        // manager. If none is registered, the result is held until one is.
        fragment.parentFragmentManager.setFragmentResult("player_settings", bundleOf("player_speed" to speed))
    }

    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onBackPressed() {
        // A slug means the player was opened for a series, so back returns to the series screen
        // instead of the previous one.
        val typeStr = intent.getStringExtra("slug")

        if (typeStr != null) {
            // MAIN maps to MAIN_I_WATCH and I_WATCH maps to I_WATCH. Any other source, or a
            // missing extra, gives null.
            val fromProperty = (intent?.getSerializableExtra("from")
                    as? LaunchPlayerProperties.LaunchPlayerFromProperty)?.let {
                when (it) {
                    LaunchPlayerProperties.LaunchPlayerFromProperty.MAIN -> {
                        OpenSerialProperties.OpenSerialFromProperty.MAIN_I_WATCH
                    }
                    LaunchPlayerProperties.LaunchPlayerFromProperty.I_WATCH -> {
                        OpenSerialProperties.OpenSerialFromProperty.I_WATCH
                    }
                    else -> null
                }
            }
            startActivity(Intent(this, SerialActivity::class.java)
                    .putExtra("slug", typeStr)
                    .putExtra("from", fromProperty)
            )
            // This branch finishes directly and never calls super, so no timeline result is set.
            finish()
        } else {
            // Milliseconds become whole seconds, e.g. 95_500 becomes 95. The timeline carries the
            // duration and the position, as the fragment's progress reports do. A null player
            // gives no timeline and no result is set.
            val timeline = fragment.player?.run {
                fragment.viewModel.buildTimeline(
                        (duration / 1000L).toInt(),
                        (currentPosition / 1000L).toInt()
                )
            }

            timeline?.let {
                setResult(
                        204,
                        Intent().putExtra("timeline_result", timeline)
                )
            }

            // Runs after setResult, so the result goes back with the finishing activity.
            super.onBackPressed()
        }
    }

    /**
     * Back closes one layer at a time: settings, then seasons. After closing one, super is
     * skipped, so the key does not reach default back handling. The playback fragment hides its
     * controls by itself after a while.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Settings is checked before seasons, so if both are open, settings closes first.
            if (settings.visibility == View.VISIBLE) {
                hideSettings()
            } else if ((supportFragmentManager.findFragmentById(R.id.seasons) as PlayerSeasonsSeriesFragment)
                            .isVisible) {
                hideSeasons()
            } else {
                return super.onKeyDown(keyCode, event)
            }

            return false
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.resetState()
    }

    override fun onResume() {
        super.onResume()
        WeakReference(findViewById<View>(R.id.cclRoot))
    }

    /**
     * Restores row focus, then hides the seasons fragment's view. It always returns false. It
     * requires the seasons fragment to have a view.
     */
    fun hideSeasons(): Boolean {
        setRowsDescendantFocusability(false)
        val seasonsSeries = (supportFragmentManager.findFragmentById(R.id.seasons)
                as PlayerSeasonsSeriesFragment)

        seasonsSeries.requireView().apply {
            // Starting the transition before the visibility change makes the change animate. A
            // null transition uses the default one.
            TransitionManager.beginDelayedTransition(rootLayout, null)
            // hide view
            visibility = View.GONE
        }

        return false
    }

    /**
     * true blocks descendants from focus; false lets them take focus before the group. Opening
     * the seasons or settings panel passes true, both hide paths pass false.
     */
    fun setRowsDescendantFocusability(isFocus: Boolean) = rows_container
            .setDescendantFocusability(
                if (isFocus) ViewGroup.FOCUS_BLOCK_DESCENDANTS else ViewGroup.FOCUS_AFTER_DESCENDANTS
            )

    /**
     * Like hideSeasons, but for the settings view. It then moves focus to the player's progress
     * bar. If the player fragment has no view or no such bar, the ?. calls skip the request.
     */
    fun hideSettings(): Boolean {
        setRowsDescendantFocusability(false)
        settings.run {
            TransitionManager.beginDelayedTransition(rootLayout, null)
            visibility = View.GONE
        }
        fragment.view?.findViewById<SeekBar>(R.id.playback_progress)?.requestFocus()

        return false
    }
}
