/*
 * Compares user cards for list diffing; both checks always answer false, so every submitted list
 * rebinds all rows.
 */
package app.payment2

import androidx.recyclerview.widget.DiffUtil
import innova.films.android.tv.network.backmodels.base.UserCard

object CardDiffCallback : DiffUtil.ItemCallback<UserCard>() {
    override fun areItemsTheSame(oldItem: UserCard, newItem: UserCard) = false
    override fun areContentsTheSame(oldItem: UserCard, newItem: UserCard) = false
}
