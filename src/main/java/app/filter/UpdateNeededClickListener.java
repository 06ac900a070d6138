/*
 * Click handler for UpdateNeededActivity's buttons, with the index chosen at construction. Index 0
 * starts the update. For the "site" build variant it first makes sure installing unknown apps is
 * allowed and storage permissions are granted, then downloads. For other variants it opens
 * ApkInstructionsActivity. Index 1 finishes the activity, index 2 calls cancelDownload, and any
 * other index opens the store link.
 */
package app.filter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import utils.ViewUtils;
import innova.films.android.tv.ui.activity.ApkInstructionsActivity;
import innova.films.android.tv.ui.activity.UpdateNeededActivity;
import innova.films.android.tv.utils.Settings;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;

public final class UpdateNeededClickListener implements View.OnClickListener {
    public final int index;
    public final UpdateNeededActivity activity;

    public UpdateNeededClickListener(UpdateNeededActivity updateNeededActivity, int i) {
        this.index = i;
        this.activity = updateNeededActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                UpdateNeededActivity this$0 = this.activity;
                int i = UpdateNeededActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (Intrinsics.areEqual(Settings.INSTANCE.getBuildVariant(), "site")) {
                    // On API 26 and later, permission to install unknown apps is granted per app.
                    // When it is missing, the user is sent to that settings page for this package,
                    // and the permission checks and download below are skipped on this click.
                    if (Build.VERSION.SDK_INT >= 26 && !this$0.getPackageManager().canRequestPackageInstalls()) {
                        Intent data = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                        Object[] format = {this$0.getPackageName()};
                        // Builds a package URI for this app, for example package:com.example.app.
                        String format2 = String.format("package:%s", Arrays.copyOf(format, format.length));
                        Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                        data = data.setData(Uri.parse(format2));
                        Intrinsics.checkNotNullExpressionValue(data, "Intent(Settings.ACTION_M\u2026      )\n                )");
                        // If no settings screen can handle the intent, a short toast (length 0) is
                        // shown and nothing else happens.
                        if (data.resolveActivity(this$0.getPackageManager()) != null) {
                            this$0.startActivityForResult(data, 1234);
                            return;
                        } else {
                            Toast.makeText(this$0, "Для установки обновления включите возмжность установки приложения из неизвестных источников в настройках системы", 0).show();
                            return;
                        }
                    }
                    // Collects every storage permission whose check result is not 0
                    // (PERMISSION_GRANTED).
                    ArrayList rejected = new ArrayList();
                    for (String permission : this$0.getStoragePermissions()) {
                        if (this$0.checkSelfPermission(permission) != 0) {
                            rejected.add(permission);
                        }
                    }
                    if (!rejected.isEmpty()) {
                        Object[] array = rejected.toArray(new String[rejected.size()]);
                        String[] rejectedStringArray = (String[]) array;
                        // Missing permissions are requested with code 103, and the download is not
                        // started on this click.
                        this$0.requestPermissions(rejectedStringArray, 103);
                    }
                    if (rejected.isEmpty()) {
                        // The download starts only when every storage permission is already
                        // granted.
                        UpdateNeededActivity.startDownload(this$0, true);
                        return;
                    }
                    return;
                }
                // Builds other than "site" never download here; they only show the instruction
                // screen.
                Intent alertBuilder = new Intent(this$0, ApkInstructionsActivity.class);
                ContextCompat.startActivity(this$0, alertBuilder, null);
                return;
            case 1:
                Activity this$02 = this.activity;
                int i2 = UpdateNeededActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.finish();
                return;
            case 2:
                UpdateNeededActivity this$03 = this.activity;
                int i3 = UpdateNeededActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.cancelDownload();
                return;
            default:
                UpdateNeededActivity this$04 = this.activity;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // The store link is opened with ACTION_VIEW only if some activity can resolve it.
                // Otherwise a toast is shown.
                Intent alertDialog = new Intent("android.intent.action.VIEW", Uri.parse(this$04.getStoreLink()));
                if (alertDialog.resolveActivity(this$04.getPackageManager()) != null) {
                    // FLAG_ACTIVITY_NEW_TASK
                    this$04.startActivity(alertDialog.addFlags(268435456));
                    return;
                } else {
                    ViewUtils.showToast(this$04, "Не удалось открыть ссылку. На устройстве отсутствует Google Play");
                    return;
                }
        }
    }
}
