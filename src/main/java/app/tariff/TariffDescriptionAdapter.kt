/*
 * Shows tariff description options as non-focusable rows, each with an icon and a text line, so
 * remote focus passes over the list.
 */
package app.tariff

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import adapters.BaseListAdapter
import com.google.android.material.textview.MaterialTextView
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.TariffMobileDescriptionOption

class TariffDescriptionAdapter : BaseListAdapter<Any>(TariffDescriptionDiffCallback) {
    override fun itemTypeOf(position: Int, item: Any): Int {
        (item as TariffMobileDescriptionOption).run { return R.layout.item_tariff_description}
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        view.isFocusable = false
        view.isFocusableInTouchMode = false
        return DescriptionViewHolder(view)
    }

    inner class DescriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), BaseListAdapter.ViewBinder<Any?> {

        override fun bind(item: Any?) {
           (item as TariffMobileDescriptionOption?)?.let {
               itemView.apply {
                   findViewById<MaterialTextView>(R.id.descr).apply {
                       text = it.text
                   }
                   // Glide loads the option's icon when it is non-empty and falls back to the
                   // bundled blue mark drawable when it is null or empty.
                   com.bumptech.glide.Glide.with(context).load(it.icon.takeIf { it.isNullOrEmpty().not() } ?: R.drawable.ic_blue_mark).into(findViewById<ImageView>(R.id.descrImg))
               }
           }
        }
    }

}
