/*
 * Switches the login view model to password mode when D-pad down is pressed on the view this
 * listener is attached to, and consumes only that key press.
 */
package app.login;

import android.view.KeyEvent;
import android.view.View;

/**
 * Switches to login by password when D-pad down is pressed.
 */
public final class FragmentKeyListener implements View.OnKeyListener {
    public final LoginFragment fragment;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        LoginFragment fragment = this.fragment;
        boolean handled;
        // Only the press (ACTION_DOWN) counts, so the matching release returns false and is passed
        // on.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            fragment.getViewModel().getModeChannel().postValue(LoginMode.LOGIN_PASS);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public FragmentKeyListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
