/*
 * Supplies a RecyclerView ListAdapter base in which each item's view type doubles as the layout
 * resource to inflate. Subclasses map an item to a layout id and wrap the inflated view in a
 * holder. That holder must implement ViewBinder, so that binding can cast it and hand it the item
 * at its position.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T>(combinedItemDiff: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, RecyclerView.ViewHolder>(combinedItemDiff) {

    /**
     * Must return a layout resource id, because onCreateViewHolder inflates the view type
     * directly.
     */
    abstract fun itemTypeOf(position: Int, item: T): Int

    override fun getItemViewType(position: Int): Int = itemTypeOf(position, getItem(position))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewBinder<T>).bind(getItem(position))
    }


    abstract fun createViewHolder(view: View): RecyclerView.ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is the layout resource to inflate
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return createViewHolder(view)
    }

    interface ViewBinder<T> {
        fun bind(item: T)
    }
}
