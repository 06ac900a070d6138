package paging;

import androidx.leanback.widget.ArrayObjectAdapter;

import innova.films.android.tv.network.backmodels.NextPrevList;

import pd.c_2;

import rf.ActionCallback;

/**
 * Handles one loaded page of results for the view model's broadcast list. Variant 0 only appends
 * the page; any other variant also shows the empty state and adds the row.
 */
public final class PagedResultsConsumer implements c_2 {

    // 0 only appends the page; any other value also shows the empty state and adds the row
    public final int variant;
    public final TranslationsViewModel viewModel;

    public PagedResultsConsumer(TranslationsViewModel translationsViewModel, int variant) {
        this.variant = variant;
        this.viewModel = translationsViewModel;
    }

    @Override
    public final void d(Object obj) {
        switch (this.variant) {
            case 0: {
                TranslationsViewModel viewModel = this.viewModel;
                NextPrevList nextPrevList = (NextPrevList) obj;
                db.i_2.t(viewModel, "this$0");
                // A next link means more pages remain, so the page counter advances. Without one,
                // the page stays where it is and loading is set.
                if (nextPrevList.getNext() != null) {
                    viewModel.page++;
                } else {
                    viewModel.loading = true;
                }
                ArrayObjectAdapter broadcastAdapter = viewModel.broadcastAdapter;
                // Inserting at size() keeps earlier pages first and puts this page after them.
                broadcastAdapter.addAll(broadcastAdapter.size(), nextPrevList.getResults());
                return;
            }
            default: {
                TranslationsViewModel viewModel = this.viewModel;
                NextPrevList nextPrevList = (NextPrevList) obj;
                db.i_2.t(viewModel, "this$0");
                if (nextPrevList.getNext() != null) {
                    viewModel.page++;
                } else {
                    viewModel.loading = true;
                }
                // An empty page still falls through, so the row below is added even with no items.
                if (nextPrevList.getResults().isEmpty()) {
                    ActionCallback<hf.g_2> actionCallback = viewModel.showEmptyState;
                    // showEmptyState must be set before an empty page arrives; otherwise this path
                    // throws.
                    if (actionCallback != null) {
                        actionCallback.invoke();
                    } else {
                        db.i_2.d0("showEmptyState");
                        throw null;
                    }
                }
                ArrayObjectAdapter broadcastAdapter = viewModel.broadcastAdapter;
                broadcastAdapter.addAll(broadcastAdapter.size(), nextPrevList.getResults());
                // Every call in this variant adds the adapter as one more row.
                viewModel.adapter.add(viewModel.broadcastAdapter);
                return;
            }
        }
    }
}
