/*
 * Supplies screens with their dependencies: public holder fields each yield an object through
 * get(), and nested AndroidInjector classes copy those objects into the fields of one activity or
 * fragment type. A caller builds an injector, most of which keep the ObjectFactory passed to their
 * constructor, then calls inject with the screen instance. That instance is cast to the injector's
 * type and assigned viewModelFactory, api, subscriptionManager, downloadController or analytics as
 * its class needs. Holders are read when inject runs, not at construction, so they must be set
 * before the first inject call. A fragment reachable under several parents gets one injector per
 * parent, each with identical assignments.
 */
package rb;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.auth.AuthFragment;
import app.payment2.BalanceFragment;
import app.analytics.Analytics;
import apk.ApkHelper;
import app.login.AuthCodeFragment;
import app.collection.CollectionFragment;
import app.collection.CollectionsFragment;
import download.CheckSubscriptionWrapper;
import download.DownloadController;
import app.download.SubscriptionManager;
import app.films.filter.AllSerialsFragment;
import app.films.filter.FilterFragment;
import app.user.FiltersFragment;
import app.home.HomeFragment;
import innova.films.android.tv.network.Api;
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
import app.login.LoginFragment;
import app.auth.SuccessAuthFragment;
import app.payment.PayFromBonusesFragment;
import app.payment.PaymentFragment;
import people.HumanInfoFragment;
import player.PlayerFragment;
import rating.RatingFragment;
import app.auth2.RecoveryCodeFragment;
import app.auth2.RecoveryFragment;
import auth2.RegistrationFragment;
import app.review.ReviewFragment;
import review.ReviewsGridFragment;
import app.home2.SearchFragment;
import serial.SerialFragment;
import app.tariff.TariffsFragment;
import paging.TranslationsFragment;
import viewmodel.ViewModelFactory;
import app.browse.WatchFragment;

/**
 * Every field apart from application is public and non-final, so any code holding this object can
 * replace a holder. An injector built earlier picks up the replacement on its next inject, because
 * it reads through component each time.
 */
public final class ObjectFactory {
  /**
   * Final, so it is assigned once during construction and never reassigned. None of the nested
   * injectors read it.
   */
  public final Application application;
  /**
   * Holders typed with Object, so whatever get() returns must be cast by its reader. Among the
   * fields declared here, the nested injectors read only apiProvider, viewModelFactoryProvider,
   * subscriptionManagerProvider and downloadControllerProvider, not this fragment-keyed group.
   */
  public ef.a_2<Object> serialFragmentInjectorFactoryProvider;
  public ef.a_2<Object> reviewsGridFragmentInjectorFactoryProvider;
  public ef.a_2<Object> reviewFragmentInjectorFactoryProvider;
  public ef.a_2<Object> ratingFragmentInjectorFactoryProvider;
  public ef.a_2<Object> homeFragmentInjectorFactoryProvider;
  public ef.a_2<Object> allSerialsFragmentInjectorFactoryProvider;
  public ef.a_2<Object> filterFragmentInjectorFactoryProvider;
  public ef.a_2<Object> watchFragmentInjectorFactoryProvider;
  public ef.a_2<Object> playerFragmentInjectorFactoryProvider;
  public ef.a_2<Object> playerSeasonsSeriesFragmentInjectorFactoryProvider;
  public ef.a_2<Object> tariffsFragmentInjectorFactoryProvider;
  public ef.a_2<Object> searchFragmentInjectorFactoryProvider;
  public ef.a_2<Object> collectionsFragmentInjectorFactoryProvider;
  public ef.a_2<Object> translationsFragmentInjectorFactoryProvider;
  public ef.a_2<Object> collectionFragmentInjectorFactoryProvider;
  public ef.a_2<Object> humanInfoFragmentInjectorFactoryProvider;
  public ef.a_2<Object> filmDetailSerialFragmentInjectorFactoryProvider;
  public ef.a_2<Object> paymentFragmentInjectorFactoryProvider;
  public ef.a_2<Object> payFromBonusesFragmentInjectorFactoryProvider;
  public ef.a_2<Object> authFragmentInjectorFactoryProvider;
  public ef.a_2<Object> recoveryCodeFragmentInjectorFactoryProvider;
  public ef.a_2<Object> recoveryFragmentInjectorFactoryProvider;
  public ef.a_2<Object> loginFragmentInjectorFactoryProvider;
  public ef.a_2<Object> successAuthFragmentInjectorFactoryProvider;
  public ef.a_2<Object> balanceFragmentInjectorFactoryProvider;
  public ef.a_2<Object> filtersFragmentInjectorFactoryProvider;
  public ef.a_2<Object> authCodeFragmentInjectorFactoryProvider;
  public ef.a_2<Object> registrationFragmentInjectorFactoryProvider;
  /**
   * Activity-keyed holders of the same Object type. Like the fragment-keyed group above, they are
   * not read by any nested injector.
   */
  public ef.a_2<Object> mainActivityInjectorFactoryProvider;
  public ef.a_2<Object> serialActivityInjectorFactoryProvider;
  public ef.a_2<Object> launchActivityInjectorFactoryProvider;
  public ef.a_2<Object> oneReviewActivityInjectorFactoryProvider;
  public ef.a_2<Object> loginActivityInjectorFactoryProvider;
  public ef.a_2<Object> noTariffActivityInjectorFactoryProvider;
  public ef.a_2<Object> profileActivityInjectorFactoryProvider;
  public ef.a_2<Object> updateNeededActivityInjectorFactoryProvider;
  public ef.a_2<Object> broadcastPlayerActivityInjectorFactoryProvider;
  public ef.a_2<Object> profilePlayerSettingsActivityInjectorFactoryProvider;
  public ef.a_2<Object> tariffsActivityInjectorFactoryProvider;
  public ef.a_2<Object> referralProgramActivityInjectorFactoryProvider;
  public ef.a_2<Object> rulesActivityInjectorFactoryProvider;
  public ef.a_2<Object> apkInstructionsActivityInjectorFactoryProvider;
  public ef.a_2<Object> playerActivityInjectorFactoryProvider;
  public ef.a_2<Object> filterActivityInjectorFactoryProvider;
  public ef.a_2<Object> sortActivityInjectorFactoryProvider;
  public ef.a_2<Object> limitationActivityInjectorFactoryProvider;
  public ef.a_2<Object> balanceActivityInjectorFactoryProvider;
  public ef.a_2<Object> cardsActivityInjectorFactoryProvider;
  /**
   * Read by every injector that sets an api field: the AuthCodeFragment, FiltersFragment and
   * TariffsFragment injectors, plus ApkInstructionsActivityInjector.
   */
  public ef.a_2<Api> apiProvider;
  public ef.a_2<CheckSubscriptionWrapper> checkSubscriptionWrapperProvider;
  public ef.a_2<ig.x_2> clientProvider;
  /**
   * Read by every injector except the CardsActivity, BalanceActivity, ApkInstructionsActivity and
   * MainAuthFragment ones. If this field is still null when inject runs, get() throws
   * NullPointerException at that statement: assignments made before it stay set and those after it
   * are skipped.
   */
  public ef.a_2<ViewModelFactory> viewModelFactoryProvider;
  /**
   * Read by the injectors for Collection, Collections, Translations, Search, Watch, Filter,
   * AllSerials, Home, HumanInfo and both SerialFragment types. The read always comes after the
   * viewModelFactory assignment.
   */
  public ef.a_2<SubscriptionManager> subscriptionManagerProvider;
  /**
   * ApkInstructionsActivityInjector is the only injector that reads this holder.
   */
  public ef.a_2<DownloadController> downloadControllerProvider;

  /**
   * Both constructor arguments are dropped, so this injector holds no component and cannot reach
   * any holder.
   */
  public static final class CardsActivityInjector implements AndroidInjector {
    public CardsActivityInjector(ObjectFactory component, CardsActivity activity) {}

    /**
     * inject must receive a CardsActivity, since the cast throws ClassCastException otherwise. On
     * success the activity is left exactly as it was.
     */
    @Override
    public void inject(Object instance) {
      CardsActivity activity = (CardsActivity) instance;
    }
  }

  /**
   * Same shape as CardsActivityInjector, for BalanceActivity: nothing is stored, and inject only
   * checks the type by casting.
   */
  public static final class BalanceActivityInjector implements AndroidInjector {
    public BalanceActivityInjector(ObjectFactory component, BalanceActivity activity) {}

    @Override
    public void inject(Object instance) {
      BalanceActivity activity = (BalanceActivity) instance;
    }
  }

  /**
   * Injector for RegistrationFragment under RegistrationHostSubcomponent. Only the component is
   * kept; the parent and fragment arguments are ignored, so inject acts on whichever instance it
   * is handed, which need not be the constructor's fragment.
   */
  public static final class RegistrationHostRegistrationFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public RegistrationHostRegistrationFragmentInjector(ObjectFactory component, RegistrationHostSubcomponent parent, RegistrationFragment fragment) {
      // Stored so inject can read the holders later instead of capturing their current values now.
      // A holder swapped in between construction and inject is the one used.
      this.component = component;
    }

    /**
     * Sets only viewModelFactory. The Main and parentless RegistrationFragment injectors make the
     * same single assignment.
     */
    @Override
    public void inject(Object instance) {
      ((RegistrationFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }

  /**
   * AuthCodeFragment has four injectors (this RegistrationHost one, AuthCodeHost, Main and the
   * parentless one), and all four assign api then viewModelFactory.
   */
  public static final class RegistrationHostAuthCodeFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public RegistrationHostAuthCodeFragmentInjector(ObjectFactory component, RegistrationHostSubcomponent parent, AuthCodeFragment fragment) {
      this.component = component;
    }

    /**
     * Casting first means a wrong instance type fails before any holder is touched.
     */
    @Override
    public void inject(Object instance) {
      AuthCodeFragment fragment = (AuthCodeFragment) instance;
      // Assigned first: if apiProvider is null or its get() throws, viewModelFactory stays unset.
      // If the second get() fails instead, api is already in place.
      fragment.api = component.apiProvider.get();
      fragment.viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }

  /**
   * CollectionFragment under the registration host. The AuthCodeHost and Main variants make the
   * same two assignments in the same order.
   */
  public static final class RegistrationHostCollectionFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public RegistrationHostCollectionFragmentInjector(ObjectFactory component, RegistrationHostSubcomponent parent, CollectionFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      CollectionFragment fragment = (CollectionFragment) instance;
      fragment.viewModelFactory = component.viewModelFactoryProvider.get();
      // Follows viewModelFactory, so a failure in the first get() leaves both fields unset.
      fragment.subscriptionManager = component.subscriptionManagerProvider.get();
    }
  }

  /**
   * Fills the APK instructions activity with api, downloadController and analytics. Unlike the
   * fragment injectors, it sets no viewModelFactory.
   */
  public static final class ApkInstructionsActivityInjector implements AndroidInjector {
    public final ObjectFactory component;

    public ApkInstructionsActivityInjector(ObjectFactory component, ApkInstructionsActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      ApkInstructionsActivity activity = (ApkInstructionsActivity) instance;
      // The first of three assignments, each read from the component at call time. An exception in
      // any get() stops the rest from running.
      activity.api = component.apiProvider.get();
      // Obtained from its provider but not stored in the activity
      ApkHelper apkHelper = component.apkHelperProvider.get();
      activity.downloadController = component.downloadControllerProvider.get();
      // analytics comes from the static ObjectFactory.analytics helper called with this component,
      // not from a holder field. RecoveryFragment gets its analytics the same way.
      activity.analytics = ObjectFactory.analytics(component);
    }
  }

  /**
   * The AuthCodeHost variants repeat the RegistrationHost ones for AuthCodeFragment and
   * CollectionFragment. Only the parent parameter type differs, and that parent is discarded.
   */
  public static final class AuthCodeHostAuthCodeFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public AuthCodeHostAuthCodeFragmentInjector(ObjectFactory component, AuthCodeHostSubcomponent parent, AuthCodeFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      // Same cast-then-assign sequence as the RegistrationHost AuthCodeFragment injector: api
      // first, then viewModelFactory.
      AuthCodeFragment fragment = (AuthCodeFragment) instance;
      fragment.api = component.apiProvider.get();
      fragment.viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }

  /**
   * CollectionFragment injector for the AuthCodeHost parent. Its result matches the
   * RegistrationHost and Main versions.
   */
  public static final class AuthCodeHostCollectionFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public AuthCodeHostCollectionFragmentInjector(ObjectFactory component, AuthCodeHostSubcomponent parent, CollectionFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      CollectionFragment fragment = (CollectionFragment) instance;
      fragment.viewModelFactory = component.viewModelFactoryProvider.get();
      fragment.subscriptionManager = component.subscriptionManagerProvider.get();
    }
  }

  /**
   * The Main injectors take a MainActivitySubcomponent parent, which none of them stores. Each one
   * reads the holders through component when inject runs.
   */
  public static final class MainRegistrationFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainRegistrationFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, RegistrationFragment fragment) {
      this.component = component;
    }

    /**
     * The same single viewModelFactory assignment as the RegistrationHost and parentless
     * RegistrationFragment injectors.
     */
    @Override
    public void inject(Object instance) {
      ((RegistrationFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }

  /**
   * The Main variant of the AuthCodeFragment injector, with the same two assignments as the other
   * three.
   */
  public static final class MainAuthCodeFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainAuthCodeFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, AuthCodeFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      AuthCodeFragment fragment = (AuthCodeFragment) instance;
      fragment.api = component.apiProvider.get();
      fragment.viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }

  /**
   * FiltersFragment gets api before viewModelFactory, matching the parentless
   * FiltersFragmentInjector.
   */
  public static final class MainFiltersFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainFiltersFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, FiltersFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      FiltersFragment fragment = (FiltersFragment) instance;
      fragment.api = component.apiProvider.get();
      fragment.viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }

  /**
   * BalanceFragment takes only viewModelFactory, in this Main injector and in the parentless
   * BalanceFragmentInjector alike.
   */
  public static final class MainBalanceFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainBalanceFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, BalanceFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      ((BalanceFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }

  /**
   * SuccessAuthFragment takes only viewModelFactory, here and in the parentless
   * SuccessAuthFragmentInjector.
   */
  public static final class MainSuccessAuthFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainSuccessAuthFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, SuccessAuthFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      ((SuccessAuthFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }

  /**
   * LoginFragment receives only viewModelFactory. No api is set, unlike AuthCodeFragment.
   */
  public static final class MainLoginFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainLoginFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, LoginFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      ((LoginFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }

  /**
   * The only fragment injector here that also sets analytics. Its neighbour RecoveryCodeFragment
   * gets viewModelFactory alone.
   */
  public static final class MainRecoveryFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainRecoveryFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, RecoveryFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      RecoveryFragment fragment = (RecoveryFragment) instance;
      fragment.viewModelFactory = component.viewModelFactoryProvider.get();
      // Runs after viewModelFactory, so it is skipped if the first get() throws.
      fragment.analytics = ObjectFactory.analytics(component);
    }
  }

  /**
   * A single viewModelFactory assignment, with no analytics, unlike the RecoveryFragment injector
   * above.
   */
  public static final class MainRecoveryCodeFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainRecoveryCodeFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, RecoveryCodeFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      ((RecoveryCodeFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }

  /**
   * Stores nothing and only casts, like the Cards and Balance activity injectors. An AuthFragment
   * passed to inject keeps whatever field values it already had.
   */
  public static final class MainAuthFragmentInjector implements AndroidInjector {
    public MainAuthFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, AuthFragment fragment) {}

    @Override
    public void inject(Object instance) {
      AuthFragment fragment = (AuthFragment) instance;
    }
  }

  /**
   * PayFromBonusesFragment gets only viewModelFactory, as does PaymentFragment below.
   */
  public static final class MainPayFromBonusesFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainPayFromBonusesFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, PayFromBonusesFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      ((PayFromBonusesFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }

  /**
   * Single viewModelFactory assignment. No subscriptionManager or api is set.
   */
  public static final class MainPaymentFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainPaymentFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, PaymentFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      ((PaymentFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }

  /**
   * Targets filmdetail.SerialFragment, written fully qualified because the simple name
   * SerialFragment already refers to the imported serial.SerialFragment. Passing the other class
   * to inject makes the cast throw ClassCastException.
   */
  public static final class MainFilmDetailSerialFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainFilmDetailSerialFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, filmdetail.SerialFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      filmdetail.SerialFragment fragment = (filmdetail.SerialFragment) instance;
      fragment.viewModelFactory = component.viewModelFactoryProvider.get();
      // Like the other SerialFragment injector, this one adds subscriptionManager after
      // viewModelFactory.
      fragment.subscriptionManager = component.subscriptionManagerProvider.get();
    }
  }

  /**
   * HumanInfoFragment gets viewModelFactory then subscriptionManager.
   */
  public static final class MainHumanInfoFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainHumanInfoFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, HumanInfoFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      HumanInfoFragment fragment = (HumanInfoFragment) instance;
      fragment.viewModelFactory = component.viewModelFactoryProvider.get();
      fragment.subscriptionManager = component.subscriptionManagerProvider.get();
    }
  }

  /**
   * The Main variant of the CollectionFragment injector. It is the third with identical
   * assignments, after the RegistrationHost and AuthCodeHost ones.
   */
  public static final class MainCollectionFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainCollectionFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, CollectionFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      CollectionFragment fragment = (CollectionFragment) instance;
      fragment.viewModelFactory = component.viewModelFactoryProvider.get();
      fragment.subscriptionManager = component.subscriptionManagerProvider.get();
    }
  }

  /**
   * TranslationsFragment receives the same pair of fields as the other list-style fragments in
   * this group.
   */
  public static final class MainTranslationsFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainTranslationsFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, TranslationsFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      TranslationsFragment fragment = (TranslationsFragment) instance;
      fragment.viewModelFactory = component.viewModelFactoryProvider.get();
      fragment.subscriptionManager = component.subscriptionManagerProvider.get();
    }
  }

  /**
   * CollectionsFragment is a separate type from CollectionFragment and has only this Main
   * injector.
   */
  public static final class MainCollectionsFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainCollectionsFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, CollectionsFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      CollectionsFragment fragment = (CollectionsFragment) instance;
      fragment.viewModelFactory = component.viewModelFactoryProvider.get();
      fragment.subscriptionManager = component.subscriptionManagerProvider.get();
    }
  }

  /**
   * SearchFragment gets viewModelFactory followed by subscriptionManager.
   */
  public static final class MainSearchFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainSearchFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, SearchFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      SearchFragment fragment = (SearchFragment) instance;
      fragment.viewModelFactory = component.viewModelFactoryProvider.get();
      fragment.subscriptionManager = component.subscriptionManagerProvider.get();
    }
  }

  /**
   * TariffsFragment gets api and viewModelFactory but no subscriptionManager.
   */
  public static final class MainTariffsFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainTariffsFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, TariffsFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      TariffsFragment fragment = (TariffsFragment) instance;
      // api goes first here too, so a failing apiProvider leaves viewModelFactory unset.
      fragment.api = component.apiProvider.get();
      fragment.viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }

  /**
   * PlayerSeasonsSeriesFragment receives only viewModelFactory.
   */
  public static final class MainPlayerSeasonsSeriesFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainPlayerSeasonsSeriesFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, PlayerSeasonsSeriesFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      ((PlayerSeasonsSeriesFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }

  /**
   * PlayerFragment receives only viewModelFactory, like PlayerSeasonsSeriesFragment above.
   */
  public static final class MainPlayerFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainPlayerFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, PlayerFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      ((PlayerFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }

  /**
   * WatchFragment gets viewModelFactory then subscriptionManager.
   */
  public static final class MainWatchFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainWatchFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, WatchFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      WatchFragment fragment = (WatchFragment) instance;
      fragment.viewModelFactory = component.viewModelFactoryProvider.get();
      fragment.subscriptionManager = component.subscriptionManagerProvider.get();
    }
  }

  /**
   * FilterFragment is distinct from FiltersFragment: it gets subscriptionManager, whereas
   * FiltersFragment gets api.
   */
  public static final class MainFilterFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainFilterFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, FilterFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      FilterFragment fragment = (FilterFragment) instance;
      fragment.viewModelFactory = component.viewModelFactoryProvider.get();
      fragment.subscriptionManager = component.subscriptionManagerProvider.get();
    }
  }

  /**
   * AllSerialsFragment gets viewModelFactory then subscriptionManager.
   */
  public static final class MainAllSerialsFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainAllSerialsFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, AllSerialsFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      AllSerialsFragment fragment = (AllSerialsFragment) instance;
      fragment.viewModelFactory = component.viewModelFactoryProvider.get();
      fragment.subscriptionManager = component.subscriptionManagerProvider.get();
    }
  }

  /**
   * HomeFragment gets viewModelFactory then subscriptionManager.
   */
  public static final class MainHomeFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainHomeFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, HomeFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      HomeFragment fragment = (HomeFragment) instance;
      fragment.viewModelFactory = component.viewModelFactoryProvider.get();
      fragment.subscriptionManager = component.subscriptionManagerProvider.get();
    }
  }

  /**
   * RatingFragment receives only viewModelFactory.
   */
  public static final class MainRatingFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainRatingFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, RatingFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      ((RatingFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }

  /**
   * ReviewFragment receives only viewModelFactory, and so does ReviewsGridFragment below.
   */
  public static final class MainReviewFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainReviewFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, ReviewFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      ((ReviewFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }

  /**
   * A single viewModelFactory assignment for the review grid.
   */
  public static final class MainReviewsGridFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainReviewsGridFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, ReviewsGridFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      ((ReviewsGridFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }

  /**
   * Uses the imported serial.SerialFragment, not the filmdetail one. The two injectors assign the
   * same fields but cast to different classes.
   */
  public static final class MainSerialFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public MainSerialFragmentInjector(ObjectFactory component, MainActivitySubcomponent parent, SerialFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      SerialFragment fragment = (SerialFragment) instance;
      fragment.viewModelFactory = component.viewModelFactoryProvider.get();
      fragment.subscriptionManager = component.subscriptionManagerProvider.get();
    }
  }

  /**
   * The parentless injectors take only the component and the fragment. They assign the same fields
   * as the Main variants for RegistrationFragment, AuthCodeFragment, FiltersFragment,
   * BalanceFragment and SuccessAuthFragment.
   */
  public static final class RegistrationFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public RegistrationFragmentInjector(ObjectFactory component, RegistrationFragment fragment) {
      this.component = component;
    }

    /**
     * Only viewModelFactory is set, matching the RegistrationHost and Main RegistrationFragment
     * injectors.
     */
    @Override
    public void inject(Object instance) {
      ((RegistrationFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }

  /**
   * The parentless one of the four AuthCodeFragment injectors. It assigns api, then
   * viewModelFactory.
   */
  public static final class AuthCodeFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public AuthCodeFragmentInjector(ObjectFactory component, AuthCodeFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      AuthCodeFragment fragment = (AuthCodeFragment) instance;
      fragment.api = component.apiProvider.get();
      fragment.viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }

  /**
   * The parentless FiltersFragment injector, identical in effect to MainFiltersFragmentInjector.
   */
  public static final class FiltersFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public FiltersFragmentInjector(ObjectFactory component, FiltersFragment fragment) {
      this.component = component;
    }

    /**
     * A wrong instance type fails at the cast, before either holder is read.
     */
    @Override
    public void inject(Object instance) {
      FiltersFragment fragment = (FiltersFragment) instance;
      fragment.api = component.apiProvider.get();
      fragment.viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }

  /**
   * The parentless BalanceFragment injector, with a single viewModelFactory assignment.
   */
  public static final class BalanceFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public BalanceFragmentInjector(ObjectFactory component, BalanceFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      ((BalanceFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }

  /**
   * The parentless SuccessAuthFragment injector, the last of the nested classes. It sets only
   * viewModelFactory.
   */
  public static final class SuccessAuthFragmentInjector implements AndroidInjector {
    public final ObjectFactory component;

    public SuccessAuthFragmentInjector(ObjectFactory component, SuccessAuthFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      ((SuccessAuthFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
    }
  }
}
