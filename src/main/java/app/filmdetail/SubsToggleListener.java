package app.filmdetail;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import innova.films.android.tv.R;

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
        // When enabled is false the click does nothing at all.
        if (z) {
            serialHeaderPresenter.focusedView = view;
            // Sends TRUE when db.i_2.i holds for btnViewing's text and the see_with_subs string,
            // and FALSE otherwise.
            if (db.i_2.i(((AppCompatButton) view2.findViewById(R.id.btnViewing)).getText(), view2.getContext().getString(R.string.see_with_subs))) {
                serialHeaderPresenter.onFocusChanged.b(Boolean.TRUE);
            } else {
                serialHeaderPresenter.onFocusChanged.b(Boolean.FALSE);
            }
        }
    }
}
