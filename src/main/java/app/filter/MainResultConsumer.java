/*
 * RxJava consumer for MainActivity's user-profile and subscription requests; the index picks which
 * result it handles. Index 0 takes a User, saves its fields into the User and Settings singletons,
 * and fills the avatar, name and balance views. Index 1 handles that request's error by loading
 * the avatar views with null. Index 2 reads a subscription response, and any other index handles
 * its error. Both of those end in setHasActiveTariff, whose value MainNavClickListener later
 * copies into the profile intent.
 */
package app.filter;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.imageview.ShapeableImageView;

import app.analytics.Analytics;
import innova.films.android.tv.R;
import innova.films.android.tv.network.backmodels.base.FullSubscriptionSerializer;
import innova.films.android.tv.network.backmodels.base.User;
import innova.films.android.tv.ui.activity.MainActivity;
import innova.films.android.tv.ui.fragment.navigation.NavigationOpenableFragment;
import innova.films.android.tv.utils.Settings;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

public final class MainResultConsumer implements io.reactivex.functions.Consumer<Object> {
    public final int index;
    public final MainActivity activity;

    public MainResultConsumer(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final void accept(Object obj) {
        // Each index expects a different object type. Passing the wrong one fails with a
        // ClassCastException at the cast.
        switch (this.index) {
            case 0:
                MainActivity this$0 = this.activity;
                User it = (User) obj;
                int i = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The user's fields go into preferences before any view is touched.
                innova.films.android.tv.utils.User user = innova.films.android.tv.utils.User.INSTANCE;
                String username = it.getUsername();
                user.setUsername(username);
                String email = it.getEmail();

                user.setEmail(email);

                String phone = it.getPhone();

                user.setPhone(phone);

                int pk = it.getPk();
                user.setPk(pk);
                Settings.INSTANCE.setUserUuid(it.getUuid());

                // Analytics must be set by now. A null value throws an uninitialized-property
                // exception, but only after username, email, phone, pk and uuid were already
                // saved; the avatar and views are then left untouched.
                Analytics analytics = this$0.getAmplitudeStats();
                if (analytics != null) {
                    analytics.setUserId2(it.getPk());

                    String avatar = it.getAvatar();
                    user.setAvatar(avatar);

                    Fragment findFragmentById = this$0.getSupportFragmentManager().findFragmentById(R.id.navigation);
                    // The navigation container may hold another fragment type or none at all. The
                    // instanceof check turns both into null and skips the drawer updates.
                    NavigationOpenableFragment navigationOpenableFragment = findFragmentById instanceof NavigationOpenableFragment ? (NavigationOpenableFragment) findFragmentById : null;
                    if (navigationOpenableFragment != null) {
                        ShapeableImageView shapeableImageView = navigationOpenableFragment.getBinding().avatarImage;
                        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "nav.binding.avatarIv");
                        this$0.loadAvatar(shapeableImageView, it.getAvatar());
                        navigationOpenableFragment.getBinding().usernameText.setText(it.getUsername());
                        // The balance uses integer division by 100, so 12345 shows as 123 and the
                        // remainder is dropped. The text is padded with two spaces on each side.
                        navigationOpenableFragment.getBinding().balanceText.setText("  " + ((Object) ("Ваш баланс " + (it.getBalance() / 100))) + "  ");
                    }
                    // avatarIv may be absent from the current layout, so it is null-checked before
                    // loading.
                    ShapeableImageView shapeableImageView2 = (ShapeableImageView) this$0.findViewById(R.id.avatarIv);
                    if (shapeableImageView2 != null) {
                        this$0.loadAvatar(shapeableImageView2, it.getAvatar());
                    }
                    ((TextView) this$0.findViewById(R.id.balanceClosed)).setText("  " + (it.getBalance() / 100) + "  ");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("amplitudeStats");
                    throw null;
                }
            case 1:
                MainActivity this$02 = this.activity;
                Throwable th = (Throwable) obj;
                int i8 = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // On failure, both avatar views are loaded with a null avatar. Name and balance
                // texts keep whatever they showed before.
                Fragment findFragmentById2 = this$02.getSupportFragmentManager().findFragmentById(R.id.navigation);
                NavigationOpenableFragment navigationOpenableFragment2 = findFragmentById2 instanceof NavigationOpenableFragment ? (NavigationOpenableFragment) findFragmentById2 : null;
                if (navigationOpenableFragment2 != null) {
                    ShapeableImageView shapeableImageView3 = navigationOpenableFragment2.getBinding().avatarImage;
                    Intrinsics.checkNotNullExpressionValue(shapeableImageView3, "nav.binding.avatarIv");
                    this$02.loadAvatar(shapeableImageView3, null);
                }
                ShapeableImageView shapeableImageView4 = (ShapeableImageView) this$02.findViewById(R.id.avatarIv);
                if (shapeableImageView4 != null) {
                    this$02.loadAvatar(shapeableImageView4, null);
                    return;
                }
                return;
            case 2:
                MainActivity this$03 = this.activity;
                Response response = (Response) obj;
                int i10 = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                FullSubscriptionSerializer fullSubscriptionSerializer = (FullSubscriptionSerializer) response.body();
                // A missing body, which Retrofit returns for non-2xx responses, counts the same as
                // an inactive subscription: both give false.
                boolean z3 = false;
                if (fullSubscriptionSerializer != null && fullSubscriptionSerializer.isActive()) {
                    z3 = true;
                }
                this$03.setHasActiveTariff(Boolean.valueOf(z3));
                return;
            default:
                MainActivity this$04 = this.activity;
                Throwable th2 = (Throwable) obj;
                int i11 = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // A failed request also records false, so after either callback the flag is
                // non-null.
                this$04.setHasActiveTariff(false);
                return;
        }
    }
}
