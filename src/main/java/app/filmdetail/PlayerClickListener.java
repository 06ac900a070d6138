/*
 * Dispatches clicks from the serial header's buttons to SerialHeaderPresenter callbacks, with mode
 * telling the buttons apart. Modes 0 and 1 call the rent and bonus callbacks with no arguments.
 * Mode 2 and any other value first record the clicked view as the presenter's focused view and
 * then call the seasons or favorite callback.
 */
package app.filmdetail;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayerClickListener implements View.OnClickListener {
    public final int mode;
    public final SerialHeaderPresenter owner;

    public PlayerClickListener(SerialHeaderPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SerialHeaderPresenter serialHeaderPresenter = this.owner;
                serialHeaderPresenter.getOnRentClick().invoke();
                break;
            case 1:
                SerialHeaderPresenter serialHeaderPresenter2 = this.owner;
                serialHeaderPresenter2.getOnBonusClick().invoke();
                break;
            case 2:
                SerialHeaderPresenter serialHeaderPresenter3 = this.owner;
                // setFocusedView runs before the callback, so the stored view is already the
                // clicked one while onSeasonsClick, which also receives it, runs; rent and bonus
                // clicks leave the stored view as it was.
                serialHeaderPresenter3.setFocusedView(view);
                Function1<View, Unit> function1 = serialHeaderPresenter3.getOnSeasonsClick();
                function1.invoke(view);
                break;
            default:
                SerialHeaderPresenter serialHeaderPresenter4 = this.owner;
                serialHeaderPresenter4.setFocusedView(view);
                serialHeaderPresenter4.getOnFavoriteClick().invoke();
                break;
        }
    }
}
