/*
 * Checks the user's subscription state and routes the outcome to screens. loadSubscriptionInfo
 * zips two requests: the subscribe check, whose recognised refusals become a ProblemInfo, and the
 * subscription lookup, turned into a free flag. observeSubscription subscribes to that result,
 * sending success to ApkCheckCallback and errors to one of two callbacks. startNoTariffActivity
 * opens the no-tariff screen from the application context.
 */
package app.download

import android.app.Application
import android.content.Intent
import app.filter.Problem
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.NetworkErrorThrowable
import innova.films.android.tv.ui.activity.NoTariffActivity
import innova.films.android.tv.utils.Settings
import player.ApkCheckCallback
import io.reactivex.Completable as a_2
import io.reactivex.Single as m_2
import io.reactivex.disposables.Disposable as b_2
import java.util.Objects

class SubscriptionManager(val api: Api, val application: Application) {

    fun checkSubscribe(): a_2 {
        // A missing installation id is sent as an empty string.
        val map = hashMapOf(Pair("installation_unique_id", Settings.installationUniqueId.orEmpty()))
        return Api.request(api.userCheckSubscribe(map))
    }

    /**
     * The returned Disposable is the only handle on this subscription; disposing it stops the
     * result from reaching any callback.
     */
    fun observeSubscription(showMainMenu: () -> Unit, reportInstalledApkVersionHolder: (() -> Unit) -> Unit, prepareFiles: (String) -> Unit, startDownload: (String) -> Unit): b_2 {
        val subscriptionInfo = loadSubscriptionInfo()
        val observer = subscriptionInfo.subscribe(
            ApkCheckCallback(showMainMenu, reportInstalledApkVersionHolder, this),
            { error ->
                // Network errors and the others go to separate callbacks, each with the message only
                if (error !is NetworkErrorThrowable) {
                    prepareFiles(error.message.orEmpty())
                } else {
                    startDownload(error.message)
                }
            }
        )
        return observer
    }

    fun loadSubscriptionInfo(): m_2<FullSubscriptionInfo> {
        val noProblem = m_2.just(ProblemInfo(ProblemType.NONE, null))
        // A completed check yields ProblemType.NONE. A refusal that toProblemInfo recognises
        // becomes a value, so the zip can still succeed, while any other error is rethrown and
        // fails the zip.
        val subscriptionLimits: m_2<ProblemInfo> =
            checkSubscribe().andThen(noProblem).onErrorReturn { toProblemInfo(it) }
        // no active subscription counts as free
        val subscription: m_2<Boolean> = Api.request(api.userSubscription()).map { it.body()?.isActive != true }
        Objects.requireNonNull(subscription, "source2 is null")
        // combines the limits with the free-subscription flag
        val checkSubsriptionSingle: m_2<FullSubscriptionInfo> =
            m_2.zip(subscriptionLimits, subscription) { limits: ProblemInfo, isFree: Boolean -> FullSubscriptionInfo(isFree, limits) }
        return checkSubsriptionSingle
    }

    /**
     * A refused check names the limitation: the backend's own description when it sends one, 403
     * for no paid tariff, 406 for a frozen one. Any other error goes on to the subscriber.
     */
    private fun toProblemInfo(error: Throwable): ProblemInfo {
        if (error is NetworkErrorThrowable) {
            val details = error.tryToGetTariffExtraErrorFromNetworkErrorThrowable()
            if (details != null) return ProblemInfo(ProblemType.EXTRA_ERROR, details)
            if (error.code == 403) return ProblemInfo(ProblemType.NOT_PAID, null)
            if (error.code == 406) return ProblemInfo(ProblemType.FROZEN, null)
        }
        // For example, a NetworkErrorThrowable with code 500 and no tariff details ends up here
        // and is rethrown.
        throw error
    }

    fun startNoTariffActivity(problem: Problem) {
        // Nothing is started when the application context is null.
        application.applicationContext?.let {
            val intent = Intent(it, NoTariffActivity::class.java).putExtra("problem", problem)
            if (problem.type == 2) {
                intent.addFlags(268468224)
            } else {
                intent.addFlags(268435456)
            }
            it.startActivity(intent)
        }
    }

}
