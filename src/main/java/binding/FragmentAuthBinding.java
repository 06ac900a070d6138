/*
 * Wraps an already inflated fragment_auth root; the NoVariablesBinding constructor maps its views,
 * tags the root with this binding and schedules a rebind.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_auth, which has no variables. */
public class FragmentAuthBinding extends NoVariablesBinding {
    public FragmentAuthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
