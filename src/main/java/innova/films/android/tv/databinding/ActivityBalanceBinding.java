/*
 * Inflates activity_balance without a parent and returns its root together with the rows_container
 * frame, found below the root.
 */
package innova.films.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewLookup;
import innova.films.android.tv.R;

/**
 * The views of activity_balance: the root and the screen container.
 */
public final class ActivityBalanceBinding {

    private final ConstraintLayout rootView;

    public final FrameLayout rowsContainer;

    private ActivityBalanceBinding(ConstraintLayout rootView, FrameLayout rowsContainer) {
        this.rootView = rootView;
        this.rowsContainer = rowsContainer;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Static factory only; the constructor is private, so this is the one way to obtain an
     * instance.
     */
    public static ActivityBalanceBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_balance, null, false);
        FrameLayout rowsContainer = ViewLookup.INSTANCE.findChildViewById(root, R.id.rows_container);
        // An absent container throws NullPointerException naming it, so a returned binding always
        // holds a non-null rowsContainer.
        if (rowsContainer == null) {
            String missingId = root.getResources().getResourceName(R.id.rows_container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ActivityBalanceBinding((ConstraintLayout) root, rowsContainer);
    }
}
