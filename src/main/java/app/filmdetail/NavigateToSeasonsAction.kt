package app.filmdetail

import androidx.core.os.bundleOf
import app.payment.PayFromBonusesFragment
import innova.films.android.tv.ui.activity.SerialActivity
import navigation.FragmentNav

// Opens PayFromBonusesFragment, or the country limitation if the first series is unavailable
internal class NavigateToSeasonsAction(
    private val fragment: SerialFragment
) : () -> Unit {
    override fun invoke() {
        // Remembers the focused view before leaving, so it can be restored on return.
        fragment.lastFocusedView = fragment.requireActivity().currentFocus
        fragment.viewModel.filmDetail.value?.let { data ->
            val availableCountry =
                data.list?.firstOrNull()?.series?.firstOrNull()?.isAvailableCountry ?: false
            if (!availableCountry) {

                (fragment.requireActivity() as SerialActivity).startCountryLimitation()

            } else {
                val activity = fragment.requireActivity()
                val payFragment = PayFromBonusesFragment()
                // availableCountry is always true in this branch.
                payFragment.arguments = bundleOf(
                    "filmName" to data.name,
                    "filmSlug" to data.slug,
                    "isAvailableInCurrentCountry" to availableCountry
                )
                FragmentNav.addFragment(activity, payFragment)
            }
        }
    }
}
