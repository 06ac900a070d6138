/*
 * Focus listener whose mode picks one of three text-colour rules, with first, second and third
 * holding the objects that rule casts to. Mode 0 passes the filter variant's selected flag and the
 * focus state to CardPresenter.updateTextColors. Mode 1 colours a season button and any other mode
 * a role button. For both buttons the text is main_black while focused or while the item is the
 * presenter's current selection, otherwise white.
 */
package app.filter;

import android.content.Context;
import android.view.View;

import androidx.leanback.widget.Presenter;

import androidx.core.content.ContextCompat;

import app.filmdetail.SeasonPresenter;

import innova.films.android.tv.R;
import innova.films.android.tv.network.backmodels.base.VideoList;
import innova.films.android.tv.ui.custom.CheckableButton;

import people.RoleButtonPresenter;
import people.RoleItem;

import kotlin.jvm.internal.Intrinsics;

import android.view.View.OnFocusChangeListener;

public final class FocusHighlightListener implements OnFocusChangeListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int mode;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int mode = this.mode;
        // White is the fallback for both button branches when neither focus nor selection applies.
        int color = R.color.white;
        switch (mode) {
            case 0: {
                CardPresenter cardPresenter = (CardPresenter) first;
                Presenter.ViewHolder viewHolder = (Presenter.ViewHolder) second;
                ItemFilterVariantData itemFilterVariantData = (ItemFilterVariantData) third;
                cardPresenter.updateTextColors(viewHolder, itemFilterVariantData.getSelected(), hasFocus);
                return;
            }
            case 1: {
                View itemView = (View) first;
                VideoList videoList = (VideoList) second;
                SeasonPresenter seasonPresenter = (SeasonPresenter) third;
                CheckableButton checkableButton = (CheckableButton) itemView.findViewById(R.id.btnSeason);
                Context context = ((CheckableButton) itemView.findViewById(R.id.btnSeason)).getContext();
                // focused or currently selected seasons get dark text
                if (!hasFocus) {
                    VideoList selectedSeason = seasonPresenter.getSelectedSeason();
                    // Seasons match by id; with no selected season only focus darkens the text.
                    if (selectedSeason != null && videoList.getId() == selectedSeason.getId()) {
                        color = R.color.main_black;
                    }
                } else {
                    color = R.color.main_black;
                }
                checkableButton.setTextColor(ContextCompat.getColor(context, color));
                return;
            }
            default: {
                View itemView = (View) first;
                RoleItem roleItem = (RoleItem) second;
                RoleButtonPresenter roleButtonPresenter = (RoleButtonPresenter) third;
                CheckableButton checkableButton = (CheckableButton) itemView.findViewById(R.id.btnRole);
                Context context = ((CheckableButton) itemView.findViewById(R.id.btnRole)).getContext();
                // areEqual treats two nulls as equal, so with no selected role an item whose role
                // is null also gets dark text.
                int roleColor = hasFocus || Intrinsics.areEqual(roleItem.role, roleButtonPresenter.getSelectedRole()) ? R.color.main_black : color;
                checkableButton.setTextColor(ContextCompat.getColor(context, roleColor));
                return;
            }
        }
    }

    /**
     * Arguments fill first, second and third in order, then mode.
     */
    public FocusHighlightListener(Object obj, Object obj2, Object obj3, int i) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
