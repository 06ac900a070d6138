/*
 * Opens RulesActivity with a page key chosen by the type given at construction, using the context
 * of the stored TextView rather than that of the clicked view. Types 0 and 3 open "terms", types 1
 * and 4 open "policy-private", and types 2, 5 and every other type open "agreement-18".
 */
package app.login;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import innova.films.android.tv.ui.activity.RulesActivity;

/**
 * Opens the rules page that belongs to the clicked link; {@link #type} selects the page.
 */
public final class TermsLinkClickListener implements View.OnClickListener {
    /**
     * Only picks the page key; the clicked view plays no part.
     */
    public final int type;
    public final TextView textView;

    public TermsLinkClickListener(TextView textView, int type) {
        this.type = type;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    TextView textView = this.textView;
                    Context context = textView.getContext();
                    // A null context skips the start, so the click does nothing.
                    if (context != null) {
                        RulesActivity.start(context, "terms");
                    }
                    return;
                }
            case 1:
                {
                    TextView textView = this.textView;
                    Context context = textView.getContext();
                    if (context != null) {
                        RulesActivity.start(context, "policy-private");
                    }
                    return;
                }
            case 2:
                {
                    TextView textView = this.textView;
                    Context context = textView.getContext();
                    if (context != null) {
                        RulesActivity.start(context, "agreement-18");
                    }
                    return;
                }
            // Types 3 to 5 repeat the pages of types 0 to 2 in the same order.
            case 3:
                {
                    TextView textView = this.textView;
                    Context context = textView.getContext();
                    if (context != null) {
                        RulesActivity.start(context, "terms");
                    }
                    return;
                }
            case 4:
                {
                    TextView textView = this.textView;
                    Context context = textView.getContext();
                    if (context != null) {
                        RulesActivity.start(context, "policy-private");
                    }
                    return;
                }
            // Negative types and types above 5 also open "agreement-18".
            default:
                {
                    TextView textView = this.textView;
                    Context context = textView.getContext();
                    if (context != null) {
                        RulesActivity.start(context, "agreement-18");
                    }
                    return;
                }
        }
    }
}
