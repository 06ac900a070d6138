/*
 * Callback that triggers the onCountriesClick handler of the given FilterButtons.
 */
package app.films.filter

class ReloadYearsAction(val filterButtons: FilterButtons) : () -> Unit {
    override fun invoke() {
        filterButtons.onCountriesClick.invoke()
    }
}
