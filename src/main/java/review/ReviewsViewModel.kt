/*
 * Loads a film's reviews ten per page from mobileFeedbacks, appends each page to one list and
 * shows that list, filtered by the chosen filter, in reviewsAdapter. loadReviews starts again from
 * page 1, and loadNextPage follows it page by page. Filter clicks only filter the loaded list
 * again and make no request. filmId should be set before loading, and viewingClickListener before
 * a review is clicked.
 */
package review

import android.util.Log
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.lifecycle.ViewModel
import app.filmdetail.ReviewPresenter
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.Feedback
import io.reactivex.disposables.Disposable

/**
 * All reviews of a film, page by page, for the reviews grid. The filter buttons show only the
 * positive or only the negative ones; a click on the pressed button shows all again.
 */
class ReviewsViewModel(private val api: Api) : ViewModel() {
    var filmId: Int? = null
    var filter: ReviewFilter = ReviewFilter.DEFAULT

    lateinit var viewingClickListener: (ReviewFilter, Int) -> Unit

    private var page = 1
    private var hasNextPage = true
    private var reviews: List<Feedback> = emptyList()
    private var pendingRequest: Disposable? = null

    val reviewsAdapter = ArrayObjectAdapter(ReviewPresenter { id -> viewingClickListener(filter, id) })

    val filterAdapter = ArrayObjectAdapter(ReviewGridButtonPresenter(::onFilterClick)).apply {
        addAll(0, listOf(ReviewGridButton(ReviewFilter.POSITIVE), ReviewGridButton(ReviewFilter.NEGATIVE)))
    }

    fun loadReviews() {
        page = 1
        hasNextPage = true
        reviews = emptyList()
        // Disposes the request in flight, so a late reply from the old load cannot append to the
        // fresh list.
        pendingRequest?.dispose()
        pendingRequest = null
        loadPage()
    }

    fun loadNextPage() {
        // One page at a time, and none after the last
        if (pendingRequest == null && hasNextPage) {
            page++
            loadPage()
        }
    }

    private fun loadPage() {
        pendingRequest = Api.request(api.mobileFeedbacks(page, 10, filmId))
            .subscribe({ data ->
                reviews = reviews + data.results
                // A null next link marks the last page, after which loadNextPage asks for nothing
                // more.
                hasNextPage = data.next != null
                showReviews()
                pendingRequest = null
            }, { throwable ->
                Log.e("ReviewsViewModel", "throwable: " + throwable)
                // A failed page moves the counter back, so the next loadNextPage asks for the same
                // page again.
                if (page > 1) page--
                pendingRequest = null
            })
    }

    private fun onFilterClick(button: ReviewGridButton) {
        // Clicking the pressed button returns to DEFAULT: POSITIVE pressed and then clicked again
        // shows all the reviews.
        filter = if (button.pressed) ReviewFilter.DEFAULT else button.type
        for (i in 0 until filterAdapter.size()) {
            val item = filterAdapter.get(i) as ReviewGridButton
            // Only the button whose type equals the new filter is pressed, and under DEFAULT
            // neither is.
            item.pressed = item.type == filter
        }
        filterAdapter.notifyArrayItemRangeChanged(0, filterAdapter.size())
        showReviews()
    }

    private fun showReviews() {
        val shown = when (filter) {
            ReviewFilter.POSITIVE -> reviews.filter { it.like }
            ReviewFilter.NEGATIVE -> reviews.filter { !it.like }
            ReviewFilter.DEFAULT -> reviews
        }
        reviewsAdapter.setItems(shown, null)
    }

    override fun onCleared() {
        pendingRequest?.dispose()
    }
}
