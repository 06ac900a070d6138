/*
 * Shows the message with a fixed error prefix; nothing happens if the fragment is detached.
 */
package paging

import utils.ViewUtils.showToast as showMessage

class NetworkErrorLambda(val fragment: TranslationsFragment) : (String?) -> Unit {
    override fun invoke(message: String?) {
        fragment.context?.let { showMessage(it, "Сетевая ошибка: $message") }
    }
}
