package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the logo title block that the log-in, registration, recovery and success
 * layouts carry as logoTitle.
 */
public final class LogoTitleBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LogoTitleBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LogoTitleBinding bind(@NonNull View rootView) {
        return new LogoTitleBinding(rootView);
    }
}
