/*
 * Shows one film collection as Leanback rows, identified by a slug passed in the arguments.
 * onCreate injects dependencies, builds the view model, starts three data loads that all report
 * into the same view model, and installs the callbacks used to open another collection or a
 * description. onResume refreshes the subscription state, tracks the opening and checks whether an
 * app update is required.
 */
package app.collection

import android.os.Bundle
import android.view.View
import androidx.leanback.app.RowsSupportFragment as h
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

class CollectionFragment : h() {

	@Inject
	lateinit var factory: ViewModelProvider.Factory

	lateinit var viewModel: HomePageViewModel
	@Inject
	lateinit var checkUpdateHelper: ApkRepository

	override fun onCreate(savedInstanceState: Bundle?) {
		// Must run before the ViewModelProvider call below, which reads the injected factory.
		inject(this)
		super.onCreate(savedInstanceState)
		viewModel = ViewModelProvider(this, factory)[HomePageViewModel::class.java]

    // The slug has to be set before the requests below, since they read model.slug.
    arguments?.getString("slug")?.let { slug ->
      viewModel.slug = slug
    }

		// Requests the collection data and the cached collections.
		val model = viewModel
		// Three independent loads, each given its own CollectionUpdateConsumer with a different
		// second argument. Errors are only printed.
		Api.request(model.api.filmsCollectionSlug(model.slug, 1, 1))
			.subscribe(CollectionUpdateConsumer(model, 0), { error -> error.printStackTrace() })
		Api.request(model.api.filmsCollectionSlug(model.slug, model.page, 100))
			.subscribe(CollectionUpdateConsumer(model, 1), { error -> error.printStackTrace() })
		getCollectionsCached(model.api)
			.subscribe(CollectionUpdateConsumer(model, 2), { error -> error.printStackTrace() })

    // Replaces the current screen with a new CollectionFragment whose slug and collection_id are
    // read back in its onCreate and onResume.
    viewModel.openCollection = { collection ->
      (requireActivity() as MainActivity).setCurrentFragment(CollectionFragment().apply {
        arguments = bundleOf(
          "slug" to collection.slug,
          "collection_id" to collection.id
        )
      })
    }
    // Stacks a DescriptionFragment over the current screen with the text wrapped in a DataWrapper.
    viewModel.openDescription = { description ->
      FragmentNav.addFragment(requireActivity(), DescriptionFragment().apply {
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
    // Runs on every resume, so the subscription state is refreshed each time the screen returns.
    viewModel.loadSubscription()

    arguments?.getInt("collection_id") ?.let { id ->
      viewModel.amplitudeStats.trackEventWithProps(17, OpenSelectionProperties(id))
    }

    // Does nothing if the fragment has lost its context by the time the callback fires.
    checkUpdateHelper.loadApks {
      UpdateNeededActivity.start(context ?: return@loadApks, it)
    }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		this.view?.setBackgroundColor(resources.getColor(R.color.main_black))
		super.onViewCreated(view, savedInstanceState)
	}
}
