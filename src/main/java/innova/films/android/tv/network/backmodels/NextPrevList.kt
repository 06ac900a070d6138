/*
 * Generic list envelope: count, nullable next and previous strings, and results of any non-null
 * type.
 */
package innova.films.android.tv.network.backmodels

data class NextPrevList<T : Any>(
    var count: Int,
    var next: String?,
    var previous: String?,
    var results: List<T>
)
