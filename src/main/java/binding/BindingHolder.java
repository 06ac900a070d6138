package binding;

import android.view.View;

import firebase.versions.ItemBinding;

/**
 * Holds only the item binding. The view argument is not stored.
 */
public final class BindingHolder {
    public final ItemBinding binding;

    public BindingHolder(View view, ItemBinding binding) {

        this.binding = binding;

    }
}
