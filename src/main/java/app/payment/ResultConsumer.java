/*
 * Feeds RxJava results into the purchase view model, with the action code choosing how the result
 * is cast and which value is set. Code 0 stores a poster bitmap, 1 logs an error, 2 publishes a
 * card list, 3 sets progress, 4 and 5 store payment data from an Obtain, and 6 or any higher code
 * shows the error message. A code that does not match the stream's item type fails with
 * ClassCastException at the cast.
 */
package app.payment;

import android.graphics.Bitmap;

import innova.films.android.tv.network.backmodels.NextPrevList;
import innova.films.android.tv.network.backmodels.ObtainFilm;
import innova.films.android.tv.network.backmodels.base.BuyTariffBody;
import innova.films.android.tv.network.backmodels.base.Obtain;
import utils.ViewUtils;

import java.util.Objects;

public final class ResultConsumer implements io.reactivex.functions.Consumer {

    public final PurchaseViewModel viewModel;
    public final int action;

    public ResultConsumer(PurchaseViewModel viewModel, int action) {
        this.viewModel = viewModel;
        this.action = action;
    }

    @Override
    public final void accept(Object result) {
        PurchaseViewModel viewModel = this.viewModel;
        switch (this.action) {
            case 0:
                viewModel.get_poster().setValue((Bitmap) result);
                break;
            case 1:
                ViewUtils.logError(viewModel, (Throwable) result);
                break;
            case 2: {
                NextPrevList list = (NextPrevList) result;
                // An empty card list sets progress to true and does not publish the list, so the
                // previous cards value is left as it was.
                if (!list.getResults().isEmpty()) {
                    viewModel.get_cards().setValue(list.getResults());
                } else {
                    viewModel.get_progress().setValue(Boolean.TRUE);
                }
                break;
            }
            case 3:
                viewModel.get_progress().setValue(Boolean.TRUE);
                break;
            case 4: {
                Obtain obtain = (Obtain) result;
                viewModel.get_url().setValue(obtain.getUrl());
                viewModel.get_paymentId().setValue(obtain.getPaymentId());
                // For a tariff payment the stored tariff body must be non-null, or requireNonNull
                // throws after the url and payment id are already set. Its reuseCard flag is
                // copied, and a poster is loaded from the payment url only when that flag equals
                // TRUE, so null counts as false.
                BuyTariffBody body = Objects.requireNonNull(viewModel.getTariffBody());
                viewModel.getReuseCard().setValue(body.getReuseCard());
                BuyTariffBody currentBody = Objects.requireNonNull(viewModel.getTariffBody());
                if (Objects.equals(currentBody.getReuseCard(), Boolean.TRUE)) {
                    viewModel.loadPoster(obtain.getUrl());
                }
                break;
            }
            case 5: {
                Obtain obtain = (Obtain) result;
                viewModel.get_url().setValue(obtain.getUrl());
                viewModel.get_paymentId().setValue(obtain.getPaymentId());
                // The film path follows the same order as the tariff path but reads reuseCard from
                // the stored film request.
                ObtainFilm film = Objects.requireNonNull(viewModel.getFilmRequest());
                viewModel.getReuseCard().setValue(film.getReuseCard());
                ObtainFilm currentFilm = Objects.requireNonNull(viewModel.getFilmRequest());
                if (currentFilm.getReuseCard()) {
                    viewModel.loadPoster(obtain.getUrl());
                }
                break;
            }
            case 6:
                viewModel.showError(((Throwable) result).getMessage());
                break;
            default:
                viewModel.showError(((Throwable) result).getMessage());
                break;
        }
    }
}
