/*
 * Rows fragment that starts playback of the URL passed as its "broadcast_url" argument through its
 * hosting activity.
 */
package paging

import android.os.Bundle
import android.view.View
import androidx.leanback.app.RowsSupportFragment as h
import innova.films.android.tv.ui.activity.BroadcastPlayerActivity

class BroadcastPlayerFragment : h() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as? BroadcastPlayerActivity)?.initializePlayer()
        (context as? BroadcastPlayerActivity)?.playUrl(arguments?.getString("broadcast_url"))
    }
}
