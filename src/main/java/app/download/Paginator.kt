/*
 * Hands out one page request at a time. page starts at 1 and goes up each time nextPageFn is
 * called, and while loading is true nextPage returns null.
 */
package app.download

import io.reactivex.Single as m_2

class Paginator<T> {

    var page = 1
    var nextPageFn: ((Int) -> m_2<T>?)? = null
    var loading = false

    fun nextPage(): m_2<T>? {
        if (!loading) {
            loading = true
            return nextPageFn?.invoke(page++)?.let {
                it.doOnSuccess(FlagResetTask(this, 0)).doOnError(FlagResetTask(this, 1))
            }
        } else {
            return null
        }
    }
}
