/*
 * Shows a single review and lets the D-pad walk between it and its neighbours. onCreate copies the
 * launch extras into a ReviewFragment's arguments and adds that fragment. Left and right keys move
 * focus by hand across three views inside the fragment: prevView, the scrollParent scroll view and
 * nextView. Download observation starts in onStart when the injected downloader has a download id,
 * and its disposable is released in onStop.
 */
package innova.films.android.tv.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import io.reactivex.disposables.Disposable as RequestDisposable
import app.download.UpdateDownloader
import utils.ViewUtils
import dagger.android.HasAndroidInjector as InjectorProvider
import innova.films.android.tv.R
import innova.films.android.tv.utils.SingleFocusableView
import java.lang.ref.WeakReference
import javax.inject.Inject
import app.review.ReviewFragment
import di.Defaults

class OneReviewActivity: FragmentActivity(), InjectorProvider {
    /**
     * Returned by androidInjector, so that child fragments can be injected through this activity.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    @Inject
    lateinit var downloadController: UpdateDownloader
    /**
     * Holds the observation started in onStart, so that onStop can dispose it and a later onStart
     * with no download id can pass it on.
     */
    private var downloadTask: RequestDisposable? = null

    private lateinit var oneReviewFragment: ReviewFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, ahead of any use of the lateinit fields injected here.
        ViewUtils.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_one_review)

        // When an extra is absent, filter falls back to 2 and both ids to -1. They are handed on
        // under the fragment's own keys "current_id" and "film_id".
        val filter = intent.getIntExtra("filter", 2)
        val currentReviewId = intent.getIntExtra("currentId", -1)
        val filmId = intent.getIntExtra("filmId", -1)

        oneReviewFragment = ReviewFragment().also {
            it.arguments = bundleOf(
                    "filter" to filter,
                    "current_id" to currentReviewId,
                    "film_id" to filmId
            )
        }

        supportFragmentManager.beginTransaction()
                .add(R.id.fragmentRoot, oneReviewFragment, "rowsFragment")
                .commit()
    }

    /**
     * Left and right are always consumed, so the default focus search never runs for them. Other
     * keys go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_DPAD_LEFT -> {
            resetScrollPositionMove(oneReviewFragment, currentFocus)
            true
        }
        KeyEvent.KEYCODE_DPAD_RIGHT -> {
            resetScrollPositionMove(oneReviewFragment, currentFocus, next = true)
            true
        }
        else -> super.onKeyDown(keyCode, event)
    }

    /**
     * Focus moves through the row prevView, scrollParent, nextView. Moving right goes from
     * prevView to the scroller, then from the scroller to nextView. Moving left mirrors this, but
     * only reaches prevView while it is focusable. From any other focus the key does nothing.
     * requireView throws if the fragment has no view yet.
     */
    private fun resetScrollPositionMove(fragment: ReviewFragment, currentFocus: View?, next: Boolean = false) {
        if (next) {
            when {
                fragment.requireView().findViewById<SingleFocusableView>(R.id.prevView).isFocused -> fragment.requireView().findViewById<ScrollView>(R.id.scrollParent).requestFocus()

                currentFocus == fragment.requireView().findViewById<ScrollView>(R.id.scrollParent) -> fragment.requireView().findViewById<SingleFocusableView>(R.id.nextView).requestFocus()
            }
        } else {
            when {
                fragment.requireView().findViewById<SingleFocusableView>(R.id.nextView).isFocused -> fragment.requireView().findViewById<ScrollView>(R.id.scrollParent).requestFocus()

                currentFocus == fragment.requireView().findViewById<ScrollView>(R.id.scrollParent) -> if (fragment.requireView().findViewById<SingleFocusableView>(R.id.prevView).isFocusable)
                    fragment.requireView().findViewById<SingleFocusableView>(R.id.prevView).requestFocus()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.resetState()
    }

    override fun onResume() {
        super.onResume()
        WeakReference(findViewById<View>(R.id.oneReviewRoot))
        Defaults.NONE
    }

    override fun onStart() {
        super.onStart()
        if (downloadController.downloadId != null) {
            downloadTask = ViewUtils.observeDownload(this, downloadController)
        } else {
            ViewUtils.stopObservingDownload(downloadTask, this)
        }
    }

    override fun onStop() {
        // Disposed before super.onStop, while the activity is still started.
        downloadTask?.dispose()
        super.onStop()
    }

}
