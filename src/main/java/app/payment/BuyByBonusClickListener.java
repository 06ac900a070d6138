/*
 * Handles clicks on the pay-from-bonuses screen, with the behaviour chosen by the action code
 * fixed at construction. Code 0 closes the host fragment with false, and code 2 or any other code
 * closes it with true. Code 1 starts a bonus purchase: it locks the buy button, swaps the bonus
 * layout for the wait layout, and asks the API to buy the film with bonuses. The outcome goes to
 * success, error and fallback callbacks that are each built on the same fragment.
 */
package app.payment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import common.CallbackConsumer;
import innova.films.android.tv.R;
import innova.films.android.tv.network.Api;
import innova.films.android.tv.network.backmodels.base.BuyByBonusBody;
import innova.films.android.tv.network.socket.SwitchingCallback;

public final class BuyByBonusClickListener implements View.OnClickListener {

    public final PayFromBonusesFragment host;
    public final int action;

    public BuyByBonusClickListener(PayFromBonusesFragment host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.host.close(false);
                break;
            case 1: {
                PayFromBonusesFragment fragment = this.host;
                ((AppCompatButton) fragment._$_findCachedViewById(R.id.btnBuy)).setEnabled(false);
                ConstraintLayout waitLayout = (ConstraintLayout) fragment._$_findCachedViewById(R.id.waitLayout);
                waitLayout.setVisibility(View.VISIBLE);
                ConstraintLayout buyByBonusLayout =
                        (ConstraintLayout) fragment._$_findCachedViewById(R.id.buyByBonusLayout);
                buyByBonusLayout.setVisibility(View.GONE);
                PayFromBonusesViewModel viewModel = fragment.getViewModel();
                BonusErrorCallback onError = new BonusErrorCallback(fragment);
                BonusFallbackCallback onFallback = new BonusFallbackCallback(fragment);
                BonusSuccessCallback onSuccess = new BonusSuccessCallback(fragment);
                String filmId = viewModel.filmId;
                // Without a film id no request is sent, and the screen stays on the wait layout
                // with the buy button disabled.
                if (filmId != null) {
                    md.m_2 request = Api.Companion.request(
                            viewModel.api.buyFilmByBonus(filmId, "purchase", new BuyByBonusBody(true)));
                    CallbackConsumer successConsumer = new CallbackConsumer(onSuccess, 5);
                    // Errors go to a single switching callback that holds both the error and the
                    // fallback callbacks created above.
                    SwitchingCallback errorConsumer = new SwitchingCallback(onError, onFallback);
                    td.e_2 observer = new td.e_2<>(successConsumer, errorConsumer);
                    request.a(observer);
                    viewModel.disposables.c(observer);
                }
                break;
            }
            case 2:
                this.host.close(true);
                break;
            default:
                this.host.close(true);
                break;
        }
    }
}
