/*
 * Scroll listener that enables D-pad navigation in UpdateNeededActivity only once scrollLayout has
 * been scrolled to the bottom. It disables navigation again whenever the view is not at the
 * bottom, and logs each state.
 */
package app.filter;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import utils.ViewUtils;
import innova.films.android.tv.R;
import innova.films.android.tv.ui.activity.UpdateNeededActivity;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateNeededScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final UpdateNeededActivity activity;

    public UpdateNeededScrollListener(UpdateNeededActivity updateNeededActivity) {
        this.activity = updateNeededActivity;
    }

    @Override
    public final void onScrollChanged() {
        UpdateNeededActivity this$0 = this.activity;
        int i = UpdateNeededActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int mScrollViewHeight = ((ScrollView) this$0.findCachedView(R.id.scrollLayout)).getChildAt(0).getBottom();
        int mScrollViewBottom = ((ScrollView) this$0.findCachedView(R.id.scrollLayout)).getHeight();
        // The view is at the bottom when the first child's bottom edge fits within the visible
        // window. For example, with child bottom 1500 and view height 600, scrollY 900 gives 1500
        // <= 1500 (enabled), while scrollY 800 gives 1500 > 1400 (disabled). Content shorter than
        // the view counts as at the bottom at once.
        if (mScrollViewHeight <= ((ScrollView) this$0.findCachedView(R.id.scrollLayout)).getScrollY() + mScrollViewBottom) {
            this$0.setDpadNavigationEnabled(true);
            ViewUtils.logDebug(this$0, "scroll view is at bottom");
            return;
        }
        this$0.setDpadNavigationEnabled(false);
        ViewUtils.logDebug(this$0, "//scroll view is not at bottom");
    }
}
