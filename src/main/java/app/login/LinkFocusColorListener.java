/*
 * Colors a TextView by focus: the full yellow_light color while it has focus, and yellow_light_50
 * once focus leaves. The type given at construction selects a switch branch, but all six branches
 * do the same thing, so every type gives the same behavior. The color is resolved from the text
 * view's own context on each event, so it follows that context's resources.
 */
package app.login;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import innova.films.android.tv.R;

/**
 * Highlights a link text while it has focus.
 */
public final class LinkFocusColorListener implements View.OnFocusChangeListener {
    /**
     * Only chooses the switch branch; no value changes the colors.
     */
    public final int type;
    /**
     * The view whose color changes; it can differ from the view passed to onFocusChange, which is
     * ignored.
     */
    public final TextView textView;

    public LinkFocusColorListener(TextView textView, int type) {
        this.type = type;
        this.textView = textView;
    }

    /**
     * For example, a listener built with type 3 turns its link yellow_light on focus and
     * yellow_light_50 on blur, exactly as type 0 would.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (type) {
            // Cases 0 to 4 and default are identical, so a color change has to be made in every
            // branch to keep the types alike.
            case 0:
                {
                    TextView textView = this.textView;
                    if (hasFocus) {
                        // The context comes from the stored text view, not from the focused view.
                        Context context = textView.getContext();
                        textView.setTextColor(ContextCompat.getColor(context, R.color.yellow_light));
                    } else {
                        Context context = textView.getContext();
                        textView.setTextColor(ContextCompat.getColor(context, R.color.yellow_light_50));
                    }
                    return;
                }
            case 1:
                {
                    TextView textView = this.textView;
                    if (hasFocus) {
                        Context context = textView.getContext();
                        textView.setTextColor(ContextCompat.getColor(context, R.color.yellow_light));
                    } else {
                        Context context = textView.getContext();
                        textView.setTextColor(ContextCompat.getColor(context, R.color.yellow_light_50));
                    }
                    return;
                }
            case 2:
                {
                    TextView textView = this.textView;
                    if (hasFocus) {
                        Context context = textView.getContext();
                        textView.setTextColor(ContextCompat.getColor(context, R.color.yellow_light));
                    } else {
                        Context context = textView.getContext();
                        textView.setTextColor(ContextCompat.getColor(context, R.color.yellow_light_50));
                    }
                    return;
                }
            case 3:
                {
                    TextView textView = this.textView;
                    if (hasFocus) {
                        Context context = textView.getContext();
                        textView.setTextColor(ContextCompat.getColor(context, R.color.yellow_light));
                    } else {
                        Context context = textView.getContext();
                        textView.setTextColor(ContextCompat.getColor(context, R.color.yellow_light_50));
                    }
                    return;
                }
            case 4:
                {
                    TextView textView = this.textView;
                    if (hasFocus) {
                        Context context = textView.getContext();
                        textView.setTextColor(ContextCompat.getColor(context, R.color.yellow_light));
                    } else {
                        Context context = textView.getContext();
                        textView.setTextColor(ContextCompat.getColor(context, R.color.yellow_light_50));
                    }
                    return;
                }
            // Negative types and types above 4 also land here, with the same colors.
            default:
                {
                    TextView textView = this.textView;
                    if (hasFocus) {
                        Context context = textView.getContext();
                        textView.setTextColor(ContextCompat.getColor(context, R.color.yellow_light));
                    } else {
                        Context context = textView.getContext();
                        textView.setTextColor(ContextCompat.getColor(context, R.color.yellow_light_50));
                    }
                    return;
                }
        }
    }
}
