package app.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.widget.ProgressBar
import android.widget.TextView

import androidx.leanback.widget.ListRow
import androidx.leanback.widget.a0_2
import androidx.leanback.widget.f_2
import androidx.leanback.widget.s0_2
import androidx.leanback.widget.z0_2

import app.browse.WatchFragment
import app.collection.CollectionsViewModel
import app.download.SubscriptionManager
import app.login.ResendCodeViewModel
import extensions.logError as showError
import player.PlayerViewModel
import review.FeedbackViewModel

import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.NextPrevList
import innova.films.android.tv.network.backmodels.base.Rating
import innova.films.android.tv.network.backmodels.base.TermUser
import innova.films.android.tv.ui.activity.LoginActivity
import innova.films.android.tv.ui.activity.RulesActivity
import innova.films.android.tv.ui.activity.UpdateNeededActivity
import innova.films.android.tv.ui.activity.profile.ProfileActivity
import innova.films.android.tv.utils.Settings

/**
 * One class serves several callback roles. `type` picks the branch in each method, and `target`
 * must be the class that branch casts to, or the cast throws.
 */
class ViewCallback(val target: Any, val type: Int) :
    pd.a_2, pd.c_2<Any>, f_2 {
    override fun run() {
        when (type) {
            // Type 0 marks the cards screen as failed, type 2 clears the resend timer, and any
            // other type logs the user out.
            0 -> (target as CardsViewModel).errorState.k(true)
            2 -> (target as ResendCodeViewModel).timerSeconds.l(null)
            else -> {
                val subscriptionManager = target as SubscriptionManager
                Settings.setToken(null)
                Settings.setUserUuid(null)
                val ctx = subscriptionManager.application.applicationContext
                Settings.setToken(null)
                Settings.setUserUuid(null)
                // Starting LoginActivity with "unbind" set sends the user back to sign-in.
                val i = Intent(ctx, LoginActivity::class.java).putExtra("unbind", true)
                // NEW_TASK is needed because this starts from an application context, not an
                // Activity. CLEAR_TASK drops the existing back stack, so Back cannot return to
                // screens opened before the logout.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                ctx.startActivity(i)
            }
        }
    }

    /**
     * The payload type follows `type`: an Int percentage for 0, 2 and 3, TermUser for 1, a list
     * for 4, Rating for 5, NextPrevList for 6, and a Throwable for any other type.
     */
    override fun d(t: Any) {
        when (type) {
            0 -> {
                (target as Activity).let {
                    val progress = t as Int
                    it.findViewById<TextView>(R.id.progressText).text = "Обновление $progress%"
                    it.findViewById<ProgressBar>(R.id.progressProgress).progress = progress
                }
            }
            1 -> {
                (target as RulesActivity).let {
                    val t = t as TermUser
                    // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API
                    // 24 (N), so older devices use the one-argument form.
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
                    it.firstCollectionsAdapter.g(it.firstCollectionsAdapter.d(), items)
                    // The loading flag stays true when the received page is empty.
                    it.mutableLoading.k(items.isEmpty())
                }
            }

            5 -> {
                (target as PlayerViewModel).let {
                    val rating = t as Rating

                    // The new rating is pushed to observers and also written into the current
                    // film, if there is one.
                    it.durationSource.k(rating.rating)
                    it.currentFilm?.rating = rating.rating
                }
            }
            6 -> {
                (target as FeedbackViewModel).let {
                    val response = t as NextPrevList
                    // Filter ordinal 0 keeps likes only, 1 keeps dislikes only, any other keeps all.
                    val data = response.results.filter { feedback ->
                        when (it.filterType.ordinal) {
                            0 -> feedback.like
                            1 -> !feedback.like
                            else -> true
                        }
                    }
                    it.feedbackAdapter.g(it.feedbackAdapter.d(), data)
                    // Clearing the request and advancing the page lets the next load ask for the
                    // following page.
                    it.loadRequest = null
                    it.page++
                }
            }
            else -> {
                val error = t as Throwable
                (target as Context).showError(error)
            }
        }
    }

    override fun f(
        itemViewHolder: s0_2.a_2?,
        item: Any?,
        rowViewHolder: z0_2.b_2,
        row: Any?,
    ) {
        val that = target as WatchFragment
        val position = (rowViewHolder as a0_2.e_2).p.getSelectedPosition()
        val rowItem = (row as ListRow).a()
        // Each row loads its next page once the selection is within three items of its end.
        if (rowItem == 0L) {
            // Rows with fewer than 10 items never load more.
            if (that.viewModel.durationSource.d() >= 10) {
                // With 10 items this fires at position 8 or 9, since it needs position > 7.
                if (position > that.viewModel.durationSource.d() - 3) {
                    // This returns from the whole method while a load is running, so no second
                    // request starts.
                    if (that.viewModel.isLoading) return
                    if (that.viewModel.hasMoreHistory) that.viewModel.loadHistory(false)
                }
            }
        } else if (rowItem == 1L) {
            // pendingIds makes the analytics event fire once per row, the first time selection
            // moves past the first item.
            if (!that.pendingIds.contains(rowItem)) {
                if (position > 0) {
                    that.viewModel.analytics.logEvent(21)
                    that.pendingIds.add(rowItem)
                }
            }
            if (that.viewModel.seriesAdapter.d() >= 10) {
                if (position > that.viewModel.seriesAdapter.d() - 3) {
                    if (that.viewModel.isLoading) return
                    if (that.viewModel.hasMoreSeries) that.viewModel.loadSeries(false)
                }
            }
        } else if (rowItem == 2L) {
            if (!that.pendingIds.contains(rowItem)) {
                if (position > 0) {
                    that.viewModel.analytics.logEvent(22)
                    that.pendingIds.add(rowItem)
                }
            }
            if (that.viewModel.collectionsAdapter.d() >= 10) {
                if (position > that.viewModel.collectionsAdapter.d() - 3) {
                    if (that.viewModel.isLoading) return
                    if (that.viewModel.hasMoreCollections) that.viewModel.loadCollections(false)
                }
            }
        }
    }
}
