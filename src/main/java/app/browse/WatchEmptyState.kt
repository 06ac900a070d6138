/*
 * Immutable value holding the icon, title, description and action text for an empty state.
 */
package app.browse

data class WatchEmptyState(
    val icon: Int,
    val title: CharSequence,
    val desc: CharSequence,
    val actionText: Int
) {
    override fun toString(): String =
        "IWatchEmpty(icon=$icon, title=$title, desc=$desc, actionText=$actionText)"
}
