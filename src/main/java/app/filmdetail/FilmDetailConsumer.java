package app.filmdetail;

import app.ui.support.ActionConsumer;
import innova.films.android.tv.network.Api;
import innova.films.android.tv.network.backmodels.NextPrevList;
import innova.films.android.tv.network.backmodels.base.FilmDetail;
import innova.films.android.tv.network.backmodels.base.GenresFilms;

/**
 * Mode 0 handles a loaded FilmDetail and mode 2 publishes a result list to genreFilms. Mode 1 and
 * any other value report the Throwable's message.
 */
public final class FilmDetailConsumer implements pd.c_2 {
    public final int mode;
    public final DetailViewModel owner;

    public FilmDetailConsumer(DetailViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void d(Object obj) {
        switch (mode) {
            case 0: {
                DetailViewModel detailViewModel = this.owner;
                FilmDetail et = (FilmDetail) obj;
                // A film first requests available bonuses through GenreLoader. Other items publish
                // the detail at once and load genre films only when j1 returns a value.
                if (et.isFilm()) {
                    GenreLoader genreLoader = new GenreLoader(detailViewModel, et);
                    md.m_2 availableBonuses = Api.Companion.request(detailViewModel.api.availableBonuses());
                    ActionConsumer onBonuses = new ActionConsumer(genreLoader, 25);
                    ActionConsumer onBonusesError = new ActionConsumer(genreLoader, 26);
                    td.e_2 bonusesObserver = new td.e_2<>(onBonuses, onBonusesError);
                    availableBonuses.a(bonusesObserver);
                    // Each observer is added to subscriptionDisposables so the requests can be
                    // disposed together.
                    detailViewModel.subscriptionDisposables.c(bonusesObserver);
                } else {
                    detailViewModel.detailLiveData.k(et);
                    GenresFilms genreFilms = if_.j_2.j1(et.getGenre());
                    if (genreFilms != null) {
                        detailViewModel.loadGenreFilms(et.getId(), genreFilms);
                    }
                }
                // Runs for both branches: requests page 1 with page_size 10 of trailersTorrentId
                // for this id.
                int id = et.getId();
                od.a_2 disposables = detailViewModel.subscriptionDisposables;
                Api.Companion companion = Api.Companion;
                Api api = detailViewModel.api;
                String filmId = String.valueOf(id);
                hf.d[] query = new hf.d[2];
                Integer page = 1;
                query[0] = new hf.d<>("page", page);
                Integer pageSize = 10;
                query[1] = new hf.d<>("page_size", pageSize);
                md.m_2 trailers = companion.request(api.trailersTorrentId(filmId, if_.p.Q(query)));
                // Mode 2 receives the result, and mode 3 falls to the default branch and reports
                // errors.
                FilmDetailConsumer onTrailers = new FilmDetailConsumer(detailViewModel, 2);
                FilmDetailConsumer onTrailersError = new FilmDetailConsumer(detailViewModel, 3);
                td.e_2 trailersObserver = new td.e_2<>(onTrailers, onTrailersError);
                trailers.a(trailersObserver);
                disposables.c(trailersObserver);
                return;
            }
            case 1:
                // String.valueOf turns a null message into the text "null", so p0 never receives
                // null.
                m9.b_2.p0(this.owner, String.valueOf(((Throwable) obj).getMessage()));
                return;
            case 2: {
                DetailViewModel detailViewModel2 = this.owner;
                NextPrevList list = (NextPrevList) obj;
                detailViewModel2.genreFilms.k(list.getResults());
                return;
            }
            default:
                m9.b_2.p0(this.owner, String.valueOf(((Throwable) obj).getMessage()));
                return;
        }
    }
}
