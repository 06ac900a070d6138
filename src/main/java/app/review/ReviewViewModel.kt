/*
 * Holds a film's loaded reviews and which one is shown. Reviews are fetched through Api in pages
 * of 10, and results are reported through two callbacks that must be set before any load starts.
 * loadFeedbacks replaces the list with the current page and picks the review to show;
 * fetchNextPage appends the following page. updateButtons works out previous/next visibility from
 * the position of currentId. Only one request is kept at a time, because starting a new one
 * disposes the one still pending.
 */
package app.review

import androidx.lifecycle.ViewModel

import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.Feedback

import review.ReviewFilter

import android.util.Log

class ReviewViewModel(private val api: Api) : ViewModel() {
    var currentId: Int = 0
    var filmId: Int? = null
    var filter: ReviewFilter = ReviewFilter.DEFAULT

    /**
     * The number of the last page loaded. It advances only when a following page arrives.
     */
    var page = 1
    var reviews: List<Feedback> = ArrayList()

    lateinit var displayReview: (Feedback) -> Unit

    private var pendingRequest: io.reactivex.disposables.Disposable? = null

    fun loadFeedbacks() {
        // Disposing the older request keeps its late response from overwriting the list.
        pendingRequest?.dispose()

        Api.request(api.mobileFeedbacks(page, 10, filmId))
            .subscribe({ data ->
                reviews = data.results!!
                if (reviews.isNotEmpty()) {
                    // The review opened from the card comes first when this page holds it.
                    val shown = reviews.firstOrNull { it.id == currentId } ?: reviews.first()
                    currentId = shown.id
                    displayReview(shown)
                    updateButtons()
                }
                pendingRequest = null
            }, { throwable ->
                Log.e("ReviewViewModel", "throwable: " + throwable)
            })
            .run { pendingRequest = this }
    }

    fun fetchNextPage() {
        pendingRequest?.dispose()

        Api.request(api.mobileFeedbacks(page + 1, 10, filmId))
            .subscribe({ data ->
                page++
                reviews = reviews + data.results!!
                updateButtons()
                pendingRequest = null
            }, { throwable ->
                Log.e("ReviewViewModel", "throwable: " + throwable)
            })
            .run { pendingRequest = this }
    }

    fun updateButtons() {
        // With 10 reviews and currentId at index 9, previous is shown and next is hidden; index 0
        // hides previous. If currentId is missing from the list, the index is -1 and both buttons
        // are shown.
        val currentIndex = reviews.indexOfFirst { it.id == currentId }
        val buttonPrevIsVisible = (currentIndex != 0)
        val buttonNextIsVisible = (currentIndex != reviews.size-1)
        buttonsState(buttonPrevIsVisible, buttonNextIsVisible)
    }

    lateinit var buttonsState: (prevIsVisible: Boolean, nextIsVisible: Boolean) -> Unit

    /**
     * Disposing the pending request here means no callback runs after the view model is cleared.
     */
    override fun onCleared() {
        pendingRequest?.dispose()
        pendingRequest = null
        super.onCleared()
    }
}
