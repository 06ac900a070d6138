package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings of fragment_recovery_code (PasswordRecoveryBinding), fragment_streams_limit
 * (QrCodeDialogBinding) and item_review_grid (UserCardBinding). Their generated bases stand under
 * this one name with different views; no code reads those views through the binding, so only the
 * constructor the subclasses call is kept.
 */
public abstract class BaseBinding extends ViewDataBinding {
    protected BaseBinding(Object bindingComponent, View root, int localFieldCount, Object... views) {
        super(bindingComponent, root, localFieldCount);
    }
}
