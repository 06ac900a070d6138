/*
 * Payload for SocketService.subscribe. The handler defaults to "TIMELINE_ADD" and all other fields
 * default to null.
 */
package innova.films.android.tv.network.socket

data class UserTimelineAdd(
        var handler: String? = "TIMELINE_ADD",
        var film: Int? = null,
        var season: Int? = null,
        var series: Int? = null,
        var time: Int? = null,
        var duration: Int? = null,
        var quality: String? = null
)
