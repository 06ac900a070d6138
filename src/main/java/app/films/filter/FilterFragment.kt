/*
 * Hosts a leanback row list whose first row is a filter panel with buttons for genres, years,
 * countries, sort order and novelty period, with content rows below it. Each button opens a picker
 * activity under its own request code. onActivityResult maps the returned labels back onto the
 * view model's current filter, ordering or noveltyDays, then runs refreshRows, loadNextPage and
 * updateButtons in that order. A reset or a kind change runs the same three steps. The panel
 * callbacks read viewModel, which is only set in onCreate. LiveData handlers are attached to the
 * view lifecycle in onViewCreated.
 */
package app.films.filter

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.leanback.app.RowsSupportFragment as h
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.lifecycle.ViewModelProvider
import app.collection.CollectionRowPresenter
import app.collection.CollectionsRow
import app.download.ApkRepository
import app.download.OnKeyDownListener
import app.filter.FilterItemPresenter
import app.filter.ItemFilterVariantData
import app.presenter.NewPlaceholderPresenter
import app.tv.presenters.NewFilmPresenter
import androidx.core.content.ContextCompat as ThemeColors
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.Apks
import innova.films.android.tv.network.backmodels.base.CountryFilms
import innova.films.android.tv.network.backmodels.base.GenresFilms
import innova.films.android.tv.ui.activity.FilterActivity
import innova.films.android.tv.ui.activity.MainActivity
import innova.films.android.tv.ui.activity.SortActivity
import innova.films.android.tv.ui.activity.UpdateNeededActivity
import innova.films.android.tv.ui.fragment.navigation.NavigationOpenableFragment
import innova.films.android.tv.utils.amplitude.properties.OpenNewProperties
import innova.films.android.tv.utils.amplitude.properties.OpenSerialProperties
import javax.inject.Inject
import listeners.ItemEventListener
import utils.ViewUtils

class FilterFragment : h(), OnKeyDownListener {
	val viewCache = mutableMapOf<Int, View>()

	/**
	 * Row 0 holds the filter panel, added in onCreate. Every later row is content and is replaced
	 * by refreshRows.
	 */
	val rows = ArrayObjectAdapter(CollectionRowPresenter(29))
	lateinit var filterPanel: FilterButtonsPresenter
	val serialAnalytics = NewFilmPresenter(OpenSerialProperties.OpenSerialFromProperty.FILTER)
	val optionsPresenter = FilterItemPresenter(1)
	/**
	 * Placeholder row that refreshRows appends while a page loads. Its adapter holds five Unit
	 * items, and the same instance is re-added on every refresh.
	 */
	val categoryRow = CollectionsRow(
		0L,
		null,
		ArrayObjectAdapter(NewPlaceholderPresenter()).apply {
			addAll(0, List(5) { Unit })
		},
	)

	@Inject lateinit var factory: ViewModelProvider.Factory
	@Inject lateinit var checkUpdateHelper: ApkRepository

	lateinit var viewModel: FilmsFilterViewModel

	init {
		// The panel is built before onCreate, so its callbacks must not fire until viewModel is
		// set. The genre and country pickers list the filter state's options sorted by name and
		// mark each one selected if currentFilter already contains it. If the state has no list
		// yet, the callback returns without opening a picker.
		filterPanel = FilterButtonsPresenter(
			onGenresClick = {
				val genres = viewModel.filterStateLive.value?.genres
				val genresList = genres?.sortedWith(GenreNameComparator())?.map { genre ->
					ItemFilterVariantData(genre.name, viewModel.currentFilter.genres!!.contains(genre))
				}
				val ds = ArrayList(genresList ?: return@FilterButtonsPresenter)

				val collectionId = requireContext()
				startActivityForResult(
					Intent(collectionId, FilterActivity::class.java)
						.putExtra("title", "Жанры")
						.putParcelableArrayListExtra("variants", ds),
					1,
				)
			},
			onYearsClick = {
				val yearRanges = viewModel.currentFilter.yearRanges!!
				val strings = mutableListOf<ItemFilterVariantData>()
				val yearTo = viewModel.filterStateLive.value?.yearTo!!
				val yearFrom = viewModel.filterStateLive.value?.yearFrom!!
				var endYear = yearTo + 5

				// Сначала пятилетние диапазоны от верхнего года вниз, затем отдельные годы.
				do {
					// Worked example with yearTo 2020 and yearFrom 2010: endYear starts at 2025.
					// The first pass adds 2015 - 2020 and the second adds 2010 - 2015. The loop
					// then stops because 2010 is not above 2010. Being a do-while, it adds at
					// least one range even when yearTo is not above yearFrom.
					endYear -= 5
					val startYear = endYear - 5
					// The visible label and the selection key differ: the range shows as "2015 -
					// 2020" but is looked up in yearRanges as "2015,2020".
					strings.add(ItemFilterVariantData(startYear.toString() + " - " + endYear, yearRanges.contains(startYear.toString() + "," + endYear)))
				} while (startYear > yearFrom)

				if (yearFrom <= yearTo) {
					// Single years follow all the ranges, from yearTo down to yearFrom inclusive,
					// so 2020 to 2010 adds eleven entries keyed by the bare year.
					var year = yearTo
					while (true) {
						strings.add(ItemFilterVariantData(year.toString(), yearRanges.contains(year.toString())))
						if (year == yearFrom) break
						year--
					}
				}

				FilterActivity.startForResult(this, "Год", 2, strings)
			},
			onCountriesClick = {
				val countries = viewModel.filterStateLive.value?.countryOriginal
				val countriesList = countries?.sortedWith(CountryNameComparator())?.map { country ->
					ItemFilterVariantData(country.name, viewModel.currentFilter.countryOriginal!!.contains(country))
				}
				val ds = ArrayList(countriesList ?: return@FilterButtonsPresenter)
				FilterActivity.startForResult(this, "Страны", 3, ds)
			},
			onResetClick = {
				viewModel.apply {
					// Сбрасываем на "Популярные" и "За всё время"
					ordering = "popularity"
					// Reset sets popularity ordering, no novelty limit and a fresh filter from
					// buildFilter(null). The category is cleared afterwards so the panel returns
					// to "all".
					noveltyDays = 0
					currentFilter = viewModel.buildFilter(null)
				}
				// Сбросить категорию в фильтре на "Все"
				filterPanel.selectedKind = "all"
				viewModel.currentFilter.category = null
				filterPanel.selectAll()
				refreshRows()
				viewModel.loadNextPage()
				updateButtons()
			},
			onSortClick = {
				SortActivity.start(
					this,
					"Сортировка",
					4,
					listOf(
						ItemFilterVariantData("По популярности", viewModel.ordering == "popularity"),
						ItemFilterVariantData("По алфавиту", viewModel.ordering == "name"),
						ItemFilterVariantData("По новизне", viewModel.ordering == "novelty"),
					),
				)
			},
			onDaysClick = {
				SortActivity.start(
					this,
					"Показать новинки",
					5,
					listOf(
						ItemFilterVariantData("Все", viewModel.noveltyDays == 0),
						ItemFilterVariantData("За день", viewModel.noveltyDays == 1),
						ItemFilterVariantData("За неделю", viewModel.noveltyDays == 7),
						ItemFilterVariantData("За месяц", viewModel.noveltyDays == 30),
					),
				)
			},
			onKindSelected = { kind ->
				filterPanel.selectedKind = kind.key
				if (kind === ContentKind.ALL) {
					// Режим «Все» — убираем категорию из фильтра.
					viewModel.currentFilter.category = null
				} else {
					// The kind's key becomes the filter category. selectedKind is set before the
					// reload so the panel shows the choice.
					viewModel.currentFilter.category = kind.key
				}
				refreshRows()
				viewModel.loadNextPage()
				updateButtons()
			},
			onLoadingChanged = { viewModel.loadingNextPage = it },
		)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Нет данных — ничего не делаем.
		if (data == null) return
		// Every request code, unknown ones included, ends in the refresh, reload and button update
		// below. Only a null Intent skips them.
		when (requestCode) {
			// Фильтр жанров.
			1 -> {
				// Returned names are matched back to genre objects from the current filter state.
				// Unmatched names are dropped, and a missing extra leaves an empty list, which
				// clears the genre filter.
				val selectedGenres = data.getStringArrayListExtra("variants")
				val genres = mutableListOf<GenresFilms>()
				selectedGenres?.forEach { variant ->
					viewModel.filterStateLive.value?.genres?.find { it.name == variant }?.also { genres.add(it) }
				}
				viewModel.currentFilter.genres = genres
			}

			// Фильтр по годам.
			2 -> {
				val selectedVariants = data.getStringArrayListExtra("variants")
				if (selectedVariants != null) {
					// Unlike genres and countries, a missing extra leaves the year ranges as they
					// were.
					viewModel.currentFilter.setYearRanges(selectedVariants)
				}
			}

			// Фильтр по странам.
			3 -> {
				val selectedCountries = data.getStringArrayListExtra("variants")
				val countries = mutableListOf<CountryFilms>()
				selectedCountries?.forEach { variant ->
					viewModel.filterStateLive.value?.countryOriginal?.find { it.name == variant }?.also { countries.add(it) }
				}
				viewModel.currentFilter.countryOriginal = countries
			}

			// Сортировка: сопоставляем выбранный вариант с ключом сортировки.
			4 -> {
				val sortVariant = data.getStringExtra("variant")
				// Any label besides the two explicit ones, including a missing extra, selects
				// novelty. It also records an open-new event for the current noveltyDays, so a
				// current value of 7 records DAYS.
				viewModel.ordering = when (sortVariant) {
					"По популярности" -> {
						viewModel.amplitudeStats.trackEvent(18)
						"popularity"
					}

					"По алфавиту" -> {
						viewModel.amplitudeStats.trackEvent(20)
						"name"
					}

					else -> {
						viewModel.amplitudeStats.trackOpenNew(
							when (viewModel.noveltyDays) {
								1 -> OpenNewProperties.OpenNewFromProperty.DAY
								7 -> OpenNewProperties.OpenNewFromProperty.DAYS
								30 -> OpenNewProperties.OpenNewFromProperty.MONTH
								else -> OpenNewProperties.OpenNewFromProperty.ALL
							},
						)
						"novelty"
					}
				}
			}

			// Лимит «новинки за N дней» учитывается только при сортировке по новизне, иначе сбрасывается в 0.
			5 -> {
				val noveltyVariant = data.getStringExtra("variant")
				Log.d("jojo", "Пришло $noveltyVariant")

				viewModel.noveltyDays = if (viewModel.ordering == "novelty") {
					when (noveltyVariant) {
						"За день" -> {
							viewModel.amplitudeStats.trackOpenNew(OpenNewProperties.OpenNewFromProperty.DAY)
							1
						}

						"За неделю" -> {
							viewModel.amplitudeStats.trackOpenNew(OpenNewProperties.OpenNewFromProperty.DAYS)
							7
						}

						"За месяц" -> {
							viewModel.amplitudeStats.trackOpenNew(OpenNewProperties.OpenNewFromProperty.MONTH)
							30
						}

						else -> {
							// This branch also catches "Все" and a missing extra, giving 0 with
							// the ALL event.
							viewModel.amplitudeStats.trackOpenNew(OpenNewProperties.OpenNewFromProperty.ALL)
							0
						}
					}
				} else {
					0
				}
			}
		}

		// Перестраиваем ленту: строка с фильтром остаётся на месте (она в Row[0]),
		// удаляем только строки контента и добавляем строку-заглушку.
		refreshRows()

		// Запускаем подгрузку новых данных.
		viewModel.loadNextPage()

		updateButtons()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate and the ViewModelProvider call because factory must
		// be set before the view model is created.
		ViewUtils.inject(this)
		super.onCreate(savedInstanceState)

		viewModel = ViewModelProvider(this, factory)[FilmsFilterViewModel::class.java]

		// The "genre" argument goes into searchQuery and "sort" overrides ordering, both before
		// any page is loaded.
		arguments?.let { args ->
			args.getString("genre")?.also { viewModel.searchQuery = it }
			args.getString("sort")?.also { viewModel.ordering = it }
		}

		rows.apply {
			// A single Unit item gives the filter panel one cell to bind.
			add(CollectionsRow(null, ArrayObjectAdapter(filterPanel).apply { add(Unit) }))
		}.also(::setAdapter)
	}


	override fun onDestroyView() {
		super.onDestroyView()
		// Drops cached views so none outlive the fragment's view.
		viewCache.clear()
	}

	override fun onKeyDown(keyCode: Int, event: KeyEvent?, view: View?): Boolean {
		// Back is consumed here only when the selected row is not the first. Otherwise it reaches the else branch
		// below, which also returns true.
		if (keyCode == KeyEvent.KEYCODE_BACK && selectedPosition != 0) {
			setSelectedPosition(0, true)
			return true
		}

		// DPAD_DOWN returns false only when the view model is initialized, no page is loading, the
		// host is MainActivity and its navigation panel is hidden. It returns true while the panel
		// is visible, and every other key returns true.
		return when (keyCode) {
			KeyEvent.KEYCODE_DPAD_DOWN -> {
				when {
					viewModel.initialized && !viewModel.loadingNextPage -> {
						val activity = activity
						if (activity != null && activity is MainActivity) {
							val navigation = (activity.supportFragmentManager.findFragmentById(R.id.navigation) as NavigationOpenableFragment).binding
							navigation.root.visibility == View.VISIBLE
						} else {
							false
						}
					}

					else -> true
				}
			}

			else -> true
		}
	}

	override fun onResume() {
		super.onResume()
		// Each time the subscription callback fires, all rows are rebound, the filter row
		// included.
		viewModel.observeSubscription {
			rows.notifyArrayItemRangeChanged(0, rows.size())
		}

		// The update screen starts only if the fragment still has a context when the APK list
		// arrives.
		checkUpdateHelper.loadApks { list: Apks ->
			context?.let { UpdateNeededActivity.start(it, list) }
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		getView()?.setBackgroundColor(ThemeColors.getColor(requireContext(), R.color.main_black))
		setOnItemViewSelectedListener(ItemEventListener(this, 29))
		val owner = viewLifecycleOwner

		// The observers are tied to viewLifecycleOwner, so they detach when the view is destroyed
		// rather than when the fragment is.
		ViewUtils.observe(owner, viewModel.hasFilms, GenreSelectionHandler(this))
		ViewUtils.observe(owner, viewModel.filmsStateLive, ContentLoadedHandler(owner, this))
		ViewUtils.observe(owner, viewModel.errorStateLive, EmptySerialsHandler(this))
		ViewUtils.observe(owner, this.viewModel.filterStateLive, FilterSelectedHandler(this))
		ViewUtils.observe(owner, viewModel.loadingStateLive, ToggleHandler(this))
	}

	/** Удаляет строки контента, оставляя row[0] (фильтр) на месте, и добавляет строку-заглушку. */
	fun refreshRows() {
		// The guard keeps row 0. With 4 rows, three are removed from index 1 and the placeholder
		// is appended, leaving 2 rows.
		if (rows.size() > 1) {
			rows.removeItems(1, rows.size() - 1)
		}
		rows.add(categoryRow)
	}

	fun updateButtons() {
		// currentFilter.genres and countryOriginal must be non-null here, since the !! throws
		// otherwise.
		filterPanel.onCountsChanged(
			viewModel.currentFilter.genres!!.size,
			viewModel.currentFilter.yearRangesCount(),
			viewModel.currentFilter.countryOriginal!!.size,
		)
		// These labels are the same strings the sort picker offers and onActivityResult matches.
		// Any ordering other than popularity or name shows as novelty.
		filterPanel.onSortChanged(
			when (viewModel.ordering) {
				"popularity" -> "По популярности"
				"name" -> "По алфавиту"
				else -> "По новизне"
			},
		)
		// The days button is visible only under novelty ordering, matching request 5, which forces
		// noveltyDays to 0 otherwise.
		filterPanel.onDaysVisibilityChanged(viewModel.ordering == "novelty")
		filterPanel.onDaysChanged(
			when (viewModel.noveltyDays) {
				1 -> "За день"
				7 -> "За неделю"
				30 -> "За месяц"
				else -> "Все"
			},
		)
	}
}
