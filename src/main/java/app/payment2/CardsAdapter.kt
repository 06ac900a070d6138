package app.payment2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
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
     * All rows share one layout, so there is a single view type.
     */
    override fun itemTypeOf(position: Int, item: UserCard): Int = R.layout.item_user_card

    override fun createViewHolder(view: View) =
        CardViewHolder(view).apply {
            // Rows must be focusable, in touch mode as well, for focus changes to reach the
            // listener set in bind.
            view.isFocusable = true
            view.isFocusableInTouchMode = true
        }

    inner class CardViewHolder(view: View) : RecyclerView.ViewHolder(view),
        BaseListAdapter.ViewBinder<UserCard?> {
        override fun bind(item: UserCard?) {
            // Null items are left unbound.
            item ?: return
            with(itemView) {
                // Delete controls show only when the adapter was built with deleteEnabled.
                ViewUtils.setVisible(findViewById<ConstraintLayout>(R.id.deleteLayout), deleteEnabled)
                findViewById<TextView>(R.id.cardMask).text = item.mask
                // Listeners are recreated on each bind so they refer to the current item.
                setOnClickListener(MultiClickListener(this@CardsAdapter, item, 4))
                onFocusChangeListener = View.OnFocusChangeListener { _, itSelected ->
                    // In delete mode the delete layout and trash icon take the focus styling, with
                    // a red focused background. Otherwise the card layout, card icon tint and mask
                    // text switch between black when focused and white when not.
                    if (deleteEnabled) {
                        findViewById<ConstraintLayout>(R.id.deleteLayout).background = ContextCompat.getDrawable(context,
                            if (itSelected) R.drawable.bg_payment_variant_in_focus_red else R.drawable.bg_payment_variant_not_in_focus)
                        findViewById<AppCompatImageView>(R.id.icTrash).setImageResource(if (itSelected) R.drawable.ic_trash_red else R.drawable.ic_trash_white)
                    } else {
                        findViewById<ConstraintLayout>(R.id.cardLayout).background = ContextCompat.getDrawable(context,
                            if (itSelected) R.drawable.bg_payment_variant_in_focus else R.drawable.bg_payment_variant_not_in_focus)
                        findViewById<AppCompatImageView>(R.id.icCard).imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(context, if (itSelected) R.color.main_black else R.color.white))
                        findViewById<TextView>(R.id.cardMask).setTextColor(
                            ContextCompat.getColor(context, if (itSelected) R.color.main_black else R.color.white))
                    }
                }
            }
        }

    }

    private companion object {
        const val VIEW_TYPE = 0
    }
}
