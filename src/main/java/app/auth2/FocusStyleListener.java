/*
 * Restyles parts of the recovery-code screen as focus moves, with the kind choosing both the
 * target view and the style. Kinds 1, 2, 3 and the default swap the background of one of two
 * password input frames between a focused and an unfocused drawable, in either the normal or the
 * error variant. Kind 0 recolours the send-code button. Every branch finds its view through the
 * owner's cached view lookup and calls a method on the result, so that lookup must return the view
 * whenever focus events arrive.
 */
package app.auth2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import innova.films.android.tv.R;


public final class FocusStyleListener implements View.OnFocusChangeListener {
    public final int kind;
    public final RecoveryCodeFragment owner;

    public FocusStyleListener(RecoveryCodeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        switch (this.kind) {
            // Kind 3 gives the first password frame its normal drawables, and kind 1 below is the
            // error counterpart for the same frame.
            case 3:
                if (focused) {
                    ((FrameLayout) this.owner._$_findCachedViewById(R.id.pass1InputLayout))
                            .setBackgroundResource(R.drawable.auth_edittext_shape_in_focus);
                } else {
                    ((FrameLayout) this.owner._$_findCachedViewById(R.id.pass1InputLayout))
                            .setBackgroundResource(R.drawable.auth_edittext_shape);
                }
                break;
            // Kind 2 puts the error drawables on the second password frame, and the default branch
            // gives that frame its normal drawables.
            case 2:
                if (focused) {
                    ((FrameLayout) this.owner._$_findCachedViewById(R.id.pass2InputLayout))
                            .setBackgroundResource(R.drawable.auth_edittext_shape_error_in_focus);
                } else {
                    ((FrameLayout) this.owner._$_findCachedViewById(R.id.pass2InputLayout))
                            .setBackgroundResource(R.drawable.auth_edittext_shape_error);
                }
                break;
            case 1:
                if (focused) {
                    ((FrameLayout) this.owner._$_findCachedViewById(R.id.pass1InputLayout))
                            .setBackgroundResource(R.drawable.auth_edittext_shape_error_in_focus);
                } else {
                    ((FrameLayout) this.owner._$_findCachedViewById(R.id.pass1InputLayout))
                            .setBackgroundResource(R.drawable.auth_edittext_shape_error);
                }
                break;
            // The focused button gets a yellow_light tint with main_black text. The unfocused
            // button gets grey_mid with white text, so tint and text colour always change
            // together.
            case 0:
                ((AppCompatButton) this.owner._$_findCachedViewById(R.id.btnSendCode))
                        .setBackgroundTintList(ColorStateList.valueOf(((AppCompatButton) this.owner._$_findCachedViewById(R.id.btnSendCode))
                        .getContext().getColor(focused ? R.color.yellow_light : R.color.grey_mid)));
                Button button = (AppCompatButton) this.owner._$_findCachedViewById(R.id.btnSendCode);
                Context context = ((AppCompatButton) this.owner._$_findCachedViewById(R.id.btnSendCode)).getContext();
                int textColor = focused ? R.color.main_black : R.color.white;
                // The text colour is resolved through ContextCompat with the button's own context,
                // while the tint above reads its colour directly from the same context.
                button.setTextColor(ContextCompat.getColor(context, textColor));
                break;
            // The default branch covers every kind not listed, so any value outside 0 to 3 styles
            // the second password frame normally.
            default:
                if (focused) {
                    ((FrameLayout) this.owner._$_findCachedViewById(R.id.pass2InputLayout))
                            .setBackgroundResource(R.drawable.auth_edittext_shape_in_focus);
                } else {
                    ((FrameLayout) this.owner._$_findCachedViewById(R.id.pass2InputLayout))
                            .setBackgroundResource(R.drawable.auth_edittext_shape);
                }
                break;
        }

    }
}
