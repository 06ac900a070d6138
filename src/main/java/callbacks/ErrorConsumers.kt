package callbacks

import io.reactivex.functions.Consumer
import utils.ViewUtils

/** Error consumers of the home screen's requests: a failure is only logged. */
object ErrorConsumers {

    @JvmField
    val iWatchError = Consumer<Throwable> { error -> ViewUtils.logError(this, "iWatch: $error") }

    @JvmField
    val apkError = Consumer<Throwable> { error -> ViewUtils.logError(this, "apk: $error") }
}
