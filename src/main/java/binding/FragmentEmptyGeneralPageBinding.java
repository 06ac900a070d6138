/*
 * Wraps an inflated fragment_empty_general_page root; NoVariablesBinding maps the views, tags the
 * root with this binding and requests the first rebind.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_empty_general_page, which has no variables. */
public class FragmentEmptyGeneralPageBinding extends NoVariablesBinding {
    public FragmentEmptyGeneralPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
