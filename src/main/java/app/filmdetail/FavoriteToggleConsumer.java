package app.filmdetail;

import app.analytics.Analytics;
import innova.films.android.tv.network.backmodels.base.FilmDetail;
import innova.films.android.tv.utils.amplitude.properties.SwitchFavoritesProperties;

/**
 * Mode 0 handles a successful favorite toggle; any other mode handles the failure.
 */
public final class FavoriteToggleConsumer implements pd.c_2 {
    public final int mode;
    public final DetailViewModel owner;
    public final FilmDetail film;

    public FavoriteToggleConsumer(DetailViewModel owner, FilmDetail film, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.film = film;
    }

    @Override
    public final void d(Object obj) {
        switch (mode) {
            case 0: {
                DetailViewModel detailViewModel = this.owner;
                FilmDetail film = this.film;
                zg.x_2 response = (zg.x_2) obj;
                androidx.lifecycle.q_2<FilmDetail> detailLiveData = detailViewModel.detailLiveData;
                Boolean value = film.getFavorite();
                // Flips favorite in place, with null treated as not favorite: TRUE becomes FALSE,
                // FALSE becomes TRUE, null becomes TRUE.
                film.setFavorite(value != null ? Boolean.valueOf(Boolean.valueOf(!value).booleanValue()) : Boolean.TRUE);
                detailLiveData.k(film);
                // Analytics reads the value held by detailLiveData, not film. Nothing is tracked
                // when that value or its favorite is null.
                FilmDetail value2 = detailViewModel.detailLiveData.d();
                if (value2 != null) {
                    Boolean favorite = value2.getFavorite();
                    if (favorite != null) {
                        boolean booleanValue = favorite.booleanValue();
                        Analytics analytics = detailViewModel.amplitudeStats;
                        analytics.trackEventWithProps(25, new SwitchFavoritesProperties(booleanValue));
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                DetailViewModel detailViewModel2 = this.owner;
                FilmDetail film2 = this.film;
                Throwable th = (Throwable) obj;
                // On error the film is posted again without its favorite flag changed.
                detailViewModel2.detailLiveData.k(film2);
                return;
            }
        }
    }
}
