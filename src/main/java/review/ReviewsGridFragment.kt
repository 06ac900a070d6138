/*
 * Shows a two-column grid of reviews for one film above a row of filter buttons, and both are
 * backed by adapters held in ReviewsViewModel. onCreate injects the factory and obtains the view
 * model. It then gives the view model the film id and a callback that opens OneReviewActivity, and
 * starts loading reviews. onViewCreated later wires both grids to the view model's adapters, so
 * the view model must exist before the view is built. An optional background image arrives as
 * bytes in the arguments and is blurred before becoming the view background. Pressing D-pad up
 * from the grid's first row moves focus to the filter buttons.
 */
package review

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import adapters.CachedViewFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import display.DensityUtils
import android.graphics.drawable.Drawable
import androidx.leanback.widget.ItemBridgeAdapter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import innova.films.android.tv.R
import innova.films.android.tv.ui.activity.OneReviewActivity
import javax.inject.Inject
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.android.synthetic.main.fragment_reviews_grid.*
import utils.ViewUtils

class ReviewsGridFragment : CachedViewFragment(R.layout.fragment_reviews_grid) {
    @Inject
    internal lateinit var factory: ViewModelProvider.Factory

    lateinit var viewModel: ReviewsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the arguments lack the background bytes, the view keeps its layout background.
        val backgroundBitmapByteArray = arguments?.getByteArray("background")
        if (backgroundBitmapByteArray != null) {
            val backgroundBitmap = BitmapFactory.decodeByteArray(backgroundBitmapByteArray, 0, backgroundBitmapByteArray.size)
            Glide.with(requireContext().applicationContext)
                .load(BitmapDrawable(resources, backgroundBitmap))
                .apply(RequestOptions.bitmapTransform(BlurTransformation(30, 20)))
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        view.background = resource
                    }

                    // Nothing is released when the load is cleared, and the background already
                    // applied stays.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
        with(reviewsGrid) {
            setNumColumns(2)
            setColumnWidth(DensityUtils.dpToPx(450f))
            // Load the next page once one of the last two items gets selected
            setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
                override fun onChildViewHolderSelected(parent: RecyclerView?, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                    // With 10 reviews, selecting position 8 or 9 requests the next page, and every
                    // such selection calls loadNextPage again.
                    if (position == viewModel.reviewsAdapter.size() - 1 || position == viewModel.reviewsAdapter.size() - 2) {
                        viewModel.loadNextPage()
                    }
                }
            })
            adapter = ItemBridgeAdapter(viewModel.reviewsAdapter)
        }
        with(filterButtonsRv.gridView) {
            adapter = ItemBridgeAdapter(viewModel.filterAdapter)
            updatePadding(left = DensityUtils.dpToPx(3f))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects factory before it is used to build the view model.
        ViewUtils.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory)[ReviewsViewModel::class.java]
        // Bundle.getInt returns 0 when arguments exist but lack film_id, so filmId is null only
        // when there are no arguments.
        viewModel.filmId = arguments?.getInt("film_id")
        // The filter is passed as its ordinal, so reordering ReviewFilter changes what the extra
        // means.
        viewModel.viewingClickListener = { filter, currentId ->
            startActivity(Intent(context, OneReviewActivity::class.java).putExtras(
                bundleOf(
                    "filter" to filter.ordinal,
                    "currentId" to currentId,
                    "filmId" to arguments?.getInt("film_id"),
                )
            ) )
        }
        viewModel.loadReviews()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?, view: View?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // Moving up from the first row of the grid focuses the filter buttons
            val focusedView = reviewsGrid.findFocus()
            // Positions 0 and 1 form the first row of the two-column grid, and returning true
            // consumes the key press.
            if (focusedView != null && reviewsGrid.getChildAdapterPosition(reviewsGrid.findContainingViewHolder(focusedView)!!.itemView) < 2) {
                filterButtonsRv.requestFocus()
                return true
            }
        }
        return false
    }
}
