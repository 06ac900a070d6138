/*
 * Binds a login layout whose nine views are found by id and passed to the ScreenBinding
 * superclass; no variables or observed fields are bound. The public constructor maps the view tree
 * into a ten-slot array, and the private one casts the slots to view types and registers the
 * binding. The only shared state is dirtyFlags, guarded by the object's lock: invalidateAll sets
 * 0x1 and requests a rebind, and executeBindings clears it.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import innova.films.android.tv.R;
import viewbinding.LogoTitleBinding;

public class LoginBinding extends ScreenBinding {
  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll runs.
   */
  public long dirtyFlags = -1L;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logoTitle, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.loginLayout, 3);
    sViewsWithIds.put(R.id.tvSubtitle, 4);
    sViewsWithIds.put(R.id.loginInputLayout, 5);
    sViewsWithIds.put(R.id.loginInput, 6);
    sViewsWithIds.put(R.id.etLoginInput, 7);
    sViewsWithIds.put(R.id.errorText, 8);
    sViewsWithIds.put(R.id.btnRec, 9);
  }

  public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root and slots 1 to 9 are the ids above; a view missing from the layout leaves
    // its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[1] is wrapped with LogoTitleBinding.bind only when that view was found; otherwise
    // null is passed on.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[9], (TextView) bindings[8],
        (TextInputEditText) bindings[7], (TextInputLayout) bindings[6], (FrameLayout) bindings[5],
        (ConstraintLayout) bindings[3],
        bindings[1] != null ? LogoTitleBinding.bind((View) bindings[1]) : null,
        (TextView) bindings[4], (TextView) bindings[2]);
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
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
