package streams

import app.download.FullSubscriptionInfo
import app.download.ProblemType
import innova.films.android.tv.network.backmodels.base.ExpDateResponse
import io.reactivex.functions.Predicate

/** Filters of the profile's subscription check. */
object ExpDateFilters {

    /** Only a subscription without an expiry date needs the access check. */
    val withoutDate = Predicate<ExpDateResponse> { it.expDate == null }

    /** Only a limited access has something to show. */
    val withProblem = Predicate<FullSubscriptionInfo> { it.limitation.type != ProblemType.NONE }
}
