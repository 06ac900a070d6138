/*
 * Reactive consumer that runs one of three checks on each emitted value, chosen by type. A timer
 * tick closes the player once a rental date has expired. A subscription result routes to an
 * allowed or a not-allowed callback. An Apks update description decides between showing a critical
 * update, loading the page, or recording the new version in Settings. The meaning of first, second
 * and callback changes with type, so callers must pass them in the order the chosen case casts
 * them.
 */
package player;

import app.download.ApkRepository;
import app.download.FullSubscriptionInfo;
import app.download.LimitationCheckAction;
import app.download.ProblemType;
import app.download.SubscriptionManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import utils.ViewUtils;

import innova.films.android.tv.network.backmodels.base.Apks;
import innova.films.android.tv.utils.Settings;

import java.util.Date;

public final class ApkCheckCallback implements io.reactivex.functions.Consumer {
    public final int type;
    /**
     * Type 0: the PlayerViewModel; type 1: the not-allowed Function1; other types: the
     * ApkRepository.
     */
    public final Object first;
    /**
     * Type 0: the rent Date; type 1: the SubscriptionManager; other types: the showCriticalUpdate
     * Function1.
     */
    public final Object second;
    public final Function0 callback;

    public ApkCheckCallback(Object first, Object second, Function0 callback, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.callback = callback;
    }

    /**
     * Fixes type to 1 and reorders the arguments so the Function1 becomes first and the manager
     * second, matching the casts in case 1.
     */
    public ApkCheckCallback(Function0 callback, Function1 first, SubscriptionManager second) {
        this.type = 1;
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        Object obj2 = this.second;
        Object obj3 = this.first;
        Function0 actionCallback = this.callback;
        switch (i) {
            case 0:
                PlayerViewModel this$0 = (PlayerViewModel) obj3;
                Date date = (Date) obj2;
                Function0 closePlayer = actionCallback;
                // The tick value is ignored; each emission just triggers another expiry check.
                Long it = (Long) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(date, "$date");
                Intrinsics.checkNotNullParameter(closePlayer, "$closePlayer");
                ViewUtils.logDebug(this$0, "PlayerViewModel checkIsRentExpired");
                if (this$0.getTimelineHolder().isExpired(date)) {
                    ViewUtils.logDebug(this$0, "PlayerViewModel rent expired");
                    closePlayer.invoke();
                    return;
                }
                return;
            case 1:
                Function0 allowedCallback = actionCallback;
                Function1 notAllowedCallback = (Function1) obj3;
                SubscriptionManager this$02 = (SubscriptionManager) obj2;
                FullSubscriptionInfo it2 = (FullSubscriptionInfo) obj;
                Intrinsics.checkNotNullParameter(allowedCallback, "$allowedCallback");
                Intrinsics.checkNotNullParameter(notAllowedCallback, "$notAllowedCallback");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Only a paid subscription with no limitation passes; a free one goes to
                // notAllowedCallback even when it has no limitation problem.
                if (!it2.isFree() && it2.getLimitation().getType() == ProblemType.NONE) {
                    allowedCallback.invoke();
                    return;
                } else {
                    notAllowedCallback.invoke(new LimitationCheckAction(this$02, it2));
                    return;
                }
            default:
                ApkRepository this$03 = (ApkRepository) obj3;
                Function1 showCriticalUpdate = (Function1) obj2;
                Function0 loadPage = actionCallback;
                Apks it3 = (Apks) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(showCriticalUpdate, "$showCriticalUpdate");
                Intrinsics.checkNotNullParameter(loadPage, "$loadPage");
                Settings settings = Settings.INSTANCE;
                if (!Intrinsics.areEqual(settings.getBuildVariant(), "yandex") && this$03.isVersionNewer("3.18.0", it3.getVersion())) {
                    if (!Intrinsics.areEqual(it3.getRequired(), Boolean.TRUE)) {
                        String min_version = it3.getMin_version();
                        // A missing min_version is compared as 0.0.0.
                        if (!this$03.isVersionNewer("3.18.0", min_version == null ? "0.0.0" : min_version)) {
                            // A null stored version, or one equal to the offered version, ends
                            // here with no callback; for example, stored 3.19.0 with offered
                            // 3.19.0 invokes nothing.
                            if (settings.getLatestNewVersion() != null && !Intrinsics.areEqual(settings.getLatestNewVersion(), it3.getVersion())) {
                                String latestNewVersion = settings.getLatestNewVersion();
                                Intrinsics.checkNotNull(latestNewVersion);
                                if (this$03.isVersionNewer(latestNewVersion, it3.getVersion())) {
                                    loadPage.invoke();
                                    return;
                                }
                            }
                            return;
                        }
                    }
                    showCriticalUpdate.invoke(it3);
                    return;
                }
                // Reached when the build variant is the excluded one or the first isVersionNewer
                // test fails; the offered version is saved as the latest one, which the
                // stored-version check above later compares against, and the update fragment flag
                // is raised.
                settings.setShowUpdateFragment(true);
                settings.setLatestNewVersion(it3.getVersion());
                return;
        }
    }
}
