package app.films.filter

/**
 * The filter panel's type and countries buttons, as the Reload*Action wrappers read them.
 */
interface FilterButtons {
    val onAllClick: () -> Unit
    val onSerialsClick: () -> Unit
    val onFilmsClick: () -> Unit
    val onCountriesClick: () -> Unit
}
