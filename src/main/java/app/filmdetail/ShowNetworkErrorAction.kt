package app.filmdetail

import utils.ViewUtils

class ShowNetworkErrorAction(
    private val fragment: SerialFragment
) : (String) -> Unit {
    override fun invoke(message: String) {
        // A detached fragment has no context, so no toast is shown.
        fragment.context?.let { ctx ->
            ViewUtils.showToast(ctx, "Сетевая ошибка: $message")
        }
    }
}
