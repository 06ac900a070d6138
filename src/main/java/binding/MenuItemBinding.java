/*
 * Abstract binding for one navigation menu item layout, keeping the item's image button and label.
 * It declares abstract setters for icon, title and destination alongside the public Integer fields
 * mIcon, mTitle and mDestination.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class MenuItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton iconButton;

  @NonNull
  public final TextView labelText;

  public Integer mIcon;

  public Integer mTitle;

  public Integer mDestination;

  public MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline11,
      AppCompatImageButton iconButton, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconButton = iconButton;
    this.labelText = labelText;
  }

  public abstract void setIcon(@Nullable Integer icon);

  public abstract void setTitle(@Nullable Integer title);

  public abstract void setDestination(@Nullable Integer destination);
}
