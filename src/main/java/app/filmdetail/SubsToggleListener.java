/*
 * Starts playback from the serial header and decides on subtitles from the current label of the
 * viewing button. The enabled flag is fixed at construction, and when it is false every click is
 * ignored. The label is read through root, the view passed in, not through the clicked view, so
 * the clicked button need not be btnViewing.
 */
package app.filmdetail;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import innova.films.android.tv.R;

import kotlin.jvm.internal.Intrinsics;

public final class SubsToggleListener implements View.OnClickListener {
    public final boolean enabled;
    public final SerialHeaderPresenter owner;
    public final View root;

    public SubsToggleListener(boolean enabled, SerialHeaderPresenter owner, View root) {
        this.enabled = enabled;
        this.owner = owner;
        this.root = root;
    }

    @Override
    public final void onClick(View view) {
        boolean z = this.enabled;
        SerialHeaderPresenter serialHeaderPresenter = this.owner;
        View view2 = this.root;
        if (z) {
            // The focused view is recorded before onPlayClick runs, whichever argument it then
            // receives.
            serialHeaderPresenter.setFocusedView(view);
            // Sends TRUE when btnViewing's text equals the see_with_subs string, and FALSE
            // otherwise.
            if (Intrinsics.areEqual(((AppCompatButton) view2.findViewById(R.id.btnViewing)).getText(), view2.getContext().getString(R.string.see_with_subs))) {
                serialHeaderPresenter.getOnPlayClick().invoke(Boolean.TRUE);
            } else {
                serialHeaderPresenter.getOnPlayClick().invoke(Boolean.FALSE);
            }
        }
    }
}
