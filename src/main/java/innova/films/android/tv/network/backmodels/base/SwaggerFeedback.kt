/*
 * Wraps a page of Feedback items with their total count and offset.
 */
package innova.films.android.tv.network.backmodels.base

data class SwaggerFeedback (var items: List<Feedback>, var total: Int, var offset: Int)
