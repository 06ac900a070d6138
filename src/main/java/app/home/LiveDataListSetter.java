/*
 * Writes a loaded result into one of the home view model's holders through setValue. Cases 0 to 5
 * pass a List to banners, collections, novelty serials, novelty films, popular items or genres.
 * The default branch takes a NextPrevList page instead and stores no more than its first ten
 * results in the combined source.
 */
package app.home;

import io.reactivex.functions.Consumer;
import app.download.MutableListData;
import innova.films.android.tv.network.backmodels.NextPrevList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LiveDataListSetter implements Consumer {
    // Selects which list of the view model gets the result
    public final int classId;
    /**
     * View model whose holders are written; it is checked for null on every accept call, not in
     * the constructor.
     */
    public final HomeViewModel one;

    public LiveDataListSetter(HomeViewModel homeViewModel, int i) {
        this.classId = i;
        this.one = homeViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                HomeViewModel homeViewModel = this.one;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(homeViewModel, "this$0");
                homeViewModel.getBanners().setValue(list);
                return;
            case 1:
                HomeViewModel homeViewModel2 = this.one;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(homeViewModel2, "this$0");
                homeViewModel2.getCollections().setValue(list2);
                return;
            case 2:
                HomeViewModel homeViewModel3 = this.one;
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(homeViewModel3, "this$0");
                homeViewModel3.getNoveltySerials().setValue(list3);
                return;
            case 3:
                HomeViewModel homeViewModel4 = this.one;
                List list4 = (List) obj;
                Intrinsics.checkNotNullParameter(homeViewModel4, "this$0");
                homeViewModel4.getNoveltyFilms().setValue(list4);
                return;
            case 4:
                HomeViewModel homeViewModel5 = this.one;
                List list5 = (List) obj;
                Intrinsics.checkNotNullParameter(homeViewModel5, "this$0");
                homeViewModel5.getPopular().setValue(list5);
                return;
            case 5:
                HomeViewModel homeViewModel6 = this.one;
                List list6 = (List) obj;
                Intrinsics.checkNotNullParameter(homeViewModel6, "this$0");
                homeViewModel6.getGenres().setValue(list6);
                return;
            default:
                HomeViewModel homeViewModel7 = this.one;
                // Throws ClassCastException if the default branch receives a plain List instead of
                // a NextPrevList page.
                NextPrevList nextPrevList = (NextPrevList) obj;
                Intrinsics.checkNotNullParameter(homeViewModel7, "this$0");
                MutableListData combinedSource = homeViewModel7.getCombinedSource();
                List results = nextPrevList.getResults();
                // Caps the page at ten items: 25 results store the first 10, 3 results store all
                // 3, and an empty list is stored as that same list.
                combinedSource.setValue(!results.isEmpty() ? CollectionsKt.take(results, 10) : results);
                return;
        }
    }
}
