/*
 * Feedback body for one film id, with text and a like flag, all required.
 */
package innova.films.android.tv.network.backmodels.request

data class MobileFeedbackAddRequest(
    var film: Int,
    var text: String,
    var like: Boolean
)
