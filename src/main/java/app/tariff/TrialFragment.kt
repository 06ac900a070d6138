/*
 * Shows a limitation screen with one clickable layout whose text and action depend on the boolean
 * "country" argument. When it is true, the screen explains the country restriction and a click
 * closes the activity; otherwise it offers a tariff and a click calls onBuyClick.
 */
package app.tariff

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import adapters.CachedViewFragment
import innova.films.android.tv.R

class TrialFragment (val onBuyClick : () -> Unit) : CachedViewFragment(R.layout.fragment_trial) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isBadCountry = arguments?.getBoolean("country")
        // Focus goes to the clickable layout so a remote can press it straight away.
        requireView().findViewById<ConstraintLayout>(R.id.resultLayout).requestFocus()
        // A missing argument or a missing arguments bundle counts as false and takes the buy
        // branch.
        if (isBadCountry == true) {
            requireView().findViewById<TextView>(R.id.textView13).text = context?.getString(R.string.bad_country_buy)
            requireView().findViewById<AppCompatButton>(R.id.btnTariff).text = context?.getString(R.string.close)
            requireView().findViewById<ConstraintLayout>(R.id.resultLayout).setOnClickListener { requireActivity().finish() }
        } else {
            requireView().findViewById<TextView>(R.id.textView13).text = context?.getString(R.string.limitation_by_tariff)
            requireView().findViewById<AppCompatButton>(R.id.btnTariff).text = context?.getString(R.string.buy_tariff)
            requireView().findViewById<ConstraintLayout>(R.id.resultLayout).setOnClickListener { onBuyClick() }
        }
    }
}
