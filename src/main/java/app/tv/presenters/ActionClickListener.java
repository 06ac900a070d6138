/*
 * Routes a click to one of three actions chosen by the integer kind given at construction; the
 * three Object fields hold that action's view, item and presenter. For kind 1, a click opens
 * SerialActivity with the slug held in a Ref.ObjectRef. For kind 3, it passes an Extra and its
 * view holder to the extra presenter's callback. Kind 4 and every other value pass a SeriesList
 * and its view holder to the series presenter's item callback.
 */
package app.tv.presenters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import app.filmdetail.ExtraPresenter;
import app.filmdetail.SeriesPresenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import innova.films.android.tv.network.backmodels.base.Extra;
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer;
import innova.films.android.tv.network.backmodels.base.nottranslated.SeriesList;
import innova.films.android.tv.ui.activity.SerialActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object holder;

    /**
     * The meaning of each argument depends on kind. For kind 1, owner is the item View, secondArg
     * the slug ref and thirdArg the NewFilmPresenter. For other kinds, owner is the presenter,
     * secondArg the clicked item and thirdArg its view holder; a mismatch fails with
     * ClassCastException on click.
     */
    public ActionClickListener(Object owner, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = secondArg;
        this.holder = thirdArg;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (this.kind) {
            case 1: {
                Ref.ObjectRef slug = (Ref.ObjectRef)item;
                View itemView = (View)owner;
                NewFilmPresenter presenter = (NewFilmPresenter)holder;
                // These checks throw at click time if a captured value is null, before any
                // navigation happens.
                Intrinsics.checkNotNullParameter(slug, "$slug");
                Intrinsics.checkNotNullParameter(presenter, "this$0");

                Context context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // The slug is read from the ref's element when the click happens, so a value
                // stored after construction is the one used.
                SerialActivity.start(context, (String) slug.element, presenter.getOpenSerialProperty());
                break;
            }
            case 3: {
                ExtraPresenter presenter = (ExtraPresenter)this.owner;
                Extra extra = (Extra)item;
                Presenter.ViewHolder holder = (Presenter.ViewHolder)this.holder;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(extra, "$extra");
                Intrinsics.checkNotNullParameter(holder, "$viewHolder");
                presenter.getOnExtraClick().invoke(extra, holder);
                break;
            }
            case 4:
            // Kind 4 shares this branch with default, so an unknown kind such as 0 or 2 is handled
            // as a series click.
            default: {
                SeriesPresenter seriesPresenter = (SeriesPresenter)this.owner;
                SeriesList series = (SeriesList)this.item;
                Presenter.ViewHolder viewHolder = (Presenter.ViewHolder)this.holder;
                Intrinsics.checkNotNullParameter(seriesPresenter, "this$0");
                Intrinsics.checkNotNullParameter(series, "$series");
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                seriesPresenter.getOnItemClick().invoke(series, viewHolder);
            }
        }
    }
}
