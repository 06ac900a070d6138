/*
 * Abstract binding for the openable navigation drawer layout. It holds the avatar, balance and
 * username views, the profile background, the linear layout around the menu, and six child
 * MenuItemBinding objects, one per menu entry. A concrete subclass supplies these through the
 * constructor. The static inflate method builds the layout and lets the data binding library
 * choose the concrete class.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import innova.films.android.tv.R;

public abstract class NavigationDrawerBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView balanceText;

  /**
   * Each menu field is a separate included item binding, so that item's views are reached through
   * it rather than directly from this class.
   */
  @NonNull
  public final MenuItemBinding generalMenu;

  @NonNull
  public final MenuItemBinding searchMenu;

  @NonNull
  public final MenuItemBinding catalogMenu;

  @NonNull
  public final MenuItemBinding iwatchMenu;

  @NonNull
  public final MenuItemBinding searchIconMenu;

  @NonNull
  public final MenuItemBinding sportMenu;

  @NonNull
  public final LinearLayout navigationLayout;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final View profileBackground;

  /**
   * The parameters usernameTv and viewBgProfile are stored under the field names usernameText and
   * profileBackground.
   */
  public NavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, TextView balanceText, ShapeableImageView ivLogo,
      MenuItemBinding generalMenu, MenuItemBinding searchMenu, MenuItemBinding catalogMenu,
      MenuItemBinding iwatchMenu, MenuItemBinding searchIconMenu, MenuItemBinding sportMenu,
      ImageView newVersionDotOpen, LinearLayout navigationLayout, TextView usernameTv,
      View viewBgProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.balanceText = balanceText;
    this.generalMenu = generalMenu;
    this.searchMenu = searchMenu;
    this.catalogMenu = catalogMenu;
    this.iwatchMenu = iwatchMenu;
    this.searchIconMenu = searchIconMenu;
    this.sportMenu = sportMenu;
    this.navigationLayout = navigationLayout;
    this.usernameText = usernameTv;
    this.profileBackground = viewBgProfile;
  }

  public static final int NO_FLAGS = 0;

  /** Inflates fragment_navigation_openable and binds it through the app's mapper. */
  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The null argument means no DataBindingComponent is used for the created binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_navigation_openable, root, attachToRoot, null);
  }
}
