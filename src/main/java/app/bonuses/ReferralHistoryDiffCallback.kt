/*
 * Diff rules for history rows that report every pair as different items, so each submitted list
 * replaces all rows.
 */
package app.bonuses

import androidx.recyclerview.widget.DiffUtil

object ReferralHistoryDiffCallback : DiffUtil.ItemCallback<ReferralHistoryEvent>() {

    override fun areItemsTheSame(oldItem: ReferralHistoryEvent, newItem: ReferralHistoryEvent): Boolean = false

    override fun areContentsTheSame(oldItem: ReferralHistoryEvent, newItem: ReferralHistoryEvent): Boolean = false
}
