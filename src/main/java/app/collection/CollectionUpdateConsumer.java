/*
 * Handles one of three results on a home-page view model, picked by caseId. A collection's details
 * fill the banner row at index 0; its series list becomes rows of five inserted before the last
 * row; or a list of collections, minus the one matching the current slug, fills the row at index
 * 2. Every branch ends by notifying that the whole row range changed. caseId is fixed at
 * construction, and the object passed to accept must match the type its branch casts to.
 */
package app.collection;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;

import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer;
import innova.films.android.tv.network.backmodels.base.FilmsCollection;

import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class CollectionUpdateConsumer implements Consumer<Object> {

    public final HomePageViewModel presenter;

    public CollectionUpdateConsumer(HomePageViewModel presenter, int caseId) {
        this.caseId = caseId;
        this.presenter = presenter;
    }

    /**
     * Any value other than 0 or 1 selects the collection-list branch.
     */
    public final int caseId;

    @Override
    public final void accept(Object object) {
        switch (caseId) {
            case 0: {
                HomePageViewModel viewModel = presenter;
                FilmsCollection collection = (FilmsCollection) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");

                viewModel.setSubscription(collection.isFavorite());
                collection.getId();

                String description = collection.getDescription();
                Spanned spanned = null;
                if (description != null) {
                    // API 24 and above take the flags overload of Html.fromHtml; older versions
                    // use the one-argument form.
                    if (Build.VERSION.SDK_INT >= 24) {
                        spanned = Html.fromHtml(description, 63);

                    } else {
                        spanned = Html.fromHtml(description);
                    }
                }

                ArrayObjectAdapter bannerAdapter = viewModel.getDescriptionRowAdapter();
                // When description is null, spanned stays null and the banner text becomes the
                // empty string.
                CollectionBannerData collectionBannerData = new CollectionBannerData(collection.getLabel(), spanned != null ? spanned.toString() : "", collection.getPoster(), collection.isFavorite());
                // Appends at the end, so repeated calls add more banner entries rather than
                // replacing one.
                bannerAdapter.add(bannerAdapter.size(), collectionBannerData);


                // Position 0 must already exist, since replace overwrites a slot rather than
                // inserting.
                viewModel.getRows().replace(0, new CollectionsRow(0L, null, viewModel.getDescriptionRowAdapter()));
                ArrayObjectAdapter rows = viewModel.getRows();
                rows.notifyArrayItemRangeChanged(0, rows.size());
                return;
            }
            case 1:
                HomePageViewModel loadingViewModel = presenter;
                FilmsCollection loadedCollection = (FilmsCollection) object;
                Intrinsics.checkNotNullParameter(loadingViewModel, "this$0");
                // The load step advances even when the collection has no series list.
                loadingViewModel.setLoadStep(loadingViewModel.getLoadStep() + 1);
                List<FilmsAllV21Serializer> torrent = loadedCollection.getTorrent();

                // chunked with 5 splits, for example, 12 items into chunks of 5, 5 and 2, each
                // becoming one row.
                Iterable items = torrent != null ? CollectionsKt.chunked(torrent, 5) : null;


                Iterable data = items;
                if (data != null) {

                    // Only the first chunk gets a header with the series count.
                    boolean force = true;
                    Iterator iterator = data.iterator();
                   while (iterator.hasNext()) {

                       Object element = iterator.next();
                       List panelData = (List) element;
                       HeaderItem rowHeader = null;
                        if (force) {
                            force = false;
                            if (loadedCollection.getTorrentCount() != null) {


                                Integer torrentCount = loadedCollection.getTorrentCount();
                                Integer checkedCount = loadedCollection.getTorrentCount();
                                Intrinsics.checkNotNull(checkedCount);


                                // Picks the Russian noun form from the count: 21 gives 21 % 100 =
                                // 21, not 11 to 19, and 21 % 10 = 1, so "сериал"; 23 gives
                                // "сериала"; 12 and 111 (last two digits 11 or 12) give
                                // "сериалов".
                                int lastTwoDigits = checkedCount % 100;
                                String string = 11 <= lastTwoDigits && lastTwoDigits < 20 ? "сериалов" : ((lastTwoDigits % 10) == 1 ? "сериал" :
                                        (2 <= (lastTwoDigits % 10) && (lastTwoDigits % 10) < 5) ? "сериала" : "сериалов");


                                rowHeader = new HeaderItem(-1L, String.valueOf(torrentCount) + " " + string);
                            }
                        }

                        ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(loadingViewModel.getViewPropertiesSerialProperties());
                        rowsAdapter.addAll(0, panelData);


                        ArrayObjectAdapter loadedRows = loadingViewModel.getRows();
                        // Inserts before the current last row, so rows must be non-empty; size 0
                        // would give index -1.
                        loadedRows.add(loadedRows.size() - 1, new CollectionsRow(rowHeader, rowsAdapter));
                        // Removal comes after the insert, so the index used above still counted
                        // the collections row.
                        loadingViewModel.getRows().remove(loadingViewModel.getCollectionsRow());
                        ArrayObjectAdapter updatedRows = loadingViewModel.getRows();
                        updatedRows.notifyArrayItemRangeChanged(0, updatedRows.size());

                    }
                    return;
                }
                return;
            default:
                HomePageViewModel listViewModel = presenter;
                List collections = (List) object;
                Intrinsics.checkNotNullParameter(listViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(collections, "it");

                // Linear search for the first collection whose slug equals the view model's;
                // current stays null when none matches.
                Iterator collectionIterator = collections.iterator();
                FilmsCollection current = null;
                while (true) {
                    if (!collectionIterator.hasNext()) {
                            break;
                    }
                    Object element = collectionIterator.next();
                    if (Intrinsics.areEqual(((FilmsCollection) element).getSlug(), listViewModel.getSlug())) {
                        current = (FilmsCollection) element;
                        break;
                    }
                }

                // Reads the adapter size first so the new items are appended after the existing
                // ones.
                int i = listViewModel.getCollectionsRowAdapter().size();
                List remaining = CollectionsKt.toMutableList(collections);


                // Removes from a copy, leaving the emitted list untouched; with no match this
                // removes a null entry only if one is present.
                TypeIntrinsics.asMutableList(remaining).remove(current);



                listViewModel.getCollectionsRowAdapter().addAll(i, remaining);

                // Replaces the slot at index 2 with a headed row, so rows must already hold at
                // least three entries.
                listViewModel.getRows().replace(2, new CollectionsRow(2L, new HeaderItem(-1L, "Подборки"), listViewModel.getCollectionsRowAdapter()));

                ArrayObjectAdapter collectionRows = listViewModel.getRows();
                collectionRows.notifyArrayItemRangeChanged(0, collectionRows.size());

        }
    }
}
