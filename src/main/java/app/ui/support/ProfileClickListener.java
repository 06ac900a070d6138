/*
 * Handles clicks on ProfileActivity buttons, with action choosing one of three branches. Action 0
 * opens the view model's market link with an ACTION_VIEW intent. Action 1 and every other value
 * check whether Settings reports the "site" build variant: if so they call requestUpdate or
 * updateButtonsState on the activity, and if not they start ApkInstructionsActivity.
 */
package app.ui.support;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import utils.ViewUtils;
import innova.films.android.tv.ui.activity.ApkInstructionsActivity;
import innova.films.android.tv.ui.activity.profile.ProfileActivity;
import innova.films.android.tv.utils.Settings;

public final class ProfileClickListener implements View.OnClickListener {

    public final ProfileActivity activity;

    public ProfileClickListener(
        ProfileActivity activity,
        int action
    ) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Read on every click. Only 0 and 1 have their own branches, and any other value, negative
     * ones included, falls through to default.
     */
    public final int action;

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0: {
                // Open the store link, or tell the user that Google Play is missing
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(activity.getViewModel().getMarketLink()));
                // unit stays null unless the intent was started, so it works as the success flag
                // for the toast check below.
                Unit unit = null;
                // resolveActivity returns null when no installed app can handle the link, which
                // avoids an ActivityNotFoundException from startActivity.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    ViewUtils.showToast(activity, "Не удалось открыть ссылку. На устройстве отсутствует Google Play");
                }
                break;
            }
            case 1: {
                // Site builds handle this themselves, others show the APK instructions
                if (Intrinsics.areEqual(Settings.INSTANCE.getBuildVariant(), "site")) {
                    activity.requestUpdate();
                } else {
                    // A null options bundle starts the activity with the default launch options.
                    ContextCompat.startActivity(
                        activity,
                        new Intent(activity, ApkInstructionsActivity.class),
                        null
                    );
                }
                break;
            }
            default: {
                // Site builds handle this themselves, others show the APK instructions
                if (Intrinsics.areEqual(Settings.INSTANCE.getBuildVariant(), "site")) {
                    activity.updateButtonsState();
                } else {
                    ContextCompat.startActivity(
                        activity,
                        new Intent(activity, ApkInstructionsActivity.class),
                        null);
                }
                break;
            }
        }
   }
}
