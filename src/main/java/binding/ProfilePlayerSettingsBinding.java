/*
 * Stores the views handed to its constructor in public final fields and returns the private root
 * from getRoot; it inflates and searches nothing itself. Each field is assigned exactly once in
 * the constructor, so none of the references can change after construction.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * View binding of activity_profile_player_settings. ProfilePlayerSettingsActivity finds the views
 * itself and hands them in.
 */
public final class ProfilePlayerSettingsBinding implements ViewBinding {
    /**
     * Kept apart from the public root field below; getRoot returns this one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox autoplayCheckBox;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final MaterialRadioButton rb1080;

    @NonNull
    public final MaterialRadioButton rb2160;

    @NonNull
    public final MaterialRadioButton rb480;

    @NonNull
    public final MaterialRadioButton rb720;

    @NonNull
    public final MaterialRadioButton rbAuto;

    /**
     * A second ConstraintLayout argument, independent of rootView: the constructor does not
     * require the two to be the same view.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView9;

    public ProfilePlayerSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox autoplayCheckBox,
            @NonNull FrameLayout frameLayout, @NonNull RadioGroup radioGroup, @NonNull MaterialRadioButton rb1080,
            @NonNull MaterialRadioButton rb2160, @NonNull MaterialRadioButton rb480, @NonNull MaterialRadioButton rb720,
            @NonNull MaterialRadioButton rbAuto, @NonNull ConstraintLayout root, @NonNull TextView textView10,
            @NonNull TextView textView11, @NonNull TextView textView9) {
        this.rootView = rootView;
        this.autoplayCheckBox = autoplayCheckBox;
        this.frameLayout = frameLayout;
        this.radioGroup = radioGroup;
        this.rb1080 = rb1080;
        this.rb2160 = rb2160;
        this.rb480 = rb480;
        this.rb720 = rb720;
        this.rbAuto = rbAuto;
        this.root = root;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView9 = textView9;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
