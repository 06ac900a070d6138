/*
 * Binds activity_broadcast_player either by inflating it or from an existing root, and on both
 * paths requires a playerView before a binding is returned.
 */
package innova.films.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.PlayerView;

import innova.films.android.tv.R;

/**
 * View binding of activity_broadcast_player: the root and its player view.
 */
public final class ActivityBroadcastPlayerBinding {

    private final View rootView;

    public final PlayerView playerView;

    private ActivityBroadcastPlayerBinding(View rootView, PlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityBroadcastPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBroadcastPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the root gets LayoutParams from parent without being
        // added; attaching is done by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_broadcast_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBroadcastPlayerBinding bind(View rootView) {
        // Unlike ViewLookup.findChildViewById, findViewById also matches rootView itself, so the
        // root may be the player view.
        PlayerView playerView = rootView.findViewById(R.id.playerView);
        if (playerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.playerView));
        }
        return new ActivityBroadcastPlayerBinding(rootView, playerView);
    }
}
