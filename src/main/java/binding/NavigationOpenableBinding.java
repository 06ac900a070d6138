/*
 * Concrete binding for the openable navigation drawer: it maps a fifteen-slot view array that
 * includes six copies of the menu item layout, and gives each item fixed icons, titles and
 * destinations. dirtyFlags bit 0x40 stands for the static menu setup. executeBindings takes and
 * clears the flags under the lock, applies that setup when the bit was present, then runs each
 * child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner forward to the
 * six children.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.imageview.ShapeableImageView;

import innova.films.android.tv.R;

public class NavigationOpenableBinding extends NavigationDrawerBinding {
  public long dirtyFlags = -1L;

  /**
   * Describes the layouts included in this one, so mapBindings creates a binding for each include
   * instead of returning its plain root view.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // the six menu items are included into the view at index 1, as bindings 3..8
    sIncludes.setIncludes(1, 
      new String[] {"item_navigation_openable_item","item_navigation_openable_item","item_navigation_openable_item","item_navigation_openable_item","item_navigation_openable_item","item_navigation_openable_item"},
      new int[] {3,4,5,6,7,8},
      new int[] {R.layout.item_navigation_openable_item,R.layout.item_navigation_openable_item,R.layout.item_navigation_openable_item,R.layout.item_navigation_openable_item,R.layout.item_navigation_openable_item,R.layout.item_navigation_openable_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivLogo, 9);
    sViewsWithIds.put(R.id.viewBgProfile, 10);
    sViewsWithIds.put(R.id.avatarIv, 11);
    sViewsWithIds.put(R.id.newVersionDotOpen, 12);
    sViewsWithIds.put(R.id.usernameTv, 13);
    sViewsWithIds.put(R.id.balanceOpen, 14);
  }

  public NavigationOpenableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: 0 to 2 are the root, the container of the includes and the menu LinearLayout,
    // found through the layout's binding tags; 3 to 8 are the included menu bindings; 9 to 14 are
    // the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private NavigationOpenableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Include slots do not follow field order: slot 4 becomes generalMenu, 8 searchMenu, 3
    // catalogMenu, 5 iwatchMenu, 7 searchIconMenu and 6 sportMenu.
    super(bindingComponent, root, 6, (ShapeableImageView) bindings[11], (TextView) bindings[14],
        (ShapeableImageView) bindings[9], (MenuItemBinding) bindings[4], (MenuItemBinding) bindings[8],
        (MenuItemBinding) bindings[3], (MenuItemBinding) bindings[5], (MenuItemBinding) bindings[7],
        (MenuItemBinding) bindings[6], (ImageView) bindings[12], (LinearLayout) bindings[2],
        (TextView) bindings[13], (View) bindings[10]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    // Registers each menu as a child of this binding, so a rebind request from a menu item is
    // routed to this binding rather than scheduled on its own.
    setContainedBinding(generalMenu);
    setContainedBinding(searchMenu);
    setContainedBinding(catalogMenu);
    setContainedBinding(iwatchMenu);
    setContainedBinding(searchIconMenu);
    setContainedBinding(sportMenu);
    this.navigationLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x40L;
    }
    // Every child is marked dirty as well, so the next pass also reapplies each menu's values.
    catalogMenu.invalidateAll();
    generalMenu.invalidateAll();
    iwatchMenu.invalidateAll();
    sportMenu.invalidateAll();
    searchIconMenu.invalidateAll();
    searchMenu.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are checked first under the lock; then the children are asked in turn, and the
    // first pending one ends the search.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (catalogMenu.hasPendingBindings()) {
        return true;
    }
    if (generalMenu.hasPendingBindings()) {
        return true;
    }
    if (iwatchMenu.hasPendingBindings()) {
        return true;
    }
    if (sportMenu.hasPendingBindings()) {
        return true;
    }
    if (searchIconMenu.hasPendingBindings()) {
        return true;
    }
    if (searchMenu.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    catalogMenu.setLifecycleOwner(lifecycleOwner);
    generalMenu.setLifecycleOwner(lifecycleOwner);
    iwatchMenu.setLifecycleOwner(lifecycleOwner);
    sportMenu.setLifecycleOwner(lifecycleOwner);
    searchIconMenu.setLifecycleOwner(lifecycleOwner);
    searchMenu.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copies and clears the flags in one locked step, so an invalidation arriving during the setup
    // below sets a fresh bit that is kept for a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // 0x40 is set by invalidateAll: apply the static menu setup
    if ((dirtyFlags & 0x40L) != 0) {
        generalMenu.setTitle(R.id.menuGeneral);
        generalMenu.setDestination(R.id.menu_my_choise);
        generalMenu.setIcon(R.drawable.ic_menu_all_serials);
        searchMenu.setTitle(R.id.menuSearch);
        searchMenu.setDestination(R.id.userNavigateLl);
        searchMenu.setIcon(R.drawable.ic_menu_collections);
        catalogMenu.setTitle(R.id.menuGeneral);
        catalogMenu.setDestination(R.id.menu_catalog);
        catalogMenu.setIcon(R.drawable.ic_flex_navigation);
        // iwatchMenu and searchIconMenu receive an icon only; their title and destination are left
        // unset here.
        iwatchMenu.setIcon(R.drawable.ic_menu_iwatch);
        searchIconMenu.setIcon(R.drawable.ic_menu_search);
        sportMenu.setTitle(R.id.menu_my_choise);
        sportMenu.setDestination(R.id.menuSearch);
        sportMenu.setIcon(R.drawable.ic_menu_sport_grey);
        this.navigationLayout.setNextFocusUpId(R.id.menuCollections);
    }
    // Children are executed even when 0x40 was not set, so a value changed on a single item still
    // reaches its views in this pass.
    executeBindingsOn(catalogMenu);
    executeBindingsOn(generalMenu);
    executeBindingsOn(iwatchMenu);
    executeBindingsOn(sportMenu);
    executeBindingsOn(searchIconMenu);
    executeBindingsOn(searchMenu);
  }
}
