/*
 * Swaps the background of the login input frame on the recovery screen as the frame gains or loses
 * focus. The kind fixed at construction picks the drawable family: 0 uses the error variants, and
 * any other value uses the normal ones.
 */
package app.auth2;

import android.view.View;
import android.widget.FrameLayout;

import innova.films.android.tv.R;

public final class LoginFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final RecoveryFragment owner;

    public LoginFocusListener(RecoveryFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        switch (this.kind) {
            default:
                // Focus selects the in-focus shape and losing focus restores the plain shape. Both
                // calls target the same loginInputLayout view.
                if (focused) {
                    ((FrameLayout) this.owner._$_findCachedViewById(R.id.loginInputLayout))
                            .setBackgroundResource(R.drawable.auth_edittext_shape_in_focus);
                } else {
                    ((FrameLayout) this.owner._$_findCachedViewById(R.id.loginInputLayout))
                            .setBackgroundResource(R.drawable.auth_edittext_shape);
                }
                break;
            case 0:
                // These are the same two states as the default branch, drawn with the error
                // drawables instead.
                if (focused) {
                    ((FrameLayout) this.owner._$_findCachedViewById(R.id.loginInputLayout))
                            .setBackgroundResource(R.drawable.auth_edittext_shape_error_in_focus);
                } else {
                    ((FrameLayout) this.owner._$_findCachedViewById(R.id.loginInputLayout))
                            .setBackgroundResource(R.drawable.auth_edittext_shape_error);
                }
                break;
        }

    }
}
