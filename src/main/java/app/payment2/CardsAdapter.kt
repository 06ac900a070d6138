/*
 * Shows user cards as rows of one layout, with the delete area shown or hidden by deleteEnabled
 * and each card's mask text. Rows are made focusable, and click and focus handling go to listeners
 * built with the adapter itself, the row and the bound item.
 */
package app.payment2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.support.ProfileFocusListener
import adapters.BaseListAdapter
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.UserCard
import innova.films.android.tv.network.socket.MultiClickListener
import utils.ViewUtils

class CardsAdapter(
    val deleteEnabled: Boolean,
    val onDeleteClick: (UserCard) -> Unit,
    val onCardClick: (UserCard) -> Unit
) : BaseListAdapter<UserCard>(CardDiffCallback) {

    /**
     * Every item uses the same layout, so the layout id serves as the only view type.
     */
    override fun itemTypeOf(position: Int, item: UserCard): Int = R.layout.item_user_card

    override fun createViewHolder(view: View) =
        CardViewHolder(view).apply {
            // Focusable rows let directional navigation land on each card.
            view.isFocusable = true
            view.isFocusableInTouchMode = true
        }

    inner class CardViewHolder(view: View) : RecyclerView.ViewHolder(view),
        BaseListAdapter.ViewBinder<UserCard?> {
        override fun bind(item: UserCard?) {
            // A null item returns early, so a recycled row keeps its previous text and listeners.
            item ?: return
            with(itemView) {
                ViewUtils.setVisible(findViewById<ConstraintLayout>(R.id.deleteLayout), deleteEnabled)
                findViewById<TextView>(R.id.cardMask).text = item.mask
                // The listener is rebuilt on each bind so it carries the item now bound to this
                // recycled row.
                setOnClickListener(MultiClickListener(this@CardsAdapter, item, 4))
                onFocusChangeListener = ProfileFocusListener(this@CardsAdapter, this, 1)
            }
        }

    }

    private companion object {
        const val VIEW_TYPE = 0
    }
}
