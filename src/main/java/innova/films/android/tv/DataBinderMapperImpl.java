/*
 * Builds the data-binding object for an inflated layout by turning the layout resource id into a
 * small index and switching on it. The index selects both the tag the root view must carry and the
 * binding class to construct. Unknown layouts give null, and a missing or mismatched tag throws,
 * so only views tagged as these 13 layouts get a binding here. A second mapper from the base
 * adapters library is reported as a dependency so its layouts are covered alongside these.
 */
package innova.films.android.tv;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import binding.ActivityNotBindBinding;
import binding.FragmentAuthBinding;
import binding.FragmentAuthCodeBinding;
import binding.FragmentEmptyGeneralPageBinding;
import binding.FragmentEnterBinding;
import binding.HeaderBinding;
import binding.LoginBinding;
import binding.NavigationOpenableBinding;
import binding.PasswordRecoveryBinding;
import binding.QrCodeDialogBinding;
import binding.RegistrationBinding;
import binding.SuccessBinding;
import binding.UserCardBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource ids to indexes 1 to 13. SparseIntArray.get returns 0 for an absent key,
     * so any index of 0 or less means "not a layout of this mapper".
     */
    public static final SparseIntArray layoutIdMap;

    static {
        // The initial capacity of 13 matches the number of entries put below.
        SparseIntArray sparseIntArray = new SparseIntArray(13);
        layoutIdMap = sparseIntArray;
        sparseIntArray.put(R.layout.activity_not_bind, 1);
        sparseIntArray.put(R.layout.fragment_auth, 2);
        sparseIntArray.put(R.layout.fragment_auth_code, 3);
        sparseIntArray.put(R.layout.fragment_empty_general_page, 4);
        sparseIntArray.put(R.layout.fragment_enter, 5);
        sparseIntArray.put(R.layout.fragment_navigation_openable, 6);
        sparseIntArray.put(R.layout.fragment_recovery, 7);
        sparseIntArray.put(R.layout.fragment_recovery_code, 8);
        sparseIntArray.put(R.layout.fragment_registration, 9);
        sparseIntArray.put(R.layout.fragment_streams_limit, 10);
        sparseIntArray.put(R.layout.fragment_success_auth, 11);
        sparseIntArray.put(R.layout.item_navigation_openable_item, 12);
        sparseIntArray.put(R.layout.item_review_grid, 13);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int i = layoutIdMap.get(layoutId);
        // An unmapped layout id yields null rather than an error, leaving it to other mappers.
        if (i <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // The tag is checked before the switch, so a null tag throws for every mapped layout, even
        // before the layout-specific tag comparison.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (i) {
            case 1:
                if ("layout/activity_not_bind_0".equals(tag)) {
                    return new ActivityNotBindBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_not_bind is invalid. Received: " + tag);
            case 2:
                if ("layout/fragment_auth_0".equals(tag)) {
                    return new FragmentAuthBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
            case 3:
                if ("layout/fragment_auth_code_0".equals(tag)) {
                    return new FragmentAuthCodeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_auth_code is invalid. Received: " + tag);
            case 4:
                if ("layout/fragment_empty_general_page_0".equals(tag)) {
                    return new FragmentEmptyGeneralPageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_empty_general_page is invalid. Received: " + tag);
            case 5:
                if ("layout/fragment_enter_0".equals(tag)) {
                    return new FragmentEnterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_enter is invalid. Received: " + tag);
            case 6:
                if ("layout/fragment_navigation_openable_0".equals(tag)) {
                    return new NavigationOpenableBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_navigation_openable is invalid. Received: " + tag);
            // The binding class built comes from this switch, not from the layout name; index 7
            // builds a LoginBinding.
            case 7:
                if ("layout/fragment_recovery_0".equals(tag)) {
                    return new LoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recovery is invalid. Received: " + tag);
            case 8:
                if ("layout/fragment_recovery_code_0".equals(tag)) {
                    return new PasswordRecoveryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recovery_code is invalid. Received: " + tag);
            case 9:
                if ("layout/fragment_registration_0".equals(tag)) {
                    return new RegistrationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
            case 10:
                if ("layout/fragment_streams_limit_0".equals(tag)) {
                    return new QrCodeDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_streams_limit is invalid. Received: " + tag);
            case 11:
                if ("layout/fragment_success_auth_0".equals(tag)) {
                    return new SuccessBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_success_auth is invalid. Received: " + tag);
            case 12:
                if ("layout/item_navigation_openable_item_0".equals(tag)) {
                    return new HeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_navigation_openable_item is invalid. Received: " + tag);
            case 13:
                if ("layout/item_review_grid_0".equals(tag)) {
                    return new UserCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_review_grid is invalid. Received: " + tag);
            // Only indexes 1 to 13 are stored, so this branch is reached only if the map gains an
            // entry with no case here.
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0 || layoutIdMap.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
