package app.films.filter

/**
 * Keeps the view model's loadingNextPage flag, which holds back DPAD_DOWN, in step with the
 * loading state.
 */
class ToggleHandler(val fragment: FilterFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        fragment.viewModel.loadingNextPage = loading
    }
}
