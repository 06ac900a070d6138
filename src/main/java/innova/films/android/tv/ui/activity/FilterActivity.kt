/*
 * Lets the user pick filter variants for one filter and returns the chosen ones to a calling
 * fragment. startForResult passes a title and a list of variant parcelables. onCreate shows the
 * variants in a seven-row horizontal grid and gives the apply and reset buttons focus-driven
 * colors. Apply returns RESULT_OK with the selected variants' texts, and reset returns
 * RESULT_CANCELED with no list. While visible, the screen also follows update-download progress.
 */
package innova.films.android.tv.ui.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.recyclerview.widget.RecyclerView
import display.DensityUtils
import app.download.UpdateDownloader
import app.filter.FilterItemPresenter
import app.filter.ItemFilterVariantData
import utils.ViewUtils
import innova.films.android.tv.R
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.ArrayList
import javax.inject.Inject

class FilterActivity : FragmentActivity() {
    @Inject
    lateinit var downloadController: UpdateDownloader

    private var downloadTask: Disposable? = null

    /**
     * Holds the variants from the "variants" extra; the apply handler reads their selected flags
     * and texts back from here.
     */
    val variantsAdapter = ArrayObjectAdapter(FilterItemPresenter(0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewUtils.inject(this)
        setContentView(R.layout.activity_filter)

        val title = intent.getStringExtra("title")
        findViewById<TextView>(R.id.text1).text = title
        findViewById<TextView>(R.id.text2).text = title

        // Items flow into columns of seven rows, each 42dp converted to pixels, so 15 variants
        // take three columns (7, 7, 1).
        findViewById<HorizontalGridView>(R.id.variantsGv).setNumRows(7)
        findViewById<HorizontalGridView>(R.id.variantsGv).setRowHeight(DensityUtils.dpToPx(42f))
        findViewById<RecyclerView>(R.id.variantsGv).adapter = ItemBridgeAdapter(variantsAdapter)

        // Inserts the received variants at the start of the adapter, in the order they were sent.
        variantsAdapter.addAll(
            0,
            intent.getParcelableArrayListExtra<Parcelable>("variants")
        )

        // The grid takes initial focus so selection starts among the variants rather than on the
        // buttons.
        findViewById<HorizontalGridView>(R.id.variantsGv).requestFocus()

        // When focused, the button gets a yellow_light background with main_black text; when not,
        // grey_mid with white text. The reset button below uses the same scheme.
        ViewUtils.bindFocusTint(findViewById<TextView>(R.id.applyTv)) { _, hasFocus ->
            findViewById<TextView>(R.id.applyTv)
                .backgroundTintList = ColorStateList.valueOf(
                getColor(
                    if (hasFocus) {
                        R.color.yellow_light
                    } else {
                        R.color.grey_mid
                    }
                )
            )

            findViewById<TextView>(R.id.applyTv).setTextColor(
                ContextCompat.getColor(
                    findViewById<TextView>(R.id.applyTv).context,
                    if (hasFocus) {
                        R.color.main_black
                    } else {
                        R.color.white
                    }
                )
            )
        }
        ViewUtils.bindFocusTint(findViewById<AppCompatTextView>(R.id.resetTv)) { _, hasFocus ->
            findViewById<AppCompatTextView>(R.id.resetTv)
                .backgroundTintList = ColorStateList.valueOf(
                getColor(
                    if (hasFocus) {
                        R.color.yellow_light
                    } else {
                        R.color.grey_mid
                    }
                )
            )

            findViewById<AppCompatTextView>(R.id.resetTv).setTextColor(
                ContextCompat.getColor(
                    findViewById<AppCompatTextView>(R.id.resetTv).context,
                    if (hasFocus) {
                        R.color.main_black
                    } else {
                        R.color.white
                    }
                )
            )
        }

        findViewById<TextView>(R.id.applyTv).setOnClickListener {
            val resultIntent = Intent()
            // The caller matches the picks back by their text, so only the selected variants'
            // texts are returned.
            resultIntent.putStringArrayListExtra(
                "variants",
                ArrayList(variantsAdapter.unmodifiableList<ItemFilterVariantData>().filter { it.selected }.map { it.text })
            )
            // RESULT_OK plus the text list lets the caller tell apply apart from reset.
            setResult(RESULT_OK, resultIntent)
            finish()
        }

        findViewById<AppCompatTextView>(R.id.resetTv).setOnClickListener {
            val resultIntent = Intent()
            // An empty intent with RESULT_CANCELED gives the caller no variant list.
            setResult(RESULT_CANCELED, resultIntent)
            finish()
        }
    }


    override fun onPause() {
        super.onPause()
        ViewUtils.resetState()
    }

    override fun onResume() {
        super.onResume()
        WeakReference(findViewById<View>(R.id.filterRoot))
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
        downloadTask?.dispose()
        // Clearing the handle means onStart's else branch receives null rather than a disposed
        // subscription.
        downloadTask = null
        super.onStop()
    }

    companion object {
        /**
         * Results come back through the fragment's result callback with requestCode, and variants
         * are copied into an ArrayList because the parcelable list extra requires one.
         */
        fun startForResult(
            fragment: Fragment, title: String, requestCode: Int,
            variants: List<Parcelable>
        ) {
            fragment.startActivityForResult(
                Intent(fragment.requireContext(), FilterActivity::class.java).putExtra(
                    "title",
                    title
                ).putParcelableArrayListExtra("variants", ArrayList(variants)),
                requestCode
            )
        }
    }
}
