/*
 * Dispatches clicks on the payment screen by the action code fixed at construction. Codes 0–2
 * store a quality string and open payment method selection. Codes 3–8 handle card selection, card
 * payment, a manual payment check, reporting success, going back and refreshing the QR code. Any
 * other code sends the purchase itself, either a tariff subscription or a film buy or lease. Its
 * success goes to ActionRunnable and its error to ResultConsumer, and the subscription is added to
 * the view model's disposables.
 */
package app.payment;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.os.BundleKt;

import innova.films.android.tv.network.Api;
import innova.films.android.tv.network.backmodels.base.BuyFilmBody;
import innova.films.android.tv.network.backmodels.base.BuyTariffBody;

import java.util.Objects;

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
                fragment.getViewModel().get_quality().setValue("hd_fhd");
                fragment.openPaymentMethodSelection();
                break;
            case 1:
                fragment.getViewModel().get_quality().setValue("sd");
                fragment.openPaymentMethodSelection();
                break;
            case 2:
                fragment.getViewModel().get_quality().setValue("buy_hd_fhd");
                fragment.openPaymentMethodSelection();
                break;
            case 3:
                fragment.getViewModel().showCardSelection();
                break;
            case 4:
                fragment.onCardPayment(null, false);
                break;
            case 5:
                // The pending poll callback is removed from the handler before the payment is
                // checked directly through a PaymentResultHandler.
                fragment.getHandler().removeCallbacks(fragment.getPollRunnable());
                fragment.getViewModel().checkPayment(true, new PaymentResultHandler(fragment));
                break;
            case 6: {
                kotlin.Pair[] result = new kotlin.Pair[1];
                Integer tariff = 1;
                result[0] = new kotlin.Pair<>("tariff", tariff);
                // Reports success to the parent fragment manager under "buy_or_rent_success" with
                // tariff set to 1. It then leaves through a back press, but only while an activity
                // is attached.
                fragment.getParentFragmentManager().setFragmentResult("buy_or_rent_success", BundleKt.bundleOf(result));
                ComponentActivity activity = fragment.getActivity();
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
                fragment.resetQrCode();
                // A reused card goes back to card selection. Otherwise a new purchase is prepared
                // or started, after which the QR message is shown and polling begins.
                if (Objects.equals(fragment.getViewModel().getReuseCard().getValue(), Boolean.TRUE)) {
                    fragment.getViewModel().showCardSelection();
                } else {
                    if (Objects.equals(fragment.getViewModel().getCardNumber(), "tariff")) {
                        fragment.getViewModel().prepareCardPurchase(null, false);
                    } else {
                        fragment.getViewModel().startPurchase(null, false);
                    }
                    fragment.getViewModel().get_message().setValue("show_qr");
                    fragment.startPolling();
                }
                break;
            default:
                // The card number field is compared with "tariff" to choose the subscription
                // request; any other value leads to a film purchase.
                if (Objects.equals(fragment.getViewModel().getCardNumber(), "tariff")) {
                    PurchaseViewModel viewModel = fragment.getViewModel();
                    // requireNonNull throws when no tariff id is set, before the waiting message
                    // or any request is issued.
                    int tariffId = Objects.requireNonNull(fragment.getViewModel().getTariffId());
                    viewModel.get_message().setValue("waiting");
                    // Only the tariff id is set; the remaining fields keep their defaults.
                    BuyTariffBody body = new BuyTariffBody(tariffId, null, null, null, null, null, null, null);
                    io.reactivex.disposables.Disposable disposable = Api.Companion.request(viewModel.getApi().buyTariffSubscription(body))
                            .subscribe(new ActionRunnable(viewModel, 0), new ResultConsumer(viewModel, 6));
                    viewModel.getDisposables().add(disposable);
                } else {
                    PurchaseViewModel viewModel = fragment.getViewModel();
                    int filmId = Objects.requireNonNull(fragment.getViewModel().getSelectedId());
                    viewModel.get_message().setValue("waiting");
                    String purchaseKind = null;
                    // Maps the stored quality to a purchase kind. For example, "sd" stored by code
                    // 1 becomes "sd_lease", and "buy_hd_fhd" stored by code 2 becomes "purchase".
                    if (Objects.equals("buy_hd_fhd", viewModel.get_quality().getValue())) {
                        purchaseKind = "purchase";
                    } else if (Objects.equals("sd", viewModel.get_quality().getValue())) {
                        purchaseKind = "sd_lease";
                    } else if (Objects.equals("hd_fhd", viewModel.get_quality().getValue())) {
                        purchaseKind = "hd_lease";
                    }
                    // An unset or unknown quality leaves purchaseKind null, so no request is sent
                    // even though the message is already "waiting".
                    if (purchaseKind != null) {
                        BuyFilmBody body = new BuyFilmBody(filmId, purchaseKind);
                        io.reactivex.disposables.Disposable disposable = Api.Companion.request(viewModel.getApi().buyFilm(body))
                                .subscribe(new ActionRunnable(viewModel, 1), new ResultConsumer(viewModel, 7));
                        viewModel.getDisposables().add(disposable);
                    }
                }
                break;
        }
    }
}
