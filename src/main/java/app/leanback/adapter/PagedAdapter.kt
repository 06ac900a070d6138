package app.leanback.adapter

import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.DiffUtil
import coroutines.Dispatcher
import coroutines.DispatcherRegistry
import mainthread.MainDispatcherHolder
import paging.PagingDiffer

/*
 * [ObjectAdapter] whose items are provided by a [PagingDiffer].
 */
class PagedAdapter<out T : Any>(
    presenter: Presenter,
    diffCallback: DiffUtil.ItemCallback<T>,
    mainDispatcher: Dispatcher = MainDispatcherHolder.dispatcher,
    workerDispatcher: Dispatcher = DispatcherRegistry.default
) : ObjectAdapter(presenter) {

    /**
     * Declared before the differ because properties initialize top to bottom, and the differ
     * receives this callback when it is built.
     */
    private val listUpdateCallback = ListUpdateForwarder(this)

    /**
     * Instance of differ for working with data change for notify view.
     */
    private val differ = PagingDiffer<T>(
        diffCallback,
        listUpdateCallback,
        mainDispatcher,
        workerDispatcher
    )

    /**
     * The amount of elements on this accessor.
     */
    override fun size(): Int {
        // Size is read from the differ's storage on each call, so it always matches the list the
        // differ last applied.
        return differ.differBase.storage.size()
    }

    /**
     * Return the item at position.
     */
    override operator fun get(position: Int): T {
        // The flag is raised only for the duration of the lookup.
        try {
            // Reset in finally, so an exception thrown by getItem cannot leave the flag raised.
            differ.inGetItem = true
            return differ.differBase.getItem(position)
        } finally {
            differ.inGetItem = false
        }
    }

    /*
     * Notifications of ObjectAdapter are protected; these let ListUpdateForwarder reach them.
     */

    internal fun dispatchItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        notifyItemRangeChanged(positionStart, itemCount, payload)
    }

    internal fun dispatchItemMoved(fromPosition: Int, toPosition: Int) {
        notifyItemMoved(fromPosition, toPosition)
    }

    internal fun dispatchItemRangeInserted(positionStart: Int, itemCount: Int) {
        notifyItemRangeInserted(positionStart, itemCount)
    }

    internal fun dispatchItemRangeRemoved(positionStart: Int, itemCount: Int) {
        notifyItemRangeRemoved(positionStart, itemCount)
    }
}
