package app.di2;

import android.app.Application;

import app.auth.AuthFragment;
import app.auth.SuccessAuthFragment;
import app.auth2.RecoveryCodeFragment;
import app.auth2.RecoveryFragment;
import app.browse.WatchFragment;
import app.collection.CollectionFragment;
import app.collection.CollectionsFragment;
import app.download.UpdateDownloader;
import app.filmdetail.FilmDetailFragment;
import app.films.filter.AllSerialsFragment;
import app.films.filter.FilterFragment;
import app.home.HomeFragment;
import app.home2.SearchFragment;
import app.login.AuthCodeFragment;
import app.login.LoginFragment;
import app.payment.PayFromBonusesFragment;
import app.payment.PaymentFragment;
import app.payment2.BalanceFragment;
import app.review.ReviewFragment;
import app.serial.SerialFragment;
import app.tariff.TariffsFragment;
import app.user.FiltersFragment;
import auth2.RegistrationFragment;
import collect.ImmutableMap;
import collect.RegularImmutableMap;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import di.ServiceFactory;
import inject.Provider;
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
import paging.TranslationsFragment;
import people.HumanInfoFragment;
import player.PlayerFragment;
import rating.RatingFragment;
import review.ReviewsGridFragment;

// Wires up the injectors that pass dependencies into activities and fragments.
public final class AppComponentImpl {
    /**
     * The application this graph was built for. The Provider fields below are public and not
     * final, so they are assigned after construction. The nested injectors call get() on them only
     * when inject runs, so each one must be set before the first injection that reads it.
     */
    public final Application application;
    public Provider<Object> accountProvider;
    public Provider<Object> providerD;
    public Provider<Object> detailHostInjector;
    public Provider<Object> factoryF;
    public Provider<Object> factoryG;
    public Provider<Object> cardsActivityInjector2;
    public Provider<Object> factoryI;
    public Provider<Object> factoryJ;
    public Provider<Object> factoryK;
    public Provider<Object> downloadProvider;
    public Provider<Object> apkHostInjector;
    public Provider<Object> factoryN;
    public Provider<Object> factoryO;
    public Provider<Object> cacheProvider;
    public Provider<Object> factoryQ;
    public Provider<Object> factoryR;
    public Provider<Object> factoryS;
    public Provider<Object> providerT;
    public Provider<Object> providerU;
    public Provider<Object> providerV;
    public Provider<Object> detailListInjector;
    public Provider<Object> castProvider;
    public Provider<Object> episodeHostInjector;
    public Provider<Object> factoryZ;
    public Provider<Object> castHostInjector;
    public Provider<Object> factoryAb;
    public Provider<Object> balanceProvider;
    public Provider<Object> commonTargetProvider;
    /**
     * The twenty activity injectors from here through cardsActivityInjector become values in
     * SerialActivityComponent's dispatcher map. The map reads them when it is built, so a field
     * reassigned afterwards is not seen by a dispatcher that already exists.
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
     * This is the only typed provider here. Its get() result goes directly into the
     * downloadController field of both ApkInstructionsActivity and SerialActivity.
     */
    public Provider<UpdateDownloader> dispatcherProvider;

    /**
     * This injector keeps neither the component nor the activity. Its inject only casts the
     * argument, so it sets no fields on CardsActivity.
     */
    public static final class CardsActivityInjector implements AndroidInjector {

        public CardsActivityInjector(AppComponentImpl component, CardsActivity activity) {
        }

        @Override
        public void inject(Object o) {
            // The cast is the only effect. Any argument that is not a CardsActivity fails here
            // with ClassCastException.
            CardsActivity activity = (CardsActivity) o;
        }
    }

    /**
     * Same shape as CardsActivityInjector. It stores nothing, and inject only checks that the
     * argument is a BalanceActivity.
     */
    public static final class BalanceActivityInjector implements AndroidInjector {

        public BalanceActivityInjector(AppComponentImpl component, BalanceActivity activity) {
        }

        @Override
        public void inject(Object o) {
            BalanceActivity activity = (BalanceActivity) o;
        }
    }

    /**
     * Only the application component is kept; the player subcomponent and the fragment passed in
     * are dropped. Every dependency therefore comes from application-wide providers, whichever
     * host created this injector.
     */
    public static final class ChannelMemberInjector implements AndroidInjector {
        public final AppComponentImpl component;

        /**
         * The AuthCodeFragment argument is not the instance that gets injected. inject works on
         * whatever object it is given.
         */
        public ChannelMemberInjector(AppComponentImpl component, PlayerActivitySubcomponent playerSubcomponent, AuthCodeFragment authCodeFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((AuthCodeFragment) o).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Wires FilmDetailFragment under the player host. BroadcastFilmDetailFragmentInjector and
     * SerialFilmDetailFragmentInjector set the same two fields from the same providers. If the
     * fragment gains a field, all three need the same change, or the fragment behaves differently
     * depending on its host.
     */
    public static final class PlayerFilmDetailFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerFilmDetailFragmentInjector(AppComponentImpl component, PlayerActivitySubcomponent playerSubcomponent, FilmDetailFragment filmDetailFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            // Dispatch is keyed by the instance's class, so a ClassCastException here means the
            // wrong injector is bound for that class.
            FilmDetailFragment fragment = (FilmDetailFragment) o;
            // appStateProvider.get() runs on every injection. Whether fragments share one factory
            // is up to that provider, not this code.
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Player-host copy of the WatchFragment wiring. It must stay in step with
     * BroadcastWatchFragmentInjector and SerialWatchFragmentInjector.
     */
    public static final class PlayerWatchFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerWatchFragmentInjector(AppComponentImpl component, PlayerActivitySubcomponent playerSubcomponent, WatchFragment watchFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            WatchFragment fragment = (WatchFragment) o;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Broadcast-host copy of the FilmDetailFragment wiring. The broadcast subcomponent is accepted
     * but not kept.
     */
    public static final class BroadcastFilmDetailFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public BroadcastFilmDetailFragmentInjector(AppComponentImpl component, BroadcastPlayerSubcomponent broadcastSubcomponent, FilmDetailFragment filmDetailFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            FilmDetailFragment fragment = (FilmDetailFragment) o;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Broadcast-host copy of the WatchFragment wiring. It sets the same two fields as the player
     * and serial variants.
     */
    public static final class BroadcastWatchFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public BroadcastWatchFragmentInjector(AppComponentImpl component, BroadcastPlayerSubcomponent broadcastSubcomponent, WatchFragment watchFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            WatchFragment fragment = (WatchFragment) o;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Wires AuthCodeFragment under the auth-code host. It does exactly what ChannelMemberInjector
     * and SerialAuthCodeFragmentInjector do: only viewModelFactory is set.
     */
    public static final class ReceiverInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public ReceiverInjector(AppComponentImpl component, AuthCodeHostSubcomponent hostSubcomponent, AuthCodeFragment authCodeFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((AuthCodeFragment) o).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Serial-host copy of the AuthCodeFragment wiring. The serial subcomponent is accepted only to
     * match the other injector constructors.
     */
    public static final class SerialAuthCodeFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialAuthCodeFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, AuthCodeFragment authCodeFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((AuthCodeFragment) o).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * FiltersFragment gets the api in addition to viewModelFactory. TariffsFragment and
     * BalanceFragment are wired in the same way.
     */
    public static final class SerialFiltersFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialFiltersFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, FiltersFragment filtersFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            FiltersFragment fragment = (FiltersFragment) o;
            fragment.api = component.apiProvider.get();
            fragment.viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Wires BalanceFragment with api and viewModelFactory. The serial component and the fragment
     * argument are not kept.
     */
    public static final class FavoritesInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public FavoritesInjector(AppComponentImpl component, SerialActivityComponent serialComponent, BalanceFragment balanceFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            BalanceFragment fragment = (BalanceFragment) o;
            fragment.api = component.apiProvider.get();
            fragment.viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Sets only viewModelFactory on SuccessAuthFragment.
     */
    public static final class SerialSuccessAuthFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialSuccessAuthFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, SuccessAuthFragment successAuthFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((SuccessAuthFragment) o).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Sets only viewModelFactory on RecoveryCodeFragment.
     */
    public static final class SerialRecoveryCodeFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialRecoveryCodeFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, RecoveryCodeFragment recoveryCodeFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((RecoveryCodeFragment) o).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Sets only viewModelFactory on RecoveryFragment.
     */
    public static final class SerialRecoveryFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialRecoveryFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, RecoveryFragment recoveryFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((RecoveryFragment) o).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * LoginFragment is the one fragment here that receives a provideAnalytics result, in its
     * authHelper field.
     */
    public static final class SerialLoginFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialLoginFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, LoginFragment loginFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            LoginFragment fragment = (LoginFragment) o;
            fragment.viewModelFactory = component.appStateProvider.get();
            // Same static call that fills amplitudeStats on the activities. It is evaluated once
            // per injection.
            fragment.authHelper = AppComponentImpl.provideAnalytics(component);
        }
    }

    /**
     * Sets only viewModelFactory on RegistrationFragment.
     */
    public static final class SerialRegistrationFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialRegistrationFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, RegistrationFragment registrationFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((RegistrationFragment) o).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Keeps neither the component nor the fragment. inject sets nothing on AuthFragment.
     */
    public static final class SerialAuthFragmentInjector implements AndroidInjector {

        public SerialAuthFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, AuthFragment authFragment) {
        }

        @Override
        public void inject(Object o) {
            // The cast is the only effect. Any other type fails with ClassCastException.
            AuthFragment fragment = (AuthFragment) o;
        }
    }

    /**
     * Sets only viewModelFactory on PayFromBonusesFragment.
     */
    public static final class SerialPayFromBonusesFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialPayFromBonusesFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, PayFromBonusesFragment payFromBonusesFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((PayFromBonusesFragment) o).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * PaymentFragment takes the same appState value through a field named factory, not
     * viewModelFactory. Copying wiring from a neighbouring injector must keep that name.
     */
    public static final class SerialPaymentFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialPaymentFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, PaymentFragment paymentFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((PaymentFragment) o).factory = component.appStateProvider.get();
        }
    }

    /**
     * Serial-host copy of the FilmDetailFragment wiring, identical to the player and broadcast
     * variants.
     */
    public static final class SerialFilmDetailFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialFilmDetailFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, FilmDetailFragment filmDetailFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            FilmDetailFragment fragment = (FilmDetailFragment) o;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * HumanInfoFragment receives the same pair of fields as FilmDetailFragment: viewModelFactory
     * and checkUpdateHelper.
     */
    public static final class SerialHumanInfoFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialHumanInfoFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, HumanInfoFragment humanInfoFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            HumanInfoFragment fragment = (HumanInfoFragment) o;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Wires CollectionFragment with viewModelFactory and checkUpdateHelper. The serial component
     * and the fragment argument are not kept.
     */
    public static final class GroupMemberInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public GroupMemberInjector(AppComponentImpl component, SerialActivityComponent serialComponent, CollectionFragment collectionFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            CollectionFragment fragment = (CollectionFragment) o;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * TranslationsFragment names its factory field `factory`. It still receives checkUpdateHelper
     * like the other listing fragments.
     */
    public static final class SerialTranslationsFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialTranslationsFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, TranslationsFragment translationsFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            TranslationsFragment fragment = (TranslationsFragment) o;
            fragment.factory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Wires CollectionsFragment with the same two fields as CollectionFragment.
     */
    public static final class SerialCollectionsFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialCollectionsFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, CollectionsFragment collectionsFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            CollectionsFragment fragment = (CollectionsFragment) o;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * SearchFragment calls its apkRepository field updateHelper, not checkUpdateHelper. Keep the
     * name when copying wiring.
     */
    public static final class SerialSearchFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialSearchFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, SearchFragment searchFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            SearchFragment fragment = (SearchFragment) o;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.updateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * TariffsFragment gets api and viewModelFactory, like FiltersFragment and BalanceFragment.
     */
    public static final class SerialTariffsFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialTariffsFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, TariffsFragment tariffsFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            TariffsFragment fragment = (TariffsFragment) o;
            fragment.api = component.apiProvider.get();
            fragment.viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Sets only viewModelFactory on PlayerSeasonsSeriesFragment, using the application provider
     * even though it is built for the serial host.
     */
    public static final class PlayerSeasonsFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public PlayerSeasonsFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, PlayerSeasonsSeriesFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((PlayerSeasonsSeriesFragment) o).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * PlayerFragment receives only viewModelFactory. Unlike WatchFragment, it gets no
     * checkUpdateHelper.
     */
    public static final class SerialPlayerFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialPlayerFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, PlayerFragment playerFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((PlayerFragment) o).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Serial-host copy of the WatchFragment wiring. It must stay in step with the player and
     * broadcast variants.
     */
    public static final class SerialWatchFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialWatchFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, WatchFragment watchFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            WatchFragment fragment = (WatchFragment) o;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Wires FilterFragment with viewModelFactory and checkUpdateHelper.
     */
    public static final class SerialFilterFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialFilterFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, FilterFragment filterFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            FilterFragment fragment = (FilterFragment) o;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Wires AllSerialsFragment with viewModelFactory and checkUpdateHelper.
     */
    public static final class SerialAllSerialsFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialAllSerialsFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, AllSerialsFragment allSerialsFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            AllSerialsFragment fragment = (AllSerialsFragment) o;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Wires HomeFragment with viewModelFactory and checkUpdateHelper.
     */
    public static final class SerialHomeFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialHomeFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, HomeFragment homeFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            HomeFragment fragment = (HomeFragment) o;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }

    /**
     * Sets only viewModelFactory on RatingFragment.
     */
    public static final class SerialRatingFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialRatingFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, RatingFragment ratingFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((RatingFragment) o).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * Sets only viewModelFactory on ReviewFragment.
     */
    public static final class SerialReviewFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialReviewFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, ReviewFragment reviewFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((ReviewFragment) o).viewModelFactory = component.appStateProvider.get();
        }
    }

    /**
     * ReviewsGridFragment takes the appState value through a field named factory, like
     * PaymentFragment and TranslationsFragment.
     */
    public static final class SerialReviewsGridFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialReviewsGridFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, ReviewsGridFragment reviewsGridFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            ((ReviewsGridFragment) o).factory = component.appStateProvider.get();
        }
    }

    /**
     * Wires SerialFragment with viewModelFactory and checkUpdateHelper. Both values come from the
     * application component, not from the serial subcomponent passed in.
     */
    public static final class SerialActivitySerialFragmentInjector implements AndroidInjector {
        public final AppComponentImpl component;

        public SerialActivitySerialFragmentInjector(AppComponentImpl component, SerialActivityComponent serialComponent, SerialFragment serialFragment) {
            this.component = component;
        }

        @Override
        public void inject(Object o) {
            SerialFragment fragment = (SerialFragment) o;
            fragment.viewModelFactory = component.appStateProvider.get();
            fragment.checkUpdateHelper = component.apkRepositoryProvider.get();
        }
    }
}
