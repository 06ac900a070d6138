/*
 * Shows payment tariffs on a TV screen together with the details of the selected one. On view
 * creation it registers a fragment-result listener, asks TariffsViewModel to load tariffs and
 * wires two RecyclerViews. The arrival of tariffsLiveData fills the list and preselects the first
 * tariff; selectedTariff, set there or by clicking an item, fills the name, descriptions, prices
 * and option list. Focus moves between the tariff list and the subscription button.
 */
package app.tariff

import adapters.CachedViewFragment
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.filter.ClickHandler
import com.facebook.shimmer.ShimmerFrameLayout
import dagger.android.support.AndroidSupportInjection
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.ui.activity.TariffsActivity
import javax.inject.Inject

class TariffsFragment : CachedViewFragment(R.layout.fragment_tariffs) {

    @Inject
    lateinit var api: Api

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Created on first access, which happens in onViewCreated, after injection has set factory.
     */
    val viewModel by lazy {
        ViewModelProvider(this, factory)[TariffsViewModel::class.java]
    }

    /**
     * A click only writes the selection; the selectedTariff observer then updates the detail
     * views.
     */
    private val tariffsAdapter = TariffAdapter { tariff ->
        viewModel.selectedTariff.value = tariff
    }

    private val descriptionAdapter = TariffDescriptionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so api and factory are set before anything reads them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On each visibility change, focus returns to the tariff item the adapter last recorded as
        // focused.
        tariffsAdapter.focusedView?.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A "value" key reloads tariffs when the fragment has a slug argument; a "tariff" key
        // closes the host with RESULT_OK, which requires the host to be a TariffsActivity or the
        // cast throws.
        parentFragmentManager.setFragmentResultListener("buy_or_rent_success", this) { _, bundle ->
            if (bundle.containsKey("value") && arguments?.getString("slug") != null)
                viewModel.loadTariffs()
            if (bundle.containsKey("tariff")) {
                (requireActivity() as TariffsActivity).apply {
                    setResult(Activity.RESULT_OK, Intent().putExtra("result_action", "result_tariff"))
                    finish()
                }
            }
        }

        // Tariffs are requested on every view creation, not only the first.
        viewModel.loadTariffs()
        initView()
    }

    private fun initView() {
        with(requireView().findViewById<RecyclerView>(R.id.rvTariffs)) {
            adapter = tariffsAdapter
            val differ = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
            ContextCompat.getDrawable(context, R.drawable.item_tariff_divider)?.let {
                differ.setDrawable(it)
            }
            addItemDecoration(differ)
            // The tariff list takes the initial focus.
            requestFocus()
        }
        requireView().findViewById<AppCompatButton>(R.id.btnGetSub).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> tariffsAdapter.hasFocus = !hasFocus }
        with(requireView().findViewById<RecyclerView>(R.id.rvDescription)) {
            adapter = descriptionAdapter
            // Not focusable so D-pad navigation skips the description list.
            isFocusable = false
            val differ = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(context, R.drawable.item_tariff_divider)?.let {
                differ.setDrawable(it)
            }
            addItemDecoration(differ)
        }
        requireView().findViewById<AppCompatButton>(R.id.btnGetSub).setOnClickListener(ClickHandler(this, 8))
        viewModel.tariffsLiveData.observe(viewLifecycleOwner) {
            tariffsAdapter.submitList(it)
            // A non-empty list preselects the tariff at DEFAULT_INDEX; an empty list, as posted on
            // load failure, still stops and hides the shimmer.
            if (tariffsAdapter.itemCount > 0)
                if (it.isNotEmpty())
                    viewModel.selectedTariff.value = it[DEFAULT_INDEX]
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerView).stopShimmer()
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerView).visibility = View.GONE
        }
        viewModel.selectedTariff.observe(viewLifecycleOwner) { tariff ->
            if (viewModel.tariffsLiveData.value != null) {
                requireView().findViewById<TextView>(R.id.tariffName).text = tariff.title
                requireView().findViewById<TextView>(R.id.tariffDescriptionShort).text =
                    tariff.mobileDescription.description
                requireView().findViewById<TextView>(R.id.tariffDescriptionTitle).text =
                    context?.getString(R.string.tariff_text_title)
                // The price is divided by 100 before formatting, e.g. a discountedPrice of 29900
                // is shown as 299.
                requireView().findViewById<TextView>(R.id.fullPrice).text = context?.getString(
                    R.string.full_price,
                    tariff.discountedPrice / 100
                )
                requireView().findViewById<TextView>(R.id.subPrice).text = context?.getString(
                    R.string.full_price,
                    tariff.discountedPrice / 100
                )
                descriptionAdapter.submitList(tariff.mobileDescription.options)
                // The price block appears only once a tariff has been rendered.
                requireView().findViewById<LinearLayout>(R.id.priceLayout)
                    .setVisibility(View.VISIBLE)
            }
        }
    }
}
