/*
 * Shows collections in a three-column grid and opens a chosen one by replacing the current
 * fragment with a CollectionFragment that carries its slug and id. onCreate builds the view model
 * through the factory and sets its openCollection callback. onViewCreated binds the grid to the
 * view model's bridge adapter, requests cached collections and watches loading. Each resume logs
 * an analytics event and checks for an app update.
 */
package app.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import adapters.ViewCacheHolder as CachedViewHost
import app.download.ApkRepository
import app.user.ViewCallback
import app.home.EmptyGeneralPageFragment
import extensions.inject
import extensions.observe
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.FilmsCollection
import innova.films.android.tv.network.cached.getCollectionsCached
import innova.films.android.tv.ui.activity.MainActivity
import innova.films.android.tv.ui.activity.UpdateNeededActivity
import kotlinx.android.synthetic.main.fragment_collections.*
import navigation.navigate as navigateTo

class CollectionsFragment : Fragment(), CachedViewHost {

    lateinit var viewModel: CollectionsViewModel

    lateinit var factory: ViewModelProvider.Factory

    lateinit var checkUpdateHelper: ApkRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // factory is read two lines down; as a lateinit property it must be assigned by then or
        // the read throws.
        inject()
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory)[CollectionsViewModel::class.java]
        viewModel.openCollection = { c: FilmsCollection ->
            val activity = requireActivity() as MainActivity
            val ensmblFrgmnt: Fragment = CollectionFragment()
            ensmblFrgmnt.arguments = bundleOf(
                "slug" to c.slug,
                "collection_id" to c.id
            )
            activity.setCurrentFragment(ensmblFrgmnt)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_collections, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.amplitudeStats.trackEvent(13)
        // context?.let drops the update screen if the fragment is detached when the callback
        // fires.
        checkUpdateHelper.loadApks {
            context?.let { lCtx ->
                UpdateNeededActivity.start(lCtx, it)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectionsGv.setNumColumns(3)
        // Until the adapter swap below, the grid shows the fifteen placeholder cards the view
        // model wraps at creation.
        collectionsGv.adapter = viewModel.collectionsAdapter
        getCollectionsCached(viewModel.api).subscribe(ViewCallback(viewModel, 4), { error -> error.printStackTrace() })
        viewModel.collectionsAdapter.setAdapter(viewModel.firstCollectionsAdapter)
        viewLifecycleOwner.observe(viewModel.loading) {
            it?.let {
                // Only true navigates away; false and null leave the grid in place.
                if (it) {
                    requireActivity().navigateTo(EmptyGeneralPageFragment.newInstance())
                }
            }
        }
    }


}
