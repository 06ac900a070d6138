/*
 * Holds the person page's rows, which by index are the person card (0), the role buttons (1) and
 * one role's films (2). Each starts as a placeholder row and is later replaced. showRoles fills
 * the buttons and loads the first role's films, and a button click restores the films placeholder
 * and loads that role's films. checkSubscription feeds priceHidden on the film card presenter, and
 * onCleared disposes every request.
 */
package people

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.collection.CollectionRowPresenter
import app.collection.CollectionsRow
import app.presenter.GeneralBannerPlaceholderPresenter
import app.presenter.NewPlaceholderPresenter
import app.tv.presenters.NewFilmPresenter
import app.login.ErrorCallback
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.network.backmodels.base.People
import innova.films.android.tv.network.backmodels.base.Person
import innova.films.android.tv.utils.Settings
import innova.films.android.tv.utils.amplitude.properties.OpenSerialProperties
import io.reactivex.disposables.CompositeDisposable as a_2
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector

class HumanInfoViewModel(
  val api: Api,
  amplitudeStats: Analytics
) : ViewModel() {

  val disposables = a_2()
  var selectedPeople: People? = null

  val subscribedState = MutableLiveData<Boolean>()
  val subscribedLiveData: LiveData<Boolean> = subscribedState

  val placeholderConfig = CollectionRowPresenter(29)
  val rowsAdapter = ArrayObjectAdapter(placeholderConfig)

  val sourceProperties = NewFilmPresenter(OpenSerialProperties.OpenSerialFromProperty.MAIN_NEW)
  val humanAdapter = ArrayObjectAdapter(HumanInfoPresenter())
  /**
   * Lazy, so the adapter is built on first access in showRoles; the click callback reads
   * rolesAdapter again at click time.
   */
  val rolesAdapter: ArrayObjectAdapter by lazy {
    ArrayObjectAdapter(ClassPresenterSelector().apply {
    addClassPresenter(
      RoleItem::class.java,
      RoleButtonPresenter { role ->
        rolesAdapter.notifyArrayItemRangeChanged(0, rolesAdapter.size())
        if (rowsAdapter.size()>1) {
          // Removes the rows from index 2 on, since removeItems stops at the list's end; with the
          // usual three rows that is just the films row, and the placeholder stands in until
          // loadFilms answers.
          rowsAdapter.removeItems(2, rowsAdapter.size() - 1)
          rowsAdapter.add(2, filmsPlaceholderRow)
          loadFilms(role.first)
        }
      })
  }) }
  val filmsPlaceholderRow =
    CollectionsRow(
      0L,
      null,
      ArrayObjectAdapter(NewPlaceholderPresenter()).apply {
        // Five Unit items make five placeholder cards.
        addAll(0, (0 until 5).map { })
      }
    )
  val rolesPlaceholderRow =
    CollectionsRow(
      0L,
      null,
      ArrayObjectAdapter(RolePlaceholderPresenter()).apply {
        addAll(0, (0 until 5).map { })
      }
    )

  init {
    checkSubscription {
      if (subscribedLiveData.value != null) {
        sourceProperties.priceHidden = subscribedLiveData.value!!
        rowsAdapter.notifyArrayItemRangeChanged(0, rowsAdapter.size())
      }
    }
    // Kotlin runs initializers in declaration order, so both placeholder rows above already exist
    // here; size() is 0 at this point, so the banner placeholder becomes row 0.
    rowsAdapter.add(
      rowsAdapter.size(),
      CollectionsRow(
        0L, null, ArrayObjectAdapter(GeneralBannerPlaceholderPresenter()).apply {
          addAll(0, (0 until 1).map { })
        }
      )
    )
    rowsAdapter.add(1, rolesPlaceholderRow)
    rowsAdapter.add(2, filmsPlaceholderRow)
    placeholderConfig.setRecycledPoolSize(sourceProperties, 100)
  }

  override fun onCleared() {
    disposables.dispose()
  }

  fun checkSubscription(onLoaded: () -> Unit) {
    val disposable =
      Api.request(api.userSubscription())
      .subscribe(
        // Success and error handlers of the subscription request
        { response ->
          subscribedState.value = response.body()?.isActive ?: false
          onLoaded()
        },
        {
          subscribedState.value = false
          onLoaded()
        },
      )
    disposables.add(disposable)
  }

  fun loadFilms(role: String) {
    // Asks for one page of up to 200 films; with no person selected the id sent is 0, and
    // "unlisted" is added only outside the legal app.
    val disposable = Api.request(
      api.mobileFilms(
        hashMapOf<String, Any>(
          "page" to 1,
          "page_size" to 200,
          "person" to (selectedPeople?.id ?: 0),
          "person_role" to role,
          "legal" to Settings.isLegalApp
        ).apply { if (!Settings.isLegalApp) put("unlisted", false) }
      )
    ).subscribe(
      { showFilms(it.results) },
      ErrorCallback.onFilmsError
    )
    disposables.add(disposable)
  }

  /**
   * Row 1 gets one button per role of the person, with its film count; row 2 then loads the films
   * of the first role.
   */
  fun showRoles(person: Person) {
    // Ascending by count, so with actor 12 and director 3 the director button comes first and its
    // films load first; no button starts checked.
    val roles = person.participantsCount.map { RoleItem(it.toPair()) }.sortedWith(PositionComparator<RoleItem>())
    rolesAdapter.setItems(roles, null)
    rowsAdapter.replace(1, CollectionsRow(0L, null, rolesAdapter))
    roles.firstOrNull()?.let { loadFilms(it.pair.first) }
  }

  /**
   * The films of the chosen role take the place of row 2, which holds the placeholder until then.
   */
  fun showFilms(films: List<FilmsAllV21Serializer>) {
    // Each call builds a new row with the film card presenter; an empty list leaves an empty row.
    rowsAdapter.replace(2, CollectionsRow(0L, null, ArrayObjectAdapter(sourceProperties).apply { addAll(0, films) }))
  }

}
