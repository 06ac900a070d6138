/*
 * Binds a result screen with a logo title, a success image, title and subtitle texts, an enter
 * button and an error text, handing them to ScreenBinding. The dirty-flag cycle is the minimal one
 * used without variables: invalidation sets 0x1 and requests a rebind, and executing bindings
 * clears it.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import innova.films.android.tv.R;
import viewbinding.LogoTitleBinding;

public class SuccessBinding extends ScreenBinding {
  public long dirtyFlags = -1L;

  /**
   * Six ids fill slots 1 to 6 of a seven-slot array; slot 0 is the root layout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logoTitle, 1);
    sViewsWithIds.put(R.id.success, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvSubtitle, 4);
    sViewsWithIds.put(R.id.btnEnter, 5);
    sViewsWithIds.put(R.id.errorText, 6);
  }

  public SuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private SuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The button from slot 5 and the error text from slot 6 come first; slot 1 becomes a
    // LogoTitleBinding only when its view exists.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[5], (TextView) bindings[6],
        bindings[1] != null ? LogoTitleBinding.bind((View) bindings[1]) : null,
        (AppCompatImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is the whole binding pass, since no view takes a bound value.
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
