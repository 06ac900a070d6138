/*
 * Binds tariffs to focusable rows that show title, day count, full price and per-day price, and
 * keeps one row marked as selected. The selection lives in selectedIndex, the focus listener sets
 * it and bind draws it, so any change to it needs the affected rows rebound.
 */
package app.tariff

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapters.BaseListAdapter
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.Tariff
import androidx.core.content.ContextCompat

class TariffAdapter(
    val onTariffSelected: (Tariff) -> Unit
) : BaseListAdapter<Any>(TariffDiffCallback) {

    /**
     * Adapter position of the selected tariff, or null until a row first loses focus; bind
     * compares it with each row's position to pick the stroke background.
     */
    var selectedIndex: Int? = null
    var hasFocus = false
    var focusedView : View? = null

    override fun itemTypeOf(position: Int, item: Any): Int {
        (item as Tariff).run {
            return R.layout.item_tariff
        }
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        view.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            return TariffViewHolder(this)
        }
    }

    inner class TariffViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), BaseListAdapter.ViewBinder<Any?> {
        override fun bind(item: Any?) {
            val tariff = (item as Tariff?) ?: return
            itemView.apply {
                findViewById<TextView>(R.id.lineText).text = tariff.title
                findViewById<TextView>(R.id.bigNumber).text = tariff.daysCount.toString()
                // Prices are divided by 100 for display: a discountedPrice of 29900 over 30 days
                // shows 299 in full and 29900 / 30 / 100 = 9.97 per day.
                findViewById<TextView>(R.id.tariffPrice).text = context.getString(R.string.full_price, tariff.discountedPrice / 100)
                findViewById<TextView>(R.id.pricePerDay).text = context.getString(R.string.price_per_day, ((tariff.discountedPrice.toFloat() / tariff.daysCount) / 100F))

                if (bindingAdapterPosition == selectedIndex) findViewById<LinearLayout>(R.id.tariffLayout).background = ContextCompat.getDrawable(context,
                    R.drawable.bg_stroke_in_focus) else findViewById<LinearLayout>(R.id.tariffLayout).background = ContextCompat.getDrawable(context,
                    R.drawable.bg_stroke_not_in_focus)

                // Selection moves when a row loses focus, not when it gains it; rebinding both the
                // previous and the new position redraws both backgrounds.
                setOnFocusChangeListener{_, v -> if(!v) {val previousIndex = selectedIndex; selectedIndex = bindingAdapterPosition; onTariffSelected(tariff); previousIndex?.let { if (it != selectedIndex) notifyItemChanged(it) }; notifyItemChanged(selectedIndex?: return@setOnFocusChangeListener)}}
            }
        }
    }
}
