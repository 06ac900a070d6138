/*
 * Holds a handler and a reason; OPEN and CLOSE are the named action strings.
 */
package innova.films.android.tv.network.socket

data class PlayerAction(
    val handler: String?,
    val reason: String?
) {
    companion object {
        const val ACTION_OPEN = "OPEN"
        const val ACTION_CLOSE = "CLOSE"
    }
}
