/*
 * Reacts to focus changes with one of several effects picked by the integer kind; the effects act
 * on children of the stored view, not on the view whose focus changed. For kinds 0 and 1, nameTv
 * turns white on focus gain and grey_mid_2 on loss; kind 0 also recolors seasonSeriesTv. Kind 2
 * gives focus to btnWatch on gain and clears it on loss. Kinds 3, 4 and any other value turn
 * tvTitle white or slate_grey.
 */
package app.tv.presenters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import innova.films.android.tv.R;

public final class FocusColorListener implements View.OnFocusChangeListener {
    public final int kind;
    public final View view;

    /**
     * view is the container searched with findViewById on every focus change; its layout must hold
     * the ids the chosen kind uses.
     */
    public FocusColorListener(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onFocusChange(View changedView, boolean checkingNew) {
        switch (this.kind) {
            case 0: {
                View itemView = this.view;
                // The lookup runs on each focus change rather than being cached, so it always
                // targets the current child of the stored view.
                TextView field = (TextView)itemView.findViewById(R.id.nameTv);
                int colorId;
                if (checkingNew) {
                    colorId = R.color.white;
                } else {
                    colorId = R.color.grey_mid_2;
                }

                // ContextCompat.getColor turns the resource id into an ARGB value using the view's
                // context.
                field.setTextColor(ContextCompat.getColor(itemView.getContext(), colorId));

                field = (TextView)itemView.findViewById(R.id.seasonSeriesTv);
                if (checkingNew) {
                    colorId = R.color.white;
                } else {
                    colorId = R.color.grey_mid_2;
                }

                field.setTextColor(ContextCompat.getColor(itemView.getContext(), colorId));
                break;
            }
            case 1: {
                View itemView = this.view;

                TextView field2 = (TextView)itemView.findViewById(R.id.nameTv);
                int textColorId = checkingNew ? R.color.white : R.color.grey_mid_2;

                field2.setTextColor(ContextCompat.getColor(itemView.getContext(), textColorId));

                break;
            }
            case 2: {
                View itemView = this.view;
                if (checkingNew) {
                    // On focus gain, focus is handed on to the watch button, so the button ends up
                    // focused inside the item.
                    AppCompatButton watchButton = (AppCompatButton)itemView.findViewById(R.id.btnWatch);

                    watchButton.requestFocus();
                } else {
                    AppCompatButton watchButton = (AppCompatButton)itemView.findViewById(R.id.btnWatch);
                    watchButton.clearFocus();
                }

               break;
            }
            case 3: {
                View itemView = this.view;

                TextView field5 = (TextView)itemView.findViewById(R.id.tvTitle);
                int color = checkingNew ? R.color.white : R.color.slate_grey;

                field5.setTextColor(ContextCompat.getColor(itemView.getContext(), color));
                break;
            }
            case 4:
            // The default case shares kind 4's tvTitle coloring, so any unlisted kind gets the
            // same effect.
            default: {
                View itemView = this.view;

                TextView field6 = (TextView)itemView.findViewById(R.id.tvTitle);
                int textColorId3 = checkingNew ? R.color.white : R.color.slate_grey;

                field6.setTextColor(ContextCompat.getColor(itemView.getContext(), textColorId3));
            }
        }
    }
}
