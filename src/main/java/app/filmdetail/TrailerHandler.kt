/*
 * For a non-empty trailer list, takes the first trailer's stream and stores it on the serial
 * activity. When the stored URL is non-empty, it loads that URL into the activity's player as its
 * only item, resetting the position, and prepares the player. A null stream leaves the activity's
 * earlier URL in place, and that earlier URL still gets loaded. The header is then updated with
 * the stream, which may be null.
 */
package app.filmdetail

import serial.SerialFragment

import com.google.android.exoplayer2.MediaItem
import innova.films.android.tv.network.backmodels.base.Trailer
import java.util.Collections

class TrailerHandler(private val fragment: SerialFragment) : (List<Trailer>?) -> Unit {
    override fun invoke(p1: List<Trailer>?) {
        if (p1.isNullOrEmpty()) return
        val trailer = p1.getOrNull(0)
        val trailerUrl = trailer?.trailerStream
        val loginActivity = fragment.getSerialActivity()
        if (loginActivity != null) {
            if (trailerUrl != null) {
                loginActivity.trailerUrl = trailerUrl
            }

            if (loginActivity.trailerUrl.isNotEmpty()) {
                val mediaItem = MediaItem.fromUri(loginActivity.trailerUrl)
                loginActivity.player?.apply {
                    setMediaItems(Collections.singletonList(mediaItem), true)
                    prepare()
                }
            }
        }

        fragment.updateHeader(trailerUrl, null)
    }
}
