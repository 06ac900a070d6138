package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings of fragment_recovery (LoginBinding), fragment_registration
 * (RegistrationBinding) and fragment_success_auth (SuccessBinding). Their generated bases stand
 * under this one name with different views; the screens reach their views through the synthetic
 * properties, so only the constructor the subclasses call is kept.
 */
public abstract class ScreenBinding extends ViewDataBinding {
    protected ScreenBinding(Object bindingComponent, View root, int localFieldCount, Object... views) {
        super(bindingComponent, root, localFieldCount);
    }
}
