/*
 * Callback that triggers the onAllClick handler of the given FilterButtons.
 */
package app.films.filter

class ReloadGenresAction(val filterButtons: FilterButtons) : () -> Unit {
    override fun invoke() {
        filterButtons.onAllClick.invoke()
    }
}
