/*
 * Gathers many small callbacks into one class. Each instance holds an owner and a payload from
 * construction, and each interface method casts them to the types it needs before forwarding its
 * own argument. Methods b, c, d and run branch on kind, while a, e, g, h and t ignore it, so an
 * instance only makes sense through the method its kind was built for. The branches cover
 * player-event notifications to listeners, per-track info lists checked against viewport limits,
 * results of app network calls that update Settings and view models, and a Firebase Remote Config
 * fetch continuation that records the fetch status. Instances share no state apart from the
 * Settings singleton and the objects passed in.
 */
package innova.films.android.tv.network.socket;

import android.graphics.Point;

import app.ui.support.AccountViewModel;

import app.auth.AuthViewModel;

import c8.n_2;

import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.m_2;
import com.google.android.exoplayer2.q_2;
import com.google.android.exoplayer2.u;
import com.google.android.exoplayer2.v_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import app.download.ApkRepository;
import app.download.Resource;
import app.download.Status;

import e3.h;

import h3.i_2;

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

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import l3.j_2;

import l5.e_2;

import o5.b0_2;
import o5.l_2;

import p5.p;

import app.collection.CollectionsRow;

import app.home2.SearchViewModel;

import t4.o_2;

import t7.c0_2;
import t7.m0_2;
import t7.r_2;
import t7.t_2;

import app.auth2.ValidateUserViewModel;

import zg.x_2;

/**
 * Shared callback for several interfaces; {@code kind} selects which behaviour runs
 * and how {@code owner} and {@code payload} are interpreted.
 */
public final class SwitchingCallback implements pd.c_2, n3.a_2.a_3, l_2.a_2, l_2.b_2, e_2.h.a_2, y8.a_2.a_3, h, q6.a_2, pd.a_2 {
    /**
     * The same kind number means different things in each method. For example, d treats 2 as a
     * login result while b treats it as a listener notification, c switches only on 13, and run
     * switches only on 18.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * Arguments arrive as owner, payload, kind. A wrong owner or payload type only shows up later,
     * as a ClassCastException inside whichever method is called.
     */
    public SwitchingCallback(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Ignores kind and returns whatever runner.c.a0 yields for the context. Any instance reached
     * through this method therefore needs a j_2 owner and an i_2 payload, or the casts fail.
     */
    @Override
    public Object a() {
        j_2 runner = (j_2) this.owner;
        i_2 context = (i_2) this.payload;
        return runner.c.a0(context);
    }

    /**
     * In every branch, owner is the event-time object and payload is the value for one listener
     * method. Kinds 0, 7, negatives and values above 11 all fall into the default branch, which
     * expects a p payload.
     */
    @Override
    public void b(Object listener) {
        switch (this.kind) {
            case 1: {
                r3.b_2.a_2 eventTime = (r3.b_2.a_2) this.owner;
                q_2 value = (q_2) this.payload;
                ((r3.b_2) listener).o0(eventTime, value);
                return;
            }
            case 2: {
                r3.b_2.a_2 eventTime = (r3.b_2.a_2) this.owner;
                com.google.android.exoplayer2.i_2 value = (com.google.android.exoplayer2.i_2) this.payload;
                ((r3.b_2) listener).e0(eventTime, value);
                return;
            }
            case 3: {
                r3.b_2.a_2 eventTime = (r3.b_2.a_2) this.owner;
                u value = (u) this.payload;
                ((r3.b_2) listener).k0(eventTime, value);
                return;
            }
            case 4: {
                r3.b_2.a_2 eventTime = (r3.b_2.a_2) this.owner;
                j4.a_2 value = (j4.a_2) this.payload;
                ((r3.b_2) listener).h0(eventTime, value);
                return;
            }
            case 5: {
                r3.b_2.a_2 eventTime = (r3.b_2.a_2) this.owner;
                e0_2 value = (e0_2) this.payload;
                ((r3.b_2) listener).w(eventTime, value);
                return;
            }
            case 6: {
                r3.b_2.a_2 eventTime = (r3.b_2.a_2) this.owner;
                List list = (List) this.payload;
                ((r3.b_2) listener).n(eventTime, list);
                return;
            }
            case 8: {
                r3.b_2.a_2 eventTime = (r3.b_2.a_2) this.owner;
                v_2.b_2 value = (v_2.b_2) this.payload;
                ((r3.b_2) listener).P(eventTime, value);
                return;
            }
            case 9: {
                r3.b_2.a_2 eventTime = (r3.b_2.a_2) this.owner;
                com.google.android.exoplayer2.audio.a_2 value = (com.google.android.exoplayer2.audio.a_2) this.payload;
                ((r3.b_2) listener).U(eventTime, value);
                return;
            }
            case 10: {
                r3.b_2.a_2 eventTime = (r3.b_2.a_2) this.owner;
                b5.c_2 value = (b5.c_2) this.payload;
                ((r3.b_2) listener).T(eventTime, value);
                return;
            }
            case 11: {
                r3.b_2.a_2 eventTime = (r3.b_2.a_2) this.owner;
                l5.l_2 value = (l5.l_2) this.payload;
                ((r3.b_2) listener).v(eventTime, value);
                return;
            }
            default: {
                r3.b_2.a_2 eventTime = (r3.b_2.a_2) this.owner;
                p size = (p) this.payload;
                r3.b_2 analyticsListener = (r3.b_2) listener;
                // Each call sends two notifications: B gets the whole p object, then j0 gets its
                // t, u, v and w fields unpacked, in that order.
                analyticsListener.B(eventTime, size);
                analyticsListener.j0(eventTime, size.t, size.u, size.v, size.w);
                return;
            }
        }
    }

    /**
     * Builds one info object per track index below trackGroup.t, so supports must have at least
     * that many entries or the indexing throws.
     */
    @Override
    public List c(int rendererIndex, o_2 trackGroup, int[] supports) {
        switch (this.kind) {
            case 13: {
                e_2.d parameters = (e_2.d) this.owner;
                String name = (String) this.payload;
                m0_2<Integer> ordering = e_2.k;
                t7.a_2 emptyIterator = t_2.u;
                c0_2.c(4, "initialCapacity");
                Object[] items = new Object[4];
                int trackIndex = 0;
                int count = 0;
                while (trackIndex < trackGroup.t) {
                    e_2.g_2 info = new e_2.g_2(rendererIndex, trackGroup, trackIndex, parameters, supports[trackIndex], name);
                    int newCount = count + 1;
                    // The array starts with 4 slots and is copied into a larger one only when the
                    // next element would not fit. This keeps count equal to the number of filled
                    // slots, which is what t_2.n receives.
                    if (items.length < newCount) {
                        items = Arrays.copyOf(items, r_2.b_2.a(items.length, newCount));
                    }
                    items[count] = info;
                    trackIndex++;
                    count = newCount;
                }
                return t_2.n(items, count);
            }
            default: {
                e_2.d parameters = (e_2.d) this.owner;
                int[] mixedSupports = (int[]) this.payload;
                m0_2<Integer> ordering = e_2.k;
                // The mixed-support value for this renderer is read from payload and is the same
                // for every track in the group.
                int mixedSupport = mixedSupports[rendererIndex];
                int viewportWidth = parameters.B;
                int viewportHeight = parameters.C;
                boolean orientationMayChange = parameters.D;
                int maxPixels;
                // A ceiling is only searched for when both viewport limits are set. Otherwise, and
                // also when no format qualifies below, maxPixels stays Integer.MAX_VALUE and every
                // track is marked within size.
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for (int formatIndex = 0; formatIndex < trackGroup.t; formatIndex++) {
                        m_2 format = trackGroup.w[formatIndex];
                        int formatWidth = format.J;
                        // Formats whose width or height is not positive are skipped and cannot set
                        // the ceiling.
                        if (formatWidth > 0) {
                            int formatHeight = format.K;
                            if (formatHeight > 0) {
                                int targetHeight;
                                int targetWidth;
                                // With orientation changes allowed, a format and a viewport of
                                // opposite orientation swap the target sides. For example, a
                                // 720x1280 format against a 1920x1080 viewport gives false !=
                                // true, so the target becomes 1080 wide and 1920 high.
                                if (orientationMayChange && (formatWidth > formatHeight) != (viewportWidth > viewportHeight)) {
                                    targetHeight = viewportWidth;
                                    targetWidth = viewportHeight;
                                } else {
                                    targetWidth = viewportWidth;
                                    targetHeight = viewportHeight;
                                }
                                int widthTimesHeight = formatWidth * targetHeight;
                                int heightTimesWidth = formatHeight * targetWidth;
                                Point maxSize;
                                // Cross-multiplying picks which target side limits the fitted
                                // size. For a 1920x1080 target and a 1280x720 format both products
                                // are 1382400, so this branch keeps width 1920 and derives the
                                // height through b0_2.g.
                                if (widthTimesHeight >= heightTimesWidth) {
                                    maxSize = new Point(targetWidth, b0_2.g(heightTimesWidth, formatWidth));
                                } else {
                                    maxSize = new Point(b0_2.g(widthTimesHeight, formatHeight), targetHeight);
                                }
                                int width = format.J;
                                int height = format.K;
                                int pixels = width * height;
                                // A format that covers at least 98% of the fitted size in both dimensions qualifies.
                                if (width >= (int) (maxSize.x * 0.98F) && height >= (int) (maxSize.y * 0.98F) && pixels < maxPixels) {
                                    // The smallest qualifying width*height becomes the ceiling. In
                                    // the example above, a 1280-wide format fails because 1280 <
                                    // (int)(1920*0.98) = 1881.
                                    maxPixels = pixels;
                                }
                            }
                        }
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }
                t7.a_2 emptyIterator = t_2.u;
                c0_2.c(4, "initialCapacity");
                Object[] items = new Object[4];
                int trackIndex = 0;
                int count = 0;
                while (trackIndex < trackGroup.t) {
                    m_2 format = trackGroup.w[trackIndex];
                    int formatWidth = format.J;
                    int formatHeight;
                    int pixelCount;
                    // A -1 in either dimension gives pixelCount -1, which is treated as an unknown
                    // size.
                    if (formatWidth != -1 && (formatHeight = format.K) != -1) {
                        pixelCount = formatWidth * formatHeight;
                    } else {
                        pixelCount = -1;
                    }
                    // When a ceiling exists, tracks of unknown size are excluded and the others
                    // pass only if they are not larger. For example, a 2073600 ceiling marks a
                    // 3840x2160 track (8294400) as outside.
                    boolean withinMaxSize = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    e_2.i_2 info = new e_2.i_2(rendererIndex, trackGroup, trackIndex, parameters, supports[trackIndex], mixedSupport, withinMaxSize);
                    int newCount = count + 1;
                    if (items.length < newCount) {
                        items = Arrays.copyOf(items, r_2.b_2.a(items.length, newCount));
                    }
                    items[count] = info;
                    trackIndex++;
                    count = newCount;
                }
                return t_2.n(items, count);
            }
        }
    }

    /**
     * Handles the result of an asynchronous call. Kinds 0 to 10 each expect a specific result
     * type, and every other kind, negatives included, treats owner as ApkRepository and result as
     * Apks.
     */
    @Override
    public void d(Object result) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 only unpack the fields and delegate to static SocketManager
                // handlers.
                SocketManager.handleSocketEvent((SocketManager) this.owner, (rf.a_2) this.payload, (xa.m_2.a_2) result);
                return;
            case 1:
                SocketManager.notifyPlayerStatus((SocketManager) this.owner, (rf.l_2) this.payload, (Payload) result);
                return;
            case 2: {
                LaunchActivity launchActivity = (LaunchActivity) this.owner;
                rf.a_2 action = (rf.a_2) this.payload;
                AuthLoginResponse authLoginResponse = (AuthLoginResponse) result;
                int zero = LaunchActivity.ZERO;
                Settings settings = Settings.INSTANCE;
                // The token and user uuid are stored, and analytics is tagged with the user pk,
                // before action.d() runs, so the continuation starts with these already saved.
                settings.setToken(authLoginResponse.getToken());
                settings.setUserUuid(authLoginResponse.getUser().getUuid());
                launchActivity.amplitudeStats.logEvent(1);
                launchActivity.amplitudeStats.setUserId(authLoginResponse.getUser().getPk());
                action.d();
                return;
            }
            case 3: {
                UpdateNeededActivity activity = (UpdateNeededActivity) this.owner;
                rf.a_2 action = (rf.a_2) this.payload;
                SiteInfo siteInfo = (SiteInfo) result;
                int initFlag = UpdateNeededActivity.INIT_FLAG;
                // The store link is set on the activity before action runs.
                activity.storeLink = siteInfo.getGooglePlayTvLink();
                action.d();
                return;
            }
            case 4: {
                rf.l_2 action = (rf.l_2) this.owner;
                AccountViewModel viewModel = (AccountViewModel) this.payload;
                User user = (User) result;
                // The user goes to action first, then the balance is handed to cardsSource through
                // k.
                action.b(user);
                viewModel.cardsSource.k(user.getBalance());
                return;
            }
            case 5: {
                AccountViewModel viewModel = (AccountViewModel) this.owner;
                rf.a_2 action = (rf.a_2) this.payload;
                SiteInfo siteInfo = (SiteInfo) result;
                // The Google Play TV link from the site info is written into searchQuery, then
                // action runs.
                viewModel.searchQuery = siteInfo.getGooglePlayTvLink();
                action.d();
                return;
            }
            case 6: {
                HomeViewModel viewModel = (HomeViewModel) this.owner;
                rf.a_2 action = (rf.a_2) this.payload;
                x_2 response = (x_2) result;
                androidx.lifecycle.q_2<Boolean> subscriptionState = viewModel.subscriptionState;
                FullSubscriptionSerializer subscription = (FullSubscriptionSerializer) response.b;
                // A null subscription in field b posts false, so a missing subscription is
                // reported the same way as an inactive one.
                subscriptionState.k(subscription != null ? Boolean.valueOf(subscription.isActive()) : Boolean.FALSE);
                action.d();
                return;
            }
            case 7: {
                AuthViewModel viewModel = (AuthViewModel) this.owner;
                String login = (String) this.payload;
                AuthLoginResponse authLoginResponse = (AuthLoginResponse) result;
                // Unlike the kind 2 path, success is posted to resultLiveData before the token and
                // uuid are saved, and no continuation runs afterwards.
                viewModel.resultLiveData.k(new Resource<>(Status.SUCCESS, login, null));
                Settings settings = Settings.INSTANCE;
                settings.setToken(authLoginResponse.getToken());
                settings.setUserUuid(authLoginResponse.getUser().getUuid());
                viewModel.amplitudeStats.logEvent(1);
                viewModel.amplitudeStats.setUserId(authLoginResponse.getUser().getPk());
                viewModel.amplitudeStats.setUserId(authLoginResponse.getUser().getPk());
                return;
            }
            case 8: {
                SearchViewModel viewModel = (SearchViewModel) this.owner;
                String text = (String) this.payload;
                NextPrevList nextPrevList = (NextPrevList) result;
                // An empty result changes nothing: page, query and both adapters keep their
                // current state.
                if (nextPrevList.getCount() != 0) {
                    // resultAdapter.h() is called before anything is added; then page goes up by
                    // one and query stores the search text.
                    viewModel.resultAdapter.h();
                    viewModel.page++;
                    viewModel.query = text;
                    androidx.leanback.widget.c_2 collectionAdapter = viewModel.collectionAdapter;
                    if (collectionAdapter != null) {
                        collectionAdapter.m(nextPrevList.getResults(), viewModel.diffCallback);
                    }
                    androidx.leanback.widget.c_2 resultAdapter = viewModel.resultAdapter;
                    androidx.leanback.widget.r_2 header = new androidx.leanback.widget.r_2(0L, "Результат поиска");
                    androidx.leanback.widget.c_2 rowAdapter = viewModel.collectionAdapter;
                    db.i_2.r(rowAdapter);
                    CollectionsRow row = new CollectionsRow(header, rowAdapter);
                    // The new row is inserted at index resultAdapter.c.size(), after any rows
                    // already present, with a header whose id is 0.
                    resultAdapter.e(resultAdapter.c.size(), row);
                }
                return;
            }
            case 9: {
                rf.a_2 showBonusError = (rf.a_2) this.payload;
                rf.l_2 showError = (rf.l_2) this.owner;
                Throwable error = (Throwable) result;
                NetworkErrorThrowable networkErrorThrowable = error instanceof NetworkErrorThrowable ? (NetworkErrorThrowable) error : null;
                // Only a NetworkErrorThrowable with code 400 goes to showBonusError. A 500, or any
                // other Throwable, goes to showError with its message, which may be null.
                if (networkErrorThrowable != null && networkErrorThrowable.getCode() == 400) {
                    showBonusError.d();
                    return;
                } else {
                    showError.b(error.getMessage());
                    return;
                }
            }
            case 10: {
                rf.l_2 unknownErrorCallback = (rf.l_2) this.owner;
                rf.l_2 networkErrorCallback = (rf.l_2) this.payload;
                Throwable error = (Throwable) result;
                // The split depends on the error's type alone; no code is examined.
                if (!(error instanceof NetworkErrorThrowable)) {
                    unknownErrorCallback.b(error.getMessage());
                    return;
                } else {
                    networkErrorCallback.b(((NetworkErrorThrowable) error).getMessage());
                    return;
                }
            }
            default: {
                ApkRepository repository = (ApkRepository) this.owner;
                rf.l_2 showUpdate = (rf.l_2) this.payload;
                Apks apks = (Apks) result;
                Settings settings = Settings.INSTANCE;
                // When the build variant differs from the compared literal and
                // isVersionNewer("3.18.0", server version) holds, an update may be shown.
                // Otherwise control drops to the final lines, which arm the flag and record the
                // server version without showing anything.
                if (!db.i_2.i(settings.getBuildVariant2(), "yandex") && repository.isVersionNewer("3.18.0", apks.getVersion())) {
                    // A required update, or one whose min_version passes isVersionNewer against
                    // 3.18.0, is shown at once by the later showUpdate call and bypasses the flag.
                    // A missing min_version is treated as 0.0.0.
                    if (!db.i_2.i(apks.getRequired(), Boolean.TRUE)) {
                        String min_version = apks.getMin_version();
                        if (min_version == null) {
                            min_version = "0.0.0";
                        }
                        if (!repository.isVersionNewer("3.18.0", min_version)) {
                            // If a different version was recorded before and
                            // isVersionNewer(stored, server) holds, the flag is re-armed and the
                            // server version is recorded.
                            if (settings.getLatestNewVersion2() != null && !db.i_2.i(settings.getLatestNewVersion2(), apks.getVersion())) {
                                String latestNewVersion = settings.getLatestNewVersion2();
                                db.i_2.r(latestNewVersion);
                                if (repository.isVersionNewer(latestNewVersion, apks.getVersion())) {
                                    settings.setShowUpdateFragment(true);
                                    settings.setLatestNewVersion(apks.getVersion());
                                }
                            }
                            uf.a_2 showUpdateFragmentProperty = Settings.showUpdateFragmentProperty;
                            yf.g_2<Object> property = Settings.properties[16];
                            // An optional update is shown only while the flag is set, and the flag
                            // is cleared before showing. It therefore appears once until something
                            // re-arms the flag.
                            if ((Boolean) ((b3.a_2) showUpdateFragmentProperty).d(settings, property)) {
                                settings.setShowUpdateFragment(false);
                                showUpdate.b(apks);
                            }
                            return;
                        }
                    }
                    showUpdate.b(apks);
                    return;
                }
                // Reached when the variant or version check fails. It arms the flag and records
                // the server version so later checks can compare against it.
                settings.setShowUpdateFragment(true);
                settings.setLatestNewVersion(apks.getVersion());
                return;
            }
        }
    }

    /**
     * Settles completionSource once per call, with the error when one is given and with report
     * otherwise. Kind is not consulted.
     */
    @Override
    public void e(Exception error) {
        q6.h completionSource = (q6.h) this.owner;
        h8.b0_2 report = (h8.b0_2) this.payload;
        k8.a_2 transform = n8.b_2.b;
        if (error != null) {
            completionSource.a(error);
        } else {
            completionSource.b(report);
        }
    }

    /**
     * Pairs flags with collector.x in a new r3.b_2.b_3 and passes it to the listener's s0 together
     * with player; kind is not consulted.
     */
    @Override
    public void g(Object listener, o5.h flags) {
        r3.v_2 collector = (r3.v_2) this.owner;
        v_2 player = (v_2) this.payload;
        ((r3.b_2) listener).s0(player, new r3.b_2.b_3(flags, collector.x));
    }

    /**
     * firstHandler always gets provider before secondHandler. An exception from the first stops
     * the second from running.
     */
    @Override
    public void h(y8.b_2 provider) {
        y8.a_2.a_3 firstHandler = (y8.a_2.a_3) this.owner;
        y8.a_2.a_3 secondHandler = (y8.a_2.a_3) this.payload;
        y8.a_2.a_3<Object> noopHandler = n_2.c;
        firstHandler.h(provider);
        secondHandler.h(provider);
    }

    /**
     * Kind 18 signs the user out. Every other kind treats owner as ValidateUserViewModel and posts
     * success with the login.
     */
    @Override
    public void run() {
        switch (this.kind) {
            case 18: {
                AccountViewModel self = (AccountViewModel) this.owner;
                rf.a_2 action = (rf.a_2) this.payload;
                // Logs event 33, clears the analytics user id and the stored token, sets the push
                // setting back to true through its property, and only then runs action.
                self.amplitudeStats.logEvent(33);
                self.amplitudeStats.setUserId(null);
                Settings settings = Settings.INSTANCE;
                settings.setToken(null);
                uf.a_2 property = Settings.pushProperty;
                yf.g_2<Object> kProperty = Settings.properties[8];
                Boolean enabled = Boolean.TRUE;
                ((b3.a_2) property).g(settings, kProperty, enabled);
                action.d();
                return;
            }
            default: {
                ValidateUserViewModel viewModel = (ValidateUserViewModel) this.owner;
                String login = (String) this.payload;
                viewModel.result.k(new Resource<>(Status.SUCCESS, login, null));
                return;
            }
        }
    }

    /**
     * Records the outcome of a Firebase Remote Config fetch in the metadata preferences, writing
     * under metadata.b's lock. It returns the same task in every case, so later continuations
     * still see the original result or failure.
     */
    @Override
    public Object t(q6.g_2 task) {
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) this.owner;
        Date fetchTime = (Date) this.payload;
        int[] backoffDurations = com.google.firebase.remoteconfig.internal.a_2.j;
        // When task.m() holds, status -1 is written together with fetchTime in milliseconds.
        // Failures write status 2 if throttled and 1 otherwise, and leave the last fetch time
        // unchanged.
        if (task.m()) {
            com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception error = task.h();
            if (error == null) {
                // If task.m() does not hold and there is no exception, nothing is recorded.
                return task;
            }
            if (error instanceof FirebaseRemoteConfigFetchThrottledException) {
                com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
                synchronized (metadata.b) {
                    metadata.a.edit().putInt("last_fetch_status", 2).apply();
                }
            } else {
                com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
                synchronized (metadata.b) {
                    metadata.a.edit().putInt("last_fetch_status", 1).apply();
                }
            }
        }
        return task;
    }

    /**
     * Fixes kind 9 for use through d, with showError as owner and showBonusError as payload,
     * matching the casts in that branch.
     */
    public SwitchingCallback(rf.a_2 showBonusError, rf.l_2 showError) {
        this.kind = 9;
        this.payload = showBonusError;
        this.owner = showError;
    }
}
