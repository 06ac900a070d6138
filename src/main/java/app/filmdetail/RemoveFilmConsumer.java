/*
 * Publishes a related-films page to DetailViewModel.related with one film left out: the film whose
 * id was given at construction. accept casts the emitted value to NextPrevList, turns its results
 * into a mutable list, removes the first match and sets that list on the LiveData.
 */
package app.filmdetail;

import innova.films.android.tv.network.backmodels.NextPrevList;
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RemoveFilmConsumer implements Consumer<Object> {
    public final DetailViewModel viewModel;
    public final int filmId;

    @Override
    public final void accept(Object obj) {
        DetailViewModel viewModel = this.viewModel;
        int i = this.filmId;
        NextPrevList it = (NextPrevList) obj;
        List<FilmsAllV21Serializer> mutableList = CollectionsKt.toMutableList(it.getResults());
        // First film with the given id, or null when there is none
        Object found = null;
        for (FilmsAllV21Serializer film : mutableList) {
            if (film.getId() == i) {
                found = film;
                break;
            }
        }
        // When no film matches, found is null and remove(null) leaves a list without null elements
        // unchanged. For ids 5, 7, 9 and filmId 7 the published list is 5, 9; a second film with
        // id 7 would stay.
        mutableList.remove(found);
        viewModel.related.setValue(mutableList);
    }

    public RemoveFilmConsumer(DetailViewModel viewModel, int filmId) {
        this.viewModel = viewModel;
        this.filmId = filmId;
    }
}
