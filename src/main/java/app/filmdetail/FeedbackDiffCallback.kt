/*
 * DiffUtil callback for feedback lists: two items match when their ids are equal, and a matched
 * item counts as unchanged only when the whole objects are equal.
 */
package app.filmdetail

import androidx.recyclerview.widget.DiffUtil
import innova.films.android.tv.network.backmodels.base.Feedback

object FeedbackDiffCallback : DiffUtil.ItemCallback<Feedback>() {
    override fun areContentsTheSame(oldItem: Feedback, newItem: Feedback): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Feedback, newItem: Feedback): Boolean {
        return oldItem.id == newItem.id
    }

}
