package app.filmdetail;

import android.view.View;

/**
 * Mode 0 calls onRateClick; any other value calls onDescriptionClick.
 */
public final class SelectClickListener implements View.OnClickListener {
    public final int mode;
    public final SerialDescriptionPresenter owner;

    public SelectClickListener(SerialDescriptionPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SerialDescriptionPresenter serialDescriptionPresenter = this.owner;
                serialDescriptionPresenter.rateButton = view;
                rf.l_2<View, hf.g_2> function1 = serialDescriptionPresenter.onRateClick;
                function1.b(view);
                break;

            default:
                SerialDescriptionPresenter serialDescriptionPresenter2 = this.owner;
                // Both branches store the clicked view in rateButton, including the description
                // click.
                serialDescriptionPresenter2.rateButton = view;
                rf.l_2<View, hf.g_2> function12 = serialDescriptionPresenter2.onDescriptionClick;
                function12.b(view);
                break;
        }
    }
}
