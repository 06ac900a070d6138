package auth2;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

import innova.films.android.tv.R;
import innova.films.android.tv.ui.activity.RulesActivity;

import java.util.Locale;

/**
 * The type field picks the branch in onClick; any value other than 0, 1 and 2 goes to the default
 * branch, which cleans the login.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final RegistrationFragment owner;

    public ClickHandler(RegistrationFragment registrationfragment, int i) {
        this.type = i;
        this.owner = registrationfragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                RegistrationFragment this$0 = this.owner;
                int defaultValue = RegistrationFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.submitRegistration();
                break;
            }
            case 1: {
                Fragment this$0 = this.owner;
                int defaultValue = RegistrationFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context context = this$0.getContext();
                // getContext() returns null once the fragment is detached, so a late click does
                // nothing.
                if (context != null) {
                    RulesActivity.start(context, "copyright_docs");
                }
                break;
            }
            case 2: {
                RegistrationFragment this$0 = this.owner;
                int defaultValue = RegistrationFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.submitCredentials();
                break;
            }
            default: {
                RegistrationFragment this$0 = this.owner;
                int defaultValue = RegistrationFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.clearErrors();
                // Trimming and lowercasing with Locale.ROOT turns "  User@Mail " into "user@mail"
                // whatever the device language, before normalizeLogin sees it.
                String loginWithoutSpaces = StringsKt.trim(String.valueOf(((TextInputEditText) this$0._$_findCachedViewById(R.id.etLoginInput)).getText())).toString();
                String lowerCase = loginWithoutSpaces.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                this$0.getViewModel().setLogin(this$0.normalizeLogin(lowerCase));
                break;
            }
        }
    }
}
