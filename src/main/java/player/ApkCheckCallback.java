package player;

import app.download.ApkRepository;
import app.download.FullSubscriptionInfo;
import app.download.LimitationCheckAction;
import app.download.ProblemType;
import app.download.SubscriptionManager;

import db.Intrinsics;

import innova.films.android.tv.network.backmodels.base.Apks;
import innova.films.android.tv.utils.Settings;

import java.util.Date;

/**
 * Handles three kinds of results chosen by type. The three-argument constructor fixes type 1 and
 * stores its arguments in a different order.
 */
public final class ApkCheckCallback implements pd.c_2 {
    public final int type;
    public final Object first;
    public final Object second;
    public final rf.a_2 callback;

    public ApkCheckCallback(Object first, Object second, rf.a_2 callback, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.callback = callback;
    }

    public ApkCheckCallback(rf.a_2 callback, rf.l_2 first, SubscriptionManager second) {
        this.type = 1;
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void d(Object obj) {
        int i = this.type;
        Object obj2 = this.second;
        Object obj3 = this.first;
        rf.a_2 actionCallback = this.callback;
        switch (i) {
            case 0:
                PlayerViewModel this$0 = (PlayerViewModel) obj3;
                Date date = (Date) obj2;
                rf.a_2 closePlayer = actionCallback;
                // The emitted value is unused; only the date decides.
                Long it = (Long) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(date, "$date");
                Intrinsics.checkNotNullParameter(closePlayer, "$closePlayer");
                m9.b_2.p0(this$0, "PlayerViewModel checkIsRentExpired");
                // The player is closed only once the rent has expired. Otherwise nothing happens.
                if (this$0.timelineHolder.isExpired(date)) {
                    m9.b_2.p0(this$0, "PlayerViewModel rent expired");
                    closePlayer.d();
                    return;
                }
                return;
            case 1:
                rf.a_2 allowedCallback = actionCallback;
                rf.l_2 notAllowedCallback = (rf.l_2) obj3;
                SubscriptionManager this$02 = (SubscriptionManager) obj2;
                FullSubscriptionInfo it2 = (FullSubscriptionInfo) obj;
                Intrinsics.checkNotNullParameter(allowedCallback, "$allowedCallback");
                Intrinsics.checkNotNullParameter(notAllowedCallback, "$notAllowedCallback");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Allowed only for non-free content with no limitation. Free content also takes
                // the not-allowed path.
                if (!it2.isFree && it2.limitation.type == ProblemType.NONE) {
                    allowedCallback.d();
                    return;
                } else {
                    notAllowedCallback.b(new LimitationCheckAction(this$02, it2));
                    return;
                }
            default:
                ApkRepository this$03 = (ApkRepository) obj3;
                rf.l_2 showCriticalUpdate = (rf.l_2) obj2;
                rf.a_2 loadPage = actionCallback;
                Apks it3 = (Apks) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(showCriticalUpdate, "$showCriticalUpdate");
                Intrinsics.checkNotNullParameter(loadPage, "$loadPage");
                Settings settings = Settings.INSTANCE;
                // The yandex variant, and any server version that isVersionNewer does not report
                // against 3.18.0, only marks the update screen and stores that version.
                if (!Intrinsics.areEqual(settings.getBuildVariant(), "yandex") && this$03.isVersionNewer("3.18.0", it3.getVersion())) {
                    // A required flag of exactly TRUE, or a qualifying min_version, leads to the
                    // critical update. A missing min_version is treated as "0.0.0".
                    if (!Intrinsics.areEqual(it3.getRequired(), Boolean.TRUE)) {
                        String min_version = it3.getMin_version();
                        if (!this$03.isVersionNewer("3.18.0", min_version == null ? "0.0.0" : min_version)) {
                            // An optional update loads the page only when a stored version exists,
                            // differs from the server's and isVersionNewer reports the server's
                            // against it. Without a stored version nothing happens.
                            if (settings.getLatestNewVersion() != null && !Intrinsics.areEqual(settings.getLatestNewVersion(), it3.getVersion())) {
                                String latestNewVersion = settings.getLatestNewVersion();
                                Intrinsics.checkNotNull(latestNewVersion);
                                if (this$03.isVersionNewer(latestNewVersion, it3.getVersion())) {
                                    loadPage.d();
                                    return;
                                }
                            }
                            return;
                        }
                    }
                    showCriticalUpdate.b(it3);
                    return;
                }
                settings.setShowUpdateFragment(true);
                settings.setLatestNewVersion(it3.getVersion());
                return;
        }
    }
}
