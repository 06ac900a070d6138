/*
 * Handles two clicks on the login screen: type 0 copies the text of the codeTv view to the
 * clipboard as plain text and shows a short toast, and any other type calls submitLogin on the
 * fragment.
 */
package app.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import innova.films.android.tv.R;

/**
 * Copies the login code to the clipboard (type 0) or submits the login (other types).
 */
public final class CodeCopyClickListener implements View.OnClickListener {
    public final int type;
    public final LoginFragment fragment;

    public CodeCopyClickListener(LoginFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    LoginFragment fragment = this.fragment;
                    Context context = fragment.requireContext();
                    // The clipboard manager may come back null; then the copy is skipped, but the
                    // toast below is still shown.
                    ClipboardManager manager = y.a_2.d.b(context, ClipboardManager.class);
                    // The clip label is fixed; the copied text is the view's current text, read at
                    // click time.
                    ClipData data = ClipData.newPlainText("label",
                            ((TextView) fragment._$_findCachedViewById(R.id.codeTv)).getText());
                    if (manager != null) {
                        manager.setPrimaryClip(data);
                    }
                    Toast.makeText(fragment.requireContext(),
                            "\u041a\u043e\u0434 \u0431\u044b\u043b \u0441\u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u043d",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                {
                    LoginFragment fragment = this.fragment;
                    fragment.submitLogin();
                    return;
                }
        }
    }
}
