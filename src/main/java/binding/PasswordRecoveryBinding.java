/*
 * Binds the password recovery layout, which holds a logo title, a section with five code views and
 * a new-password section. It finds 26 views by id and passes them to the BaseBinding superclass.
 * No variables or observable fields are bound, so the only state is dirtyFlags. invalidateAll sets
 * bit 0x1 and schedules a rebind, hasPendingBindings tests for any set bit, and executeBindings
 * just clears it under the object's lock.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public class PasswordRecoveryBinding extends BaseBinding {
  /**
   * Initialised to all bits set, so a pending state is reported from construction until the first
   * executeBindings.
   */
  public long dirtyFlags = -1L;

  /**
   * Keys are view ids and values are slots 1 to 26 in the mapped array; slot 0 is kept for the
   * root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logoTitle, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.codeLayout, 3);
    sViewsWithIds.put(R.id.tvSubtitle2, 4);
    sViewsWithIds.put(R.id.codeInputField, 5);
    sViewsWithIds.put(R.id.code1, 6);
    sViewsWithIds.put(R.id.code2, 7);
    sViewsWithIds.put(R.id.code3, 8);
    sViewsWithIds.put(R.id.code4, 9);
    sViewsWithIds.put(R.id.code5, 10);
    sViewsWithIds.put(R.id.etCode5, 11);
    sViewsWithIds.put(R.id.tvCodeInputError, 12);
    sViewsWithIds.put(R.id.btnConfirm, 13);
    sViewsWithIds.put(R.id.btnSendCode, 14);
    sViewsWithIds.put(R.id.codeMessage, 15);
    sViewsWithIds.put(R.id.codeErrorMessage, 16);
    sViewsWithIds.put(R.id.newPassLayout, 17);
    sViewsWithIds.put(R.id.tvSubtitle3, 18);
    sViewsWithIds.put(R.id.pass1InputLayout, 19);
    sViewsWithIds.put(R.id.pass1Input, 20);
    sViewsWithIds.put(R.id.etPass1Input, 21);
    sViewsWithIds.put(R.id.pass2InputLayout, 22);
    sViewsWithIds.put(R.id.pass2Input, 23);
    sViewsWithIds.put(R.id.etPass2Input, 24);
    sViewsWithIds.put(R.id.tvPassInputError, 25);
    sViewsWithIds.put(R.id.btnChangePass, 26);
  }

  public PasswordRecoveryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 slots cover the root plus the 26 ids; views not found leave null in their slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
  }

  private PasswordRecoveryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's parameter order, not slot order: slot 26 (btnChangePass)
    // comes first, then 13 (btnConfirm) and 14 (btnSendCode). The included logo title is bound
    // only when slot 1 holds a view.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[26], (AppCompatButton) bindings[13],
        (AppCompatButton) bindings[14], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8],
        (TextView) bindings[9], (TextInputLayout) bindings[10], (TextView) bindings[16],
        (LinearLayout) bindings[5], (ConstraintLayout) bindings[3], (TextView) bindings[15],
        (TextInputEditText) bindings[11], (TextInputEditText) bindings[21], (TextInputEditText) bindings[24],
        bindings[1] != null ? LogoTitleBinding.bind((View) bindings[1]) : null,
        (ConstraintLayout) bindings[17], (TextInputLayout) bindings[20], (FrameLayout) bindings[19],
        (TextInputLayout) bindings[23], (FrameLayout) bindings[22], (TextView) bindings[12],
        (TextView) bindings[25], (TextView) bindings[4], (TextView) bindings[18], (TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root so the data binding library can return this instance when asked for the
    // binding of this view.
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
    // The id and value are not stored, and true is returned for any variable id.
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
