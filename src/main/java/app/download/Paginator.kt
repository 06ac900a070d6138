package app.download

class Paginator<T> {

    var page = 1
    var nextPageFn: ((Int) -> md.m_2<T>?)? = null
    var loading = false

    fun nextPage(): md.m_2<T>? {
        if (!loading) {
            loading = true
            return nextPageFn?.invoke(page++)?.let {
                zd.b_2(zd.d(it, FlagResetTask(this, 0)), FlagResetTask(this, 1))
            }
        } else {
            return null
        }
    }
}
