/*
 * Holds the api and the current request's disposable, which the fragment sets directly. A
 * successful reply is published to the observed rating only when updated_rating has text. Errors
 * are just logged.
 */
package rating

import app.analytics.Analytics
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.Rating
import app.download.MutableListData
import io.reactivex.disposables.Disposable as b_2

class RatingViewModel(val api: Api,
                      private val amplitudeStats: Analytics) : ViewModel() {

    private val _rating = MutableListData<RatingFragment.RatingData>()
    val rating: LiveData<RatingFragment.RatingData> = _rating


    var disposable: b_2? = null

    fun onSuccess(ratingResponse: Rating) {
        // A null or empty updated_rating emits nothing, so the fragment stays open.
        if (!ratingResponse.updated_rating.isNullOrEmpty()) {
            _rating.value = RatingFragment.RatingData(ratingResponse.rating, ratingResponse.updated_rating)
        }
    }

    fun onError(throwable: Throwable) {
        Log.d("RatingViewModel", "Error: ${throwable.message}")
    }
}
