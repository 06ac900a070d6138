package innova.films.android.tv.network.socket;

import app.ui.support.AccountViewModel;

import app.auth.AuthViewModel;

import app.download.ApkRepository;
import app.download.Resource;
import app.download.Status;

import app.browse.HomeViewModel;

import innova.films.android.tv.network.NetworkErrorThrowable;
import innova.films.android.tv.network.backmodels.NextPrevList;
import innova.films.android.tv.network.backmodels.base.Apks;
import innova.films.android.tv.network.backmodels.base.FullSubscriptionSerializer;
import innova.films.android.tv.network.backmodels.base.SiteInfo;
import innova.films.android.tv.network.backmodels.base.User;
import innova.films.android.tv.network.backmodels.response.AuthLoginResponse;
import innova.films.android.tv.ui.activity.LaunchActivity;
import innova.films.android.tv.ui.activity.UpdateNeededActivity;
import innova.films.android.tv.utils.Settings;

import app.collection.CollectionsRow;

import app.home2.SearchViewModel;

import app.auth2.ValidateUserViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

/**
 * Shared callback for several interfaces; {@code kind} selects which behaviour runs
 * and how {@code owner} and {@code payload} are interpreted.
 */
public final class SwitchingCallback implements io.reactivex.functions.Consumer, io.reactivex.functions.Action {
    /**
     * Kind values are reused across the interface methods (1 means one thing in b and another in
     * d), so an instance is meaningful only for the single callback method its creator wires it
     * to.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public SwitchingCallback(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void accept(Object result) {
        switch (this.kind) {
            case 0:
                ((SocketManager) this.owner).handleSocketEvent((SocketManager) this.owner, (Function0) this.payload, (com.tinder.scarlet.WebSocket.Event) result);
                return;
            case 1:
                ((SocketManager) this.owner).notifyPlayerStatus((SocketManager) this.owner, (Function1) this.payload, (Payload) result);
                return;
            case 2: {
                LaunchActivity launchActivity = (LaunchActivity) this.owner;
                Function0 action = (Function0) this.payload;
                AuthLoginResponse authLoginResponse = (AuthLoginResponse) result;
                Settings settings = Settings.INSTANCE;
                // Token and user uuid are stored before analytics and action.d(), so the
                // continuation runs with the session already saved.
                settings.setToken(authLoginResponse.getToken());
                settings.setUserUuid(authLoginResponse.getUser().getUuid());
                launchActivity.amplitudeStats.trackEvent(1);
                launchActivity.amplitudeStats.setUserId2(authLoginResponse.getUser().getPk());
                action.invoke();
                return;
            }
            case 3: {
                UpdateNeededActivity activity = (UpdateNeededActivity) this.owner;
                Function0 action = (Function0) this.payload;
                SiteInfo siteInfo = (SiteInfo) result;
                activity.setStoreLink(siteInfo.getGooglePlayTvLink());
                action.invoke();
                return;
            }
            case 4: {
                Function1 action = (Function1) this.owner;
                AccountViewModel viewModel = (AccountViewModel) this.payload;
                User user = (User) result;
                // The user is handed to action before the balance is posted.
                action.invoke(user);
                viewModel.getCardsSource().setValue(user.getBalance());
                return;
            }
            case 5: {
                AccountViewModel viewModel = (AccountViewModel) this.owner;
                Function0 action = (Function0) this.payload;
                SiteInfo siteInfo = (SiteInfo) result;
                viewModel.setSearchQuery(siteInfo.getGooglePlayTvLink());
                action.invoke();
                return;
            }
            case 6: {
                HomeViewModel viewModel = (HomeViewModel) this.owner;
                Function0 action = (Function0) this.payload;
                Response response = (Response) result;
                androidx.lifecycle.MutableLiveData<Boolean> subscriptionState = viewModel.getSubscriptionState();
                FullSubscriptionSerializer subscription = (FullSubscriptionSerializer) response.body();
                // A response without a subscription body counts as inactive. The state is posted
                // before action.d() runs.
                subscriptionState.setValue(subscription != null ? Boolean.valueOf(subscription.isActive()) : Boolean.FALSE);
                action.invoke();
                return;
            }
            case 7: {
                AuthViewModel viewModel = (AuthViewModel) this.owner;
                String login = (String) this.payload;
                AuthLoginResponse authLoginResponse = (AuthLoginResponse) result;
                // The success Resource is posted before the token and uuid are written to
                // Settings.
                viewModel.getResultLiveData().setValue(new Resource<>(Status.SUCCESS, login, null));
                Settings settings = Settings.INSTANCE;
                settings.setToken(authLoginResponse.getToken());
                settings.setUserUuid(authLoginResponse.getUser().getUuid());
                viewModel.getAmplitudeStats().trackEvent(1);
                viewModel.getAmplitudeStats().setUserId2(authLoginResponse.getUser().getPk());
                viewModel.getAmplitudeStats().setUserId2(authLoginResponse.getUser().getPk());
                return;
            }
            case 8: {
                SearchViewModel viewModel = (SearchViewModel) this.owner;
                String text = (String) this.payload;
                NextPrevList nextPrevList = (NextPrevList) result;
                // An empty result leaves page, query and both adapters unchanged.
                if (nextPrevList.getCount() != 0) {
                    viewModel.getResultAdapter().clear();
                    viewModel.setPage(viewModel.getPage() + 1);
                    viewModel.setQuery(text);
                    androidx.leanback.widget.ArrayObjectAdapter collectionAdapter = viewModel.getCollectionAdapter();
                    if (collectionAdapter != null) {
                        collectionAdapter.setItems(nextPrevList.getResults(), viewModel.getDiffCallback());
                    }
                    androidx.leanback.widget.ArrayObjectAdapter resultAdapter = viewModel.getResultAdapter();
                    androidx.leanback.widget.HeaderItem header = new androidx.leanback.widget.HeaderItem(0L, "Результат поиска");
                    androidx.leanback.widget.ArrayObjectAdapter rowAdapter = viewModel.getCollectionAdapter();
                    Intrinsics.checkNotNull(rowAdapter);
                    CollectionsRow row = new CollectionsRow(header, rowAdapter);
                    // The new row is inserted at the current end of resultAdapter.
                    resultAdapter.add(resultAdapter.size(), row);
                }
                return;
            }
            case 9: {
                Function0 showBonusError = (Function0) this.payload;
                Function1 showError = (Function1) this.owner;
                Throwable error = (Throwable) result;
                NetworkErrorThrowable networkErrorThrowable = error instanceof NetworkErrorThrowable ? (NetworkErrorThrowable) error : null;
                // Only a NetworkErrorThrowable with code 400 goes to the bonus error. Every other
                // error, network or not, passes its message to showError.
                if (networkErrorThrowable != null && networkErrorThrowable.getCode() == 400) {
                    showBonusError.invoke();
                    return;
                } else {
                    showError.invoke(error.getMessage());
                    return;
                }
            }
            case 10: {
                Function1 unknownErrorCallback = (Function1) this.owner;
                Function1 networkErrorCallback = (Function1) this.payload;
                Throwable error = (Throwable) result;
                // Non-network errors and network errors are routed to separate callbacks. Both
                // receive only the message.
                if (!(error instanceof NetworkErrorThrowable)) {
                    unknownErrorCallback.invoke(error.getMessage());
                    return;
                } else {
                    networkErrorCallback.invoke(((NetworkErrorThrowable) error).getMessage());
                    return;
                }
            }
            default: {
                ApkRepository repository = (ApkRepository) this.owner;
                Function1 showUpdate = (Function1) this.payload;
                Apks apks = (Apks) result;
                Settings settings = Settings.INSTANCE;
                // Handles the case where the build variant is not the named one and the remote
                // version passes isVersionNewer against "3.18.0". Otherwise, the else path at the
                // bottom arms the update flag and records the remote version without showing
                // anything.
                if (!Intrinsics.areEqual(settings.getBuildVariant(), "yandex") && repository.isVersionNewer("3.18.0", apks.getVersion())) {
                    // When required is TRUE, this block is skipped and the update is shown
                    // unconditionally.
                    if (!Intrinsics.areEqual(apks.getRequired(), Boolean.TRUE)) {
                        String min_version = apks.getMin_version();
                        // A missing min_version is treated as "0.0.0", so on its own it never
                        // forces the update.
                        if (min_version == null) {
                            min_version = "0.0.0";
                        }
                        // Optional path. The prompt is shown at most once per armed flag instead
                        // of on every check.
                        if (!repository.isVersionNewer("3.18.0", min_version)) {
                            // The flag is re-armed only when a stored version exists, differs from
                            // the remote one, and the remote one is newer. A null stored version
                            // leaves the flag as it is.
                            if (settings.getLatestNewVersion() != null && !Intrinsics.areEqual(settings.getLatestNewVersion(), apks.getVersion())) {
                                String latestNewVersion = settings.getLatestNewVersion();
                                Intrinsics.checkNotNull(latestNewVersion);
                                if (repository.isVersionNewer(latestNewVersion, apks.getVersion())) {
                                    settings.setShowUpdateFragment(true);
                                    settings.setLatestNewVersion(apks.getVersion());
                                }
                            }
                            // The flag is cleared before the prompt is shown, so a repeat of this
                            // callback will not show it again until it is re-armed.
                            if (settings.getShowUpdateFragment()) {
                                settings.setShowUpdateFragment(false);
                                showUpdate.invoke(apks);
                            }
                            return;
                        }
                    }
                    // Reached when the update is required or min_version is above "3.18.0".
                    showUpdate.invoke(apks);
                    return;
                }
                settings.setShowUpdateFragment(true);
                settings.setLatestNewVersion(apks.getVersion());
                return;
            }
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            // Sign-out sequence: log the event, clear the analytics user and the token, and set
            // the push property to TRUE. All of this happens before action.d(), so the
            // continuation sees the cleared state.
            case 18: {
                AccountViewModel self = (AccountViewModel) this.owner;
                Function0 action = (Function0) this.payload;
                self.getAmplitudeStats().trackEvent(33);
                self.getAmplitudeStats().setUserId2(null);
                Settings settings = Settings.INSTANCE;
                settings.setToken(null);
                settings.setPush(true);
                action.invoke();
                return;
            }
            default: {
                ValidateUserViewModel viewModel = (ValidateUserViewModel) this.owner;
                String login = (String) this.payload;
                // Ignores everything except login and always posts a status-1 Resource.
                viewModel.getResult().setValue(new Resource<>(Status.SUCCESS, login, null));
                return;
            }
        }
    }

    /**
     * Always builds kind 9. The argument order is reversed relative to the fields: the first
     * argument becomes payload and the second becomes owner.
     */
    public SwitchingCallback(Function0 showBonusError, Function1 showError) {
        this.kind = 9;
        this.payload = showBonusError;
        this.owner = showError;
    }
}
