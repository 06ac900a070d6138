/*
 * Shows a titled grid of filter variants passed in by a fragment and returns the text of the one
 * the user clicks as the activity result. The companion's start packs a title and a parcelable
 * list into the intent. onCreate reads them back and fills variantsController, which a leanback
 * ItemBridgeAdapter shows in a seven-row HorizontalGridView. onStart moves the selection to the
 * variant already flagged as selected, and it observes the downloader's progress only while the
 * activity is started. Clicking a card sets RESULT_OK and finishes.
 */
package innova.films.android.tv.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ItemBridgeAdapter
import di.Defaults
import io.reactivex.disposables.Disposable as RequestDisposable
import app.download.UpdateDownloader
import utils.ViewUtils
import innova.films.android.tv.R
import java.lang.ref.WeakReference
import java.util.ArrayList
import display.DensityUtils
import app.filter.CardPresenter
import app.filter.ItemFilterVariantData

class SortActivity : FragmentActivity() {
    /**
     * Maps a view id to its view; only non-null lookups are stored, so a view that is not found is
     * searched for again on the next call.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Every clicked item is cast to ItemFilterVariantData, so the list given to start must hold
     * only that type. The result carries the variant's text under the "variant" key.
     */
    val variantsController = ArrayObjectAdapter(CardPresenter({ variant ->
        setResult(Activity.RESULT_OK, Intent().putExtra(VARIANT_KEY, (variant as ItemFilterVariantData).text))
        finish()
    }, 0))
    /**
     * Set in onStart when a download is running, then disposed and cleared in onStop, so progress
     * is never observed while the activity is stopped.
     */
    var downloadSubscription: RequestDisposable? = null
    lateinit var downloadController: UpdateDownloader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ViewUtils.inject(this)
        setContentView(R.layout.activity_sort)

        val title = intent.getStringExtra(TITLE_KEY)

        (findCachedView<TextView>(R.id.text1)).text = title

        (findCachedView<HorizontalGridView>(R.id.variantsGv)).setNumRows(7)
        (findCachedView<HorizontalGridView>(R.id.variantsGv)).setRowHeight(DensityUtils.dpToPx(42f))

        (findCachedView<HorizontalGridView>(R.id.variantsGv)).adapter = ItemBridgeAdapter().apply {
            setAdapter(variantsController)
        }

        // DEFAULT_INDEX is 0 and the adapter starts empty, so the variants keep the order the
        // caller passed.
        variantsController.addAll(DEFAULT_INDEX, intent.getParcelableArrayListExtra<Parcelable>(VARIANTS_KEY))
        (findCachedView<HorizontalGridView>(R.id.variantsGv)).requestFocus()
    }

    override fun onStart() {
        super.onStart()
        (findCachedView<HorizontalGridView>(R.id.variantsGv)).post {
            // Once laid out, the variant chosen before takes the selection.
            val chosen = variantsController.unmodifiableList<ItemFilterVariantData>().indexOfFirst { it.selected }
            // indexOfFirst gives -1 when no variant is flagged, and the grid then keeps its
            // default position. If the third variant is flagged, chosen is 2.
            if (chosen >= 0) (findCachedView<HorizontalGridView>(R.id.variantsGv)).selectedPosition = chosen
        }

        // Progress is observed only when the downloader reports a download id; otherwise the
        // earlier subscription goes to stopObservingDownload.
        if (downloadController.downloadId != null) {
            downloadSubscription = ViewUtils.observeDownload(this, downloadController)
        } else {
            ViewUtils.stopObservingDownload(downloadSubscription, this)
        }
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.resetState()
    }

    override fun onStop() {
        downloadSubscription?.dispose()
        downloadSubscription = null
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        WeakReference<View>(findViewById(R.id.sortRoot))
        Defaults.NONE
    }

    /**
     * Returns the cached view, or looks it up and caches it. The cast to T is unchecked, so asking
     * for the wrong type fails where the result is used, not here.
     */
    fun <T> findCachedView(viewId: Int): T {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        if (view == null) return null as T
        return view as T
    }


    companion object {
        const val DEFAULT_INDEX = 0
        private const val TITLE_KEY = "title"
        private const val VARIANTS_KEY = "variants"
        private const val VARIANT_KEY = "variant"

        @JvmStatic
        fun start(fragment: Fragment, title: String, requestCode: Int, variants: List<Parcelable>) {
            fragment.startActivityForResult(
                Intent(fragment.context, SortActivity::class.java)
                    .putExtra(TITLE_KEY, title)
                    .putParcelableArrayListExtra(VARIANTS_KEY, ArrayList(variants)),
                requestCode
            )
        }
    }
}
