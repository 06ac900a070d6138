/*
 * Runs a TV account screen that loads the user's name, avatar and subscription end date, and
 * offers buttons for tariffs, balance, cards, rules, unbinding the device, player settings and app
 * updates. Data comes from the shared AccountViewModel, whose disposables hold the network
 * subscriptions started here, while the activity keeps only the download progress subscription and
 * releases it in onStop. The update flow goes from requestUpdate through the install-permission
 * and storage-permission checks to startDownload. startDownload calls UpdateDownloader and then
 * subscribes to its progress. onStart decides whether to reattach to a running download or reset
 * the update controls, and updateButtonsState picks which update controls are visible for each
 * build variant.
 */
package innova.films.android.tv.ui.activity.profile

import app.ui.support.AccountViewModel
import app.login.ErrorCallback
import app.ui.support.ProfileClickListener
import app.ui.support.ProfileFocusListener
import app.ui.support.ProfileStateObserver
import app.ui.support.UpdateNeededNavigator
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import utils.prepareForFocus as initFocus
import utils.ViewUtils
import extensions.setVisible
import app.user.ViewCallback
import app.filter.ClickHandler
import utils.ViewUtils.inject as setupScreen
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.MaskTransformation
import innova.films.android.tv.App
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.Apks
import innova.films.android.tv.network.backmodels.base.ExpDateResponse
import innova.films.android.tv.ui.activity.ApkInstructionsActivity
import innova.films.android.tv.ui.activity.BalanceActivity
import innova.films.android.tv.ui.activity.CardsActivity
import innova.films.android.tv.ui.activity.RulesActivity
import innova.films.android.tv.ui.activity.TariffsActivity
import innova.films.android.tv.utils.Settings
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.activity_profile.*
import mappers.SubscriptionMapper
import streams.ExpDateFilters
import paging.IgnoringErrorConsumer
import app.download.ApkRepository
import app.download.ProblemType
import app.download.UpdateDownloader

class ProfileActivity : FragmentActivity(){

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * The view model is created on first read, so factory must be assigned before that, or
     * lateinit access throws.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this, factory)[AccountViewModel::class.java] }
    val viewModel
        get() = viewModelLazy.value

    @Inject
    lateinit var downloadController: UpdateDownloader
    @Inject
    lateinit var checkUpdateHelper: ApkRepository

    var subscription: io.reactivex.disposables.Disposable? = null

    /**
     * This launcher is registered as a field, while the activity is being constructed. That keeps
     * it ahead of the STARTED state, which registerForActivityResult requires.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A RESULT_OK from the tariffs or cards screen switches the view model to the balance
        // screen.
        if (it.resultCode == RESULT_OK) viewModel.selectedScreen.setValue("balance")
    }

    private val StoragePermissions = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )

    /**
     * lastApk must be assigned before startDownload(true) runs, because that call reads
     * lastApk.file and lastApk.version.
     */
    lateinit var lastApk: Apks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupScreen(this)
        setContentView(R.layout.activity_profile)

        tarifsTv.setupFocusableButton { activityLauncher.launch(Intent(App.appContext, TariffsActivity::class.java)) }
        balanceTv.setupFocusableButton { viewModel.selectedScreen.setValue("balance") }
        tvAddBalance.setupFocusableButton { ContextCompat.startActivity(this, Intent(this, BalanceActivity::class.java), null) }
        tvCards.setupFocusableButton { activityLauncher.launch(Intent(App.appContext, CardsActivity::class.java)) }
        rulesTv.setupFocusableButton { RulesActivity.start(this@ProfileActivity, "copyright_docs") }
        bonusTv.setupFocusableButton(ReferralProgramAction(this@ProfileActivity))
        // The logout request only runs after the device deletion completes. An error from either
        // step is logged by ErrorCallback, and the disposable is kept in vm.disposables.
        tvUnbind.setupFocusableButton {
            val vm = viewModel
            val onUnbind = ViewCallback(vm.checkSubscriptionWrapper, 1)::run
            // Removes this device from the account, then logs out
            Api.request(vm.api.deleteMobileDevice())
                .andThen(Api.request(vm.api.authLogoutPost()))
                .subscribe({ onUnbind() }, ErrorCallback.INSTANCE)
                .also { vm.disposables.add(it) }
        }
        tvPlayerSettings.setupFocusableButton { ContextCompat.startActivity(this, Intent(this, ProfilePlayerSettingsActivity::class.java), null) }
        // Only the "site" build variant downloads the APK itself; every other variant opens the
        // instructions screen instead.
        tvUpdate.setupFocusableButton { if(Settings.buildVariant == "site") requestUpdate() else ApkInstructionsActivity.start(this) }
        btnOpenGP.setOnClickListener(ProfileClickListener(this, 0))

        val options = RequestOptions()
            .placeholder(R.drawable.ic_user_placeholder_img)

        viewModel.fetchUser {

            // Glide is given the application context, so this request follows the application's
            // lifecycle rather than this activity's. A null or empty avatar loads the placeholder
            // drawable, and the mask transformation is applied in both cases.
            Glide.with(applicationContext).applyDefaultRequestOptions(options)
                .load( if (it.avatar.isNullOrEmpty()) R.drawable.ic_user_placeholder_img else it.avatar )
                .apply(RequestOptions.bitmapTransform(MaskTransformation(R.drawable.img_profile_mask)))
                .into(avatarIv)

            nameTv.text = it.username

        }

        // The pattern has no zone, so the date is read in the device's default time zone. A string
        // that does not match throws, and the error reaches ErrorCallback.INSTANCE.
        val onExpDate: (ExpDateResponse) -> Unit = { response ->
            response.expDate?.let { expDate ->
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    .parse(expDate).also {

                        val now = Date(System.currentTimeMillis())

                        val diff = it.time - now.time
                        // The millisecond difference is divided by 3600000 and then by 24, which
                        // gives days. For example, 129600000 ms is 36 hours, which is 1.5 days,
                        // and roundToInt gives 2. A date in the past gives a negative count.
                        val diffHours = diff.toDouble() / 3600000 / 24
                        val days = diffHours.roundToInt()

                        // The same days value picks the plural form and fills the format argument.
                        timeToEndTv.text = resources.getQuantityString(R.plurals.plurals_days_till_end, days, days)

                    }
            }
        }

        val onProblem: (ProblemType) -> Unit = { problem ->
            when (problem.ordinal) {
                // The branch depends on enum ordinal positions, so reordering ProblemType's
                // constants changes which text is shown. Any other ordinal leaves the text as it
                // is.
                1 -> timeToEndTv.text = resources.getString(R.string.your_tariff_frozen)
                2 -> timeToEndTv.text = resources.getString(R.string.your_tariff_no_paid)
            }
        }

        val vm = viewModel
        // The end-date text is set first. Subscription info is loaded only if the response passes
        // ExpDateFilters.withoutDate. A ProblemType is produced only if that info then passes
        // ExpDateFilters.withProblem, and a rejection at either filter ends the Maybe quietly.
        Api.request(vm.api.expDate())
            .doOnSuccess(onExpDate)
            .filter(ExpDateFilters.withoutDate)
            .flatMap { vm.checkSubscriptionWrapper.loadSubscriptionInfo().toMaybe() }
            .filter(ExpDateFilters.withProblem)
            .map(SubscriptionMapper.toProblemType)
            .doOnSuccess(onProblem)
            .subscribe(ErrorCallback.ON_SUCCESS, ErrorCallback.INSTANCE).also {

                vm.disposables.add(it)
            }

        // Each LiveData gets its own ProfileStateObserver, told apart by the index argument. Each
        // observer is bound to this activity's lifecycle.
        viewModel.buttons.observe(this, ProfileStateObserver(this, 0))
        viewModel.cards.observe(this, ProfileStateObserver(this, 1))
        viewModel.flag.observe(this, ProfileStateObserver(this, 2))

    }

    override fun onBackPressed() {
        // Only the two listed values react to Back. With any other value, including null, the
        // press does nothing.
        when (viewModel.buttons.value) {
            "all_buttons" -> super.onBackPressed()
            "balance" -> viewModel.showAllButtons()
        }
    }

    override fun onStart() {
        super.onStart()

        intent.extras?.getBoolean("have_active_tariff")

        // When the controller holds a download id, startDownload(false) reattaches the progress UI
        // and subscription without starting a new download. The APK data is then fetched again and
        // checked with SetApkIfValidAction.
        if (downloadController.downloadId != null) {
            startDownload(false)
            viewModel.fetchApk (
                {
                    viewModel.checkVersion(
                        SetApkIfValidAction(
                            it,
                            this,
                        )
                    )
                },
            )

        } else {
            // With no download id, the progress bar and both update buttons are hidden.
            // SetApkAndRefreshAction then runs after the version check.
            versionTv.text = "Установлено самое последнее\nобновление. Версия 3.18.0"
            progress.setVisible(false)
            tvUpdate.setVisible(false)
            btnOpenGP.setVisible(false)

            viewModel.fetchApk (
                {
                    viewModel.checkVersion(
                        SetApkAndRefreshAction(
                            it,
                            this,
                        )
                    )
                },
            )
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.amplitudeStats.trackEvent(14)
        WeakReference<View>(findViewById(R.id.profileRoot))

        // The APK list, account state and user are reloaded each time the screen resumes.
        checkUpdateHelper.loadApks(UpdateNeededNavigator)

        viewModel.refresh()
        viewModel.fetchUser(UserCallback)

        // openBalance is cleared before the switch, so it only redirects a single resume; later
        // resumes show all buttons.
        if (viewModel.openBalance) { viewModel.openBalance = false; viewModel.selectedScreen.setValue("balance") }
        else viewModel.showAllButtons()
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.resetState()
    }

    override fun onStop() {
        super.onStop()
        // This pairs with the reattach in onStart. The progress subscription is dropped while the
        // screen is stopped and restored by startDownload(false).
        subscription?.dispose()
    }

    /**
     * Every profile button goes through this member extension, so they all share the same focus
     * listener and the ClickHandler wrapper around their action.
     */
    fun TextView.setupFocusableButton(action: () -> Unit) {
        initFocus(null)
        onFocusChangeListener = ProfileFocusListener(this, this@ProfileActivity, 0)
        setOnClickListener(ClickHandler(action, 2))
    }

    /**
     * This cancels any running download and hides its progress before deciding which update
     * control to show.
     */
    fun updateButtonsState() {

        downloadController.cancelDownload()
        subscription?.dispose()
        progress.setVisible(false)

        if (Settings.buildVariant != "yandex") {
            tvUpdate.text = "Загрузить из файла .apk"
            versionTv.text = "Версия 3.18.0. Доступно обновление"

            tvUpdate.setOnClickListener(ProfileClickListener(this, 1))
        }

        // connected is true only when marketLink is neither null nor empty.
        val connected = viewModel.marketLink.isNullOrEmpty().not()

        // With a market link on a non-site variant, "yandex" hides both controls and other
        // variants show btnOpenGP. Otherwise, tvUpdate is shown and btnOpenGP is hidden.
        if ( connected && Settings.buildVariant != "site" ) {

            if (Settings.buildVariant == "yandex") {
                btnOpenGP.setVisible(false)
                tvUpdate.setVisible(false)
            } else {
                btnOpenGP.setVisible(true)
                tvUpdate.setVisible(false)
            }

        } else {
            btnOpenGP.setVisible(false)
            tvUpdate.setVisible(true)
        }
    }

    fun requestUpdate() {

        // On API 26 and above, the app needs permission to install packages, so without it the
        // unknown-sources settings screen for this package is opened. The method then returns
        // without downloading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (packageManager.canRequestPackageInstalls().not()) {

                val uri = String.format("package:%s", packageName)
                val action = ACTION_MANAGE_UNKNOWN_APP_SOURCES
                var allow = false

                Intent(action)
                    .setData(Uri.parse(uri))
                    .also { intent ->
                        intent.resolveActivity(packageManager)?.let {
                            // allow becomes true only if some activity can handle the intent. When
                            // none can, the toast below is shown instead.
                            startActivityForResult(intent, 1234); allow = true
                        }
                    }

                if (allow.not()) Toast.makeText(this, "Для установки обновления включите возмжность установки приложения из неизвестных источников в настройках системы", Toast.LENGTH_SHORT).show()
                return
            }
        }

        val notGrantedPermissions = ArrayList<String>()
        var grantedAll = true

        // Every storage permission that is not granted is collected, so one request covers them
        // all under request code 103.
        StoragePermissions.forEach { perm ->
            if (checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                notGrantedPermissions.add(perm)
            }
        }

        if (notGrantedPermissions.isNotEmpty()) {
            grantedAll = false
            requestPermissions(notGrantedPermissions.toTypedArray(), 103)
        }

        // The download starts right away only when nothing had to be requested. Otherwise it waits
        // for onRequestPermissionsResult.
        if (grantedAll) startDownload(true)

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        var granted = true

        // A single denied permission blocks the download.
        if (grantResults.any { it == PackageManager.PERMISSION_DENIED }) granted = false

        if (granted) {
            when (requestCode) {
                103 -> startDownload(true)
            }
        }

    }


    fun startDownload(fromApk: Boolean) {

        // The URL joins Settings.domen with the APK's file path under https, and the version is
        // passed alongside it.
        if (fromApk) { downloadController.startDownload("https://${Settings.domen}${lastApk.file}", lastApk.version) }

        // On "yandex" both update controls are hidden during a download. Other variants turn
        // tvUpdate into a cancel button and show the progress bar.
        if (Settings.buildVariant == "yandex") {
            btnOpenGP.setVisible(false)
            tvUpdate.setVisible(false)

        } else {
            tvUpdate.text = "Отменить"
            tvUpdate.setVisible(true)
            progress.setVisible(true)
            tvUpdate.setOnClickListener(ProfileClickListener(this, 2))
        }

        // The returned disposable is stored so that onStop and updateButtonsState can dispose it.
        subscription = downloadController.progress.subscribe(ViewCallback(this, 3), IgnoringErrorConsumer.firstInstance)
    }
}
