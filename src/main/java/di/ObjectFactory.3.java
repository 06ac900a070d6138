package di;

import audio.AudioTracksFragment;
import audio.SubtitlesFragment;
import app.login.AuthCodeFragment;
import app.auth.AuthFragment;
import bookmarks.BookmarksFragment;
import catalog.CatalogFilterFragment;
import catalog.CatalogFragment;
import app.collection.CollectionFragment;
import app.collection.CollectionsFragment;
import dagger.android.AndroidInjector;
import data.DataRepository;
import episodes.EpisodesFragment;
import film.FilmFragment;
import film.SerialFragment;
import app.payment2.BalanceFragment;
import history.HistoryFragment;
import app.home.HomeFragment;
import innova.films.android.tv.ui.activity.ApkInstructionsActivity;
import innova.films.android.tv.ui.activity.BalanceActivity;
import innova.films.android.tv.ui.activity.PlayerActivity;
import innova.films.android.tv.ui.activity.ReferralProgramActivity;
import innova.films.android.tv.ui.activity.RulesActivity;
import innova.films.android.tv.ui.activity.TariffsActivity;
import innova.films.android.tv.ui.activity.profile.ProfilePlayerSettingsActivity;
import innova.films.android.tv.ui.fragment.player.series.PlayerSeasonsSeriesFragment;
import java.util.Objects;
import app.payment.PaymentFragment;
import profile.ProfileFragment;
import provision.InstanceProvider;
import quality.QualityFragment;
import rating.RatingFragment;
import recommend.RecommendationsFragment;
import app.review.ReviewFragment;
import app.home2.SearchFragment;
import search.SearchResultsFragment;
import speed.SpeedFragment;
import app.tariff.TariffsFragment;
import timeline.TimelineFragment;
import trailer.TrailerFragment;

/**
 * Holds the providers that the nested injectors read and hosts one factory/injector pair per
 * screen. A fragment type can be bound under more than one parent (CatalogFragment under Content
 * and Main, BalanceFragment under Content, Settings and Main, the player panels under Player and
 * Main), so a new field on such a fragment has to be set in every injector that handles that type.
 */
public final class ObjectFactory {
  public InstanceProvider<Object> injectorFactoryProvider;
  public InstanceProvider<Object> subcomponentFactoryProvider;
  public InstanceProvider<Object> androidInjectorProvider;
  public InstanceProvider<Object> memberInjectorProvider;

  public static final class BalanceActivityInjector
      implements AndroidInjector {

    /**
     * Both arguments are dropped, so this injector keeps no reference to the component or the
     * activity.
     */
    public BalanceActivityInjector(ObjectFactory component, BalanceActivity activity) {}

    @Override
    public void inject(Object instance) {
      // The cast throws ClassCastException for anything other than a BalanceActivity. A null
      // instance passes the cast.
      BalanceActivity activity = (BalanceActivity) instance;
    }
  }

  /**
   * The component is the only thing kept. The parent subcomponent and the fragment passed to the
   * constructor are never stored, so every dependency comes from the top-level providers.
   */
  public static final class PlayerSeasonsSeriesInjector
      implements AndroidInjector {
    public final ObjectFactory component;

    public PlayerSeasonsSeriesInjector(ObjectFactory component, PlayerActivitySubcomponent parentInjector, PlayerSeasonsSeriesFragment fragment) {
      this.component = component;
    }

    /**
     * get() runs on every call. Whether two fragments end up sharing one view-model factory
     * depends on how appStateProvider is scoped, not on anything here.
     */
    @Override
    public void inject(Object instance) {
      ((PlayerSeasonsSeriesFragment) instance).viewModelFactory = component.appStateProvider.get();
    }
  }

  /**
   * Injects the same single field as PlayerSeasonsSeriesInjector but for EpisodesFragment. The
   * parent argument is unused here as well.
   */
  public static final class PlayerEpisodesInjector
      implements AndroidInjector {
    public final ObjectFactory component;

    public PlayerEpisodesInjector(ObjectFactory component, PlayerActivitySubcomponent parentInjector, EpisodesFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      ((EpisodesFragment) instance).viewModelFactory = component.appStateProvider.get();
    }
  }

  /**
   * Quality, audio-track and subtitle injectors all set the same two fields. A field added to one
   * of these player panels usually needs the same line in the others and in their Main*
   * counterparts.
   */
  public static final class PlayerQualityInjector
      implements AndroidInjector {
    public final ObjectFactory component;

    public PlayerQualityInjector(ObjectFactory component, PlayerActivitySubcomponent parentInjector, QualityFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      // A wrong type fails at this cast before any field is written. A null instance only fails at
      // the first field assignment, with NullPointerException.
      QualityFragment qualityFragment = (QualityFragment) instance;
      qualityFragment.viewModelFactory = component.appStateProvider.get();
      // Each injection pulls a fresh value from ugcRepoProvider.get(), so the fragment holds
      // whatever the provider hands out at that moment.
      qualityFragment.ugcRepo = component.ugcRepoProvider.get();
    }
  }

  public static final class PlayerAudioTracksInjector
      implements AndroidInjector {
    public final ObjectFactory component;

    public PlayerAudioTracksInjector(ObjectFactory component, PlayerActivitySubcomponent parentInjector, AudioTracksFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      AudioTracksFragment audioTracksFragment = (AudioTracksFragment) instance;
      audioTracksFragment.viewModelFactory = component.appStateProvider.get();
      audioTracksFragment.ugcRepo = component.ugcRepoProvider.get();
    }
  }

  public static final class PlayerSubtitlesInjector
      implements AndroidInjector {
    public final ObjectFactory component;

    public PlayerSubtitlesInjector(ObjectFactory component, PlayerActivitySubcomponent parentInjector, SubtitlesFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      SubtitlesFragment subtitlesFragment = (SubtitlesFragment) instance;
      subtitlesFragment.viewModelFactory = component.appStateProvider.get();
      subtitlesFragment.ugcRepo = component.ugcRepoProvider.get();
    }
  }

  /**
   * The only activity injector shown that writes fields. It reads four sources from the component
   * and keeps the activity argument only long enough to build the injector.
   */
  public static final class ApkInstructionsActivityInjector
      implements AndroidInjector {
    public final ObjectFactory component;

    public ApkInstructionsActivityInjector(ObjectFactory component, ApkInstructionsActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      ApkInstructionsActivity apkInstructionsActivity = (ApkInstructionsActivity) instance;
      // The field writes are independent. The order only matters if a provider's get() has side
      // effects.
      apkInstructionsActivity.api = component.apiProvider.get();
      // the provider is resolved, but its value is not injected
      DataRepository dataRepository = component.dataRepositoryProvider.get();
      apkInstructionsActivity.downloadController = component.dispatcherProvider.get();
      // This value comes from a static call on the component, not from a provider field, so it is
      // computed again on every inject.
      apkInstructionsActivity.amplitudeStats = ObjectFactory.provideFragmentInjector(component);
    }
  }

  /**
   * Used when BalanceFragment is hosted under the Content activity. It writes the same fields as
   * FavoritesInjector and the Main balance injector.
   */
  public static final class ContentBalanceInjector
      implements AndroidInjector {
    public final ObjectFactory component;

    public ContentBalanceInjector(ObjectFactory component, ContentActivitySubcomponent parentInjector, BalanceFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      // A null or wrong-typed instance fails here, before api or viewModelFactory is touched.
      BalanceFragment balanceFragment = (BalanceFragment) instance;
      balanceFragment.api = component.apiProvider.get();
      balanceFragment.viewModelFactory = component.appStateProvider.get();
    }
  }

  /**
   * Despite its name, this injector handles BalanceFragment under the Settings parent. Its body
   * matches ContentBalanceInjector line for line, so changes must be made in both.
   */
  public static final class FavoritesInjector
      implements AndroidInjector {
    public final ObjectFactory component;

    public FavoritesInjector(ObjectFactory component, SettingsActivitySubcomponent parentInjector, BalanceFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      BalanceFragment balanceFragment = (BalanceFragment) instance;
      balanceFragment.api = component.apiProvider.get();
      balanceFragment.viewModelFactory = component.appStateProvider.get();
    }
  }

  /**
   * Fragment-level factories take a parent subcomponent as well as the component. Activity-level
   * factories further down take only the component.
   */
  public static final class ContentCatalogFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final ContentActivitySubcomponent parentInjector;

    public ContentCatalogFactory(ObjectFactory component, ContentActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      // The cast comes first, so a non-CatalogFragment throws ClassCastException. A null passes
      // the cast and is then rejected by requireNonNull with NullPointerException. Either way no
      // injector is built for bad input.
      CatalogFragment catalogFragment = (CatalogFragment) instance;
      // Guarantees that the injector constructor never receives null, even though the constructors
      // shown do not dereference the fragment.
      Objects.requireNonNull(catalogFragment);
      // A new injector is built on every create call. Nothing is cached between fragments.
      return new ContentCatalogInjector(component, parentInjector, catalogFragment);
    }
  }

  public static final class ContentBalanceFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final ContentActivitySubcomponent parentInjector;

    public ContentBalanceFactory(ObjectFactory component, ContentActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    /**
     * Same contract as ContentCatalogFactory: the cast rejects the wrong type, requireNonNull
     * rejects null, and a fresh injector is returned.
     */
    @Override
    public AndroidInjector create(Object instance) {
      BalanceFragment balanceFragment = (BalanceFragment) instance;
      Objects.requireNonNull(balanceFragment);
      return new ContentBalanceInjector(component, parentInjector, balanceFragment);
    }
  }

  /**
   * Player* fragment factories share one PlayerActivitySubcomponent parent. It is passed through
   * to the injector, which ignores it.
   */
  public static final class PlayerSeasonsSeriesFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final PlayerActivitySubcomponent parentInjector;

    public PlayerSeasonsSeriesFactory(ObjectFactory component, PlayerActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      // The same PlayerSeasonsSeriesFragment type is also handled by MainSeasonsSeriesFactory.
      // Which factory runs depends on the parent it is registered under.
      PlayerSeasonsSeriesFragment fragment = (PlayerSeasonsSeriesFragment) instance;
      Objects.requireNonNull(fragment);
      return new PlayerSeasonsSeriesInjector(component, parentInjector, fragment);
    }
  }

  public static final class PlayerEpisodesFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final PlayerActivitySubcomponent parentInjector;

    public PlayerEpisodesFactory(ObjectFactory component, PlayerActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      EpisodesFragment episodesFragment = (EpisodesFragment) instance;
      Objects.requireNonNull(episodesFragment);
      return new PlayerEpisodesInjector(component, parentInjector, episodesFragment);
    }
  }

  public static final class PlayerQualityFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final PlayerActivitySubcomponent parentInjector;

    public PlayerQualityFactory(ObjectFactory component, PlayerActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      QualityFragment qualityFragment = (QualityFragment) instance;
      Objects.requireNonNull(qualityFragment);
      return new PlayerQualityInjector(component, parentInjector, qualityFragment);
    }
  }

  public static final class PlayerAudioTracksFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final PlayerActivitySubcomponent parentInjector;

    public PlayerAudioTracksFactory(ObjectFactory component, PlayerActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      AudioTracksFragment audioTracksFragment = (AudioTracksFragment) instance;
      Objects.requireNonNull(audioTracksFragment);
      return new PlayerAudioTracksInjector(component, parentInjector, audioTracksFragment);
    }
  }

  public static final class PlayerSubtitlesFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final PlayerActivitySubcomponent parentInjector;

    public PlayerSubtitlesFactory(ObjectFactory component, PlayerActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      SubtitlesFragment subtitlesFragment = (SubtitlesFragment) instance;
      Objects.requireNonNull(subtitlesFragment);
      return new PlayerSubtitlesInjector(component, parentInjector, subtitlesFragment);
    }
  }

  /**
   * Speed, timeline, recommendations, rating and trailer factories follow the same cast,
   * null-check and construct pattern under the Player parent.
   */
  public static final class PlayerSpeedFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final PlayerActivitySubcomponent parentInjector;

    public PlayerSpeedFactory(ObjectFactory component, PlayerActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      SpeedFragment speedFragment = (SpeedFragment) instance;
      Objects.requireNonNull(speedFragment);
      return new PlayerSpeedInjector(component, parentInjector, speedFragment);
    }
  }

  public static final class PlayerTimelineFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final PlayerActivitySubcomponent parentInjector;

    public PlayerTimelineFactory(ObjectFactory component, PlayerActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      TimelineFragment timelineFragment = (TimelineFragment) instance;
      Objects.requireNonNull(timelineFragment);
      return new PlayerTimelineInjector(component, parentInjector, timelineFragment);
    }
  }

  public static final class PlayerRecommendationsFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final PlayerActivitySubcomponent parentInjector;

    public PlayerRecommendationsFactory(ObjectFactory component, PlayerActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      RecommendationsFragment recommendationsFragment = (RecommendationsFragment) instance;
      Objects.requireNonNull(recommendationsFragment);
      return new PlayerRecommendationsInjector(component, parentInjector, recommendationsFragment);
    }
  }

  public static final class PlayerRatingFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final PlayerActivitySubcomponent parentInjector;

    public PlayerRatingFactory(ObjectFactory component, PlayerActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      RatingFragment ratingFragment = (RatingFragment) instance;
      Objects.requireNonNull(ratingFragment);
      return new PlayerRatingInjector(component, parentInjector, ratingFragment);
    }
  }

  public static final class PlayerTrailerFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final PlayerActivitySubcomponent parentInjector;

    public PlayerTrailerFactory(ObjectFactory component, PlayerActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      TrailerFragment trailerFragment = (TrailerFragment) instance;
      Objects.requireNonNull(trailerFragment);
      return new PlayerTrailerInjector(component, parentInjector, trailerFragment);
    }
  }

  /**
   * Produces the ApkInstructionsActivityInjector for one activity. Null and wrong-typed input
   * never reach its constructor.
   */
  public static final class ApkInstructionsSubcomponentFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;

    public ApkInstructionsSubcomponentFactory(ObjectFactory component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
      ApkInstructionsActivity apkInstructionsActivity = (ApkInstructionsActivity) instance;
      Objects.requireNonNull(apkInstructionsActivity);
      return new ApkInstructionsActivityInjector(component, apkInstructionsActivity);
    }
  }

  /**
   * Main* factories mirror several Content, Settings and Player factories for the same fragment
   * types but hand out Main* injectors. A fragment's dependencies can therefore differ depending
   * on which activity hosts it.
   */
  public static final class MainCatalogFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainCatalogFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      CatalogFragment catalogFragment = (CatalogFragment) instance;
      Objects.requireNonNull(catalogFragment);
      return new MainCatalogInjector(component, parentInjector, catalogFragment);
    }
  }

  public static final class MainHomeFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainHomeFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      HomeFragment homeFragment = (HomeFragment) instance;
      Objects.requireNonNull(homeFragment);
      return new MainHomeInjector(component, parentInjector, homeFragment);
    }
  }

  /**
   * Third binding for BalanceFragment, after the Content and Settings ones.
   */
  public static final class MainBalanceFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainBalanceFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      BalanceFragment balanceFragment = (BalanceFragment) instance;
      Objects.requireNonNull(balanceFragment);
      return new MainBalanceInjector(component, parentInjector, balanceFragment);
    }
  }

  public static final class MainCollectionFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainCollectionFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      CollectionFragment collectionFragment = (CollectionFragment) instance;
      Objects.requireNonNull(collectionFragment);
      return new MainCollectionInjector(component, parentInjector, collectionFragment);
    }
  }

  public static final class MainSearchFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainSearchFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      SearchFragment searchFragment = (SearchFragment) instance;
      Objects.requireNonNull(searchFragment);
      return new MainSearchInjector(component, parentInjector, searchFragment);
    }
  }

  public static final class MainSearchResultsFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainSearchResultsFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      SearchResultsFragment searchResultsFragment = (SearchResultsFragment) instance;
      Objects.requireNonNull(searchResultsFragment);
      return new MainSearchResultsInjector(component, parentInjector, searchResultsFragment);
    }
  }

  public static final class MainCatalogFilterFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainCatalogFilterFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      CatalogFilterFragment catalogFilterFragment = (CatalogFilterFragment) instance;
      Objects.requireNonNull(catalogFilterFragment);
      return new MainCatalogFilterInjector(component, parentInjector, catalogFilterFragment);
    }
  }

  public static final class MainBookmarksFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainBookmarksFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      BookmarksFragment bookmarksFragment = (BookmarksFragment) instance;
      Objects.requireNonNull(bookmarksFragment);
      return new MainBookmarksInjector(component, parentInjector, bookmarksFragment);
    }
  }

  public static final class MainCollectionsFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainCollectionsFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      CollectionsFragment collectionsFragment = (CollectionsFragment) instance;
      Objects.requireNonNull(collectionsFragment);
      return new MainCollectionsInjector(component, parentInjector, collectionsFragment);
    }
  }

  public static final class MainAuthFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainAuthFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      AuthFragment authFragment = (AuthFragment) instance;
      Objects.requireNonNull(authFragment);
      return new MainAuthInjector(component, parentInjector, authFragment);
    }
  }

  public static final class MainAuthCodeFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainAuthCodeFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      AuthCodeFragment authCodeFragment = (AuthCodeFragment) instance;
      Objects.requireNonNull(authCodeFragment);
      return new MainAuthCodeInjector(component, parentInjector, authCodeFragment);
    }
  }

  public static final class MainPaymentFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainPaymentFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      PaymentFragment paymentFragment = (PaymentFragment) instance;
      Objects.requireNonNull(paymentFragment);
      return new MainPaymentInjector(component, parentInjector, paymentFragment);
    }
  }

  public static final class MainReviewFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainReviewFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      ReviewFragment reviewFragment = (ReviewFragment) instance;
      Objects.requireNonNull(reviewFragment);
      return new MainReviewInjector(component, parentInjector, reviewFragment);
    }
  }

  public static final class MainFilmFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainFilmFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      FilmFragment filmFragment = (FilmFragment) instance;
      Objects.requireNonNull(filmFragment);
      return new MainFilmInjector(component, parentInjector, filmFragment);
    }
  }

  public static final class MainProfileFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainProfileFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      ProfileFragment profileFragment = (ProfileFragment) instance;
      Objects.requireNonNull(profileFragment);
      return new MainProfileInjector(component, parentInjector, profileFragment);
    }
  }

  public static final class MainSerialFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainSerialFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      SerialFragment serialFragment = (SerialFragment) instance;
      Objects.requireNonNull(serialFragment);
      return new MainSerialInjector(component, parentInjector, serialFragment);
    }
  }

  public static final class MainHistoryFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainHistoryFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      HistoryFragment historyFragment = (HistoryFragment) instance;
      Objects.requireNonNull(historyFragment);
      return new MainHistoryInjector(component, parentInjector, historyFragment);
    }
  }

  public static final class MainTariffsFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainTariffsFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      TariffsFragment tariffsFragment = (TariffsFragment) instance;
      Objects.requireNonNull(tariffsFragment);
      return new MainTariffsInjector(component, parentInjector, tariffsFragment);
    }
  }

  /**
   * Handles PlayerSeasonsSeriesFragment when it sits under the Main parent instead of the Player
   * parent.
   */
  public static final class MainSeasonsSeriesFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainSeasonsSeriesFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      // Same class as in PlayerSeasonsSeriesFactory. A mismatched type throws ClassCastException
      // and null throws NullPointerException on the next line.
      PlayerSeasonsSeriesFragment fragment = (PlayerSeasonsSeriesFragment) instance;
      Objects.requireNonNull(fragment);
      return new MainSeasonsSeriesInjector(component, parentInjector, fragment);
    }
  }

  /**
   * Episodes, quality, audio-track and subtitle factories here duplicate the Player* ones for the
   * Main parent. Keep both sets in step when a panel's dependencies change.
   */
  public static final class MainEpisodesFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainEpisodesFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      EpisodesFragment episodesFragment = (EpisodesFragment) instance;
      Objects.requireNonNull(episodesFragment);
      return new MainEpisodesInjector(component, parentInjector, episodesFragment);
    }
  }

  public static final class MainQualityFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainQualityFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      // A wrong type or null is rejected before MainQualityInjector is constructed, exactly as in
      // PlayerQualityFactory.
      QualityFragment qualityFragment = (QualityFragment) instance;
      Objects.requireNonNull(qualityFragment);
      return new MainQualityInjector(component, parentInjector, qualityFragment);
    }
  }

  public static final class MainAudioTracksFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainAudioTracksFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      AudioTracksFragment audioTracksFragment = (AudioTracksFragment) instance;
      Objects.requireNonNull(audioTracksFragment);
      return new MainAudioTracksInjector(component, parentInjector, audioTracksFragment);
    }
  }

  public static final class MainSubtitlesFactory
      implements AndroidInjector.Factory {
    public final ObjectFactory component;
    public final MainActivitySubcomponent parentInjector;

    public MainSubtitlesFactory(ObjectFactory component, MainActivitySubcomponent parentInjector) {
      this.component = component;
      this.parentInjector = parentInjector;
    }

    @Override
    public AndroidInjector create(Object instance) {
      SubtitlesFragment subtitlesFragment = (SubtitlesFragment) instance;
      Objects.requireNonNull(subtitlesFragment);
      return new MainSubtitlesInjector(component, parentInjector, subtitlesFragment);
    }
  }
}
