package app.collection

import android.os.Bundle
import android.view.View
import android.os.Build
import android.text.Html
import androidx.leanback.app.RowsSupportFragment as h
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.lifecycle.ViewModelProvider
import androidx.core.os.bundleOf
import app.collection2.DescriptionFragment
import app.data.DataWrapper
import app.download.ApkRepository
import navigation.FragmentNav
import utils.ViewUtils.inject
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.cached.getCollectionsCached
import innova.films.android.tv.ui.activity.MainActivity
import innova.films.android.tv.ui.activity.UpdateNeededActivity
import innova.films.android.tv.utils.amplitude.properties.OpenSelectionProperties
import javax.inject.Inject

/**
 * Shows the rows of one collection, chosen by the slug argument. Opening a nested collection
 * pushes a new instance.
 */
class CollectionFragment : h() {

	@Inject
	lateinit var factory: ViewModelProvider.Factory

	lateinit var viewModel: HomePageViewModel
	@Inject
	lateinit var checkUpdateHelper: ApkRepository

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs first so factory is set before the view model is built below.
		inject(this)
		super.onCreate(savedInstanceState)
		viewModel = ViewModelProvider(this, factory)[HomePageViewModel::class.java]

    // With no slug argument, the view model keeps its current slug.
    arguments?.getString("slug")?.let { slug ->
      viewModel.slug = slug
    }

		// Requests the collection data and the cached collections.
		val model = viewModel
		// One handler per request: the collection's banner, its films in rows of five, and the
		// other collections.
		Api.request(model.api.filmsCollectionSlug(model.slug, 1, 1))
			.subscribe({ collection ->
				model.isSubscription = collection.isFavorite
				val description = collection.description
				// Older versions only have the single-argument overload.
				val spanned = if (description == null) null
					else if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(description, 63)
					else Html.fromHtml(description)
				// When description is null, the banner text becomes the string "null".
				model.descriptionRowAdapter.add(
					model.descriptionRowAdapter.size(),
					CollectionBannerData(collection.label, spanned.toString(), collection.poster, collection.isFavorite)
				)
				model.rows.replace(0, CollectionsRow(0L, null, model.descriptionRowAdapter))
				model.rows.notifyArrayItemRangeChanged(0, model.rows.size())
			}, { error -> error.printStackTrace() })
		Api.request(model.api.filmsCollectionSlug(model.slug, model.page, 100))
			.subscribe({ collection ->
				// Counted even when the collection has no torrent list.
				model.loadStep++
				// Only the first chunk gets a header with the series count.
				collection.torrent?.chunked(5)?.forEachIndexed { index, chunk ->
					val count = collection.torrentCount
					val header = if (index == 0 && count != null) {
						// Russian plural: 21 "сериал", 23 "сериала", 5 and 112 "сериалов".
						val lastTwoDigits = count % 100
						val word = if (lastTwoDigits in 11..19) "сериалов"
							else if (lastTwoDigits % 10 == 1) "сериал"
							else if (lastTwoDigits % 10 in 2..4) "сериала"
							else "сериалов"
						HeaderItem(-1L, "$count $word")
					} else null
					// Each chunk gets its own adapter and its own row.
					val rowAdapter = ArrayObjectAdapter(model.viewPropertiesSerialProperties)
					rowAdapter.addAll(0, chunk)
					model.rows.add(model.rows.size() - 1, CollectionsRow(header, rowAdapter))
				}
				// The placeholder row goes also when the collection has no films.
				model.rows.remove(model.collectionsRow)
				model.rows.notifyArrayItemRangeChanged(0, model.rows.size())
			}, { error -> error.printStackTrace() })
		getCollectionsCached(model.api)
			.subscribe({ collections ->
				// Every collection but the one shown goes to the collections row at position 2.
				val current = collections.firstOrNull { it.slug == model.slug }
				val remaining = collections.toMutableList()
				remaining.remove(current)
				model.collectionsRowAdapter.addAll(model.collectionsRowAdapter.size(), remaining)
				model.rows.replace(2, CollectionsRow(2L, HeaderItem(-1L, "Подборки"), model.collectionsRowAdapter))
				model.rows.notifyArrayItemRangeChanged(0, model.rows.size())
			}, { error -> error.printStackTrace() })

    // The slug and collection_id arguments are read back by the new fragment in onCreate and
    // onResume.
    viewModel.openCollection = { collection ->
      (requireActivity() as MainActivity).setCurrentFragment(CollectionFragment().apply {
        arguments = bundleOf(
          "slug" to collection.slug,
          "collection_id" to collection.id
        )
      })
    }
    viewModel.openDescription = { description ->
      FragmentNav.addFragment(requireActivity(), DescriptionFragment().apply {
        // The description is wrapped in DataWrapper under the key "data".
        arguments = bundleOf("data" to DataWrapper(description))
      })
    }

		// Shows the view model's rows.
		adapter = viewModel.rows
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()
    // This runs on every resume, not only the first.
    viewModel.loadSubscription()

    // getInt returns 0 when collection_id is absent, so the event is sent with id 0 whenever
    // arguments exist.
    arguments?.getInt("collection_id") ?.let { id ->
      viewModel.amplitudeStats.trackEventWithProps(17, OpenSelectionProperties(id))
    }

    checkUpdateHelper.loadApks {
      // If the fragment has no context when the callback runs, nothing is started.
      UpdateNeededActivity.start(context ?: return@loadApks, it)
    }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		this.view?.setBackgroundColor(resources.getColor(R.color.main_black))
		super.onViewCreated(view, savedInstanceState)
	}
}
