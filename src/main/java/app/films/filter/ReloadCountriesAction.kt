/*
 * Callback that triggers the onSerialsClick handler of the given FilterButtons.
 */
package app.films.filter

class ReloadCountriesAction(val filterButtons: FilterButtons) : () -> Unit {
    override fun invoke() {
        filterButtons.onSerialsClick.invoke()
    }
}
