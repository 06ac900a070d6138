package app.download

import android.app.Application
import android.content.Intent
import app.filter.Problem
import app.filter.ResponseMapper
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.socket.SwitchingCallback
import innova.films.android.tv.ui.activity.NoTariffActivity
import innova.films.android.tv.utils.Settings
import player.ApkCheckCallback
import java.util.Objects

class SubscriptionManager(val api: Api, val application: Application) {

    fun checkSubscribe(): md.a_2 {
        val map = mapOf(Pair("installation_unique_id", Settings.installationUniqueId2))
        return Api.request(api.userCheckSubscribe(map))
    }

    fun observeSubscription(showMainMenu: () -> Unit, reportInstalledApkVersionHolder: (() -> Unit) -> Unit, prepareFiles: (String) -> Unit, startDownload: (String) -> Unit): od.b_2 {
        val subscriptionInfo = loadSubscriptionInfo()
        val observer = td.e_2<FullSubscriptionInfo>(
            ApkCheckCallback(showMainMenu, reportInstalledApkVersionHolder, this),
            SwitchingCallback(prepareFiles, startDownload, 10)
        )
        subscriptionInfo.a(observer)
        return observer
    }

    fun loadSubscriptionInfo(): md.m_2<FullSubscriptionInfo> {
        val noProblem = md.m_2.g(ProblemInfo(ProblemType.NONE, null))
        val subscriptionLimits: md.m_2<ProblemInfo> =
            ge.a_2.b(zd.i_2(checkSubscribe().b(noProblem), ResponseMapper(this, 7)))
        val subscription: md.m_2<Boolean> = Api.request(api.userSubscription())
        Objects.requireNonNull(subscription, "source2 is null")
        // combines the limits with the free-subscription flag
        val zipper = rd.a_2.a_3 { limits: ProblemInfo, isFree: Boolean -> FullSubscriptionInfo(isFree, limits) }
        val sources = arrayOf<md.o_2<*>>(subscriptionLimits, subscription)
        val checkSubsriptionSingle: md.m_2<FullSubscriptionInfo> = ge.a_2.b(zd.m_2(sources, zipper))
        return checkSubsriptionSingle
    }

    fun startNoTariffActivity(problem: Problem) {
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
