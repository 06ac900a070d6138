/*
 * Consumer that completes a player launch after an advertising lookup. Index 0 handles a
 * successful NextPrevList, and any other index handles that lookup's error. Both branches publish
 * the shared SharedPlayerData through the static PlayerActivity.launchParams and then pass the
 * prepared intent to startForResult. Playback therefore starts whether or not the lookup succeeds.
 */
package app.filter;

import android.content.Intent;

import app.model.SharedPlayerData;
import io.reactivex.functions.Consumer;
import innova.films.android.tv.network.backmodels.NextPrevList;
import innova.films.android.tv.network.backmodels.base.Advertising;
import innova.films.android.tv.ui.activity.PlayerActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerLaunchConsumer implements Consumer<Object> {
    public final int index;
    public final SharedPlayerData data;
    public final Function1 startForResult;
    public final Intent intent;

    public PlayerLaunchConsumer(SharedPlayerData sharedPlayerData, Function1 function1, Intent intent, int i) {
        this.index = i;
        this.data = sharedPlayerData;
        this.startForResult = function1;
        this.intent = intent;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                SharedPlayerData data = this.data;
                Function1 startForResult = this.startForResult;
                Intent intent = this.intent;
                NextPrevList it = (NextPrevList) obj;
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(startForResult, "$startForResult");
                Intrinsics.checkNotNullParameter(intent, "$intent");
                // Only the first result is used, cast to Advertising. An empty list leaves
                // data.advertising untouched, so any earlier value stays.
                if (!it.getResults().isEmpty()) {
                    data.advertising = (Advertising) it.getResults().get(0);
                }
                // launchParams is assigned before startForResult is invoked, so it is already in
                // place when the launch begins. Because it is static, a later launch overwrites
                // it.
                PlayerActivity.launchParams = data;
                startForResult.invoke(intent);
                return;
            default:
                SharedPlayerData data2 = this.data;
                Function1 startForResult2 = this.startForResult;
                Intent intent2 = this.intent;
                Throwable it2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(data2, "$data");
                Intrinsics.checkNotNullParameter(startForResult2, "$startForResult");
                Intrinsics.checkNotNullParameter(intent2, "$intent");
                // The error itself is dropped; the player starts with whatever advertising the
                // data already held.
                PlayerActivity.launchParams = data2;
                startForResult2.invoke(intent2);
                return;
        }
    }
}
