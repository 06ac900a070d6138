/*
 * Reports playback progress for a fixed index and player on every tick of a reactive timer,
 * ignoring the tick's value.
 */
package player;

import com.google.android.exoplayer2.Player;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerStartCallback implements Consumer<Object> {
    public final PlayerViewModel viewModel;
    public final int index;
    public final Player player;

    public PlayerStartCallback(PlayerViewModel playerViewModel, int i, Player player) {
        this.viewModel = playerViewModel;
        this.index = i;
        this.player = player;
    }

    @Override
    public final void accept(Object obj) {
        PlayerViewModel this$0 = this.viewModel;
        int i = this.index;
        Player player = this.player;
        Long it = (Long) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(player, "$player");
        // Index and player are captured at construction, so every tick reports against that same
        // pair.
        this$0.reportProgress(i, player);
    }
}
