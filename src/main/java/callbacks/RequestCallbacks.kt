package callbacks

import innova.films.android.tv.network.backmodels.base.Window
import innova.films.android.tv.utils.Settings
import io.reactivex.functions.Consumer
import utils.ViewUtils

/** Result and error consumers of the launch screen's requests. */
object RequestCallbacks {

    /** The site's domain, which the QR codes, documents and payment links are built on. */
    @JvmField
    val WINDOW_RESULT = Consumer<Window> { window -> Settings.domen = window.domain }

    @JvmField
    val WINDOW_ERROR = Consumer<Throwable> { error -> ViewUtils.logError(this, "window4: $error") }

    @JvmField
    val LOGIN_ERROR = Consumer<Throwable> { error -> ViewUtils.logError(this, "guest login: $error") }
}
