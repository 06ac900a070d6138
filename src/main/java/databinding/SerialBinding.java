/*
 * Inflates activity_serial without a parent and requires three child views, throwing with the
 * resource name of the first absent one instead of returning a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import binding.ViewLookup;
import innova.films.android.tv.R;

/**
 * The views of activity_serial: the trailer player, the watch card over it and the rows container.
 */
public final class SerialBinding {

    private final ConstraintLayout rootView;

    public final StyledPlayerView playerView;

    public final AppCompatTextView tvWatchCard;

    public final FrameLayout rowsContainer;

    private SerialBinding(ConstraintLayout rootView, StyledPlayerView playerView, AppCompatTextView tvWatchCard,
                          FrameLayout rowsContainer) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.tvWatchCard = tvWatchCard;
        this.rowsContainer = rowsContainer;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SerialBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's own layout_ attributes are dropped; its size comes from
        // wherever the view is later attached.
        View root = inflater.inflate(R.layout.activity_serial, null, false);
        // findChildViewById skips the root itself, and its generic result is cast to each
        // variable's type here, so a view of another class throws ClassCastException.
        StyledPlayerView playerView = ViewLookup.INSTANCE.findChildViewById(root, R.id.playerView);
        AppCompatTextView tvWatchCard = ViewLookup.INSTANCE.findChildViewById(root, R.id.tvWatchCard);
        FrameLayout rowsContainer = ViewLookup.INSTANCE.findChildViewById(root, R.id.rows_container);
        // Checks in field order and reports only the first gap: with tvWatchCard and rowsContainer
        // both absent, missingId is R.id.tvWatchCard. Resource ids are nonzero, so 0 means all
        // three were found.
        int missingId = playerView == null ? R.id.playerView
                : tvWatchCard == null ? R.id.tvWatchCard
                : rowsContainer == null ? R.id.rows_container : 0;
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        return new SerialBinding((ConstraintLayout) root, playerView, tvWatchCard, rowsContainer);
    }
}
