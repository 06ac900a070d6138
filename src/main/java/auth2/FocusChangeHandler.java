/*
 * Repaints the frame around a login or password input when the field gains or loses focus. It
 * picks one of four backgrounds from the focus state and an error flag fixed at construction.
 * Types 0 and 1 serve a RegistrationFragment's login and password frames. Any other type serves a
 * LoginFragment's login frame and also reports the focus state to it through setInitialized.
 */
package auth2;

import android.view.View;
import android.widget.FrameLayout;

import adapters.CachedViewFragment;

import kotlin.jvm.internal.Intrinsics;

import innova.films.android.tv.R;

import app.login.LoginFragment;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int type;
    /**
     * The owner is held as Object and cast in onFocusChange, so a type that doesn't match the
     * fragment passed in throws ClassCastException on the first focus change.
     */
    public final Object owner;
    /**
     * errorMode never changes after construction, so showing or hiding the error look needs a new
     * handler to be attached.
     */
    public final boolean errorMode;

    public FocusChangeHandler(CachedViewFragment cachedviewfragment, boolean z, int i) {
        this.type = i;
        this.owner = cachedviewfragment;
        this.errorMode = z;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.type) {
            case 0: {
                RegistrationFragment this$0 = (RegistrationFragment) this.owner;
                boolean errorMode = this.errorMode;
                int defaultValue = RegistrationFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // When focused, the frame gets the in-focus shape, or its error variant when
                // errorMode is set; when unfocused it gets the plain pair, which gives four
                // combinations.
                if (z) {
                    ((FrameLayout) this$0._$_findCachedViewById(R.id.loginInputLayout)).setBackgroundResource(!errorMode ? R.drawable.auth_edittext_shape_in_focus : R.drawable.auth_edittext_shape_error_in_focus);
                    return;
                }
                ((FrameLayout) this$0._$_findCachedViewById(R.id.loginInputLayout)).setBackgroundResource(!errorMode ? R.drawable.auth_edittext_shape : R.drawable.auth_edittext_shape_error);
                return;
            }
            case 1: {
                RegistrationFragment this$0 = (RegistrationFragment) this.owner;
                boolean errorMode2 = this.errorMode;
                int defaultValue = RegistrationFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (z) {
                    ((FrameLayout) this$0._$_findCachedViewById(R.id.passwordInputLayout)).setBackgroundResource(!errorMode2 ? R.drawable.auth_edittext_shape_in_focus : R.drawable.auth_edittext_shape_error_in_focus);
                    return;
                }
                ((FrameLayout) this$0._$_findCachedViewById(R.id.passwordInputLayout)).setBackgroundResource(!errorMode2 ? R.drawable.auth_edittext_shape : R.drawable.auth_edittext_shape_error);
                return;
            }
            default: {
                LoginFragment this$0 = (LoginFragment) this.owner;
                boolean errorMode3 = this.errorMode;
                int zero = LoginFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // setInitialized runs before the background change, on both gaining and losing
                // focus, so the fragment sees every focus transition.
                this$0.setInitialized(z);
                if (z) {
                    ((FrameLayout) this$0._$_findCachedViewById(R.id.loginInputLayout)).setBackgroundResource(!errorMode3 ? R.drawable.auth_edittext_shape_in_focus : R.drawable.auth_edittext_shape_error_in_focus);
                    return;
                }
                ((FrameLayout) this$0._$_findCachedViewById(R.id.loginInputLayout)).setBackgroundResource(!errorMode3 ? R.drawable.auth_edittext_shape : R.drawable.auth_edittext_shape_error);
                return;
            }
        }
    }
}
