/*
 * Restyles a payment option when it gains or loses focus. When focused, the title, subtitle and
 * icon tint turn main_black over the in-focus background. When unfocused, they turn white over the
 * not-in-focus background. The title, subtitle and icon are each optional and are skipped when
 * null, but the root view must not be null because its background is set on every change.
 */
package app.payment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import innova.films.android.tv.R;

public final class FocusColorListener implements View.OnFocusChangeListener {

    public final TextView titleText;
    public final Context context;
    public final TextView subtitleText;
    public final AppCompatImageView iconView;
    public final View rootView;

    public FocusColorListener(
            TextView titleText,
            Context context,
            TextView subtitleText,
            AppCompatImageView iconView,
            View view
    ) {
        this.titleText = titleText;
        this.context = context;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.rootView = view;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (this.titleText != null) {
                this.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.main_black));
            }
            if (this.subtitleText != null) {
                this.subtitleText.setTextColor(ContextCompat.getColor(this.context, R.color.main_black));
            }
            if (this.iconView != null) {
                // Unlike the text colours, the icon tint reads its colour through
                // Context.getColor, which needs API 23 or later. ColorStateList.valueOf applies
                // that one colour to every state of the icon.
                this.iconView.setImageTintList(ColorStateList.valueOf(this.context.getColor(R.color.main_black)));
            }
            // The background drawable is loaded again from resources on each focus change.
            this.rootView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_payment_variant_in_focus));
        } else {
            if (this.titleText != null) {
                this.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            }
            if (this.subtitleText != null) {
                this.subtitleText.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            }
            if (this.iconView != null) {
                this.iconView.setImageTintList(ColorStateList.valueOf(this.context.getColor(R.color.white)));
            }
            this.rootView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_payment_variant_not_in_focus));
        }
    }
}
