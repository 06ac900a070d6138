package app.collection;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.leanback.widget.c_2;
import androidx.leanback.widget.r_2;

import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer;
import innova.films.android.tv.network.backmodels.base.FilmsCollection;

import java.util.Iterator;
import java.util.List;

import runtime.collections.w;

/**
 * One consumer for three results, chosen by caseId: 0 for collection details, 1 for the torrent
 * list, any other value for the list of collections.
 */
public final class CollectionUpdateConsumer implements pd.c_2 {

    public final HomePageViewModel presenter;

    public CollectionUpdateConsumer(HomePageViewModel presenter, int caseId) {
        this.caseId = caseId;
        this.presenter = presenter;
    }

    public final int caseId;

    @Override
    public final void d(Object object) {
        switch (caseId) {
            case 0: {
                HomePageViewModel viewModel = presenter;
                FilmsCollection collection = (FilmsCollection) object;
                db.i_2.t(viewModel, "this$0");

                viewModel.subscribed = collection.isFavorite();
                collection.getId();

                String description = collection.getDescription();
                Spanned spanned = null;
                if (description != null) {
                    // Older versions only have the single-argument overload.
                    if (Build.VERSION.SDK_INT >= 24) {
                        spanned = Html.fromHtml(description, 63);

                    } else {
                        spanned = Html.fromHtml(description);
                    }
                }

                c_2 bannerAdapter = viewModel.descriptionRowAdapter;
                // When description is null, spanned stays null and the banner text becomes the
                // string "null".
                CollectionBannerData collectionBannerData = new CollectionBannerData(collection.getLabel(), String.valueOf(spanned), collection.getPoster(), collection.isFavorite());
                // Appends at the end, since the index equals the current size.
                bannerAdapter.e(bannerAdapter.c.size(), collectionBannerData);


                viewModel.rows.l(0, new CollectionsRow(0L, null, viewModel.descriptionRowAdapter));
                c_2 rows = viewModel.rows;
                rows.a.c(0, rows.d());
                return;
            }
            case 1:
                HomePageViewModel loadingViewModel = presenter;
                FilmsCollection loadedCollection = (FilmsCollection) object;
                db.i_2.t(loadingViewModel, "this$0");
                // Counted even when the collection has no torrent list.
                loadingViewModel.loadStep++;
                List<FilmsAllV21Serializer> torrent = loadedCollection.getTorrent();

                Iterable items = torrent != null ? if_.j_2.h1(torrent, 5) : null;


                Iterable data = items;
                if (data != null) {

                    // Only the first chunk gets a header with the series count.
                    boolean force = true;
                    Iterator iterator = data.iterator();
                   while (iterator.hasNext()) {

                       Object element = iterator.next();
                       // Each element yielded by h1 is cast to List, so it must produce lists.
                       List panelData = (List) element;
                       r_2 rowHeader = null;
                        if (force) {
                            force = false;
                            if (loadedCollection.getTorrentCount() != null) {


                                Integer torrentCount = loadedCollection.getTorrentCount();
                                Integer checkedCount = loadedCollection.getTorrentCount();
                                db.i_2.r(checkedCount);


                                // Picks the Russian plural form. For example, 21 gives "сериал",
                                // 23 gives "сериала", and 5 and 112 give "сериалов" (112 because
                                // its last two digits, 12, fall in 11–19).
                                int lastTwoDigits = checkedCount % 100;
                                String string = 11 <= lastTwoDigits && lastTwoDigits < 20 ? "сериалов" : ((lastTwoDigits % 10) == 1 ? "сериал" :
                                        (2 <= (lastTwoDigits % 10) && (lastTwoDigits % 10) < 5) ? "сериала" : "сериалов");


                                // The header text uses the first read of the count; the second
                                // read only feeds the null check and the plural choice.
                                rowHeader = new r_2(-1L, String.valueOf(torrentCount) + " " + string);
                            }
                        }

                        // Each chunk gets its own adapter and its own row.
                        c_2 rowsAdapter = new c_2(loadingViewModel.subscriptionProperties);
                        rowsAdapter.g(0, panelData);


                        c_2 loadedRows = loadingViewModel.rows;
                        loadedRows.e(loadedRows.d() - 1, new CollectionsRow(rowHeader, rowsAdapter));
                        loadingViewModel.rows.j(loadingViewModel.collectionsRow);
                        c_2 updatedRows = loadingViewModel.rows;
                        updatedRows.a.c(0, updatedRows.d());

                    }
                    return;
                }
                return;
            default:
                HomePageViewModel listViewModel = presenter;
                List collections = (List) object;
                db.i_2.t(listViewModel, "this$0");
                db.i_2.s(collections, "it");

                Iterator collectionIterator = collections.iterator();
                FilmsCollection current = null;
                // Finds the first collection whose slug equals the view model's. When none
                // matches, current stays null.
                while (true) {
                    if (!collectionIterator.hasNext()) {
                            break;
                    }
                    Object element = collectionIterator.next();
                    if (db.i_2.i(((FilmsCollection) element).getSlug(), listViewModel.getSlug())) {
                        current = (FilmsCollection) element;
                        break;
                    }
                }

                int i = listViewModel.collectionsRowAdapter.d();
                List remaining = if_.j_2.x1(collections);


                w.a(remaining).remove(current);



                // New items go after those already in the adapter, starting at its old size i.
                listViewModel.collectionsRowAdapter.g(i, remaining);

                // The collections row has id 2 and goes at position 2.
                listViewModel.rows.l(2, new CollectionsRow(2L, new r_2(-1L, "Подборки"), listViewModel.collectionsRowAdapter));

                c_2 collectionRows = listViewModel.rows;
                collectionRows.a.c(0, collectionRows.d());

        }
    }
}
