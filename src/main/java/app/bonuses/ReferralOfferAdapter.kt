/*
 * Shows referral offers as non-focusable item_bonus_offer rows. Each row is a single description
 * line built from the tariff name and the film and day counts, with its middle part greyed.
 */
package app.bonuses

import adapters.BaseListAdapter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import extensions.formatDaysCount
import extensions.formatFilmsCount
import innova.films.android.tv.R

class ReferralOfferAdapter:
    BaseListAdapter<ReferralOfferModel>(ReferralOfferDiffCallback) {

    override fun itemTypeOf(position: Int, item: ReferralOfferModel): Int = R.layout.item_bonus_offer

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        view.isFocusable = false
        view.isFocusableInTouchMode = false
        return ReferralOfferViewHolder(view)
    }

    inner class ReferralOfferViewHolder(view: View) : RecyclerView.ViewHolder(view),
        BaseListAdapter.ViewBinder<ReferralOfferModel?> {
        override fun bind(item: ReferralOfferModel?) {
            item?.let {m ->
                itemView.run {
                    // When both counts are present they are joined with " и ", so films 3 and days
                    // 30 give "<films> и <days> к подписке". A single count stands alone, and with
                    // neither count only the prefix and a trailing space remain.
                    val specSymbol = if ((m.daysCount != null) && (m.filmsCount != null)) " и " else ""
                    val films = m.filmsCount?.let { context.resources.formatFilmsCount(it) }
                    val days = m.daysCount?.let { context.resources.formatDaysCount(it) + " к подписке" }

                    // A null tariffName leaves empty quotes.
                    val secondPart = " ·  Друг купил подписку  \"${m.tariffName ?: ""}\" -"

                    val spec = "$secondPart ${films ?: ""}$specSymbol${days ?: ""}"

                    val greyColor = resources.getColor(R.color.grey_mid_2)

                    // The grey range starts at index 2, so the leading space and bullet keep the
                    // default colour. It ends at secondPart.length, so the counts after it stay in
                    // the default colour too.
                    val spannableString = SpannableString(spec)

                    // Grey out the "friend bought subscription" part after the leading bullet
                    spannableString.setSpan(
                        ForegroundColorSpan(greyColor),
                        2,
                        secondPart.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    findViewById<MaterialTextView>(R.id.descr).text = spannableString
                }
            }
        }

    }

}
