/*
 * Wraps an inflated fragment_auth_code root; everything past the constructor, including the one
 * empty rebind it schedules, comes from NoVariablesBinding.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_auth_code, which has no variables. */
public class FragmentAuthCodeBinding extends NoVariablesBinding {
    public FragmentAuthCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
