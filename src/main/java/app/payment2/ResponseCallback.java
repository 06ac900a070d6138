/*
 * Receives results of CardPaymentViewModel's RxJava calls and writes them into the view model's
 * LiveData, with kind choosing the handling. The kinds cover a card list, a busy flag, an obtained
 * payment and a QR bitmap, and any other kind logs obj as a Throwable. The type of obj must match
 * the kind, or the cast throws ClassCastException.
 */
package app.payment2;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import okhttp3.Response;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import innova.films.android.tv.network.backmodels.NextPrevList;
import innova.films.android.tv.network.backmodels.base.AddBalanceBody;
import innova.films.android.tv.network.backmodels.base.Obtain;

import kotlin.jvm.internal.Intrinsics;
import utils.ViewUtils;

public final class ResponseCallback implements Consumer {

  public final CardPaymentViewModel viewModel;

  // Selects which response this callback handles.
  public final int kind;

  public ResponseCallback(CardPaymentViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Object obj) {
    switch (this.kind) {
      case 0: {
        CardPaymentViewModel viewModel = this.viewModel;
        NextPrevList list = (NextPrevList) obj;
        // An empty card list leaves the cards unchanged and sets busy to TRUE instead.
        if (!list.getResults().isEmpty()) {
          viewModel.getMutableCards().setValue(list.getResults());
        } else {
          viewModel.getMutableBusy().setValue(Boolean.TRUE);
        }

        return;
      }
      case 1: {
        CardPaymentViewModel viewModel = this.viewModel;
        viewModel.getMutableBusy().setValue(Boolean.TRUE);
        return;
      }
      case 2: {
        CardPaymentViewModel viewModel = this.viewModel;
        Obtain obtain = (Obtain) obj;
        viewModel.getMutableMessage().setValue(obtain.getUrl());
        viewModel.getMutableSelectedCardId().setValue(obtain.getPaymentId());
        MutableLiveData<Boolean> reuseCard = viewModel.getMutableSuccess();
        AddBalanceBody balance = viewModel.getPendingBalance();
        // A pending balance must already be set, since checkNotNull throws if it is null. Its
        // reuseCard value is stored in the success LiveData.
        Intrinsics.checkNotNull(balance);
        reuseCard.setValue(balance.getReuseCard());
        balance = viewModel.getPendingBalance();
        Intrinsics.checkNotNull(balance);
        // Only a reused card builds a request for the obtained URL. A null request sends nothing,
        // and both the result and any error of a subscribed request go to empty consumers, so
        // neither is acted on here.
        if (Intrinsics.areEqual(balance.getReuseCard(), Boolean.TRUE)) {
          String url = obtain.getUrl();
          Single<Response> request = viewModel.getUrlRequest().request(url);
          if (request != null) {
            Consumer<Object> ignored = Functions.emptyConsumer();
            request.subscribe(ignored, ignored);
          }
        }

        return;
      }
      case 3: {
        CardPaymentViewModel viewModel = this.viewModel;
        Bitmap bitmap = (Bitmap) obj;
        viewModel.getMutableQrBitmap().setValue(bitmap);
        return;
      }
      default:
        CardPaymentViewModel viewModel = this.viewModel;
        ViewUtils.logError(viewModel, (Throwable) obj);
    }
  }

}
