package layouts;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * View binding of the included progress bar: the bar is its own root.
 */
public final class ProgressBinding {

    private final ContentLoadingProgressBar rootView;

    public ProgressBinding(ContentLoadingProgressBar rootView) {
        this.rootView = rootView;
    }

    public ContentLoadingProgressBar getRoot() {
        return rootView;
    }
}
