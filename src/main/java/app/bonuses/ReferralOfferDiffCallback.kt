/*
 * Diff rules for offer rows that report every pair as different items, so each submitted list
 * replaces all rows.
 */
package app.bonuses

import androidx.recyclerview.widget.DiffUtil

object ReferralOfferDiffCallback : DiffUtil.ItemCallback<ReferralOfferModel>() {

    override fun areItemsTheSame(oldItem: ReferralOfferModel, newItem: ReferralOfferModel): Boolean = false

    override fun areContentsTheSame(oldItem: ReferralOfferModel, newItem: ReferralOfferModel): Boolean = false
}
