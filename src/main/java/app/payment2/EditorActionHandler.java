/*
 * Handles the amount field's IME action. On the next action it hides the keyboard, moves focus to
 * the pay button and returns true, so the event counts as consumed. Any other action returns false
 * and is left to default handling.
 */
package app.payment2;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import innova.films.android.tv.R;
import utils.ViewUtils;

public final class EditorActionHandler implements TextView.OnEditorActionListener {

  public final BalanceFragment fragment;

  public EditorActionHandler(BalanceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    BalanceFragment fragment = this.fragment;
    boolean handled = false;
    // 5 is the IME "next" action: move from the amount input to the pay button.
    if (actionId == 5) {
      TextInputEditText input = (TextInputEditText) fragment._$_findCachedViewById(R.id.etBalanceInput);
      ViewUtils.hideKeyboard(input);
      ConstraintLayout payButton = (ConstraintLayout) fragment._$_findCachedViewById(R.id.btnPay);
      payButton.requestFocus();
      handled = true;
    }

    return handled;
  }
}
