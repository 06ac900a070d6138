package app.payment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.reactivex.functions.Consumer;
import innova.films.android.tv.R;
import innova.films.android.tv.network.Api;
import innova.films.android.tv.network.backmodels.base.BuyByBonusBody;
import innova.films.android.tv.network.socket.SwitchingCallback;

/**
 * Click handler for the bonus-payment screen: action 0 closes with false, 1 starts the purchase,
 * and every other value closes with true.
 */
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
                this.host.finishWithResult(false);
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
                ShowBuyFormAction onError = new ShowBuyFormAction(fragment);
                ShowBuyErrorAction onFallback = new ShowBuyErrorAction(fragment);
                ShowBuySuccessAction onSuccess = new ShowBuySuccessAction(fragment);
                String filmId = viewModel.getFilmSlug();
                // With a null filmId no request is sent, and the screen stays in its waiting state
                // with the buy button disabled.
                if (filmId != null) {
                    io.reactivex.Single request = Api.Companion.request(
                            viewModel.getApi().buyFilmByBonus(filmId, "purchase", new BuyByBonusBody(true)));
                    // Success goes to BonusSuccessCallback; errors are split between
                    // BonusErrorCallback and BonusFallbackCallback.
                    Consumer successConsumer = film -> onSuccess.invoke();
                    SwitchingCallback errorConsumer = new SwitchingCallback(onError, onFallback);
                    io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    request.subscribe(observer);
                    viewModel.getDisposables().add(observer);
                }
                break;
            }
            case 2:
                this.host.finishWithResult(true);
                break;
            default:
                this.host.finishWithResult(true);
                break;
        }
    }
}
