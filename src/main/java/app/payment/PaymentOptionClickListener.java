package app.payment;

import android.view.View;

import androidx.activity.ComponentActivity;

import innova.films.android.tv.network.Api;
import innova.films.android.tv.network.backmodels.base.BuyFilmBody;
import innova.films.android.tv.network.backmodels.base.BuyTariffBody;

import java.util.Objects;

/**
 * Dispatches payment-screen clicks by action: 0 to 2 store an option, 3 to 5 start the card, QR or
 * status-check flows, 6 and 7 leave the screen, 8 retries, and any other value buys.
 */
public final class PaymentOptionClickListener implements View.OnClickListener {

    public final PaymentFragment host;
    public final int action;

    public PaymentOptionClickListener(PaymentFragment host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        PaymentFragment fragment = this.host;
        switch (this.action) {
            case 0:
                fragment.getViewModel().selectedOption.k("hd_fhd");
                fragment.onOptionSelected();
                break;
            case 1:
                fragment.getViewModel().selectedOption.k("sd");
                fragment.onOptionSelected();
                break;
            case 2:
                fragment.getViewModel().selectedOption.k("buy_hd_fhd");
                fragment.onOptionSelected();
                break;
            case 3:
                fragment.getViewModel().payByCard();
                break;
            case 4:
                fragment.selectQrMethod(null, false);
                break;
            case 5:
                // The scheduled status check is removed first so it does not also run alongside
                // this manual check.
                fragment.handler.removeCallbacks(fragment.statusCheck);
                fragment.getViewModel().checkPayment(true, new PaymentCheckCallback(fragment));
                break;
            case 6: {
                // The "buy_or_rent_success" result carries a single "tariff" entry with the value
                // 1.
                hf.d[] result = new hf.d[1];
                Integer tariff = 1;
                result[0] = new hf.d<>("tariff", tariff);
                t.d.T(fragment, "buy_or_rent_success", t.d.s(result));
                ComponentActivity activity = fragment.getActivity();
                // getActivity is null once the fragment is detached; the result is still recorded
                // but nothing navigates back.
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 7: {
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 8:
                fragment.hideMessage();
                // reuseCard must be exactly TRUE to pay by card again; null or FALSE requests a
                // fresh payment and shows the QR.
                if (Objects.equals(fragment.getViewModel().reuseCard.d(), Boolean.TRUE)) {
                    fragment.getViewModel().payByCard();
                } else {
                    if (Objects.equals(fragment.getViewModel().purchaseType, "tariff")) {
                        fragment.getViewModel().requestTariffPayment();
                    } else {
                        fragment.getViewModel().requestFilmPayment();
                    }
                    fragment.getViewModel().status.k("show_qr");
                    fragment.showQr();
                }
                break;
            default:
                // Any purchaseType other than "tariff", including null, takes the film path.
                if (Objects.equals(fragment.getViewModel().purchaseType, "tariff")) {
                    PurchaseViewModel viewModel = fragment.getViewModel();
                    // requireNonNull throws NullPointerException if tariffId, or filmId below, is
                    // unset when the buy button is pressed.
                    int tariffId = Objects.requireNonNull(fragment.getViewModel().tariffId);
                    viewModel.status.k("waiting");
                    // Only the tariff id is set; the remaining fields keep their defaults.
                    BuyTariffBody body = new BuyTariffBody(tariffId, null, null, null, null, null, null, null, 254,
                            null);
                    od.b_2 disposable = Api.Companion.request(viewModel.api.buyTariffSubscription(body))
                            .f(new ActionRunnable(viewModel, 0), new ResultConsumer(viewModel, 6));
                    viewModel.disposables.c(disposable);
                } else {
                    PurchaseViewModel viewModel = fragment.getViewModel();
                    int filmId = Objects.requireNonNull(fragment.getViewModel().filmId);
                    viewModel.status.k("waiting");
                    // Option to purchase kind: "buy_hd_fhd" to "purchase", "sd" to "sd_lease",
                    // "hd_fhd" to "hd_lease". Any other option sends no request, though status is
                    // already "waiting".
                    String purchaseKind = null;
                    if (Objects.equals("buy_hd_fhd", viewModel.selectedOption.d())) {
                        purchaseKind = "purchase";
                    } else if (Objects.equals("sd", viewModel.selectedOption.d())) {
                        purchaseKind = "sd_lease";
                    } else if (Objects.equals("hd_fhd", viewModel.selectedOption.d())) {
                        purchaseKind = "hd_lease";
                    }
                    if (purchaseKind != null) {
                        BuyFilmBody body = new BuyFilmBody(filmId, purchaseKind);
                        od.b_2 disposable = Api.Companion.request(viewModel.api.buyFilm(body))
                                .f(new ActionRunnable(viewModel, 1), new ResultConsumer(viewModel, 7));
                        viewModel.disposables.c(disposable);
                    }
                }
                break;
        }
    }
}
