/*
 * Serves as a single RxJava action, RxJava consumer and Leanback item-selection listener. The
 * integer type picks the behavior, and the target is cast to the class that type expects. run
 * handles completion signals, accept handles emitted values such as progress percentages, terms
 * text, collection pages and ratings, and onItemSelected pages through a watch screen's rows. If
 * type, target and payload don't match, the cast fails with a ClassCastException.
 */
package app.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.widget.ProgressBar
import android.widget.TextView

import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewSelectedListener as f_2
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter

import app.browse.WatchFragment
import app.collection.CollectionsViewModel
import app.download.SubscriptionManager
import app.login.ResendCodeViewModel
import extensions.logError as showError
import player.PlayerViewModel

import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.Rating
import innova.films.android.tv.network.backmodels.base.TermUser
import innova.films.android.tv.ui.activity.LoginActivity
import innova.films.android.tv.ui.activity.RulesActivity
import innova.films.android.tv.ui.activity.UpdateNeededActivity
import innova.films.android.tv.ui.activity.profile.ProfileActivity
import innova.films.android.tv.utils.Settings

/**
 * type must match the target's class and, for accept, the payload's class; the same number means
 * different things in run and in accept.
 */
class ViewCallback(val target: Any, val type: Int) :
    io.reactivex.functions.Action, io.reactivex.functions.Consumer<Any>, f_2 {
    override fun run() {
        // Type 0 flags the cards error, type 2 clears the resend timer through postValue so it
        // also works off the main thread, and every other type logs the user out.
        when (type) {
            0 -> (target as CardsViewModel).errorState.value = true
            2 -> (target as ResendCodeViewModel).timerSeconds.postValue(null)
            else -> {
                // Logout clears the token and user id in Settings, then opens LoginActivity with
                // the "unbind" extra; NEW_TASK is needed because the application context is not an
                // activity, and CLEAR_TASK removes the existing back stack.
                val subscriptionManager = target as SubscriptionManager
                Settings.token = null
                Settings.userUuid = null
                val ctx = subscriptionManager.application.applicationContext
                Settings.token = null
                Settings.userUuid = null
                val i = Intent(ctx, LoginActivity::class.java).putExtra("unbind", true)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                ctx.startActivity(i)
            }
        }
    }

    /**
     * The payload type follows `type`: an Int percentage for 0, 2 and 3, TermUser for 1, a list
     * for 4, Rating for 5, and a Throwable for any other type.
     */
    override fun accept(t: Any) {
        when (type) {
            0 -> {
                (target as Activity).let {
                    // For example, 42 puts 42% in the update label and moves the bar to 42.
                    val progress = t as Int
                    it.findViewById<TextView>(R.id.progressText).text = "Обновление $progress%"
                    it.findViewById<ProgressBar>(R.id.progressProgress).progress = progress
                }
            }
            1 -> {
                (target as RulesActivity).let {
                    val t = t as TermUser
                    // FROM_HTML_MODE_COMPACT needs API 24 (N), so older systems use the
                    // one-argument fromHtml.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        it.findViewById<TextView>(R.id.descriptionRules).text = Html.fromHtml(
                            t.text,
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    } else {
                        it.findViewById<TextView>(R.id.descriptionRules).text = Html.fromHtml(t.text)
                    }
                }
            }
            2 -> {
                (target as UpdateNeededActivity).let {
                    val t = t as Int
                    it.findViewById<TextView>(R.id.versionTv).text = "Загрузка $t%"
                    it.findViewById<ProgressBar>(R.id.progress).progress = t
                }
            }
            3 -> {
                (target as ProfileActivity).let {
                    val t = t as Int
                    it.findViewById<TextView>(R.id.versionTv).text = "Обновление $t%"
                    it.findViewById<ProgressBar>(R.id.progress).progress = t
                }
            }
            4 -> {
                (target as CollectionsViewModel).let {
                    val items = t as List<*>
                    // Each page's items are appended after the current last item, and an empty
                    // page sets mutableLoading to true.
                    it.firstCollectionsAdapter.addAll(it.firstCollectionsAdapter.size(), items)
                    it.mutableLoading.value = items.isEmpty()
                }
            }

            5 -> {
                (target as PlayerViewModel).let {
                    val rating = t as Rating

                    // The rating is written both to durationSource and to the current film, if
                    // there is one.
                    it.durationSource.value = rating.rating
                    it.currentFilm?.rating = rating.rating
                }
            }
            else -> {
                // Any unlisted type is treated as an error consumer and reports the Throwable
                // through the target context.
                val error = t as Throwable
                (target as Context).showError(error)
            }
        }
    }

    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder,
        row: Row?,
    ) {
        val that = target as WatchFragment
        // Position is the selected index inside the row's horizontal grid; the row id then picks
        // which list is checked.
        val position = (rowViewHolder as ListRowPresenter.ViewHolder).gridView.getSelectedPosition()
        val rowItem = (row as ListRow).id
        // Each row loads its next page once the selection is within three items of its end.
        if (rowItem == 0L) {
            if (that.viewModel.filmsAdapter.size() >= 10) {
                // With 10 items, only positions 8 and 9 pass, since the position must exceed 7;
                // rows with fewer than 10 items never load more.
                if (position > that.viewModel.filmsAdapter.size() - 3) {
                    // A load that is already running stops the handler before another page is
                    // requested.
                    if (that.viewModel.isLoading) return
                    if (that.viewModel.iWatchHasMore) that.viewModel.loadIWatch(false)
                }
            }
        } else if (rowItem == 1L) {
            // Event 21 is tracked once per row, the first time its selection moves past the first
            // item; pendingIds keeps it from repeating.
            if (!that.pendingIds.contains(rowItem)) {
                if (position > 0) {
                    that.viewModel.amplitudeStats.trackEvent(21)
                    that.pendingIds.add(rowItem)
                }
            }
            if (that.viewModel.favoritesAdapter.size() >= 10) {
                if (position > that.viewModel.favoritesAdapter.size() - 3) {
                    if (that.viewModel.isLoading) return
                    if (that.viewModel.favoritesHasMore) that.viewModel.loadFavorites(false)
                }
            }
        } else if (rowItem == 2L) {
            if (!that.pendingIds.contains(rowItem)) {
                if (position > 0) {
                    that.viewModel.amplitudeStats.trackEvent(22)
                    that.pendingIds.add(rowItem)
                }
            }
            if (that.viewModel.purchasesAdapter.size() >= 10) {
                if (position > that.viewModel.purchasesAdapter.size() - 3) {
                    if (that.viewModel.isLoading) return
                    if (that.viewModel.filmsHasMore) that.viewModel.loadFilms(false)
                }
            }
        }
    }
}
