package di;

import android.app.Application;

import com.google.common.collect.ImmutableMap;

import account.AccountFragment;
import account.DevicesFragment;
import app.login.AuthCodeFragment;
import auth.LoginFormFragment;
import bookmarks.BookmarksFragment;
import catalog.CatalogFragment;
import channels.ChannelProgramFragment;
import channels.ChannelsFragment;
import app.collection.CollectionsFragment;
import comments.CommentsFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dialogs.ConfirmDialogFragment;
import dialogs.MessageDialogFragment;
import favorites.FavoritesFragment;
import films.FilmDetailsFragment;
import films.FilmsFragment;
import genres.GenresFragment;
import history.HistoryFragment;
import app.home.HomeFragment;
import innova.films.android.tv.ui.activity.ApkInstructionsActivity;
import innova.films.android.tv.ui.activity.BalanceActivity;
import innova.films.android.tv.ui.activity.BroadcastPlayerActivity;
import innova.films.android.tv.ui.activity.CardsActivity;
import innova.films.android.tv.ui.activity.FilterActivity;
import innova.films.android.tv.ui.activity.LaunchActivity;
import innova.films.android.tv.ui.activity.LimitationActivity;
import innova.films.android.tv.ui.activity.LoginActivity;
import innova.films.android.tv.ui.activity.MainActivity;
import innova.films.android.tv.ui.activity.NoTariffActivity;
import innova.films.android.tv.ui.activity.OneReviewActivity;
import innova.films.android.tv.ui.activity.PlayerActivity;
import innova.films.android.tv.ui.activity.ReferralProgramActivity;
import innova.films.android.tv.ui.activity.RulesActivity;
import innova.films.android.tv.ui.activity.SerialActivity;
import innova.films.android.tv.ui.activity.SortActivity;
import innova.films.android.tv.ui.activity.TariffsActivity;
import innova.films.android.tv.ui.activity.UpdateNeededActivity;
import innova.films.android.tv.ui.activity.profile.ProfileActivity;
import innova.films.android.tv.ui.activity.profile.ProfilePlayerSettingsActivity;
import innova.films.android.tv.ui.fragment.player.series.PlayerSeasonsSeriesFragment;
import javax.inject.Provider;
import app.payment.PaymentFragment;
import persons.PersonFragment;
import playback.PlaybackControlsFragment;
import reviews.ReviewsFragment;
import app.home2.SearchFragment;
import serials.SerialsFragment;
import settings.SettingsFragment;
import storage.SettingsStorage;
import tariffs.TariffDetailsFragment;
import tariffs.TariffListFragment;
import viewmodel.ViewModelFactory;

/**
 * Root holder of bindings for the activities and fragments it serves. Every per-activity and
 * per-fragment injector below reads its dependencies from this object's providers. Two fragments
 * in different activities therefore get whatever the same provider returns; scoping is decided by
 * the provider, not by the host activity.
 */
public final class ObjectFactory {
    public final Application application;
    /**
     * Read on every OneReviewActivity injection and copied into its dispatching map. These fields
     * must be assigned before the first injection, because ImmutableMap.Builder rejects a null
     * value with NullPointerException.
     */
    public Provider<Object> homeFragmentInjector;
    public Provider<Object> searchFragmentInjector;
    public Provider<Object> settingsFragmentInjector;
    public Provider<Object> genresFragmentInjector;
    public Provider<Object> catalogFragmentInjector;
    public Provider<Object> filmsFragmentInjector;
    public Provider<Object> filmDetailsFragmentInjector;
    public Provider<Object> favoritesFragmentInjector;
    public Provider<Object> playbackControlsFragmentInjector;
    public Provider<Object> playerSeasonsSeriesFragmentInjector;
    public Provider<Object> reviewsFragmentInjector;
    public Provider<Object> serialsFragmentInjector;
    public Provider<Object> channelsFragmentInjector;
    public Provider<Object> historyFragmentInjector;
    public Provider<Object> channelProgramFragmentInjector;
    public Provider<Object> collectionsFragmentInjector;
    public Provider<Object> personFragmentInjector;
    public Provider<Object> accountFragmentInjector;
    public Provider<Object> devicesFragmentInjector;
    public Provider<Object> messageDialogFragmentInjector;
    public Provider<Object> paymentFragmentInjector;
    public Provider<Object> loginFormFragmentInjector;
    public Provider<Object> tariffListFragmentInjector;
    public Provider<Object> tariffDetailsFragmentInjector;
    public Provider<Object> confirmDialogFragmentInjector;
    public Provider<Object> bookmarksFragmentInjector;
    public Provider<Object> commentsFragmentInjector;
    public Provider<Object> authCodeFragmentInjector;
    /**
     * The activity injectors are keyed by exact activity class in the map built by
     * OneReviewActivitySubcomponentImpl.inject. Adding an activity here does nothing for dispatch
     * until it is also put into that map.
     */
    public Provider<Object> mainActivityInjector;
    public Provider<Object> serialActivityInjector;
    public Provider<Object> launchActivityInjector;
    public Provider<Object> oneReviewActivityInjector;
    public Provider<Object> loginActivityInjector;
    public Provider<Object> noTariffActivityInjector;
    public Provider<Object> profileActivityInjector;
    public Provider<Object> updateNeededActivityInjector;
    public Provider<Object> broadcastPlayerActivityInjector;
    public Provider<Object> profilePlayerSettingsActivityInjector;
    public Provider<Object> tariffsActivityInjector;
    public Provider<Object> referralProgramActivityInjector;
    public Provider<Object> rulesActivityInjector;
    public Provider<Object> apkInstructionsActivityInjector;
    public Provider<Object> playerActivityInjector;
    public Provider<Object> filterActivityInjector;
    public Provider<Object> sortActivityInjector;
    public Provider<Object> limitationActivityInjector;
    public Provider<Object> balanceActivityInjector;
    public Provider<Object> cardsActivityInjector;
    /**
     * Every fragment injector below that sets viewModelFactory calls get() on this provider once
     * per injection.
     */
    public Provider<ViewModelFactory> viewModelFactoryProvider;
    public Provider<SettingsStorage> settingsStorageProvider;

    /**
     * Injector for CardsActivity that sets no fields. The activity must not rely on this component
     * for any member.
     */
    public static final class CardsActivitySubcomponentImpl implements AndroidInjector<CardsActivity> {
        public CardsActivitySubcomponentImpl(ObjectFactory component, CardsActivity activity) {}

        @Override
        public void inject(CardsActivity activity) {
            // Nothing to inject.
        }
    }

    /**
     * Injector for BalanceActivity that sets no fields, like the CardsActivity one.
     */
    public static final class BalanceActivitySubcomponentImpl implements AndroidInjector<BalanceActivity> {
        public BalanceActivitySubcomponentImpl(ObjectFactory component, BalanceActivity activity) {}

        @Override
        public void inject(BalanceActivity activity) {
            // Nothing to inject.
        }
    }

    /**
     * AuthCodeFragment has one injector per host activity (Main, Serial, OneReview) with identical
     * bodies. A new dependency has to be added to each copy, or the fragment is injected
     * differently depending on its host.
     */
    public static final class MainAuthCodeFragmentSubcomponentImpl implements AndroidInjector<AuthCodeFragment> {
        public final ObjectFactory component;

        public MainAuthCodeFragmentSubcomponentImpl(ObjectFactory component, MainActivitySubcomponentImpl parent, AuthCodeFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(AuthCodeFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * MessageDialogFragment injection is a no-op in every host shown here (Main, BroadcastPlayer,
     * Serial, OneReview).
     */
    public static final class MainMessageDialogFragmentSubcomponentImpl implements AndroidInjector<MessageDialogFragment> {
        public MainMessageDialogFragmentSubcomponentImpl(ObjectFactory component, MainActivitySubcomponentImpl parent, MessageDialogFragment fragment) {}

        @Override
        public void inject(MessageDialogFragment fragment) {
            // Nothing to inject.
        }
    }

    /**
     * Matches OneReviewChannelsFragmentSubcomponentImpl; keep the two in step when
     * ChannelsFragment gains a field.
     */
    public static final class MainChannelsFragmentSubcomponentImpl implements AndroidInjector<ChannelsFragment> {
        public final ObjectFactory component;

        public MainChannelsFragmentSubcomponentImpl(ObjectFactory component, MainActivitySubcomponentImpl parent, ChannelsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(ChannelsFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    /**
     * Injector for ApkInstructionsActivity. Every dependency is resolved from the root component,
     * so nothing here is tied to this activity instance.
     */
    public static final class ApkInstructionsActivitySubcomponentImpl implements AndroidInjector<ApkInstructionsActivity> {
        public final ObjectFactory component;

        public ApkInstructionsActivitySubcomponentImpl(ObjectFactory component, ApkInstructionsActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(ApkInstructionsActivity activity) {
            activity.api = component.apiProvider.get();
            // Obtained but not stored.
            component.apkDownloaderProvider.get();
            activity.settingsStorage = component.settingsStorageProvider.get();
            // appInfo comes from a static helper call on each injection rather than from a
            // provider field.
            activity.appInfo = ObjectFactory.createAppInfo(component);
        }
    }

    /**
     * Dialog shown from BroadcastPlayerActivity; like the other MessageDialogFragment injectors,
     * it sets nothing.
     */
    public static final class BroadcastPlayerMessageDialogFragmentSubcomponentImpl implements AndroidInjector<MessageDialogFragment> {
        public BroadcastPlayerMessageDialogFragmentSubcomponentImpl(ObjectFactory component, BroadcastPlayerActivitySubcomponentImpl parent, MessageDialogFragment fragment) {}

        @Override
        public void inject(MessageDialogFragment fragment) {
            // Nothing to inject.
        }
    }

    /**
     * Same body as MainAuthCodeFragmentSubcomponentImpl and
     * OneReviewAuthCodeFragmentSubcomponentImpl.
     */
    public static final class SerialAuthCodeFragmentSubcomponentImpl implements AndroidInjector<AuthCodeFragment> {
        public final ObjectFactory component;

        public SerialAuthCodeFragmentSubcomponentImpl(ObjectFactory component, SerialActivitySubcomponentImpl parent, AuthCodeFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(AuthCodeFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    public static final class SerialMessageDialogFragmentSubcomponentImpl implements AndroidInjector<MessageDialogFragment> {
        public SerialMessageDialogFragmentSubcomponentImpl(ObjectFactory component, SerialActivitySubcomponentImpl parent, MessageDialogFragment fragment) {}

        @Override
        public void inject(MessageDialogFragment fragment) {
            // Nothing to inject.
        }
    }

    /**
     * Per-activity injector for OneReviewActivity. It owns one provider per fragment type and
     * installs a dispatching injector on the activity. Fragments attached to that activity are
     * then injected through the fragment injectors nested under it.
     */
    public static final class OneReviewActivitySubcomponentImpl implements AndroidInjector<OneReviewActivity> {
        public final OneReviewActivitySubcomponentImpl oneReviewActivitySubcomponentImpl = this;
        public final ObjectFactory component;
        public Provider<Object> homeFragmentInjector;
        public Provider<Object> searchFragmentInjector;
        public Provider<Object> settingsFragmentInjector;
        public Provider<Object> genresFragmentInjector;
        public Provider<Object> catalogFragmentInjector;
        public Provider<Object> filmsFragmentInjector;
        public Provider<Object> filmDetailsFragmentInjector;
        public Provider<Object> favoritesFragmentInjector;
        public Provider<Object> playbackControlsFragmentInjector;
        public Provider<Object> playerSeasonsSeriesFragmentInjector;
        public Provider<Object> reviewsFragmentInjector;
        public Provider<Object> serialsFragmentInjector;
        public Provider<Object> channelsFragmentInjector;
        public Provider<Object> historyFragmentInjector;
        public Provider<Object> channelProgramFragmentInjector;
        public Provider<Object> collectionsFragmentInjector;
        public Provider<Object> personFragmentInjector;
        public Provider<Object> accountFragmentInjector;
        public Provider<Object> devicesFragmentInjector;
        public Provider<Object> messageDialogFragmentInjector;
        public Provider<Object> paymentFragmentInjector;
        public Provider<Object> loginFormFragmentInjector;
        public Provider<Object> tariffListFragmentInjector;
        public Provider<Object> tariffDetailsFragmentInjector;
        public Provider<Object> confirmDialogFragmentInjector;
        public Provider<Object> bookmarksFragmentInjector;
        public Provider<Object> commentsFragmentInjector;
        public Provider<Object> authCodeFragmentInjector;

        /**
         * Each provider is given this instance, so fragment injection for OneReviewActivity goes
         * through this subcomponent. The 28 assignments must match the 28 fragment keys put into
         * the map in inject().
         */
        public OneReviewActivitySubcomponentImpl(ObjectFactory component, OneReviewActivity activity, AccessMarker accessMarker) {
            this.component = component;
            homeFragmentInjector = new OneReviewHomeFragmentInjectorProvider(this);
            searchFragmentInjector = new OneReviewSearchFragmentInjectorProvider(this);
            settingsFragmentInjector = new OneReviewSettingsFragmentInjectorProvider(this);
            genresFragmentInjector = new OneReviewGenresFragmentInjectorProvider(this);
            catalogFragmentInjector = new OneReviewCatalogFragmentInjectorProvider(this);
            filmsFragmentInjector = new OneReviewFilmsFragmentInjectorProvider(this);
            filmDetailsFragmentInjector = new OneReviewFilmDetailsFragmentInjectorProvider(this);
            favoritesFragmentInjector = new OneReviewFavoritesFragmentInjectorProvider(this);
            playbackControlsFragmentInjector = new OneReviewPlaybackControlsFragmentInjectorProvider(this);
            playerSeasonsSeriesFragmentInjector = new OneReviewPlayerSeasonsSeriesFragmentInjectorProvider(this);
            reviewsFragmentInjector = new OneReviewReviewsFragmentInjectorProvider(this);
            serialsFragmentInjector = new OneReviewSerialsFragmentInjectorProvider(this);
            channelsFragmentInjector = new OneReviewChannelsFragmentInjectorProvider(this);
            historyFragmentInjector = new OneReviewHistoryFragmentInjectorProvider(this);
            channelProgramFragmentInjector = new OneReviewChannelProgramFragmentInjectorProvider(this);
            collectionsFragmentInjector = new OneReviewCollectionsFragmentInjectorProvider(this);
            personFragmentInjector = new OneReviewPersonFragmentInjectorProvider(this);
            accountFragmentInjector = new OneReviewAccountFragmentInjectorProvider(this);
            devicesFragmentInjector = new OneReviewDevicesFragmentInjectorProvider(this);
            messageDialogFragmentInjector = new OneReviewMessageDialogFragmentInjectorProvider(this);
            paymentFragmentInjector = new OneReviewPaymentFragmentInjectorProvider(this);
            loginFormFragmentInjector = new OneReviewLoginFormFragmentInjectorProvider(this);
            tariffListFragmentInjector = new OneReviewTariffListFragmentInjectorProvider(this);
            tariffDetailsFragmentInjector = new OneReviewTariffDetailsFragmentInjectorProvider(this);
            confirmDialogFragmentInjector = new OneReviewConfirmDialogFragmentInjectorProvider(this);
            bookmarksFragmentInjector = new OneReviewBookmarksFragmentInjectorProvider(this);
            commentsFragmentInjector = new OneReviewCommentsFragmentInjectorProvider(this);
            authCodeFragmentInjector = new OneReviewAuthCodeFragmentInjectorProvider(this);
        }

        /**
         * The map is rebuilt on every call. Its content depends only on the providers, which are
         * assigned in the constructor and on the root component.
         */
        @Override
        public void inject(OneReviewActivity activity) {
            // Fragment injectors of this subcomponent plus the application's activity injectors.
            ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(48);
            // Keys are exact classes. The dispatching injector looks up an instance by its own
            // runtime class, so a subclass of a listed fragment has no entry. Injecting a type
            // with no entry throws IllegalArgumentException.
            mapBuilder.put(HomeFragment.class, homeFragmentInjector);
            mapBuilder.put(SearchFragment.class, searchFragmentInjector);
            mapBuilder.put(SettingsFragment.class, settingsFragmentInjector);
            mapBuilder.put(GenresFragment.class, genresFragmentInjector);
            mapBuilder.put(CatalogFragment.class, catalogFragmentInjector);
            mapBuilder.put(FilmsFragment.class, filmsFragmentInjector);
            mapBuilder.put(FilmDetailsFragment.class, filmDetailsFragmentInjector);
            mapBuilder.put(FavoritesFragment.class, favoritesFragmentInjector);
            mapBuilder.put(PlaybackControlsFragment.class, playbackControlsFragmentInjector);
            mapBuilder.put(PlayerSeasonsSeriesFragment.class, playerSeasonsSeriesFragmentInjector);
            mapBuilder.put(ReviewsFragment.class, reviewsFragmentInjector);
            mapBuilder.put(SerialsFragment.class, serialsFragmentInjector);
            mapBuilder.put(ChannelsFragment.class, channelsFragmentInjector);
            mapBuilder.put(HistoryFragment.class, historyFragmentInjector);
            mapBuilder.put(ChannelProgramFragment.class, channelProgramFragmentInjector);
            mapBuilder.put(CollectionsFragment.class, collectionsFragmentInjector);
            mapBuilder.put(PersonFragment.class, personFragmentInjector);
            mapBuilder.put(AccountFragment.class, accountFragmentInjector);
            mapBuilder.put(DevicesFragment.class, devicesFragmentInjector);
            mapBuilder.put(MessageDialogFragment.class, messageDialogFragmentInjector);
            mapBuilder.put(PaymentFragment.class, paymentFragmentInjector);
            mapBuilder.put(LoginFormFragment.class, loginFormFragmentInjector);
            mapBuilder.put(TariffListFragment.class, tariffListFragmentInjector);
            mapBuilder.put(TariffDetailsFragment.class, tariffDetailsFragmentInjector);
            mapBuilder.put(ConfirmDialogFragment.class, confirmDialogFragmentInjector);
            mapBuilder.put(BookmarksFragment.class, bookmarksFragmentInjector);
            mapBuilder.put(CommentsFragment.class, commentsFragmentInjector);
            mapBuilder.put(AuthCodeFragment.class, authCodeFragmentInjector);
            // From here on the values come from the root component, not from this subcomponent.
            // OneReviewActivity.class maps to the injector that created this object.
            mapBuilder.put(MainActivity.class, component.mainActivityInjector);
            mapBuilder.put(SerialActivity.class, component.serialActivityInjector);
            mapBuilder.put(LaunchActivity.class, component.launchActivityInjector);
            mapBuilder.put(OneReviewActivity.class, component.oneReviewActivityInjector);
            mapBuilder.put(LoginActivity.class, component.loginActivityInjector);
            mapBuilder.put(NoTariffActivity.class, component.noTariffActivityInjector);
            mapBuilder.put(ProfileActivity.class, component.profileActivityInjector);
            mapBuilder.put(UpdateNeededActivity.class, component.updateNeededActivityInjector);
            mapBuilder.put(BroadcastPlayerActivity.class, component.broadcastPlayerActivityInjector);
            mapBuilder.put(ProfilePlayerSettingsActivity.class, component.profilePlayerSettingsActivityInjector);
            mapBuilder.put(TariffsActivity.class, component.tariffsActivityInjector);
            mapBuilder.put(ReferralProgramActivity.class, component.referralProgramActivityInjector);
            mapBuilder.put(RulesActivity.class, component.rulesActivityInjector);
            mapBuilder.put(ApkInstructionsActivity.class, component.apkInstructionsActivityInjector);
            mapBuilder.put(PlayerActivity.class, component.playerActivityInjector);
            mapBuilder.put(FilterActivity.class, component.filterActivityInjector);
            mapBuilder.put(SortActivity.class, component.sortActivityInjector);
            mapBuilder.put(LimitationActivity.class, component.limitationActivityInjector);
            mapBuilder.put(BalanceActivity.class, component.balanceActivityInjector);
            mapBuilder.put(CardsActivity.class, component.cardsActivityInjector);
            // build() throws IllegalArgumentException if any class was put twice, so each type may
            // appear only once.
            ImmutableMap injectorFactories = mapBuilder.build();
            // With no string-keyed entries, only the class keys above take part in lookup.
            ImmutableMap stringKeyInjectorFactories = ImmutableMap.of();
            // This must be set before the activity's fragments ask to be injected. Otherwise they
            // find no dispatching injector on the activity.
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, stringKeyInjectorFactories);
            // Resolved from the root component, so every injected activity sees what the same
            // provider returns.
            activity.settingsStorage = component.settingsStorageProvider.get();
        }
    }

    /**
     * Identical to the Main and Serial AuthCodeFragment injectors. The parent argument does not
     * change what is injected.
     */
    public static final class OneReviewAuthCodeFragmentSubcomponentImpl implements AndroidInjector<AuthCodeFragment> {
        public final ObjectFactory component;

        public OneReviewAuthCodeFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, AuthCodeFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(AuthCodeFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * CommentsFragment, BookmarksFragment and ReviewsFragment are the fragments under this
     * activity that also receive api.
     */
    public static final class OneReviewCommentsFragmentSubcomponentImpl implements AndroidInjector<CommentsFragment> {
        public final ObjectFactory component;

        public OneReviewCommentsFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, CommentsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(CommentsFragment fragment) {
            fragment.api = component.apiProvider.get();
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    public static final class OneReviewBookmarksFragmentSubcomponentImpl implements AndroidInjector<BookmarksFragment> {
        public final ObjectFactory component;

        public OneReviewBookmarksFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, BookmarksFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(BookmarksFragment fragment) {
            fragment.api = component.apiProvider.get();
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    public static final class OneReviewConfirmDialogFragmentSubcomponentImpl implements AndroidInjector<ConfirmDialogFragment> {
        public final ObjectFactory component;

        public OneReviewConfirmDialogFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, ConfirmDialogFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(ConfirmDialogFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * TariffDetailsFragment, TariffListFragment and PaymentFragment receive only viewModelFactory.
     * Any other member they declare stays at its default.
     */
    public static final class OneReviewTariffDetailsFragmentSubcomponentImpl implements AndroidInjector<TariffDetailsFragment> {
        public final ObjectFactory component;

        public OneReviewTariffDetailsFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, TariffDetailsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(TariffDetailsFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    public static final class OneReviewTariffListFragmentSubcomponentImpl implements AndroidInjector<TariffListFragment> {
        public final ObjectFactory component;

        public OneReviewTariffListFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, TariffListFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(TariffListFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * LoginFormFragment is the only fragment here that also receives appInfo.
     */
    public static final class OneReviewLoginFormFragmentSubcomponentImpl implements AndroidInjector<LoginFormFragment> {
        public final ObjectFactory component;

        public OneReviewLoginFormFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, LoginFormFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(LoginFormFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            // Built through the same static helper that LaunchActivity and ApkInstructionsActivity
            // use.
            fragment.appInfo = ObjectFactory.createAppInfo(component);
        }
    }

    public static final class OneReviewPaymentFragmentSubcomponentImpl implements AndroidInjector<PaymentFragment> {
        public final ObjectFactory component;

        public OneReviewPaymentFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, PaymentFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(PaymentFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * Kept in the map so that injecting MessageDialogFragment under OneReviewActivity finds an
     * entry and does not throw, even though it sets nothing.
     */
    public static final class OneReviewMessageDialogFragmentSubcomponentImpl implements AndroidInjector<MessageDialogFragment> {
        public OneReviewMessageDialogFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, MessageDialogFragment fragment) {}

        @Override
        public void inject(MessageDialogFragment fragment) {
            // Nothing to inject.
        }
    }

    public static final class OneReviewDevicesFragmentSubcomponentImpl implements AndroidInjector<DevicesFragment> {
        public final ObjectFactory component;

        public OneReviewDevicesFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, DevicesFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(DevicesFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    public static final class OneReviewAccountFragmentSubcomponentImpl implements AndroidInjector<AccountFragment> {
        public final ObjectFactory component;

        public OneReviewAccountFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, AccountFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(AccountFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * The fragments that also receive userStorage are Person, Collections, ChannelProgram,
     * History, Channels, Serials, Favorites, FilmDetails, Films, Catalog and Home.
     */
    public static final class OneReviewPersonFragmentSubcomponentImpl implements AndroidInjector<PersonFragment> {
        public final ObjectFactory component;

        public OneReviewPersonFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, PersonFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(PersonFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    public static final class OneReviewCollectionsFragmentSubcomponentImpl implements AndroidInjector<CollectionsFragment> {
        public final ObjectFactory component;

        public OneReviewCollectionsFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, CollectionsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(CollectionsFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    public static final class OneReviewChannelProgramFragmentSubcomponentImpl implements AndroidInjector<ChannelProgramFragment> {
        public final ObjectFactory component;

        public OneReviewChannelProgramFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, ChannelProgramFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(ChannelProgramFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    public static final class OneReviewHistoryFragmentSubcomponentImpl implements AndroidInjector<HistoryFragment> {
        public final ObjectFactory component;

        public OneReviewHistoryFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, HistoryFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(HistoryFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    /**
     * Same body as MainChannelsFragmentSubcomponentImpl.
     */
    public static final class OneReviewChannelsFragmentSubcomponentImpl implements AndroidInjector<ChannelsFragment> {
        public final ObjectFactory component;

        public OneReviewChannelsFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, ChannelsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(ChannelsFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    public static final class OneReviewSerialsFragmentSubcomponentImpl implements AndroidInjector<SerialsFragment> {
        public final ObjectFactory component;

        public OneReviewSerialsFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, SerialsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(SerialsFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    /**
     * Receives api besides viewModelFactory, like the Comments and Bookmarks fragment injectors.
     */
    public static final class OneReviewReviewsFragmentSubcomponentImpl implements AndroidInjector<ReviewsFragment> {
        public final ObjectFactory component;

        public OneReviewReviewsFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, ReviewsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(ReviewsFragment fragment) {
            fragment.api = component.apiProvider.get();
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * Hosted here although its package sits under the player fragments. It is reachable only if an
     * instance is attached to OneReviewActivity.
     */
    public static final class OneReviewPlayerSeasonsSeriesFragmentSubcomponentImpl implements AndroidInjector<PlayerSeasonsSeriesFragment> {
        public final ObjectFactory component;

        public OneReviewPlayerSeasonsSeriesFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, PlayerSeasonsSeriesFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(PlayerSeasonsSeriesFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    public static final class OneReviewPlaybackControlsFragmentSubcomponentImpl implements AndroidInjector<PlaybackControlsFragment> {
        public final ObjectFactory component;

        public OneReviewPlaybackControlsFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, PlaybackControlsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(PlaybackControlsFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    public static final class OneReviewFavoritesFragmentSubcomponentImpl implements AndroidInjector<FavoritesFragment> {
        public final ObjectFactory component;

        public OneReviewFavoritesFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, FavoritesFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(FavoritesFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    public static final class OneReviewFilmDetailsFragmentSubcomponentImpl implements AndroidInjector<FilmDetailsFragment> {
        public final ObjectFactory component;

        public OneReviewFilmDetailsFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, FilmDetailsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(FilmDetailsFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    public static final class OneReviewFilmsFragmentSubcomponentImpl implements AndroidInjector<FilmsFragment> {
        public final ObjectFactory component;

        public OneReviewFilmsFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, FilmsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(FilmsFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    public static final class OneReviewCatalogFragmentSubcomponentImpl implements AndroidInjector<CatalogFragment> {
        public final ObjectFactory component;

        public OneReviewCatalogFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, CatalogFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(CatalogFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }

    public static final class OneReviewGenresFragmentSubcomponentImpl implements AndroidInjector<GenresFragment> {
        public final ObjectFactory component;

        public OneReviewGenresFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, GenresFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(GenresFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    public static final class OneReviewSettingsFragmentSubcomponentImpl implements AndroidInjector<SettingsFragment> {
        public final ObjectFactory component;

        public OneReviewSettingsFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, SettingsFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(SettingsFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    public static final class OneReviewSearchFragmentSubcomponentImpl implements AndroidInjector<SearchFragment> {
        public final ObjectFactory component;

        public OneReviewSearchFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, SearchFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(SearchFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        }
    }

    /**
     * Home, Search, Settings and Genres differ only in whether userStorage is also set; Home is
     * the one of the four that receives it.
     */
    public static final class OneReviewHomeFragmentSubcomponentImpl implements AndroidInjector<HomeFragment> {
        public final ObjectFactory component;

        public OneReviewHomeFragmentSubcomponentImpl(ObjectFactory component, OneReviewActivitySubcomponentImpl parent, HomeFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(HomeFragment fragment) {
            fragment.viewModelFactory = component.viewModelFactoryProvider.get();
            fragment.userStorage = component.userStorageProvider.get();
        }
    }
}
