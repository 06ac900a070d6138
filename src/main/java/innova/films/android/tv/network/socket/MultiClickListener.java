package innova.films.android.tv.network.socket;

import android.content.Context;
import android.view.View;

import androidx.leanback.widget.s0_2;

import app.filmdetail.ReviewPresenter;
import filmdetail.VideoSeasonPresenter;

import com.google.android.exoplayer2.m_2;

import db.i_2;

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
import app.tv.presenters.ItemPresenter;

import player.SeasonPresenter;
import app.ui.presenters.SeriesPresenter;

import app.model.PlayerListItem;
import app.model.PlayerSeason;

import review.ReviewGridButton;
import review.ReviewGridButtonPresenter;

import app.collection.CollectionBannerData;
import app.collection.CollectionBannerPresenter;

import filter.CardIconViewHolder;
import app.filter.CardPresenter;

import rf.l_2;

/**
 * One listener class serves many views. kind picks the branch, and owner and payload must be the
 * exact types that branch casts to, or onClick throws ClassCastException.
 */
public final class MultiClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object payload;

    @Override
    public final void onClick(View v) {
        // Any kind outside 0 to 20 falls to default, which expects a CardPresenter owner and a
        // SportBroadcast payload.
        switch (kind) {
            case 0:
                StreamsLimitFragment.onCloseClicked((View) owner, (StreamsLimitFragment) payload, v);
                return;
            case 1: {
                CardPresenter cardPresenter = (CardPresenter) owner;
                CardIconViewHolder holder = (CardIconViewHolder) payload;
                i_2.t(cardPresenter, "this$0");
                i_2.t(holder, "$item");
                ((l_2) cardPresenter.callback).b(holder.text);
                return;
            }
            case 2:
                PlayerSettingsView.selectAudiotrack((PlayerSettingsView) owner, (m_2) payload, v);
                return;
            case 3: {
                FilterButtonsPresenter filterButtons = (FilterButtonsPresenter) owner;
                rf.a_2 click = (rf.a_2) payload;
                i_2.t(filterButtons, "this$0");
                i_2.t(click, "$click");
                // The click is forwarded only while isDirty is set; otherwise the tap has no
                // effect.
                if (filterButtons.isDirty) {
                    click.d();
                    return;
                }
                return;
            }
            case 4: {
                CardsAdapter cardsAdapter = (CardsAdapter) owner;
                UserCard card = (UserCard) payload;
                int i = CardsAdapter.CardViewHolder.$stable;
                i_2.t(cardsAdapter, "this$0");
                i_2.t(card, "$card");
                if (cardsAdapter.deleteEnabled) {
                    cardsAdapter.onCardClick.b(card);
                    return;
                } else {
                    cardsAdapter.onDeleteClick.b(card);
                    return;
                }
            }
            case 5: {
                CollectionBannerPresenter bannerPresenter = (CollectionBannerPresenter) owner;
                CollectionBannerData trueItem = (CollectionBannerData) payload;
                i_2.t(bannerPresenter, "this$0");
                i_2.t(trueItem, "$trueItem");
                // Only the banner description is passed on, not the whole CollectionBannerData.
                bannerPresenter.onTitleSelected.b(trueItem.description);
                return;
            }
            case 6: {
                s0_2.a_2 viewHolder = (s0_2.a_2) owner;
                FilmsBannerSlider trueItem = (FilmsBannerSlider) payload;
                i_2.t(viewHolder, "$viewHolder");
                i_2.t(trueItem, "$trueItem");
                // The context is taken from the row's holder rather than from the clicked view v.
                Context context = viewHolder.a.getContext();
                i_2.s(context, "viewHolder.view.context");
                // MAIN_BANNER records where the serial was opened from.
                SerialActivity.start(context, trueItem.getSlug(), OpenSerialProperties.OpenSerialFromProperty.MAIN_BANNER);
                return;
            }
            case 7: {
                CardPresenter cardPresenter = (CardPresenter) owner;
                FilmsCollection trueItem = (FilmsCollection) payload;
                i_2.t(cardPresenter, "this$0");
                i_2.t(trueItem, "$trueItem");
                ((l_2) cardPresenter.callback).b(trueItem);
                return;
            }
            case 8: {
                CardPresenter cardPresenter = (CardPresenter) owner;
                GenreView trueItem = (GenreView) payload;
                i_2.t(cardPresenter, "this$0");
                i_2.t(trueItem, "$trueItem");
                ((l_2) cardPresenter.callback).b(new FilterByType(0, trueItem.getName(), false));
                return;
            }
            case 9: {
                GenrePresenter genrePresenter = (GenrePresenter) owner;
                GenreView trueItem = (GenreView) payload;
                i_2.t(genrePresenter, "this$0");
                i_2.t(trueItem, "$trueItem");
                genrePresenter.onGenreClick.b(new FilterByType(0, trueItem.getName(), false));
                return;
            }
            case 10: {
                CollectionPresenter collectionPresenter = (CollectionPresenter) owner;
                FilmsCollection trueItem = (FilmsCollection) payload;
                i_2.t(collectionPresenter, "this$0");
                i_2.t(trueItem, "$trueItem");
                collectionPresenter.onCollectionClick.b(trueItem);
                return;
            }
            case 11: {
                ItemPresenter itemPresenter = (ItemPresenter) owner;
                FilterByType trueItem = (FilterByType) payload;
                i_2.t(itemPresenter, "this$0");
                i_2.t(trueItem, "$trueItem");
                itemPresenter.onItemClick.b(trueItem);
                return;
            }
            case 12: {
                ItemPresenter itemPresenter = (ItemPresenter) owner;
                FilterByType trueItem = (FilterByType) payload;
                i_2.t(itemPresenter, "this$0");
                i_2.t(trueItem, "$trueItem");
                // Kinds 11 and 12 behave identically.
                itemPresenter.onItemClick.b(trueItem);
                return;
            }
            case 13: {
                ItemPresenter itemPresenter = (ItemPresenter) owner;
                OpenNavigation trueItem = (OpenNavigation) payload;
                i_2.t(itemPresenter, "this$0");
                i_2.t(trueItem, "$trueItem");
                itemPresenter.onItemClick.b(trueItem);
                return;
            }
            case 14: {
                SeasonPresenter seasonPresenter = (SeasonPresenter) owner;
                PlayerSeason season = (PlayerSeason) payload;
                i_2.t(seasonPresenter, "this$0");
                i_2.t(season, "$season");
                // The old selectedSeason is passed before it is overwritten; swapping these two
                // lines would pass the new season in both positions.
                seasonPresenter.onSeasonSelected.k(season, seasonPresenter.selectedSeason, null);
                seasonPresenter.selectedSeason = season;
                return;
            }
            case 15: {
                SeriesPresenter seriesPresenter = (SeriesPresenter) owner;
                PlayerListItem series = (PlayerListItem) payload;
                i_2.t(seriesPresenter, "this$0");
                i_2.t(series, "$series");
                seriesPresenter.onItemClick.b(series);
                return;
            }
            case 16: {
                ReviewGridButtonPresenter buttonPresenter = (ReviewGridButtonPresenter) owner;
                ReviewGridButton trueItem = (ReviewGridButton) payload;
                i_2.t(buttonPresenter, "this$0");
                i_2.t(trueItem, "$trueItem");
                buttonPresenter.onClick.b(trueItem);
                return;
            }
            case 17: {
                CardPresenter cardPresenter = (CardPresenter) owner;
                Feedback trueItem = (Feedback) payload;
                i_2.t(cardPresenter, "this$0");
                i_2.t(trueItem, "$trueItem");
                ((l_2) cardPresenter.callback).b(trueItem.getId());
                return;
            }
            case 18: {
                ReviewPresenter reviewPresenter = (ReviewPresenter) owner;
                Feedback feedback = (Feedback) payload;
                i_2.t(reviewPresenter, "this$0");
                i_2.t(feedback, "$feedback");
                reviewPresenter.clickListener.b(feedback.getId());
                return;
            }
            case 19: {
                VideoSeasonPresenter seasonPresenter = (VideoSeasonPresenter) owner;
                VideoList season = (VideoList) payload;
                i_2.t(seasonPresenter, "this$0");
                i_2.t(season, "$season");
                // Same order as kind 14: the previous selection must be read before it is
                // replaced.
                seasonPresenter.onSeasonSelected.k(season, seasonPresenter.selectedSeason, null);
                seasonPresenter.selectedSeason = season;
                return;
            }
            case 20: {
                RoleButtonPresenter rolePresenter = (RoleButtonPresenter) owner;
                RoleItem role = (RoleItem) payload;
                i_2.t(rolePresenter, "this$0");
                i_2.t(role, "$role");
                rolePresenter.onRoleSelected.b(role.role);
                // selectedRole changes only after the callback returns, so during the callback it
                // still holds the previous role.
                rolePresenter.selectedRole = role.role;
                return;
            }
            default: {
                CardPresenter cardPresenter = (CardPresenter) owner;
                SportBroadcast trueItem = (SportBroadcast) payload;
                i_2.t(cardPresenter, "this$0");
                i_2.t(trueItem, "$trueItem");
                ((l_2) cardPresenter.callback).b(trueItem);
                return;
            }
        }
    }

    /**
     * Argument order is owner, payload, kind, which differs from the field order.
     */
    public MultiClickListener(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
