/*
 * Data-binding class for a user card. It maps the avatar, mark, name, title and description views
 * into the superclass and binds no variables, so a rebind only clears the dirty flag.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import innova.films.android.tv.R;

public class UserCardBinding extends BaseBinding {

    /**
     * View ids map to slots 1 through 5; slot 0 is the root FrameLayout, whose tag the constructor
     * clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The field starts at -1; the constructor's invalidateAll replaces it with 1, so
     * hasPendingBindings reports true until executeBindings first runs.
     */
    public long dirtyFlags = -1;
    static {
        viewIdMap.put(R.id.avatarIv, 1);
        viewIdMap.put(R.id.ivMark, 2);
        viewIdMap.put(R.id.nameTv, 3);
        viewIdMap.put(R.id.titleTv, 4);
        viewIdMap.put(R.id.descriptuinTv, 5);
    }

    public UserCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    // The views are looked up once and then handed to the superclass constructor.
    private UserCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ShapeableImageView) bindings[1]
                , (TextView) bindings[5], (AppCompatImageView) bindings[2], (TextView) bindings[3]
                , (TextView) bindings[4]);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so clearing the flag under the lock is the whole rebind.
            this.dirtyFlags = 0;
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
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

}
