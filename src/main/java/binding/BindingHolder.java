package binding;

import android.view.View;

import layouts.ProgressBinding;

/**
 * Holds only the included progress binding. The view argument is not stored.
 */
public final class BindingHolder {
    public final ProgressBinding includeProgress;

    public BindingHolder(View view, ProgressBinding includeProgress) {

        this.includeProgress = includeProgress;

    }
}
