package player;

import db.Intrinsics;

/**
 * Tick handler for playback progress. The emitted Long is ignored, and each tick reports progress
 * for the index and player fixed at construction.
 */
public final class PlayerStartCallback implements pd.c_2 {
    public final PlayerViewModel viewModel;
    public final int index;
    public final com.google.android.exoplayer2.v_2 player;

    public PlayerStartCallback(PlayerViewModel playerViewModel, int i, com.google.android.exoplayer2.v_2 player) {
        this.viewModel = playerViewModel;
        this.index = i;
        this.player = player;
    }

    @Override
    public final void d(Object obj) {
        PlayerViewModel this$0 = this.viewModel;
        int i = this.index;
        com.google.android.exoplayer2.v_2 player = this.player;
        Long it = (Long) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(player, "$player");
        this$0.reportProgress(i, player);
    }
}
