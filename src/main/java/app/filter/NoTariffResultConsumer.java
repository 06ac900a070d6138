/*
 * Result handler for NoTariffActivity, with the index choosing the branch. Indices 0 and 1 receive
 * subscription info and restart MainActivity as a new task, carrying over the extras this activity
 * was started with. Any other index receives a Window and loads one of its two QR images into the
 * activity's QR view, choosing by the activity's problem type. It also shows the Settings domain
 * in a text view beside the image.
 */
package app.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ArrayFactory;
import app.download.FullSubscriptionInfo;
import utils.ViewUtils;
import innova.films.android.tv.R;
import innova.films.android.tv.network.backmodels.base.Window;
import innova.films.android.tv.ui.activity.MainActivity;
import innova.films.android.tv.ui.activity.NoTariffActivity;
import innova.films.android.tv.utils.Settings;
import kotlin.jvm.internal.Intrinsics;

public final class NoTariffResultConsumer implements pd.c_2 {
    public final int index;
    public final NoTariffActivity activity;

    public NoTariffResultConsumer(NoTariffActivity noTariffActivity, int i) {
        this.index = i;
        this.activity = noTariffActivity;
    }

    @Override
    public final void d(Object obj) {
        switch (this.index) {
            case 0:
                Activity activity = this.activity;
                // The subscription object is cast but never read; its arrival alone triggers the
                // move to MainActivity.
                FullSubscriptionInfo subInfo = (FullSubscriptionInfo) obj;
                NoTariffActivity this$0 = NoTariffActivity.NO_ACTIVITY;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, MainActivity.class);
                Bundle extras = activity.getIntent().getExtras();
                // Extras are copied only when present. Without them, MainActivity starts with
                // none.
                if (extras != null) {
                    intent.putExtras(extras);
                }
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent.addFlags(268468224));
                return;
            case 1:
                // Behaves the same as index 0.
                Activity activity2 = this.activity;
                FullSubscriptionInfo subInfo2 = (FullSubscriptionInfo) obj;
                NoTariffActivity this$02 = NoTariffActivity.NO_ACTIVITY;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intent intent2 = new Intent(activity2, MainActivity.class);
                Bundle extras2 = activity2.getIntent().getExtras();
                if (extras2 != null) {
                    intent2.putExtras(extras2);
                }
                activity2.startActivity(intent2.addFlags(268468224));
                return;
            default:
                NoTariffActivity this$03 = this.activity;
                Window window = (Window) obj;
                NoTariffActivity noTariffActivity = NoTariffActivity.NO_ACTIVITY;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                int i = this$03.getProblem().type;
                // The problem type goes through the activity's enum switch table. Only mapping
                // result 1 takes the login QR path; every other result, including an unmapped
                // value, takes the tariff QR path.
                switch (NoTariffActivity.WhenMappings.$EnumSwitchMapping$0[ArrayFactory.ordinal(i)]) {
                    case 1:
                        ImageView imgQr = this$03.getQrImageView();
                        Intrinsics.checkNotNullExpressionValue(imgQr, "imgQr");
                        String qrcodeLogin = window.getQrcodeLogin();
                        ViewUtils.loadImage(imgQr, qrcodeLogin, null, null);
                        ((TextView) this$03.findCachedView(R.id.tvSite)).setText(Settings.INSTANCE.getDomen2());
                        return;
                    default:
                        ImageView imgQr2 = this$03.getQrImageView();
                        Intrinsics.checkNotNullExpressionValue(imgQr2, "imgQr");
                        String qrcodeTariff = window.getQrcodeTariff();
                        ViewUtils.loadImage(imgQr2, qrcodeTariff, null, null);
                        ((TextView) this$03.findCachedView(R.id.urlTv)).setText(Settings.INSTANCE.getDomen2());
                        return;
                }
        }
    }
}
