/*
 * Forwards clicks on the serial description's buttons to SerialDescriptionPresenter, choosing the
 * callback by mode: 0 calls onRateClick, any other value calls onDescriptionClick.
 */
package app.filmdetail;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
                // Both branches store the clicked view through setRateButton before the callback
                // runs, so a description click also replaces the stored rate button view.
                serialDescriptionPresenter.setRateButton(view);
                Function1<View, Unit> function1 = serialDescriptionPresenter.getOnRateClick();
                function1.invoke(view);
                break;

            default:
                SerialDescriptionPresenter serialDescriptionPresenter2 = this.owner;
                serialDescriptionPresenter2.setRateButton(view);
                Function1<View, Unit> function12 = serialDescriptionPresenter2.getOnDescriptionClick();
                function12.invoke(view);
                break;
        }
    }
}
