/*
 * Data-binding class for a header row. It finds the row's views once, then applies three Integer
 * variables only when their dirty bits are set: an image resource for the icon button, and the
 * focus-up and focus-down targets of the root layout. Each setter stores its value, sets its bit
 * and requests a rebind. executeBindings later takes and clears the bits under the lock and
 * updates only the matching views.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import innova.films.android.tv.R;

public class HeaderBinding extends MenuItemBinding {
    /**
     * Maps view ids to slots in the bindings array: the title goes to 2 and the guideline to 3.
     * Slot 0 holds the root and slot 1 the icon button.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    /**
     * The bits are 0x1 destination, 0x2 icon, 0x4 title and 0x8 invalidate-all. The field starts
     * at -1 (all bits set), but the constructor's invalidateAll replaces it with 0x8.
     */
    public long dirtyFlags = -1;
    static {
        viewIdMap.put(R.id.tvTitle, 2);
        viewIdMap.put(R.id.guideline, 3);
    }

    public HeaderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    // The views are looked up once and then handed to the superclass constructor.
    private HeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Guideline) bindings[3], (AppCompatImageButton) bindings[1],
                (TextView) bindings[2]);
        iconButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Tagging the root view with this instance lets data binding find the binding again from
        // the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and resetting under the lock means a setter running meanwhile keeps
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Integer iconResIdValue = mDestination;
        Integer titleResIdValue = mIcon;
        Integer destinationResIdValue = mTitle;
        // Each mask pairs one variable's bit with 0x8. For example, after setIcon alone the flags
        // are 0x2, so only 0xa matches and only the image is updated.
        long iconResIdRoot = dirtyFlags & 0x9L;
        int iconResIdNextFocusDownId = 0;
        if (iconResIdRoot != 0) {
            // safeUnbox turns a null Integer into 0.
            iconResIdNextFocusDownId = safeUnbox(iconResIdValue);
        }
        long titleResIdRoot = dirtyFlags & 0xaL;
        int titleResIdImageButtonImageResource = 0;
        if (titleResIdRoot != 0) {
            titleResIdImageButtonImageResource = safeUnbox(titleResIdValue);
        }
        long destinationResIdRoot = dirtyFlags & 0xcL;
        int destinationResIdNextFocusUpId = 0;
        if (destinationResIdRoot != 0) {
            destinationResIdNextFocusUpId = safeUnbox(destinationResIdValue);
        }
        if (titleResIdRoot != 0) {
            Intrinsics.checkNotNullParameter(iconButton, "view");
            iconButton.setImageResource(titleResIdImageButtonImageResource);
        }
        if (destinationResIdRoot != 0) {
            rootLayout.setNextFocusUpId(destinationResIdNextFocusUpId);
        }
        if (iconResIdRoot != 0) {
            rootLayout.setNextFocusDownId(iconResIdNextFocusDownId);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x8 instead of OR-ing it in is enough, because 0x8 falls inside all three
            // masks in executeBindings.
            dirtyFlags = 0x8;
        }
        requestRebind();
    }


    @Override
    public void setDestination(Integer Destination) {

        // Stored in mDestination, which feeds nextFocusDownId.
        this.mDestination = Destination;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTitle(Integer Title) {

        // Stored in mTitle, which feeds nextFocusUpId.
        this.mTitle = Title;

        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setIcon(Integer Icon) {

        // Stored in mIcon, which feeds the icon button's image.
        this.mIcon = Icon;

        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
