/*
 * Routes a click in a detail-screen row to a presenter callback, with the constructor choosing one
 * of two kinds of row. The person constructor stores the PeoplePresenter in primary and the
 * clicked item in payload. The film constructor stores the film in primary and the
 * RelatedFilmPresenter in payload, so what each field holds depends on mode. onClick casts the
 * fields back according to mode and hands the callback a Context and the view holder's root view.
 */
package app.filmdetail;

import android.content.Context;
import android.view.View;

import androidx.leanback.widget.Presenter;

import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ClickActionListener implements View.OnClickListener {
    // 0: person click in PeoplePresenter, otherwise poster click in RelatedFilmPresenter
    public final int mode;
    public final Object primary;
    public final View view;
    public final Object payload;
    public final Presenter.ViewHolder viewHolder;

    /**
     * Person-row form: mode 0 makes onClick pass payload to onPersonClick as it is.
     */
    public ClickActionListener(PeoplePresenter primary, View view, Object payload, Presenter.ViewHolder viewHolder) {
        this.mode = 0;
        this.primary = primary;
        this.view = view;
        this.payload = payload;
        this.viewHolder = viewHolder;
    }

    /**
     * Film-row form: the argument order puts the presenter in payload, and mode 1 sends onClick to
     * the default branch.
     */
    public ClickActionListener(FilmsAllV21Serializer primary, RelatedFilmPresenter payload, View view, Presenter.ViewHolder viewHolder) {
        this.mode = 1;
        this.primary = primary;
        this.payload = payload;
        this.view = view;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                PeoplePresenter peoplePresenter = (PeoplePresenter) this.primary;
                View view = this.view;
                Object who = this.payload;
                Presenter.ViewHolder viewHolder = this.viewHolder;

                Function3 function3 = peoplePresenter.getOnPersonClick();
                // The View given to onClick is not used; the Context always comes from the view
                // captured at construction.
                Context context = view.getContext();
                View view3 = viewHolder.view;
                function3.invoke(context, who, view3);
                return;
            }
            default: {
                FilmsAllV21Serializer film = (FilmsAllV21Serializer) this.primary;
                RelatedFilmPresenter relatedFilmPresenter = (RelatedFilmPresenter) this.payload;
                View view = this.view;
                Presenter.ViewHolder viewHolder = this.viewHolder;

                String slug = film.getSlug();
                // A film without a slug gets no callback, so that click does nothing.
                if (slug != null) {
                    Function3<Context, String, View, Unit> function3 = relatedFilmPresenter.getOnPosterClick();
                    Context context = view.getContext();
                    View view3 = viewHolder.view;
                    function3.invoke(context, slug, view3);
                }
                return;
            }
        }
    }
}
