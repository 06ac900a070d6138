package di;

import content.ContentFragment;
import dagger.android.AndroidInjector;
import modules.ActivityModule;
import provider.InstanceProvider;
import shared.SharedDependency;
import app.login.AuthCodeFragment;
import app.login.LoginFragment;
import app.payment.PayFromBonusesFragment;
import app.payment.PaymentFragment;
import app.serial.SerialFragment;
import people.HumanInfoFragment;
import app.collection.CollectionFragment;
import app.collection.CollectionsFragment;
import app.home2.SearchFragment;
import app.tariff.TariffsFragment;
import paging.TranslationsFragment;
import app.films.filter.FilterFragment;
import app.films.filter.AllSerialsFragment;
import app.home.HomeFragment;
import rating.RatingFragment;
import app.review.ReviewFragment;
import review.ReviewsGridFragment;
import app.user.FiltersFragment;
import app.payment2.BalanceFragment;
import app.auth.AuthFragment;
import app.auth.SuccessAuthFragment;
import auth2.RegistrationFragment;
import app.auth2.RecoveryCodeFragment;
import app.auth2.RecoveryFragment;
import app.browse.WatchFragment;
import player.PlayerFragment;
import innova.films.android.tv.ui.activity.ApkInstructionsActivity;
import innova.films.android.tv.ui.activity.BalanceActivity;
import innova.films.android.tv.ui.activity.BroadcastPlayerActivity;
import innova.films.android.tv.ui.activity.CardsActivity;
import innova.films.android.tv.ui.activity.SerialActivity;
import innova.films.android.tv.ui.fragment.player.series.PlayerSeasonsSeriesFragment;
import java.util.Objects;

/**
 * This class holds the providers that every nested injector reads. A nested Factory turns one
 * activity or fragment into an AndroidInjector bound to this object, and that injector copies
 * provider results into the target's fields. Which injector a fragment gets depends on the factory
 * used, which depends on the parent activity. The same fragment class can get different injectors
 * under the serial activity and the main activity.
 */
public final class ObjectFactory {

    public InstanceProvider<Object> providerD;
    public InstanceProvider<Object> cardsActivityInjector2;
    public  InstanceProvider<Object> cacheProvider;
    public InstanceProvider<Object> factoryR;

    public static final class BalanceActivityInjector implements AndroidInjector {


        public BalanceActivityInjector(ObjectFactory component, BalanceActivity balanceActivity) {


        }

        /**
         * Under the serial activity, each inject call asks the providers again, so injecting the
         * same instance twice overwrites its fields with fresh get() results.
         */
        @Override
        public void inject(Object instance) {
            BalanceActivity activity = (BalanceActivity) instance;
        }
    }

    public static final class ApkInstructionsActivityInjector implements AndroidInjector {
        /**
         * This holds the shared component, which every inject call reads from, so all injectors
         * built from one ObjectFactory draw from the same providers.
         */
        public final ObjectFactory component;

        public ApkInstructionsActivityInjector(ObjectFactory component, ApkInstructionsActivity apkInstructionsActivity) {
            this.component = component;

        }

        @Override
        public void inject(Object instance) {
            ApkInstructionsActivity activity = (ApkInstructionsActivity) instance;
            ApkInstructionsActivity target = activity;
            // Fields are filled in the order the providers are queried: api, then the shared
            // dependency, then dispatcherProvider, then amplitudeStats. Any work a provider's
            // get() does runs in that order, so reordering these lines changes when it happens.
            target.api = component.apiProvider.get();
            // Resolved but not assigned to the activity.
            SharedDependency sharedDependency = component.sharedDependencyProvider.get();
            target.dispatcherProvider = component.dispatcherProvider.get();
            target.amplitudeStats = provideFragmentInjector(component);

        }
    }

    public static final class SerialPayFromBonusesInjector implements AndroidInjector {
        public final ObjectFactory component;

        public SerialPayFromBonusesInjector(ObjectFactory component, SerialActivityComponent parentInjector, PayFromBonusesFragment payFromBonusesFragment) {
            this.component = component;

        }

        @Override
        public void inject(Object instance) {
            // The cast rejects any other class with ClassCastException. A null passes the cast and
            // fails on the first field write.
            PayFromBonusesFragment fragment = (PayFromBonusesFragment) instance;
            PayFromBonusesFragment target = fragment;
            // The value comes from appStateProvider, the same provider the other serial fragments
            // use. Whether they share one instance is up to that provider, not this line.
            target.viewModelFactory = component.appStateProvider.get();

        }
    }

    public static final class SerialPaymentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public SerialPaymentInjector(ObjectFactory component, SerialActivityComponent parentInjector, PaymentFragment paymentFragment) {
            this.component = component;

        }

        @Override
        public void inject(Object instance) {
            PaymentFragment fragment = (PaymentFragment) instance;
            PaymentFragment target = fragment;
            // The field here is named factory rather than viewModelFactory, but it takes the same
            // appStateProvider value as the other fragments.
            target.factory = component.appStateProvider.get();

        }
    }

    public static final class SerialFragmentInjector implements AndroidInjector {
        public final ObjectFactory component;

        public SerialFragmentInjector(ObjectFactory component, SerialActivityComponent parentInjector, SerialFragment serialFragment) {
            this.component = component;

        }

        @Override
        public void inject(Object instance) {
            SerialFragment fragment = (SerialFragment) instance;
            SerialFragment target = fragment;
            // viewModelFactory is set before checkUpdateHelper. Both come from component, so this
            // fragment gets the same providers as the human-info and collection fragments.
            target.viewModelFactory = component.appStateProvider.get();
            target.checkUpdateHelper = component.checkUpdateHelperProvider.get();
        }
    }

    public static final class SerialHumanInfoInjector implements AndroidInjector {
        public final ObjectFactory component;

        public SerialHumanInfoInjector(ObjectFactory component, SerialActivityComponent parentInjector, HumanInfoFragment humanInfoFragment) {
            this.component = component;

        }

        @Override
        public void inject(Object instance) {
            HumanInfoFragment fragment = (HumanInfoFragment) instance;
            HumanInfoFragment target = fragment;
            // This is filled the same way as SerialFragment: appStateProvider, then
            // checkUpdateHelperProvider.
            target.viewModelFactory = component.appStateProvider.get();
            target.checkUpdateHelper = component.checkUpdateHelperProvider.get();
        }
    }

    public static final class GroupMemberInjector implements AndroidInjector {
        public final ObjectFactory component;

        public GroupMemberInjector(ObjectFactory component, SerialActivityComponent parentInjector, CollectionFragment collectionFragment) {
            this.component = component;

        }

        @Override
        public void inject(Object instance) {
            CollectionFragment fragment = (CollectionFragment) instance;
            CollectionFragment target = fragment;
            // This is filled the same way as SerialFragment and HumanInfoFragment. The class name
            // does not match the fragment type it fills.
            target.viewModelFactory = component.appStateProvider.get();
            target.checkUpdateHelper = component.checkUpdateHelperProvider.get();
        }
    }

    /**
     * This is the AuthCodeFragment injector reached under PlayerActivitySubcomponent. The parent
     * is taken but not stored, so every value still comes from component.
     */
    public static final class ChannelMemberInjector implements AndroidInjector {
        public final ObjectFactory component;

        public ChannelMemberInjector(ObjectFactory component, PlayerActivitySubcomponent parentInjector, AuthCodeFragment authCodeFragment) {
            this.component = component;

        }

        @Override
        public void inject(Object instance) {
            AuthCodeFragment fragment = (AuthCodeFragment) instance;
            AuthCodeFragment target = fragment;
            // Only viewModelFactory is set, and the parent injector plays no part in its value.
            target.viewModelFactory = component.appStateProvider.get();

        }
    }

    /**
     * AuthCodeFragment has two injectors. This one is reached through MainActivityInjector, and
     * ChannelMemberInjector through PlayerActivitySubcomponent. Both set only viewModelFactory, so
     * a new field on the fragment has to be added to both.
     */
    public static final class ChannelDetailMemberInjector implements AndroidInjector {
        public final ObjectFactory component;

        public ChannelDetailMemberInjector(ObjectFactory component, MainActivityInjector parentInjector, AuthCodeFragment authCodeFragment) {
            this.component = component;

        }

        @Override
        public void inject(Object instance) {
            AuthCodeFragment fragment = (AuthCodeFragment) instance;
            AuthCodeFragment target = fragment;
            // This is the same single field and provider as ChannelMemberInjector.
            target.viewModelFactory = component.appStateProvider.get();

        }
    }

    /**
     * This builds the CardsActivity injector from this component.
     */
    public static final class CardsSubcomponentFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public CardsSubcomponentFactory(ObjectFactory objectFactory, ActivityModule activityModule) {

            this.component = objectFactory;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CardsActivity activity = (CardsActivity) instance;
            // The cast runs first, so an instance of the wrong class fails with
            // ClassCastException. A null passes the cast and is stopped here with
            // NullPointerException, so no injector is ever built for null. Every factory below
            // follows this same order.
            Objects.requireNonNull(activity);
            return new CardsActivityInjector(this.component, activity);
        }
    }

    /**
     * This builds ApkInstructionsActivityInjector, whose inject reads apiProvider,
     * sharedDependencyProvider and dispatcherProvider from component.
     */
    public static final class ApkInstructionsSubcomponentFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public ApkInstructionsSubcomponentFactory(ObjectFactory objectFactory, ActivityModule activityModule) {

            this.component = objectFactory;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ApkInstructionsActivity activity = (ApkInstructionsActivity) instance;
            Objects.requireNonNull(activity);
            return new ApkInstructionsActivityInjector(this.component, activity);
        }
    }

    /**
     * This builds BroadcastPlayerSubcomponent, always passing null as its third argument.
     */
    public static final class BroadcastPlayerSubcomponentFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public BroadcastPlayerSubcomponentFactory(ObjectFactory objectFactory, ActivityModule activityModule) {

            this.component = objectFactory;
        }

        @Override
        public AndroidInjector create(Object instance) {
            BroadcastPlayerActivity activity = (BroadcastPlayerActivity) instance;
            Objects.requireNonNull(activity);
            return new BroadcastPlayerSubcomponent(this.component, activity, null);
        }
    }

    /**
     * This is the PayFromBonusesFragment factory under the serial activity. It keeps the parent
     * and passes it to the injector.
     */
    public static final class SerialPayFromBonusesInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialPayFromBonusesInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, ActivityModule activityModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PayFromBonusesFragment fragment = (PayFromBonusesFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialPayFromBonusesInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This is the PaymentFragment factory under the serial activity. Under the main activity, the
     * same fragment goes to ProfileSettingsInjector.
     */
    public static final class SerialPaymentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialPaymentInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, ActivityModule activityModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PaymentFragment fragment = (PaymentFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialPaymentInjector(this.component, this.parentInjector, fragment);
        }
    }

    public static final class TrackSubcomponentFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public TrackSubcomponentFactory(ObjectFactory component, SerialActivityComponent parentInjector, MovieModule movieModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        /**
         * This builds SerialFragmentInjector for SerialFragment under the serial activity,
         * whatever the factory name suggests.
         */
        @Override
        public AndroidInjector create(Object instance) {
            SerialFragment fragment = (SerialFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialFragmentInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds SerialHumanInfoInjector for HumanInfoFragment under the serial activity. Under
     * the main activity it is FilterInjector.
     */
    public static final class TrackInfoSubcomponentFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public TrackInfoSubcomponentFactory(ObjectFactory component, SerialActivityComponent parentInjector, MovieModule movieModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            HumanInfoFragment fragment = (HumanInfoFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialHumanInfoInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds GroupMemberInjector for CollectionFragment under the serial activity. Under the
     * main activity it is SortInjector.
     */
    public static final class GroupSubcomponentFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public GroupSubcomponentFactory(ObjectFactory component, SerialActivityComponent parentInjector, MovieModule movieModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CollectionFragment fragment = (CollectionFragment) instance;
            Objects.requireNonNull(fragment);
            return new GroupMemberInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds SerialTranslationsInjector for TranslationsFragment. Under the main activity it
     * is LimitationInjector.
     */
    public static final class ScheduleSubcomponentFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public ScheduleSubcomponentFactory(ObjectFactory component, SerialActivityComponent parentInjector, ViewInflater viewInflater) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            TranslationsFragment fragment = (TranslationsFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialTranslationsInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds SerialCollectionsInjector for CollectionsFragment. Under the main activity it is
     * BalanceFragmentInjector.
     */
    public static final class SerialCollectionsInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialCollectionsInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, ScreenModule screenModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CollectionsFragment fragment = (CollectionsFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialCollectionsInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds SerialSearchInjector for SearchFragment. Under the main activity it is
     * CardsFragmentInjector.
     */
    public static final class SerialSearchInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialSearchInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, ViewInflater viewInflater) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SearchFragment fragment = (SearchFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialSearchInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds SerialTariffsInjector for TariffsFragment. Under the main activity it is
     * ReferralInjector.
     */
    public static final class SerialTariffsInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialTariffsInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, MediaModule mediaModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            TariffsFragment fragment = (TariffsFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialTariffsInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds PlayerSeasonsFragmentInjector for PlayerSeasonsSeriesFragment under the serial
     * activity.
     */
    public static final class SeriesPlayerSubcomponentFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SeriesPlayerSubcomponentFactory(ObjectFactory component, SerialActivityComponent parentInjector, ChannelModule channelModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PlayerSeasonsSeriesFragment fragment = (PlayerSeasonsSeriesFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlayerSeasonsFragmentInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds SerialPlayerInjector for PlayerFragment under the serial activity.
     */
    public static final class SerialPlayerInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialPlayerInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, VideoModule videoModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PlayerFragment fragment = (PlayerFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialPlayerInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds SerialWatchInjector for WatchFragment under the serial activity.
     */
    public static final class SerialWatchInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialWatchInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, SeriesModule seriesModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            WatchFragment fragment = (WatchFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialWatchInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds SerialFilterInjector for FilterFragment under the serial activity.
     */
    public static final class SerialFilterInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialFilterInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, ActivityModule activityModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            FilterFragment fragment = (FilterFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialFilterInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds SerialAllSerialsInjector for AllSerialsFragment under the serial activity.
     */
    public static final class SerialAllSerialsInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialAllSerialsInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, ActivityModule activityModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            AllSerialsFragment fragment = (AllSerialsFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialAllSerialsInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds SerialHomeInjector for HomeFragment under the serial activity.
     */
    public static final class DictSubcomponentFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public DictSubcomponentFactory(ObjectFactory component, SerialActivityComponent parentInjector, SeriesModule seriesModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            HomeFragment fragment = (HomeFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialHomeInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds SerialRatingInjector for RatingFragment under the serial activity.
     */
    public static final class AlbumSubcomponentFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public AlbumSubcomponentFactory(ObjectFactory component, SerialActivityComponent parentInjector, ChannelModule channelModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            RatingFragment fragment = (RatingFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialRatingInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds SerialReviewInjector for ReviewFragment under the serial activity.
     */
    public static final class SerialReviewInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialReviewInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, SeriesModule seriesModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ReviewFragment fragment = (ReviewFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialReviewInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds SerialReviewsGridInjector for ReviewsGridFragment under the serial activity.
     */
    public static final class SerialReviewsGridInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialReviewsGridInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, VideoModule videoModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ReviewsGridFragment fragment = (ReviewsGridFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialReviewsGridInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds SerialContentInjector for ContentFragment under the serial activity.
     */
    public static final class SerialContentInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final SerialActivityComponent parentInjector;

        public SerialContentInjectorFactory(ObjectFactory component, SerialActivityComponent parentInjector, MediaModule mediaModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ContentFragment fragment = (ContentFragment) instance;
            Objects.requireNonNull(fragment);
            return new SerialContentInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds ChannelDetailMemberInjector for AuthCodeFragment under the main activity. A
     * change to how that fragment is filled must also reach ChannelMemberInjector.
     */
    public static final class MainAuthCodeInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parent;

        public MainAuthCodeInjectorFactory(ObjectFactory component, MainActivityInjector parent, ScreenModule screenModule) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            AuthCodeFragment fragment = (AuthCodeFragment) instance;
            Objects.requireNonNull(fragment);
            return new ChannelDetailMemberInjector(this.component, this.parent, fragment);
        }
    }

    /**
     * This builds HistoryInjector for FiltersFragment under the main activity.
     */
    public static final class MainFiltersInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainFiltersInjectorFactory(ObjectFactory component, MainActivityInjector parentInjector, MovieModule movieModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            FiltersFragment fragment = (FiltersFragment) instance;
            Objects.requireNonNull(fragment);
            return new HistoryInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds BalanceDialogInjector for BalanceFragment under the main activity.
     */
    public static final class BalanceDialogInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public BalanceDialogInjectorFactory(ObjectFactory component, MainActivityInjector parentInjector, ActivityModule activityModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            BalanceFragment fragment = (BalanceFragment) instance;
            Objects.requireNonNull(fragment);
            return new BalanceDialogInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds SubscriptionInjector for SuccessAuthFragment under the main activity.
     */
    public static final class MainSuccessAuthInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainSuccessAuthInjectorFactory(ObjectFactory component, MainActivityInjector parentInjector, VideoModule videoModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SuccessAuthFragment fragment = (SuccessAuthFragment) instance;
            Objects.requireNonNull(fragment);
            return new SubscriptionInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds SettingsInjector for RecoveryCodeFragment under the main activity.
     */
    public static final class MainRecoveryCodeInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainRecoveryCodeInjectorFactory(ObjectFactory component, MainActivityInjector parentInjector, ChannelModule channelModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            RecoveryCodeFragment fragment = (RecoveryCodeFragment) instance;
            Objects.requireNonNull(fragment);
            return new SettingsInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds ServiceInjector for RecoveryFragment under the main activity.
     */
    public static final class MainRecoveryInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainRecoveryInjectorFactory(ObjectFactory component, MainActivityInjector parentInjector, ChannelModule channelModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            RecoveryFragment fragment = (RecoveryFragment) instance;
            Objects.requireNonNull(fragment);
            return new ServiceInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds SeriesInjector for LoginFragment under the main activity.
     */
    public static final class MainLoginInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainLoginInjectorFactory(ObjectFactory component, MainActivityInjector parentInjector, ActivityModule activityModule) {

            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            LoginFragment fragment = (LoginFragment) instance;
            Objects.requireNonNull(fragment);
            return new SeriesInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds TariffInjector for RegistrationFragment under the main activity.
     */
    public static final class MainRegistrationInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainRegistrationInjectorFactory(ObjectFactory component, MainActivityInjector parentInjector, VideoModule videoModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            RegistrationFragment fragment = (RegistrationFragment) instance;
            Objects.requireNonNull(fragment);
            return new TariffInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds ReviewInjector for AuthFragment under the main activity.
     */
    public static final class MainAuthInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainAuthInjectorFactory(ObjectFactory component, MainActivityInjector parentInjector, SeriesModule seriesModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            AuthFragment fragment = (AuthFragment) instance;
            Objects.requireNonNull(fragment);
            return new ReviewInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds EpisodeInjector for PayFromBonusesFragment under the main activity. Under the
     * serial activity it is SerialPayFromBonusesInjector.
     */
    public static final class MainPayFromBonusesInjectorFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;
        public MainPayFromBonusesInjectorFactory(
                ObjectFactory component, MainActivityInjector parentInjector, ScreenModule screenModule) {

            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PayFromBonusesFragment fragment = (PayFromBonusesFragment) instance;
            Objects.requireNonNull(fragment);
            return new EpisodeInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds ProfileSettingsInjector for PaymentFragment under the main activity.
     */
    public static final class MainPaymentInjectorFactory
            implements AndroidInjector.Factory {

        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainPaymentInjectorFactory(
                ObjectFactory component, MainActivityInjector parentInjector, ScreenModule screenModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PaymentFragment fragment = (PaymentFragment) instance;
            Objects.requireNonNull(fragment);
            return new ProfileSettingsInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * Under the main activity, SerialFragment goes to SearchInjector, not SerialFragmentInjector.
     * Changes to its fields have to be made in both injectors.
     */
    public static final class MainSerialFragmentInjectorFactory
            implements AndroidInjector.Factory {

        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;
        public MainSerialFragmentInjectorFactory(ObjectFactory component, MainActivityInjector parentInjector, SeriesModule seriesModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SerialFragment fragment = (SerialFragment) instance;
            Objects.requireNonNull(fragment);
            return new SearchInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds FilterInjector for HumanInfoFragment under the main activity.
     */
    public static final class MainHumanInfoInjectorFactory
            implements AndroidInjector.Factory {

      public final ObjectFactory component;

      public final MainActivityInjector parentInjector;

        public MainHumanInfoInjectorFactory(
                ObjectFactory component, MainActivityInjector parentInjector, SeriesModule seriesModule) {
            this.component= component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            HumanInfoFragment fragment = (HumanInfoFragment) instance;
            Objects.requireNonNull(fragment);
            return new FilterInjector(this.component, this.parentInjector,fragment);
        }
    }

    /**
     * This builds SortInjector for CollectionFragment under the main activity.
     */
    public static final class MainCollectionInjectorFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainCollectionInjectorFactory(
                ObjectFactory component, MainActivityInjector parentInjector, ScreenModule screenModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CollectionFragment fragment = (CollectionFragment) instance;
            Objects.requireNonNull(fragment);
            return new SortInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds LimitationInjector for TranslationsFragment under the main activity.
     */
    public static final class MainTranslationsInjectorFactory
            implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainTranslationsInjectorFactory(
                ObjectFactory component, MainActivityInjector parentInjector, ViewInflater viewInflater) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            TranslationsFragment fragment = (TranslationsFragment) instance;
            Objects.requireNonNull(fragment);
            return new LimitationInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds BalanceFragmentInjector for CollectionsFragment under the main activity.
     */
    public static final class MainCollectionsInjectorFactory implements AndroidInjector.Factory {

        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainCollectionsInjectorFactory(
                ObjectFactory component, MainActivityInjector parentInjector, MovieModule movieModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CollectionsFragment fragment = (CollectionsFragment) instance;
            Objects.requireNonNull(fragment);
            return new BalanceFragmentInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds CardsFragmentInjector for SearchFragment under the main activity.
     */
    public static final class MainSearchInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainSearchInjectorFactory(
                ObjectFactory component, MainActivityInjector parentInjector, ChannelModule channelModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SearchFragment fragment = (SearchFragment) instance;
            Objects.requireNonNull(fragment);
            return new CardsFragmentInjector(this.component, this.parentInjector, fragment);
        }
    }

    /**
     * This builds ReferralInjector for TariffsFragment under the main activity.
     */
    public static final class MainTariffsInjectorFactory implements AndroidInjector.Factory {
        public final ObjectFactory component;

        public final MainActivityInjector parentInjector;

        public MainTariffsInjectorFactory(
                ObjectFactory component, MainActivityInjector parentInjector, MediaModule mediaModule) {
            this.component = component;
            this.parentInjector = parentInjector;
        }

        @Override
        public AndroidInjector create(Object instance) {
            TariffsFragment fragment = (TariffsFragment) instance;
            Objects.requireNonNull(fragment);
            return new ReferralInjector(this.component, this.parentInjector,fragment);
        }
    }

}
