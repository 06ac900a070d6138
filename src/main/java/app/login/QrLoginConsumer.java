/*
 * Handles the three outcomes of the QR code login on the login fragment, chosen by the type given
 * at construction. Type 0 takes the logged-in user, saves its uuid, sets the stats user id from
 * its pk and restarts the app at LaunchActivity. Type 1 shows a generated QR bitmap in ivQrcode,
 * then calls two methods on qrIvshimmerView. Every other type only logs the error through
 * ViewUtils.
 */
package app.login;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.analytics.AmplitudeStats;
import innova.films.android.tv.R;
import innova.films.android.tv.network.backmodels.base.User;
import innova.films.android.tv.ui.activity.LaunchActivity;
import innova.films.android.tv.utils.Settings;
import pd.Consumer;
import utils.ViewUtils;

/**
 * Callbacks of the QR code login: logged-in user (type 0), generated QR image (type 1)
 * and errors (other types).
 */
public final class QrLoginConsumer implements Consumer {
    public final int type;
    public final LoginFragment fragment;

    public QrLoginConsumer(LoginFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        switch (type) {
            case 0:
                {
                    LoginFragment fragment = this.fragment;
                    User user = (User) value;
                    Settings.INSTANCE.setUserUuid(user.getUuid());
                    AmplitudeStats amplitudeStats = fragment.amplitudeStats;
                    amplitudeStats.setUserId(user.getPk());
                    FragmentActivity activity = fragment.getActivity();
                    // When the fragment has no activity, the user data is still saved but no
                    // screen is opened.
                    if (activity != null) {
                        Intent intent = new Intent(activity, LaunchActivity.class);
                        // NEW_TASK with CLEAR_TASK drops the current task, so Back does not return
                        // to the login screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        fragment.startActivity(intent);
                    }
                    return;
                }
            case 1:
                {
                    LoginFragment fragment = this.fragment;
                    Bitmap bitmap = (Bitmap) value;
                    ((AppCompatImageView) fragment._$_findCachedViewById(R.id.ivQrcode)).setImageBitmap(bitmap);
                    ((ShimmerFrameLayout) fragment._$_findCachedViewById(R.id.qrIvshimmerView)).e();
                    ((ShimmerFrameLayout) fragment._$_findCachedViewById(R.id.qrIvshimmerView)).a();
                    return;
                }
            default:
                {
                    LoginFragment fragment = this.fragment;
                    Throwable error = (Throwable) value;
                    ViewUtils.logError(fragment, error);
                    return;
                }
        }
    }
}
