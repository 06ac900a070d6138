/*
 * Handles one loaded page of broadcasts for a TranslationsViewModel. It advances the view model's
 * page counter or marks loading, then appends the page's results to the broadcast adapter. The
 * non-zero variant also triggers the empty-state callback on an empty page. It then swaps the
 * outer adapter over to the broadcast adapter.
 */
package paging;

import androidx.leanback.widget.ArrayObjectAdapter;

import innova.films.android.tv.network.backmodels.NextPrevList;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PagedResultsConsumer implements Consumer<Object> {

    // 0 only appends the page; any other value also shows the empty state and adds the row
    public final int variant;
    public final TranslationsViewModel viewModel;

    public PagedResultsConsumer(TranslationsViewModel translationsViewModel, int variant) {
        this.variant = variant;
        this.viewModel = translationsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0: {
                TranslationsViewModel viewModel = this.viewModel;
                NextPrevList nextPrevList = (NextPrevList) obj;
                // Throws NullPointerException if the consumer was built with a null view model.
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // A non-null next link means another page exists, so the counter moves on, e.g.
                // from 3 to 4. Without one the counter stays and setLoading(true) is called
                // instead.
                if (nextPrevList.getNext() != null) {
                    viewModel.setPage(viewModel.getPage() + 1);
                } else {
                    viewModel.setLoading(true);
                }
                ArrayObjectAdapter broadcastAdapter = viewModel.getBroadcastAdapter();
                // Inserting at the current size appends, so items from earlier pages stay in
                // front.
                broadcastAdapter.addAll(broadcastAdapter.size(), nextPrevList.getResults());
                return;
            }
            default: {
                TranslationsViewModel viewModel = this.viewModel;
                NextPrevList nextPrevList = (NextPrevList) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                if (nextPrevList.getNext() != null) {
                    viewModel.setPage(viewModel.getPage() + 1);
                } else {
                    viewModel.setLoading(true);
                }
                // Only an empty result list calls showEmptyState. Its results are still appended,
                // which adds nothing.
                if (nextPrevList.getResults().isEmpty()) {
                    Function0<Unit> actionCallback = viewModel.getShowEmptyState();
                    if (actionCallback != null) {
                        actionCallback.invoke();
                    } else {
                        // An unset showEmptyState throws Kotlin's
                        // UninitializedPropertyAccessException, so the following throw is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("showEmptyState");
                        throw null;
                    }
                }
                ArrayObjectAdapter broadcastAdapter = viewModel.getBroadcastAdapter();
                broadcastAdapter.addAll(broadcastAdapter.size(), nextPrevList.getResults());
                // The broadcasts take the place of the placeholders.
                viewModel.getAdapter().setAdapter(viewModel.getBroadcastAdapter());
                return;
            }
        }
    }
}
