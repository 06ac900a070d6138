/*
 * Builds the player settings screen. It inflates the layout, looks up each required child view in
 * turn and assembles the binding from them; if any lookup fails, it throws an exception naming
 * that view. It then requests the user through the view model's API and labels the quality
 * buttons. It checks and focuses the button that matches the saved default quality and shows the
 * saved autoplay flag. Radio group changes go to PlayerQualityListener and autoplay clicks go to
 * ClickHandler, while onResume reports a tracking event each time the screen comes back.
 */
package innova.films.android.tv.ui.activity.profile

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.google.android.material.radiobutton.MaterialRadioButton
import app.filter.ClickHandler
import app.ui.support.ApiViewModel
import app.ui.support.PlayerQualityListener
import binding.ProfilePlayerSettingsBinding
import utils.ViewUtils
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.User
import innova.films.android.tv.utils.PlayerSettings
import javax.inject.Inject

class ProfilePlayerSettingsActivity : FragmentActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Filled in by ViewUtils.inject in onCreate, and it must be set before viewModel is first
     * read, because the lazy delegate passes it to ViewModelProvider.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Assigned only after every child view has been found, so reading it on the failure path would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProfilePlayerSettingsBinding

    /**
     * Created on first access, which is the read in onCreate. ViewModelProvider returns the
     * instance already stored for this activity when one exists, so later reads, such as in
     * onResume, reuse it.
     */
    private val viewModel by lazy { ViewModelProvider(this, factory)[ApiViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel is touched, because the lazy initializer reads the lateinit
        // factory and would throw if it were unset.
        ViewUtils.inject(this)
        // Inflated with no parent and attachToRoot false; the view is attached later by
        // setContentView.
        val view: View = layoutInflater.inflate(R.layout.activity_profile_player_settings, null, false);
        // i always holds the ID currently being looked up, so if the chain falls through, the
        // exception can name the first missing view; for example, a missing rb480 leaves i equal
        // to R.id.rb480.
        var i = R.id.autoplayCheckBox;
        val autoplayCheckBox = ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.autoplayCheckBox);
        if (autoplayCheckBox != null) {
            i = R.id.frameLayout;
            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameLayout);
            if (frameLayout != null) {
                i = R.id.radioGroup;
                val radioGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.radioGroup);
                if (radioGroup != null) {
                    i = R.id.rb1080;
                    val rb1080 = ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.rb1080);
                    if (rb1080 != null) {
                        i = R.id.rb2160;
                        val rb2160 = ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.rb2160);
                        if (rb2160 != null) {
                            i = R.id.rb480;
                            val rb480 = ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.rb480);
                            if (rb480 != null) {
                                i = R.id.rb720;
                                val rb720 = ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.rb720);
                                if (rb720 != null) {
                                    i = R.id.rbAuto;
                                    val rbAuto = ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.rbAuto);
                                    if (rbAuto != null) {
                                        // The inflated view itself is the root and is cast
                                        // directly, so the layout's top element has to be a
                                        // ConstraintLayout or the cast throws.
                                        val root = view as ConstraintLayout;
                                        i = R.id.textView10;
                                        val textView10 = ViewBindings.findChildViewById<TextView>(view, R.id.textView10);
                                        if (textView10 != null) {
                                            i = R.id.textView11;
                                            val textView11 = ViewBindings.findChildViewById<TextView>(view, R.id.textView11);
                                            if (textView11 != null) {
                                                i = R.id.textView9;
                                                val textView9 = ViewBindings.findChildViewById<TextView>(view, R.id.textView9);
                                                if (textView9 != null) {
                                                    // The arguments follow the binding constructor's
                                                    // order, and root is passed in two positions.
                                                    binding = ProfilePlayerSettingsBinding(
                                                        root,
                                                        autoplayCheckBox,
                                                        frameLayout,
                                                        radioGroup,
                                                        rb1080,
                                                        rb2160,
                                                        rb480,
                                                        rb720,
                                                        rbAuto,
                                                        root,
                                                        textView10,
                                                        textView11,
                                                        textView9
                                                    )

                                                    // Has to come before the findViewById calls below,
                                                    // because the activity's findViewById searches the
                                                    // content view set here.
                                                    setContentView(root);
                                                    val model = viewModel
                                                    // Runs only when the user request succeeds, and
                                                    // shows a toast on this activity.
                                                    val onUserLoaded: (User) -> Unit = {
                                                        ViewUtils.showToast(
                                                            this@ProfilePlayerSettingsActivity,
                                                            "Тут должны получить список качеств"
                                                        )
                                                    }
                                                    // The subscription is kept in the view model's
                                                    // disposables instead of being dropped. Failures are
                                                    // logged.
                                                    model.disposables.add(
                                                        Api.request(model.api.user())
                                                            .subscribe({ user -> onUserLoaded(user) }, { error -> ViewUtils.logError(this, "user: $error") })
                                                    )

                                                    // These labels are set in code and replace whatever
                                                    // text the layout gives the buttons.
                                                    binding.rbAuto.text = "Auto"
                                                    binding.rb480.text = "SD 480"
                                                    binding.rb720.text = "HD 720"
                                                    binding.rb1080.text = "Full HD 1080"
                                                    binding.rb2160.text = "4K Ultra HD 2160"
                                                    // Check the radio button matching the saved default quality
                                                    when (PlayerSettings.defaultPlayQuality.ordinal) {
                                                        // Ordinals 1, 2, 3 and 5 map to their own buttons,
                                                        // and every other ordinal, including 0 and 4, falls
                                                        // to rbAuto; for example, ordinal 3 checks rb1080.
                                                        1 -> binding.rb480
                                                        2 -> binding.rb720
                                                        3 -> binding.rb1080
                                                        5 -> binding.rb2160
                                                        else -> binding.rbAuto
                                                    }.also {
                                                        // The group's change listener is attached further
                                                        // down, so this programmatic check does not reach
                                                        // PlayerQualityListener.
                                                        it.isChecked = true
                                                        // Gives focus to the current choice, so navigation
                                                        // on the screen starts from the selected option.
                                                        it.requestFocus()
                                                    }

                                                    // This is the same view the binding holds as
                                                    // autoplayCheckBox, looked up again through the
                                                    // activity; the lookup works only because
                                                    // setContentView has already run.
                                                    val autoplay: CheckBox = findViewById<AppCompatCheckBox>(R.id.autoplayCheckBox)
                                                    autoplay.isChecked = PlayerSettings.autoplay
                                                    // Tints the checkbox background yellow_light while
                                                    // it has focus and grey_mid when focus leaves,
                                                    // looking the view up again on each change.
                                                    autoplay.setOnFocusChangeListener { _, hasFocus ->
                                                        findViewById<AppCompatCheckBox>(R.id.autoplayCheckBox)
                                                            .backgroundTintList = ColorStateList.valueOf(findViewById<AppCompatCheckBox>(R.id.autoplayCheckBox).context.getColor(if (hasFocus) R.color.yellow_light else R.color.grey_mid))
                                                    }
                                                    // Clicks are handed to a ClickHandler built with
                                                    // this activity and the value 3.
                                                    autoplay.setOnClickListener(ClickHandler(this, 3))
                                                    // The chosen quality is stored as soon as the radio
                                                    // group's selection changes.
                                                    binding.radioGroup.setOnCheckedChangeListener(PlayerQualityListener.INSTANCE)

                                                    // Reached only when every lookup succeeded, and it
                                                    // skips the throw below.
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the ID left in i into a
        // readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i))
    }

    override fun onResume() {
        super.onResume()

        // onResume runs every time the screen returns to the foreground, so event 30 is tracked on
        // each return rather than once per creation.
        viewModel.amplitudeStats.trackEvent(30)
    }
}
