/*
 * Callback that triggers the onFilmsClick handler of the given FilterButtons.
 */
package app.films.filter

class ReloadFilmsAction(val filterButtons: FilterButtons) : () -> Unit {
    override fun invoke() {
        filterButtons.onFilmsClick.invoke()
    }
}
