/*
 * Starts the broadcast player activity for one broadcast, passing its link as the "broadcast_url"
 * extra.
 */
package paging

import android.content.Context
import android.content.Intent
import innova.films.android.tv.network.backmodels.base.SportBroadcast
import innova.films.android.tv.ui.activity.BroadcastPlayerActivity

class OpenPlayerLambda(val fragment: TranslationsFragment, val broadcast: SportBroadcast) :
    () -> Unit {
    override fun invoke() {
        // A detached fragment has no context, so the click is dropped instead of starting
        // anything.
        val context = fragment.context ?: return
        context.startActivity(openPlayer(context, broadcast.link))
    }
}

private fun openPlayer(context: Context, url: String?) =
    Intent(context, BroadcastPlayerActivity::class.java).apply {
        putExtra("broadcast_url", url)
    }
