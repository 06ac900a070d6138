/*
 * Routes a click to one of many handlers chosen by the integer kind given at construction, so one
 * listener class serves many presenters, adapters and views. Each branch casts owner and payload
 * to the pair of types it expects and checks that neither is null. It then forwards the payload,
 * or a value taken from it, to a callback or method on the owner. The three fields are fixed when
 * the listener is built and are read on every click. A kind with no case of its own falls to the
 * default branch, and an owner or payload of the wrong type throws ClassCastException at the cast.
 */
package innova.films.android.tv.network.socket;

import android.content.Context;
import android.view.View;

import androidx.leanback.widget.Presenter;

import app.filmdetail.ReviewPresenter;

import com.google.android.exoplayer2.Format;

import kotlin.jvm.internal.Intrinsics;

import app.films.filter.FilterButtonsPresenter;

import people.RoleButtonPresenter;
import people.RoleItem;

import app.payment2.CardsAdapter;

import innova.films.android.tv.network.backmodels.base.Feedback;
import innova.films.android.tv.network.backmodels.base.FilmsBannerSlider;
import innova.films.android.tv.network.backmodels.base.FilmsCollection;
import innova.films.android.tv.network.backmodels.base.GenreView;
import innova.films.android.tv.network.backmodels.base.SportBroadcast;
import innova.films.android.tv.network.backmodels.base.UserCard;
import innova.films.android.tv.network.backmodels.base.VideoList;
import innova.films.android.tv.ui.activity.SerialActivity;
import innova.films.android.tv.ui.custom.PlayerSettingsView;
import innova.films.android.tv.utils.amplitude.properties.OpenSerialProperties;

import app.home.FilterByType;
import app.home.OpenNavigation;

import app.tv.presenters.CollectionPresenter;
import app.tv.presenters.GenrePresenter;
import presenters.ShowAllPresenter;

import app.ui.presenters.SeriesPresenter;

import app.model.PlayerListItem;
import app.model.PlayerSeason;

import review.ReviewGridButton;
import review.ReviewGridButtonPresenter;

import app.collection.CollectionBannerData;
import app.collection.CollectionBannerPresenter;

import app.filter.CardPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; values 0, 2 to 13, 15 to 18 and 20 have their own cases, and
     * any other value, such as 1, 14, 19 or a negative number, reaches the default branch.
     */
    public final int kind;
    /**
     * Object whose callback or method handles the click; case 6 only uses it, as a view holder, to
     * reach a Context.
     */
    public final Object owner;
    /**
     * Item the click concerns; case 0 uses it both as the receiver of the call and as one of its
     * arguments.
     */
    public final Object payload;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((StreamsLimitFragment) payload).onCloseClicked((View) owner, (StreamsLimitFragment) payload).onClick(v);
                return;
            case 2:
                ((PlayerSettingsView) owner).settingsFragmentAudiotrackResult((Format) payload);
                return;
            case 3: {
                FilterButtonsPresenter filterButtons = (FilterButtonsPresenter) owner;
                Function0 click = (Function0) payload;
                Intrinsics.checkNotNullParameter(filterButtons, "this$0");
                Intrinsics.checkNotNullParameter(click, "$click");
                // The click callback runs only while the presenter reports isDirty(); otherwise
                // the click does nothing.
                if (filterButtons.isDirty()) {
                    click.invoke();
                    return;
                }
                return;
            }
            case 4: {
                CardsAdapter cardsAdapter = (CardsAdapter) owner;
                UserCard card = (UserCard) payload;
                Intrinsics.checkNotNullParameter(cardsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(card, "$card");
                // When getDeleteEnabled() is true the card goes to getOnCardClick(), and otherwise
                // to getOnDeleteClick(); both callbacks receive the same UserCard.
                if (cardsAdapter.getDeleteEnabled()) {
                    cardsAdapter.getOnCardClick().invoke(card);
                    return;
                } else {
                    cardsAdapter.getOnDeleteClick().invoke(card);
                    return;
                }
            }
            case 5: {
                CollectionBannerPresenter bannerPresenter = (CollectionBannerPresenter) owner;
                CollectionBannerData trueItem = (CollectionBannerData) payload;
                Intrinsics.checkNotNullParameter(bannerPresenter, "this$0");
                Intrinsics.checkNotNullParameter(trueItem, "$trueItem");
                // Only the banner's description is passed on, not the banner data itself.
                bannerPresenter.getOnTitleSelected().invoke(trueItem.getDescription());
                return;
            }
            case 6: {
                Presenter.ViewHolder viewHolder = (Presenter.ViewHolder) owner;
                FilmsBannerSlider trueItem = (FilmsBannerSlider) payload;
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                Intrinsics.checkNotNullParameter(trueItem, "$trueItem");
                // The view's Context is needed to start the activity, which opens the serial by
                // its slug and records the main banner as where it was opened from.
                Context context = viewHolder.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "viewHolder.view.context");
                SerialActivity.start(context, trueItem.getSlug(), OpenSerialProperties.OpenSerialFromProperty.MAIN_BANNER);
                return;
            }
            case 7: {
                CardPresenter cardPresenter = (CardPresenter) owner;
                FilmsCollection trueItem = (FilmsCollection) payload;
                Intrinsics.checkNotNullParameter(cardPresenter, "this$0");
                Intrinsics.checkNotNullParameter(trueItem, "$trueItem");
                ((Function1) cardPresenter.getCallback()).invoke(trueItem);
                return;
            }
            case 8: {
                CardPresenter cardPresenter = (CardPresenter) owner;
                GenreView trueItem = (GenreView) payload;
                Intrinsics.checkNotNullParameter(cardPresenter, "this$0");
                Intrinsics.checkNotNullParameter(trueItem, "$trueItem");
                ((Function1) cardPresenter.getCallback()).invoke(new FilterByType(0, trueItem.getName(), false));
                return;
            }
            case 9: {
                GenrePresenter genrePresenter = (GenrePresenter) owner;
                GenreView trueItem = (GenreView) payload;
                Intrinsics.checkNotNullParameter(genrePresenter, "this$0");
                Intrinsics.checkNotNullParameter(trueItem, "$trueItem");
                // Builds the same FilterByType as case 8 but delivers it through the presenter's
                // genre callback.
                genrePresenter.getOnGenreClick().invoke(new FilterByType(0, trueItem.getName(), false));
                return;
            }
            case 10: {
                CollectionPresenter collectionPresenter = (CollectionPresenter) owner;
                FilmsCollection trueItem = (FilmsCollection) payload;
                Intrinsics.checkNotNullParameter(collectionPresenter, "this$0");
                Intrinsics.checkNotNullParameter(trueItem, "$trueItem");
                collectionPresenter.getOnCollectionClick().invoke(trueItem);
                return;
            }
            case 11: {
                ShowAllPresenter itemPresenter = (ShowAllPresenter) owner;
                FilterByType trueItem = (FilterByType) payload;
                Intrinsics.checkNotNullParameter(itemPresenter, "this$0");
                Intrinsics.checkNotNullParameter(trueItem, "$trueItem");
                // Cases 11 and 12 take the same path: the FilterByType goes unchanged to
                // getOnClick().
                itemPresenter.getOnClick().invoke(trueItem);
                return;
            }
            case 12: {
                ShowAllPresenter itemPresenter = (ShowAllPresenter) owner;
                FilterByType trueItem = (FilterByType) payload;
                Intrinsics.checkNotNullParameter(itemPresenter, "this$0");
                Intrinsics.checkNotNullParameter(trueItem, "$trueItem");
                itemPresenter.getOnClick().invoke(trueItem);
                return;
            }
            case 13: {
                ShowAllPresenter itemPresenter = (ShowAllPresenter) owner;
                OpenNavigation trueItem = (OpenNavigation) payload;
                Intrinsics.checkNotNullParameter(itemPresenter, "this$0");
                Intrinsics.checkNotNullParameter(trueItem, "$trueItem");
                // The same getOnClick() callback also receives OpenNavigation items, so it must
                // accept more than one item type.
                itemPresenter.getOnClick().invoke(trueItem);
                return;
            }
            case 15: {
                SeriesPresenter seriesPresenter = (SeriesPresenter) owner;
                PlayerListItem series = (PlayerListItem) payload;
                Intrinsics.checkNotNullParameter(seriesPresenter, "this$0");
                Intrinsics.checkNotNullParameter(series, "$series");
                seriesPresenter.getOnItemClick().invoke(series);
                return;
            }
            case 16: {
                ReviewGridButtonPresenter buttonPresenter = (ReviewGridButtonPresenter) owner;
                ReviewGridButton trueItem = (ReviewGridButton) payload;
                Intrinsics.checkNotNullParameter(buttonPresenter, "this$0");
                Intrinsics.checkNotNullParameter(trueItem, "$trueItem");
                buttonPresenter.getOnClick().invoke(trueItem);
                return;
            }
            case 17: {
                CardPresenter cardPresenter = (CardPresenter) owner;
                Feedback trueItem = (Feedback) payload;
                Intrinsics.checkNotNullParameter(cardPresenter, "this$0");
                Intrinsics.checkNotNullParameter(trueItem, "$trueItem");
                ((Function1) cardPresenter.getCallback()).invoke(trueItem.getId());
                return;
            }
            case 18: {
                ReviewPresenter reviewPresenter = (ReviewPresenter) owner;
                Feedback feedback = (Feedback) payload;
                Intrinsics.checkNotNullParameter(reviewPresenter, "this$0");
                Intrinsics.checkNotNullParameter(feedback, "$feedback");
                // As in case 17, only the id reaches the listener.
                reviewPresenter.getClickListener().invoke(feedback.getId());
                return;
            }
            case 20: {
                RoleButtonPresenter rolePresenter = (RoleButtonPresenter) owner;
                RoleItem role = (RoleItem) payload;
                Intrinsics.checkNotNullParameter(rolePresenter, "this$0");
                Intrinsics.checkNotNullParameter(role, "$role");
                // setSelectedRole runs only after this callback returns, so the callback runs
                // before the new role is recorded, and if it throws, the role is not recorded.
                rolePresenter.getOnRoleSelected().invoke(role.role);
                rolePresenter.setSelectedRole(role.role);
                return;
            }
            default: {
                // Reached for every kind without its own case; it expects a CardPresenter owner
                // and a SportBroadcast payload.
                CardPresenter cardPresenter = (CardPresenter) owner;
                SportBroadcast trueItem = (SportBroadcast) payload;
                Intrinsics.checkNotNullParameter(cardPresenter, "this$0");
                Intrinsics.checkNotNullParameter(trueItem, "$trueItem");
                ((Function1) cardPresenter.getCallback()).invoke(trueItem);
                return;
            }
        }
    }

    /**
     * The arguments come in the order owner, payload, kind, unlike the fields. None is checked
     * here, so a type mismatch shows up only on the first click.
     */
    public MultiClickListener(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
