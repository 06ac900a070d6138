/*
 * Wraps an inflated fragment_enter root and adds nothing of its own; mapping, root tagging and the
 * pending rebind all come from NoVariablesBinding.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_enter, which has no variables. */
public class FragmentEnterBinding extends NoVariablesBinding {
    public FragmentEnterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
