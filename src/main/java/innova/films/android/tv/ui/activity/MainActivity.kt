/*
 * Hosts the TV app's main screen: a content frame showing one page at a time, tracked in
 * currentFragment, and a side navigation fragment shown or hidden over it. Menu clicks,
 * applyFilter and back-stack pops all update currentFragment. The back callback, onKeyDown and
 * showNavigation branch on its type to decide whether to close the menu, pop a page, open the menu
 * or ask for a second press before exiting. Each onStart starts the user, subscription, periodic
 * user and download subscriptions, and onStop disposes them. Focus movement in the content follows
 * explicit nextFocus ids through findNextFocus.
 */
package innova.films.android.tv.ui.activity

import app.analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.browse.WatchFragment
import app.user.FiltersFragment as CardsFragment
import app.collection.CollectionFragment
import app.collection.CollectionsFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import utils.ViewUtils
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector as InjectorProvider
import app.download.OnKeyDownListener
import app.download.SubscriptionManager
import app.download.UpdateDownloader
import app.films.filter.AllSerialsFragment
import app.films.filter.FilterFragment
import app.home.FilterByType
import app.home.HomeFragment
import innova.films.android.tv.App
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.ui.fragment.navigation.NavigationOpenableFragment
import innova.films.android.tv.utils.Settings
import io.reactivex.Observable
import jp.wasabeef.glide.transformations.MaskTransformation
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*
import navigation.FragmentNav
import paging.TranslationsFragment
import app.home2.SearchFragment
import app.filter.MainNavClickListener
import app.filter.MainResultConsumer

class MainActivity : FragmentActivity(), InjectorProvider {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    @Inject
    lateinit var api: Api

    @Inject
    lateinit var downloadController: UpdateDownloader

    @Inject
    lateinit var checkSubscriptionWrapper: SubscriptionManager

    @Inject
    lateinit var amplitudeStats: Analytics

    private var prefetchDisposable: Disposable? = null
    private var downloadDisposable: Disposable? = null
    private var subscriptionDisposable: Disposable? = null
    private var userDisposable: Disposable? = null

    @JvmField
    var currentFragment: Fragment = HomeFragment()
    /**
     * Used by applyFilter; updates the tracked page and swaps it in through
     * FragmentNav.replaceFragment.
     */
    fun setCurrentFragment(newFragment: Fragment) {
        currentFragment = newFragment
        FragmentNav.replaceFragment(this, currentFragment)
    }

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 puts the first press
     * outside the 2500 ms window, so that press always shows the toast.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Launcher open to other screens; only a RESULT_OK outcome sets hasPendingResult, and any
     * other result leaves it unchanged.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            hasPendingResult = true
        }
    }

    private var hasPendingResult: Boolean? = null

    /** Whether the user has an active tariff; null until the subscription request has answered. */
    var hasActiveTariff: Boolean? = null

    /**
     * Checks three result codes independently. -200 shows the rent-expired toast, and -201 opens
     * the limitation screen. -301 starts TariffsActivity as a new task through the application
     * context, and does nothing if that context is null. Any other code only reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == -200) {
            ViewUtils.showToast(applicationContext, resources.getString(R.string.rent_expired_message))
        }
        if (resultCode == -201) {
            openLimitationScreen()
        }
        if (resultCode == -301) {
            App.appContext?.let {
                val intent = Intent(App.appContext, TariffsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, which is where saved fragments are recreated.
        ViewUtils.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // A fresh start adds the default HomeFragment. After recreation the fragment manager has
        // already restored the pages, so the tracked page is pointed at the last one carrying one
        // of the three page tags. The unattached HomeFragment is kept only if no fragment matches.
        if (savedInstanceState == null) {
            FragmentNav.addFragment(this, currentFragment)
        } else {
            supportFragmentManager.fragments.lastOrNull {
                (it.tag == "fragment" || it.tag == "fragmentAdd" || it.tag == "currentFragment")
            }?.let { currentFragment = it }
        }

        // Focus search inside the content frame is answered by findNextFocus, that is, only from
        // the focused view's explicit nextFocus ids for the four arrow directions.
        customFrameLayout.onFocusSearchListener = { focused, direction ->
            findNextFocus(focused, direction, this)
        }
        customFrameLayout.onRequestFocusInDescendants = { _, _ -> false }
        customFrameLayout.onRequestChildFocus = { _, _ -> }

        // Moving focus onto the collapsed navigation strip opens the full menu.
        includeClosedNavigation.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showNavigation()
            }
        }

        // The legal build hides the avatar and balance views; ?.let skips either view when it is
        // null.
        if (Settings.isLegalApp) {
            avatarIv?.let {
                it.visibility = View.GONE
            }

            balanceClosed?.let {
                it.visibility = View.GONE
            }
        }

        (supportFragmentManager.findFragmentById(R.id.navigation) as NavigationOpenableFragment).binding.apply {
            // Each menu item records a fresh fragment in currentFragment, shows it and hides the
            // navigation. searchMenu opens CollectionsFragment, not search.
            catalogMenu.root.setOnClickListener(MainNavClickListener(this@MainActivity, 0))

            generalMenu.root.setOnClickListener {
                currentFragment = AllSerialsFragment()
                FragmentNav.navigate(this@MainActivity, currentFragment)
                hideNavigation()
            }

            iwatchMenu.root.setOnClickListener(MainNavClickListener(this@MainActivity, 2))

            sportMenu.root.setOnClickListener(MainNavClickListener(this@MainActivity, 3))

            searchIconMenu.root.setOnClickListener(MainNavClickListener(this@MainActivity, 4))

            searchMenu.root.setOnClickListener(MainNavClickListener(this@MainActivity, 5))

            // The legal build hides the profile block and gives it no click listener; otherwise it
            // gets listener index 6.
            if (Settings.isLegalApp) {
                navigationLayout.visibility = View.GONE
                profileBackground.visibility = View.GONE
            } else {
                navigationLayout.setOnClickListener(MainNavClickListener(this@MainActivity, 6))
            }


            // Explicit D-pad links between menu items; the left and right links below depend on
            // whether the sport item is shown.
            iwatchMenu.root.nextFocusRightId = generalMenu.root.id
            searchIconMenu.root.nextFocusLeftId = searchMenu.root.id

            // With sport hidden, the iwatch and search-icon items link to each other, so their
            // horizontal focus moves skip the GONE item. Otherwise both link to sport, which sits
            // between them.
            if (Settings.isLegalApp) {
                sportMenu.root.visibility = View.GONE
                iwatchMenu.root.nextFocusLeftId = searchIconMenu.root.id
                searchIconMenu.root.nextFocusRightId = iwatchMenu.root.id
            } else {
                sportMenu.root.visibility = View.VISIBLE
                iwatchMenu.root.nextFocusLeftId = sportMenu.root.id
                searchIconMenu.root.nextFocusRightId = sportMenu.root.id
            }
        }

        // Three cases, checked in order. An open menu over any page except FilterFragment or
        // AllSerialsFragment is closed, and focus goes back to the page. On any page but
        // CardsFragment, a back-stack entry is popped; with an empty stack, a second press within
        // 2500 ms exits. For example, presses at 10000 and 11200 ms exit, while presses at 10000
        // and 13000 ms show the toast again. On CardsFragment, back only opens the menu.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if ((supportFragmentManager.findFragmentById(R.id.navigation) as NavigationOpenableFragment).binding.root.visibility == View.VISIBLE &&
                currentFragment !is FilterFragment &&
                currentFragment !is AllSerialsFragment) {
                hideNavigation()
                currentFragment.view?.requestFocus()
            } else if (currentFragment !is CardsFragment) {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    // Pops synchronously so the fragment list already reflects the pop, then makes
                    // the newest tagged page current. first throws if no tagged fragment remains.
                    supportFragmentManager.popBackStackImmediate()
                    with(supportFragmentManager.fragments.asReversed().first {
                        (it.tag == "fragment" || it.tag == "fragmentAdd" || it.tag == "currentFragment")
                    }) {
                        currentFragment = this
                    }
                } else {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastBackPressTime < 2500) {
                        finishAffinity()
                    } else {
                        ViewUtils.showToast(applicationContext, getString(R.string.press_again_to_exit))
                        lastBackPressTime = currentTime
                    }
                }
            } else {
                if ((supportFragmentManager.findFragmentById(R.id.navigation) as NavigationOpenableFragment).binding.root.visibility != View.VISIBLE) {
                    showNavigation()
                }
            }
        }
        })
    }

    /**
     * When the page handles keys itself, a false return consumes the event and a true return
     * passes it to super.onKeyDown. Nothing below runs in either case.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (currentFragment is OnKeyDownListener) {
            return if ((currentFragment as OnKeyDownListener).onKeyDown(keyCode, event, currentFocus))
                return super.onKeyDown(keyCode, event) else true
        }

        // Every key press that gets this far refreshes the version dots when the top fragment is
        // HomeFragment.
        supportFragmentManager.fragments.lastOrNull()?.let {
            if (it is HomeFragment) {
                it.updateVersionDots()
            }
        }

        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Back on CardsFragment with the menu hidden opens the menu instead of popping.
                if ((supportFragmentManager.findFragmentById(R.id.navigation) as NavigationOpenableFragment).binding.root.visibility != View.VISIBLE &&
                    currentFragment is CardsFragment
                ) {
                    showNavigation()
                    return true
                }
                // A successful pop re-syncs currentFragment, closes the menu and refocuses the
                // page; the !! throws if no tagged page is left. If nothing could be popped, the
                // key falls through to super.
                if (supportFragmentManager.popBackStackImmediate()) {
                    with(supportFragmentManager.fragments.lastOrNull {
                        (it.tag == "fragment" || it.tag == "fragmentAdd" || it.tag == "currentFragment")
                    }!!) {
                        currentFragment = this
                    }
                    hideNavigation()
                    currentFragment.view?.requestFocus()
                    return true
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.resetState()
    }

    override fun onResume() {
        super.onResume()
        WeakReference(findViewById<View>(R.id.customFrameLayout))
    }

    override fun onStart() {
        super.onStart()

        // Each field's previous subscription is disposed before the new one is stored, so repeated
        // onStart calls leave one live subscription per field.
        userDisposable?.dispose()
        // Consumer indices 0 and 1 take the user result and its error; indices 2 and 3 below do
        // the same for the subscription request.
        userDisposable = Api.request(api.user())
                .subscribe(
                        MainResultConsumer(this, 0),
                        MainResultConsumer(this, 1)
                )

        subscriptionDisposable?.dispose()
        subscriptionDisposable = Api.request(api.userSubscription())
                .subscribe(
                        MainResultConsumer(this, 2),
                        MainResultConsumer(this, 3)
                )

        prefetchDisposable?.dispose()
        // Re-requests the user every five minutes, one request at a time
        prefetchDisposable = Observable.interval(0L, 5L, TimeUnit.MINUTES)
                .concatMap({
                    Api.request(api.user()).toObservable()
                        .doOnError { it.printStackTrace() }
                        .onErrorResumeNext(Observable.empty())
                }, 2)
                .subscribe({ }, { it.printStackTrace() })


        // Download progress is observed only while an update download id exists; otherwise any
        // earlier observation is stopped.
        if (downloadController.downloadId != null) {
            downloadDisposable?.dispose()
            downloadDisposable = ViewUtils.observeDownload(this, downloadController)
        } else {
            ViewUtils.stopObservingDownload(downloadDisposable, this)
        }
    }

    override fun onStop() {
        // All four subscriptions started in onStart are disposed before super.onStop.
        prefetchDisposable?.dispose()
        userDisposable?.dispose()
        subscriptionDisposable?.dispose()
        downloadDisposable?.dispose()
        super.onStop()
    }

    /**
     * INVISIBLE keeps the menu's layout space; the visibility checks in this class treat anything
     * other than VISIBLE as closed.
     */
    fun hideNavigation() {
        supportFragmentManager.findFragmentById(R.id.navigation)!!.let {
            (it as NavigationOpenableFragment).binding.root.visibility = View.INVISIBLE
        }
    }

    /**
     * Simulates a click on searchMenu, so it runs that item's listener, index 5, just as a user
     * click would.
     */
    fun clickWalletButton() {
        supportFragmentManager.findFragmentById(R.id.navigation)!!.let {
            (it as NavigationOpenableFragment).binding.searchMenu.root.performClick()
        }
    }

    fun showNavigation() {
        (supportFragmentManager.findFragmentById(R.id.navigation) as NavigationOpenableFragment).binding
            .apply {
                root.visibility = View.VISIBLE
                // Focus goes to the menu item that matches the page type. For any other type, such
                // as CardsFragment, the menu opens without moving focus.
                when (currentFragment) {
                    is HomeFragment -> catalogMenu.root.requestFocus()
                    is AllSerialsFragment -> generalMenu.root.requestFocus()
                    is FilterFragment -> generalMenu.root.requestFocus()
                    is WatchFragment -> iwatchMenu.root.requestFocus()
                    is TranslationsFragment -> sportMenu.root.requestFocus()
                    is SearchFragment -> searchIconMenu.root.requestFocus()
                    is CollectionsFragment -> searchMenu.root.requestFocus()
                    is CollectionFragment -> searchMenu.root.requestFocus()
                }
            }

    }

    /**
     * Uses request code -405, but onActivityResult ignores the request code and acts only on its
     * three result codes.
     */
    fun openLoginScreen() {
        Intent(App.appContext, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .run {
                startActivityForResult(this, -405)
            }
    }

    /**
     * A null or empty avatar loads the placeholder drawable, and any other string is passed to
     * Glide as the image source. The image is shaped by the profile mask, and a null view throws
     * at into(view!!).
     */
    fun loadAvatar(view: ShapeableImageView?, avatar: String?) {
        Glide
                .with(this.applicationContext)
                .load(
                        when {
                            avatar == null -> R.drawable.ic_avatar_placeholder
                            avatar.isEmpty() -> R.drawable.ic_avatar_placeholder
                            else -> avatar
                        }

                )
                .apply(
                        RequestOptions
                                .bitmapTransform(MaskTransformation(R.drawable.img_profile_mask))
                ).into(view!!)
    }

    fun openLimitationScreen() {
        ContextCompat.startActivity(
            this,
            Intent(this, LimitationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("country", false),
            null
        )
    }

    /**
     * Builds the arguments for a new FilterFragment and makes it the current page. Type 0 takes
     * the genre from value and type 1 takes the sort from value, while novelties overrides the
     * sort with novelty. For example, type 1, value rating and novelties false give genre Все and
     * sort rating; type 0 with novelties true gives genre value and sort novelty.
     */
    fun applyFilter(filterType: FilterByType) {
        Bundle().apply bundle@{
            putString("genre", if (filterType.type == 0) filterType.value else "Все")
            putString("sort", if (filterType.novelties) "novelty" else if (filterType.type == 1) filterType.value else "popularity")
            FilterFragment().apply {
                arguments = this@bundle
                setCurrentFragment(this)
            }
        }
    }

    companion object {
        const val DEFAULT_ZERO = 0

        // Resolves the view set as the next focus of the given view in the given direction
        @JvmStatic
        fun findNextFocus(focus: View?, direction: Int, activity: Activity): View? {
            // The four arrow directions read the matching nextFocus id and need a non-null focused
            // view; any other direction returns null.
            val nextFocusId = when (direction) {
                View.FOCUS_LEFT -> focus!!.nextFocusLeftId

                View.FOCUS_RIGHT -> focus!!.nextFocusRightId

                View.FOCUS_UP -> focus!!.nextFocusUpId

                View.FOCUS_DOWN -> focus!!.nextFocusDownId

                else -> {
                    Log.d("jojo", "what direction is $direction?")
                    return null
                }
            }
            // An unset link is only logged; findViewById then returns null for NO_ID.
            if (nextFocusId == View.NO_ID) {
                Log.d("jojo", "NO_ID")
            }
            return activity.findViewById(nextFocusId)
        }
    }
}
