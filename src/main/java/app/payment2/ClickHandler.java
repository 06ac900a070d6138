/*
 * Handles clicks on the balance screen of a BalanceFragment, with kind choosing the action. Kind 0
 * checks the typed amount and then adds balance, 1 submits the payment, 2 pays by card and 3 goes
 * back. Any other kind resets the QR code. Each branch reads views through the owner's cached
 * lookup and hands the work to the owner or its view model.
 */
package app.payment2;

import android.text.Editable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;
import innova.films.android.tv.R;

public final class ClickHandler implements View.OnClickListener {

  public final BalanceFragment owner;

  // Selects which click action runs.
  public final int kind;

  public ClickHandler(BalanceFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    switch (this.kind) {
      case 0: {
        Editable text = ((TextInputEditText) this.owner._$_findCachedViewById(R.id.etBalanceInput)).getText();
        boolean valid = true;
        boolean empty;
        if (text != null && text.length() != 0) {
          empty = false;
        } else {
          empty = true;
        }

        // An empty field short-circuits before parseInt, so parsing only runs on non-empty text,
        // and a parsed zero also counts as invalid.
        if (empty || Integer.parseInt(String.valueOf(((TextInputEditText) this.owner._$_findCachedViewById(R.id.etBalanceInput)).getText())) == 0) {
          valid = false;
        }

        if (valid) {
          FrameLayout inputLayout = (FrameLayout) this.owner._$_findCachedViewById(R.id.balanceInputLayout);
          // A valid amount restores the normal input background, clearing any error shape left by
          // an earlier invalid try, before the view model adds the balance.
          inputLayout.setBackgroundResource(R.drawable.auth_edittext_code_shape);
          this.owner.getViewModel().addBalance();
        } else {
          FrameLayout inputLayout = (FrameLayout) this.owner._$_findCachedViewById(R.id.balanceInputLayout);
          inputLayout.setBackgroundResource(R.drawable.auth_edittext_code_error_shape_infocus);
        }

        return;
      }
      case 1: {
        this.owner.submitPayment(null, false);
        return;
      }
      case 2: {
        // Pending posts of the poll task are removed from the owner's handler before the card
        // payment starts; PaymentResultHandler receives its result.
        this.owner.getHandler().removeCallbacks(this.owner.getPollTask());
        this.owner.getViewModel().payByCard(true, new PaymentResultHandler(this.owner));
        return;
      }
      case 3: {
        ComponentActivity activity = this.owner.getActivity();
        if (activity != null) {
          activity.onBackPressed();
        }
        return;
      }
      default:
        this.owner.resetQrCode();
        // Both branches add balance. Only when success is not TRUE (false or null) does the status
        // switch to show_qr and polling start.
        if (Intrinsics.areEqual(this.owner.getViewModel().getMutableSuccess().getValue(), Boolean.TRUE)) {
          this.owner.getViewModel().addBalance();
        } else {
          this.owner.getViewModel().addBalance();
          this.owner.getViewModel().getMutableStatus().setValue("show_qr");
          this.owner.startPolling();
        }

    }
  }

}
