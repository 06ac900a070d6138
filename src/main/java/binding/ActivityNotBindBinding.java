/*
 * Creates the binding over an inflated activity_not_bind root; all view mapping, root tagging and
 * the first rebind happen in NoVariablesBinding.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_not_bind, which has no variables. */
public class ActivityNotBindBinding extends NoVariablesBinding {
    public ActivityNotBindBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
