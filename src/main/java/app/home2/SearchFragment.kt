/*
 * Hosts the leanback search screen and acts as its own result provider, so leanback reads the
 * results adapter and the query events from it. Every search is delegated to SearchViewModel.
 * Injection must run before the view model is fetched, because the lookup reads the injected
 * factory.
 */
package app.home2

import android.os.Bundle
import androidx.leanback.app.SearchSupportFragment
import androidx.leanback.widget.ObjectAdapter
import androidx.lifecycle.ViewModelProvider
import app.download.ApkRepository
import dagger.android.support.AndroidSupportInjection
import innova.films.android.tv.ui.activity.UpdateNeededActivity
import javax.inject.Inject

/** The search screen of the side menu: a submitted query shows the found films in one row. */
class SearchFragment : SearchSupportFragment(), SearchSupportFragment.SearchResultProvider {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var updateHelper: ApkRepository

    lateinit var viewModel: SearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so that viewModelFactory is set when the line after next
        // uses it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[SearchViewModel::class.java]
        setSearchResultProvider(this)
    }

    override fun onResume() {
        super.onResume()
        // Every resume checks for updates; UpdateNeededActivity starts only while the fragment
        // still has a context.
        updateHelper.loadApks {
            context?.let { c -> UpdateNeededActivity.start(c, it) }
        }
    }

    /**
     * Leanback keeps this one adapter; searches change its contents, not the instance.
     */
    override fun getResultsAdapter(): ObjectAdapter = viewModel.resultAdapter

    /**
     * Typing alone triggers no search; only a submitted query does.
     */
    override fun onQueryTextChange(newQuery: String): Boolean = false

    override fun onQueryTextSubmit(query: String): Boolean {
        viewModel.search(query)
        return true
    }
}
