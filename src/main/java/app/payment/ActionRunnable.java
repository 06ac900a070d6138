/*
 * Wraps a purchase view model as an RxJava Action whose run() shows purchase success for every
 * action code. PaymentOptionClickListener passes 0 for tariff requests and 1 for film requests,
 * and both behave alike.
 */
package app.payment;

public final class ActionRunnable implements io.reactivex.functions.Action {

    public final PurchaseViewModel viewModel;
    public final int action;

    public ActionRunnable(PurchaseViewModel viewModel, int action) {
        this.viewModel = viewModel;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.viewModel.showPurchaseSuccess();
                break;
            default:
                this.viewModel.showPurchaseSuccess();
                break;
        }
    }
}
