/*
 * Forwards each list change from the differ one-to-one to PagedAdapter's item notifications, with
 * positions, counts and payload unchanged, so adapter observers see exactly the ranges the differ
 * reported.
 */
package app.leanback.adapter

import diff.ListChangeCallback

/*
 * Passes list changes reported by the differ on to the observers of [PagedAdapter].
 */
internal class ListUpdateForwarder(
    private val owner: PagedAdapter<*>
) : ListChangeCallback {

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        owner.dispatchItemRangeChanged(position, count, payload)
    }

    /**
     * A move covers a single item, so no count is forwarded.
     */
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        owner.dispatchItemMoved(fromPosition, toPosition)
    }

    override fun onInserted(position: Int, count: Int) {
        owner.dispatchItemRangeInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        owner.dispatchItemRangeRemoved(position, count)
    }
}
