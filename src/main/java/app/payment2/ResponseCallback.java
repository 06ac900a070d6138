package app.payment2;

import android.graphics.Bitmap;

import androidx.lifecycle.q_2;

import ig.d0_2;
import md.i_2;
import pd.Consumer;
import rd.a_2;

import innova.films.android.tv.network.backmodels.NextPrevList;
import innova.films.android.tv.network.backmodels.base.AddBalanceBody;
import innova.films.android.tv.network.backmodels.base.Obtain;

import db.Intrinsics;
import utils.ViewUtils;

public final class ResponseCallback implements Consumer {

  public final CardPaymentViewModel viewModel;

  // Selects which response this callback handles.
  public final int kind;

  public ResponseCallback(CardPaymentViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  /**
   * The type of obj depends on kind: 0 a NextPrevList, 2 an Obtain, 3 a Bitmap, and any other kind
   * a Throwable. Kind 1 ignores obj.
   */
  @Override
  public void accept(Object obj) {
    switch (this.kind) {
      case 0: {
        CardPaymentViewModel viewModel = this.viewModel;
        NextPrevList list = (NextPrevList) obj;
        // An empty result sets mutableBusy instead of publishing the empty list, so mutableCards
        // keeps its previous value.
        if (!list.getResults().isEmpty()) {
          viewModel.mutableCards.k(list.getResults());
        } else {
          viewModel.mutableBusy.k(Boolean.TRUE);
        }

        return;
      }
      case 1: {
        CardPaymentViewModel viewModel = this.viewModel;
        viewModel.mutableBusy.k(Boolean.TRUE);
        return;
      }
      case 2: {
        CardPaymentViewModel viewModel = this.viewModel;
        Obtain obtain = (Obtain) obj;
        viewModel.mutableMessage.k(obtain.getUrl());
        viewModel.mutableSelectedCardId.k(obtain.getPaymentId());
        q_2<Boolean> reuseCard = viewModel.mutableSuccess;
        AddBalanceBody balance = viewModel.pendingBalance;
        // pendingBalance must already be set when this result arrives. It is passed to
        // Intrinsics.r before each read.
        Intrinsics.r(balance);
        reuseCard.k(balance.getReuseCard());
        balance = viewModel.pendingBalance;
        Intrinsics.r(balance);
        // The payment URL is requested only when reuseCard is TRUE, and the request is started
        // only when one is returned.
        if (Intrinsics.i(balance.getReuseCard(), Boolean.TRUE)) {
          String url = obtain.getUrl();
          i_2<d0_2> request = viewModel.urlRequest.request(url);
          if (request != null) {
            Consumer<Object> ignored = a_2.d;
            request.l(ignored, a_2.e, a_2.c, ignored);
          }
        }

        return;
      }
      case 3: {
        CardPaymentViewModel viewModel = this.viewModel;
        Bitmap bitmap = (Bitmap) obj;
        viewModel.mutableQrBitmap.k(bitmap);
        return;
      }
      default:
        CardPaymentViewModel viewModel = this.viewModel;
        ViewUtils.logError(viewModel, (Throwable) obj);
    }
  }

}
