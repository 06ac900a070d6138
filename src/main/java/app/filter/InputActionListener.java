/*
 * Editor-action listener for a text field. When the soft keyboard's Next action fires, it hides
 * the keyboard for the stored input field and then runs the stored callback. Any other action is
 * left to the view's own handling.
 */
package app.filter;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import utils.ViewUtils;
import innova.films.android.tv.ui.activity.LoginActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InputActionListener implements TextView.OnEditorActionListener {
    public final TextInputEditText inputField;
    public final Function0 action;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i8 = LoginActivity.ZERO;
        Intrinsics.checkNotNullParameter(this.inputField, "$inputField");
        Intrinsics.checkNotNullParameter(this.action, "$action");
        // 5 == EditorInfo.IME_ACTION_NEXT
        if (i != 5) {
            // Returning false lets the view apply its default behaviour for every action code
            // other than Next.
            return false;
        }
        ViewUtils.hideKeyboard(this.inputField);
        // The keyboard is hidden first, so it is already gone by the time the callback runs.
        this.action.invoke();
        return true;
    }

    public InputActionListener(TextInputEditText textInputEditText, Function0 actionCallback) {
        this.inputField = textInputEditText;
        this.action = actionCallback;
    }
}
