package mappers

import app.download.FullSubscriptionInfo
import app.download.ProblemType
import io.reactivex.functions.Function

object SubscriptionMapper {

    /** The limitation found by the access check. */
    @JvmField
    val toProblemType = Function<FullSubscriptionInfo, ProblemType> { it.limitation.type }
}
