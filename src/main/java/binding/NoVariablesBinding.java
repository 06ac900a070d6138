/*
 * Tracks one dirty bit under the binding's own lock: construction and invalidateAll set it and
 * request a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import innova.films.android.tv.R;

/**
 * Binding of a layout with no variables: binding only clears the dirty flag.
 */
public class NoVariablesBinding extends ViewDataBinding {
    public long dirtyFlags = -1L;

    public NoVariablesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this() call because no statement may come before it; the
        // private constructor then receives the array as a parameter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private NoVariablesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves dirtyFlags at 1, so hasPendingBindings stays true until the requested rebind runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
