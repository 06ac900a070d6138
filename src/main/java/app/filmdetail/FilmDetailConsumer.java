/*
 * Reacts to DetailViewModel's detail and trailer requests, where each instance's mode picks how
 * the emitted value is cast and used. A loaded detail in mode 0 starts further requests: available
 * bonuses through GenreLoader for films, genre films for other items, and the first trailer page
 * in every case. Each observer created here is added to the view model's subscriptionDisposables.
 * The trailer response comes back to new instances, mode 2 for results and mode 3 for errors.
 */
package app.filmdetail;

import innova.films.android.tv.network.Api;
import innova.films.android.tv.network.backmodels.NextPrevList;
import innova.films.android.tv.network.backmodels.base.FilmDetail;
import innova.films.android.tv.network.backmodels.base.GenresFilms;
import innova.films.android.tv.network.backmodels.base.ReferralAvailableBonus;
import innova.films.android.tv.network.backmodels.base.Trailer;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import utils.ViewUtils;

/**
 * Mode 0 handles a loaded FilmDetail and mode 2 publishes a result list to trailers. Mode 1 and
 * any other value report the Throwable's message.
 */
public final class FilmDetailConsumer implements Consumer<Object> {
    public final int mode;
    public final DetailViewModel owner;

    public FilmDetailConsumer(DetailViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0: {
                DetailViewModel detailViewModel = this.owner;
                FilmDetail et = (FilmDetail) obj;
                // A film first requests available bonuses through GenreLoader. Other items publish
                // the detail at once and load genre films only when the film has a first genre.
                if (et.isFilm()) {
                    GenreLoader genreLoader = new GenreLoader(detailViewModel, et);
                    // GenreLoader is invoked with getFreeFilms() from the bonus response, or with
                    // 0 when that request fails, so the genre step runs on either outcome.
                    Single<ReferralAvailableBonus> availableBonuses = Api.Companion.request(detailViewModel.api.availableBonuses());
                    Consumer<ReferralAvailableBonus> onBonuses = bonus -> genreLoader.invoke(bonus.getFreeFilms());
                    Consumer<Throwable> onBonusesError = error -> genreLoader.invoke(0);
                    ConsumerSingleObserver<ReferralAvailableBonus> bonusesObserver = new ConsumerSingleObserver<>(onBonuses, onBonusesError);
                    availableBonuses.subscribe(bonusesObserver);
                    // Adding the observer to the CompositeDisposable means disposing that
                    // composite also disposes this pending request.
                    detailViewModel.subscriptionDisposables.add(bonusesObserver);
                } else {
                    detailViewModel.film.setValue(et);
                    GenresFilms genreFilms = CollectionsKt.firstOrNull(et.getGenre());
                    if (genreFilms != null) {
                        detailViewModel.loadGenreFilms(et.getId(), genreFilms);
                    }
                }
                // Runs for films and other items alike; the branch above has only started its
                // asynchronous work, so trailers are requested at the same time.
                int id = et.getId();
                CompositeDisposable disposables = detailViewModel.subscriptionDisposables;
                Api.Companion companion = Api.Companion;
                Api api = detailViewModel.api;
                String filmId = String.valueOf(id);
                // The query asks for page 1 with page_size 10, so only the first page is
                // requested; for a film with id 42 the path argument is the string "42".
                Pair[] query = new Pair[2];
                Integer page = 1;
                query[0] = new Pair<>("page", page);
                Integer pageSize = 10;
                query[1] = new Pair<>("page_size", pageSize);
                Single<NextPrevList<Trailer>> trailers = companion.request(api.trailersTorrentId(filmId, MapsKt.hashMapOf(query)));
                // Mode 3 falls through to the default branch, which logs the error the same way as
                // mode 1.
                FilmDetailConsumer onTrailers = new FilmDetailConsumer(detailViewModel, 2);
                FilmDetailConsumer onTrailersError = new FilmDetailConsumer(detailViewModel, 3);
                ConsumerSingleObserver<NextPrevList<Trailer>> trailersObserver = new ConsumerSingleObserver<>(onTrailers, onTrailersError);
                trailers.subscribe(trailersObserver);
                disposables.add(trailersObserver);
                return;
            }
            case 1:
                // String.valueOf turns a null message into the text "null", so logDebug never receives
                // null.
                ViewUtils.logDebug(this.owner, String.valueOf(((Throwable) obj).getMessage()));
                return;
            case 2: {
                DetailViewModel detailViewModel2 = this.owner;
                NextPrevList list = (NextPrevList) obj;
                // Only getResults() is published; the list's paging data is dropped.
                detailViewModel2.trailers.setValue(list.getResults());
                return;
            }
            default:
                ViewUtils.logDebug(this.owner, String.valueOf(((Throwable) obj).getMessage()));
                return;
        }
    }
}
