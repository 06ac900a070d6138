/*
 * Forwards the status of a PaymentShortInfo either to a callback or to a view model, with kind
 * choosing the target type. Kind 0 casts target to CardPaymentViewModel and writes its error
 * LiveData. Any other kind casts target to PurchaseViewModel and writes its status LiveData.
 */
package app.payment2;

import androidx.lifecycle.ViewModel;

import app.payment.PurchaseViewModel;

import innova.films.android.tv.network.backmodels.PaymentShortInfo;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ResultCallback implements Consumer {

  // Whether the status goes to the callback instead of the view model.
  public final boolean flag;

  public final Function1 callback;

  public final Object target;

  // Selects which view model receives the status.
  public final int kind;

  public ResultCallback(boolean flag, Function1 callback, ViewModel target, int kind) {
    this.kind = kind;
    this.flag = flag;
    this.callback = callback;
    this.target = target;
  }

  @Override
  public void accept(Object obj) {
    boolean flag;
    Function1 callback;
    Object target;
    switch (kind) {
      case 0: {
        flag = this.flag;
        callback = this.callback;
        target = this.target;
        CardPaymentViewModel viewModel = (CardPaymentViewModel) target;
        // When flag is true the view model is left untouched and only the callback gets the
        // status. The callback is not checked for null, so a true flag needs a non-null callback.
        if (flag) {
          callback.invoke(((PaymentShortInfo) obj).getStatus());
        } else {
          viewModel.getMutableError().setValue(((PaymentShortInfo) obj).getStatus());
        }

        return;
      }
      default: {
        flag = this.flag;
        callback = this.callback;
        target = this.target;
        PurchaseViewModel viewModel = (PurchaseViewModel) target;
        if (flag) {
          callback.invoke(((PaymentShortInfo) obj).getStatus());
        } else {
          viewModel.get_status().setValue(((PaymentShortInfo) obj).getStatus());
        }
      }
    }
  }

}
