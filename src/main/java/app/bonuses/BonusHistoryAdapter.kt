/*
 * Binds the bonus history list. Each ReferralHistoryEvent becomes one non-focusable
 * item_history_bonus row, and its text and icon depend on the event type.
 * ReferralHistoryDiffCallback diffs the rows. BonusHistoryViewHolder.bind looks up the row's views
 * with findViewById and fills them on every bind. Accrual events get a plus-prefixed summary of
 * days and films, and bonus purchases get a formatted sentence with parts set in a custom font and
 * white colour.
 */
package app.bonuses

import adapters.BaseListAdapter
import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import extensions.formatDaysCount
import extensions.formatFilmsCount
import app.download.CustomTypefaceSpan
import innova.films.android.tv.R

class BonusHistoryAdapter:
    BaseListAdapter<ReferralHistoryEvent>(ReferralHistoryDiffCallback) {

    /**
     * Every item gets the same view type, the item_history_bonus layout id, whatever its event
     * type.
     */
    override fun itemTypeOf(position: Int, item: ReferralHistoryEvent): Int = R.layout.item_history_bonus

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        // Rows cannot take focus, so focus never lands on a history entry.
        view.isFocusable = false
        view.isFocusableInTouchMode = false
        return BonusHistoryViewHolder(view)
    }

    inner class BonusHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view),
        BaseListAdapter.ViewBinder<ReferralHistoryEvent?> {
        @SuppressLint("SetTextI18n")
        override fun bind(item: ReferralHistoryEvent?) {
            // A null item leaves the recycled row as it was.
            item?.let { model ->
                itemView.run {
                    when(model.type) {
                        ReferralHistoryEvent.PurchaseType.REFERRAL_ACCRUALS -> {
                            val days = model.daysCount?.let {
                                context.getString(R.string.bonuses_referral_accruals_days, context.resources.formatDaysCount(it))
                            }
                            // The separator is used only when both counts exist. Both present
                            // gives "+ <days>\n+ <films>", only days gives "+ <days>", and neither
                            // gives just "+ ".
                            val specSymbol = if ((model.daysCount != null) && (model.filmsCount != null)) "\n+ " else ""
                            val films = model.filmsCount?.let {
                                context.getString(R.string.bonuses_referral_accruals_films, context.resources.formatFilmsCount(it))
                            }
                            findViewById<TextView>(R.id.bonusInfo).text = "+ ${days ?: ""}$specSymbol${films ?: ""}"
                            findViewById<TextView>(R.id.eventInfo).text = context.getString(R.string.friend_accept_referral_rules)
                            findViewById<ImageView>(R.id.historyType).setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_history_get_bonus
                                )
                            )
                        }
                        // This branch sets only eventInfo and the icon; bonusInfo is not written
                        // here.
                        ReferralHistoryEvent.PurchaseType.BUY_FILM_BY_BONUSES -> {
                            val context = context
                            // When getFont returns null, the whole styling block is skipped,
                            // including setting eventInfo, but the icon below is still set.
                            ResourcesCompat.getFont(context, R.font.euclid_circular_b_medium)
                                ?.let { font ->

                                    val whiteColor = itemView.resources.getColor(R.color.white)

                                    val filmName = model.usedForFilm?.filmName ?: ""
                                    val spannableString = SpannableString(
                                        context.getString(
                                            R.string.bonuses_film_buy_text,
                                            filmName
                                        )
                                    )

                                    // The font spans use fixed offsets. The first covers index 14
                                    // up to 14 + filmName.length + 3, and the second covers the
                                    // last six characters. For example, a 5-character film name
                                    // styles indices 14 to 21 (end 22 exclusive), and a
                                    // 40-character formatted string also styles 34 to 39.
                                    spannableString.setSpan(
                                        CustomTypefaceSpan("", font),
                                        14,
                                        (14 + filmName.length + 3),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )

                                    spannableString.setSpan(
                                        CustomTypefaceSpan("", font),
                                        spannableString.length - 6,
                                        spannableString.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )

                                    // The colour spans repeat the font spans' ranges, so the same
                                    // parts are both white and in the medium font.
                                    spannableString.setSpan(
                                        ForegroundColorSpan(whiteColor),
                                        14,
                                        14 + filmName.length + 3,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )

                                    spannableString.setSpan(
                                        ForegroundColorSpan(whiteColor),
                                        spannableString.length - 6,
                                        spannableString.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    findViewById<TextView>(R.id.eventInfo).text = spannableString
                                }
                            findViewById<ImageView>(R.id.historyType).setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_history_buy_by_bonus
                                )
                            )
                        }
                    }
                    // A null createdAt leaves the date view as it was; otherwise the date string
                    // is shown exactly as received.
                    model.createdAt?.let { eventDate ->
                        findViewById<TextView>(R.id.dateInfo).text = eventDate
                    }
                }
            }
        }

    }
}
