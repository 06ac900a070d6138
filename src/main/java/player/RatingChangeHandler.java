/*
 * Feeds each rating bar change into the view model's duration source as an int, whether or not the
 * user made it.
 */
package player;

import android.widget.RatingBar;

import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeHandler implements RatingBar.OnRatingBarChangeListener {
    public final PlayerFragment fragment;

    public RatingChangeHandler(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        PlayerFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The cast truncates, so 3.5 becomes 3.
        this$0.getViewModel().getDurationSource().setValue((int) f);
    }
}
