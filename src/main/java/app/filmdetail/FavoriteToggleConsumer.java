/*
 * Handles the result of a favorite toggle request for a FilmDetail held by DetailViewModel: mode 0
 * takes the success value, any other mode the error. On success the local favorite flag is
 * flipped, the film is pushed to the film LiveData, and an analytics event records the new state.
 * On error the film is pushed again without flipping.
 */
package app.filmdetail;

import androidx.lifecycle.MutableLiveData;

import app.analytics.Analytics;
import innova.films.android.tv.network.backmodels.base.FilmDetail;
import innova.films.android.tv.utils.amplitude.properties.SwitchFavoritesProperties;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public final class FavoriteToggleConsumer implements Consumer<Object> {
    public final int mode;
    public final DetailViewModel owner;
    public final FilmDetail film;

    public FavoriteToggleConsumer(DetailViewModel owner, FilmDetail film, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.film = film;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0: {
                DetailViewModel detailViewModel = this.owner;
                FilmDetail film = this.film;
                Response response = (Response) obj;
                MutableLiveData<FilmDetail> detailLiveData = detailViewModel.film;
                Boolean value = film.getFavorite();
                // Flips the flag and treats null as false: true becomes FALSE, false becomes TRUE,
                // and null becomes TRUE. The Response content is never read.
                film.setFavorite(value != null ? Boolean.valueOf(Boolean.valueOf(!value).booleanValue()) : Boolean.TRUE);
                detailLiveData.setValue(film);
                // Reads back what was just set; LiveData.setValue stores the value at once, so
                // this is the same film with its new flag, and the event carries that flag, for
                // example true after false was flipped.
                FilmDetail value2 = detailViewModel.film.getValue();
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
                // The flag is left as it was; setting the same object again notifies the observers
                // of film.
                FilmDetail film2 = this.film;
                Throwable th = (Throwable) obj;
                detailViewModel2.film.setValue(film2);
                return;
            }
        }
    }
}
