/*
 * Routes a click on the recovery-code screen to one of three actions on the owning fragment,
 * chosen by the kind fixed at construction: 0 submits the code, 1 clears the input and requests a
 * new code, and any other value goes back.
 */
package app.auth2;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final RecoveryCodeFragment owner;

    public ButtonClickListener(RecoveryCodeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                this.owner.goBack();
                break;
            case 1:
                this.owner.clearCodeInput();
                // resend the code only if a login is known
                String login = this.owner.getViewModel().login;
                // With no login there is nothing to send to, so the input is cleared but no
                // request is made.
                if (login != null) {
                    this.owner.getViewModel().sendCode(login);
                }
                break;
            case 0:
                this.owner.submitCode();
                break;
        }

    }
}
