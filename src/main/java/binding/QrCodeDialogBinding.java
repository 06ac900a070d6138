/*
 * Binds a small dialog layout with a title, a description, a QR image view and a close button,
 * passing them to BaseBinding. The dirty-flag methods track only bit 0x1: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it. No views are updated, because nothing is
 * bound to variables.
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

public class QrCodeDialogBinding extends BaseBinding {
  public long dirtyFlags = -1L;

  /**
   * Fills slots 1 to 4 of the five-slot array; slot 0 is the root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvDescription, 2);
    sViewsWithIds.put(R.id.ivQrcode, 3);
    sViewsWithIds.put(R.id.btnClose, 4);
  }

  public QrCodeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private QrCodeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed in reverse slot order: the button from slot 4, the image from 3, the
    // description from 2 and the title from 1.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[4], (AppCompatImageView) bindings[3],
        (TextView) bindings[2], (TextView) bindings[1]);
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
    // The id and value are ignored, and true is returned for each call.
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
