/*
 * Binds the registration layout, which has a login and password form, rules and documents texts,
 * and a code entry section. It maps 33 views by id and hands them to the ScreenBinding superclass.
 * Nothing is bound to variables: the only shared state is dirtyFlags, guarded by the object's
 * lock. invalidateAll sets it to 0x1 before requesting a rebind, and executeBindings resets it to
 * zero. mapBindings runs before the private constructor casts anything, so each slot already holds
 * the view found for its id.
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

public class RegistrationBinding extends ScreenBinding {
  /**
   * All bits start set, so a pending state is reported until the first binding pass, even before
   * invalidateAll.
   */
  public long dirtyFlags = -1L;

  /**
   * One slot per id, from 1 to 33; slot 3 is the registration form container and slot 20 the code
   * section container.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logoTitle, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.registrationLayout, 3);
    sViewsWithIds.put(R.id.tvSubtitle, 4);
    sViewsWithIds.put(R.id.loginInputLayout, 5);
    sViewsWithIds.put(R.id.loginInput, 6);
    sViewsWithIds.put(R.id.etLoginInput, 7);
    sViewsWithIds.put(R.id.passwordInputLayout, 8);
    sViewsWithIds.put(R.id.passwordInput, 9);
    sViewsWithIds.put(R.id.etPasswordInput, 10);
    sViewsWithIds.put(R.id.errorText, 11);
    sViewsWithIds.put(R.id.btnConfirmReg, 12);
    sViewsWithIds.put(R.id.tvRules1, 13);
    sViewsWithIds.put(R.id.tvTerms, 14);
    sViewsWithIds.put(R.id.tvRules2, 15);
    sViewsWithIds.put(R.id.tvPersonalData, 16);
    sViewsWithIds.put(R.id.tvRules3, 17);
    sViewsWithIds.put(R.id.tvMore, 18);
    sViewsWithIds.put(R.id.btnDocs, 19);
    sViewsWithIds.put(R.id.codeLayout, 20);
    sViewsWithIds.put(R.id.tvSubtitle2, 21);
    sViewsWithIds.put(R.id.codeInputField, 22);
    sViewsWithIds.put(R.id.code1, 23);
    sViewsWithIds.put(R.id.code2, 24);
    sViewsWithIds.put(R.id.code3, 25);
    sViewsWithIds.put(R.id.code4, 26);
    sViewsWithIds.put(R.id.code5, 27);
    sViewsWithIds.put(R.id.etCode5, 28);
    sViewsWithIds.put(R.id.tvCodeInputError, 29);
    sViewsWithIds.put(R.id.btnConfirm, 30);
    sViewsWithIds.put(R.id.btnSendCode, 31);
    sViewsWithIds.put(R.id.codeMessage, 32);
    sViewsWithIds.put(R.id.codeErrorMessage, 33);
  }

  public RegistrationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 34 slots are the root in slot 0 plus the 33 ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
  }

  private RegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes views in its own order: slot 30 (btnConfirm) first, then 12
    // (btnConfirmReg), 19 (btnDocs) and 31 (btnSendCode). Slot 1 is wrapped with
    // LogoTitleBinding.bind only if found; a missing one is passed as null.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[30], (AppCompatButton) bindings[12],
        (AppCompatButton) bindings[19], (AppCompatButton) bindings[31], (TextView) bindings[23],
        (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26],
        (TextInputLayout) bindings[27], (TextView) bindings[33], (LinearLayout) bindings[22],
        (ConstraintLayout) bindings[20], (TextView) bindings[32], (TextView) bindings[11],
        (TextInputEditText) bindings[28], (TextInputEditText) bindings[7], (TextInputEditText) bindings[10],
        (TextInputLayout) bindings[6], (FrameLayout) bindings[5],
        bindings[1] != null ? LogoTitleBinding.bind((View) bindings[1]) : null,
        (TextInputLayout) bindings[9], (FrameLayout) bindings[8], (ConstraintLayout) bindings[3],
        (TextView) bindings[29], (TextView) bindings[18], (TextView) bindings[16], (TextView) bindings[13],
        (TextView) bindings[15], (TextView) bindings[17], (TextView) bindings[4], (TextView) bindings[21],
        (TextView) bindings[14], (TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets a lookup of the binding by its root view return this object.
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
    // No observable fields are registered, so any change callback is declined with false.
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
