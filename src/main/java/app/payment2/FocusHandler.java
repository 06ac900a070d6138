/*
 * Restyles views of a BalanceFragment when they gain or lose focus, with kind choosing which
 * views. Kind 0 styles the pay button and its label, and any other value styles the another-card
 * option inside the pay-from-card layout. A focused view gets the in-focus background with black
 * text or icon tint, and an unfocused view gets the not-in-focus background with white.
 */
package app.payment2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import innova.films.android.tv.R;

public final class FocusHandler implements View.OnFocusChangeListener {

  public final BalanceFragment owner;

  public final Context context;

  // Selects which view reacts to the focus change.
  public final int kind;

  public FocusHandler(BalanceFragment owner, Context context, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.context = context;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // This is the focused text colour for both branches; unfocused text and tint always use white.
    int focusedColor = R.color.main_black;
    switch (this.kind) {
      case 0: {
        ViewGroup payButton = (ConstraintLayout) this.owner._$_findCachedViewById(R.id.btnPay);
        Drawable background;
        if (hasFocus) {
          background = ContextCompat.getDrawable(this.context, R.drawable.bg_rounded_shape_in_focus);
        } else {
          background = ContextCompat.getDrawable(this.context, R.drawable.bg_rounded_shape_not_in_focus);
        }

        // The pay label takes the colour opposite to the background: white when unfocused,
        // main_black when focused.
        payButton.setBackground(background);
        ((TextView) this.owner._$_findCachedViewById(R.id.payTV))
            .setTextColor(ContextCompat.getColor(((TextView) this.owner._$_findCachedViewById(R.id.payTV)).getContext(),
                !hasFocus ? R.color.white : focusedColor));
        break;
      }
      default: {
        // anotherCard sits inside payFromCardLayout, so it is found with findViewById on that
        // layout rather than through the fragment's cached lookup. Its icon and mask text are
        // found inside it the same way.
        ViewGroup anotherCard = (ConstraintLayout) this.owner._$_findCachedViewById(R.id.payFromCardLayout)
            .findViewById(R.id.anotherCard);
        Drawable background;
        if (hasFocus) {
          background = ContextCompat.getDrawable(this.context, R.drawable.bg_payment_variant_in_focus);
        } else {
          background = ContextCompat.getDrawable(this.context, R.drawable.bg_payment_variant_not_in_focus);
        }

        // The icon tint is a single-colour ColorStateList, so every state of the image shows the
        // same tint until the next focus change.
        anotherCard.setBackground(background);
        ((AppCompatImageView) ((ConstraintLayout) this.owner._$_findCachedViewById(R.id.payFromCardLayout)
            .findViewById(R.id.anotherCard)).findViewById(R.id.icAnotherCard))
            .setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(((AppCompatImageView) ((ConstraintLayout) this.owner._$_findCachedViewById(R.id.payFromCardLayout)
                .findViewById(R.id.anotherCard)).findViewById(R.id.icAnotherCard)).getContext(),
                hasFocus ? R.color.main_black : R.color.white)));
        ((TextView) ((ConstraintLayout) this.owner._$_findCachedViewById(R.id.payFromCardLayout)
            .findViewById(R.id.anotherCard)).findViewById(R.id.anotherCardMask))
            .setTextColor(ContextCompat.getColor(((TextView) ((ConstraintLayout) this.owner._$_findCachedViewById(R.id.payFromCardLayout)
                .findViewById(R.id.anotherCard)).findViewById(R.id.anotherCardMask)).getContext(),
                !hasFocus ? R.color.white : focusedColor));
        break;
      }
    }

  }
}
