/*
 * Converts menu items of type c0.b_2 and submenus of type c0.c_2 into MenuItemWrapper and
 * SubMenuWrapper objects. Each wrapper is cached, so the same source always yields the same
 * wrapper, and any other item passes through unchanged.
 */
package menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import o.h;

public abstract class BaseMenuWrapper {
    public final Context context;

    public BaseMenuWrapper(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof c0.b_2)) {
            return menuItem;
        }
        c0.b_2 itemWrapper = (c0.b_2) menuItem;
        // The cache map is created on first use, so both fields stay null until a matching item
        // arrives.
        if (this.menuItemWrappers == null) {
            this.menuItemWrappers = new h<>();
        }
        MenuItem compatMenuItem = this.menuItemWrappers.getOrDefault(menuItem, null);
        if (compatMenuItem != null) {
            return compatMenuItem;
        }
        MenuItemWrapper wrapper = new MenuItemWrapper(this.context, itemWrapper);
        this.menuItemWrappers.put(itemWrapper, wrapper);
        return wrapper;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (!(subMenu instanceof c0.c_2)) {
            return subMenu;
        }
        c0.c_2 subMenuWrapper = (c0.c_2) subMenu;
        if (this.subMenuWrappers == null) {
            this.subMenuWrappers = new h<>();
        }
        SubMenu wrappedSubMenu = this.subMenuWrappers.get(subMenuWrapper);
        if (wrappedSubMenu != null) {
            return wrappedSubMenu;
        }
        SubMenuWrapper wrapper = new SubMenuWrapper(this.context, subMenuWrapper);
        this.subMenuWrappers.put(subMenuWrapper, wrapper);
        return wrapper;
    }

    /**
     * Caches keyed by the source objects; nothing here removes entries, so every wrapper lives as
     * long as this object.
     */
    public h<c0.b_2, MenuItem> menuItemWrappers;
    public h<c0.c_2, SubMenu> subMenuWrappers;
}
