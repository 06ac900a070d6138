/*
 * Base for popup menus that declares abstract setters for anchor, gravity, offsets, title, icons
 * and dismissal. It supplies presenter callbacks that do nothing and routes list item clicks to
 * the menu behind the adapter. Two static helpers size the popup from its items' measured widths
 * and check whether any visible item has an icon.
 */
package menu;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopup implements MenuPresenter, androidx.appcompat.view.menu.g_2, AdapterView.OnItemClickListener {
    /**
     * Measures every item with unspecified specs and returns the widest, stopping early at
     * maxWidth. For example, widths 120 then 300 with maxWidth 250 return 250 at the second item,
     * and an empty adapter returns 0. The adapter must be a c_2 or the cast throws.
     */
    public static int measureContentWidth(ListAdapter adapter, ViewGroup viewGroup, Context context, int maxWidth) {
        int width = 0;
        View view = null;
        FrameLayout itemFrameLayout = null;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        androidx.appcompat.view.menu.c_2 menuAdapter = (androidx.appcompat.view.menu.c_2) adapter;
        final int count = menuAdapter.getCount();
        for (int i = 0, prevType = 0; i < count; ++i) {
            final int type = menuAdapter.getItemViewType(i);
            // A view is reused only between items of the same view type; when the type changes, it
            // is dropped so getView receives no view to reuse.
            if (type != prevType) {
                prevType = type;
                view = null;
            }
            // One FrameLayout is created lazily and serves as the parent for every getView call.
            itemFrameLayout = itemFrameLayout == null ? new FrameLayout(context) : itemFrameLayout;
            view = menuAdapter.getView(i, view, itemFrameLayout);
            view.measure(widthMeasureSpec, heightMeasureSpec);
            final int itemWidth = view.getMeasuredWidth();
            if (itemWidth >= maxWidth) {
                return maxWidth;
            }
            if (itemWidth > width) {
                width = itemWidth;
            }
        }
        return width;
    }

    /**
     * Returns true at the first item that is both visible and has a non-null icon; hidden items
     * with icons do not count.
     */
    public static boolean hasVisibleIcons(androidx.appcompat.view.menu.d menu) {
        int count = menu.size();
        for (int i = 0; i < count; ++i) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    public abstract void addMenu(androidx.appcompat.view.menu.d menu);

    public abstract void setAnchorView(View view);

    public abstract void setForceShowIcon(boolean show);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int value);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void setVerticalOffset(int value);

    @Override
    public void c(Context context, androidx.appcompat.view.menu.d menu) {}

    @Override
    public boolean i(androidx.appcompat.view.menu.d menu, androidx.appcompat.view.menu.e_2 item) {
        return false;
    }

    @Override
    public boolean k(androidx.appcompat.view.menu.d menu, androidx.appcompat.view.menu.e_2 item) {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListAdapter adapter = (ListAdapter) parent.getAdapter();
        // A list with headers or footers hands out a HeaderViewListAdapter, so the wrapped c_2 is
        // taken to reach its field t, while the item is still read from the outer adapter at the
        // clicked position. The last argument is 4 when this popup is a b_2 and 0 otherwise.
        androidx.appcompat.view.menu.c_2 menuAdapter = adapter instanceof HeaderViewListAdapter ?
                (androidx.appcompat.view.menu.c_2) ((HeaderViewListAdapter) adapter).getWrappedAdapter()
                : (androidx.appcompat.view.menu.c_2) adapter;
        menuAdapter.t.q(
                (MenuItem) adapter.getItem(position), this,
                (this instanceof androidx.appcompat.view.menu.b_2) ? 4 : 0);
    }

    public Rect epicenterBounds;
}
