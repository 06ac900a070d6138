/*
 * Shows a screen for buying a film with bonuses. It copies the film slug, name and country flag
 * from the arguments into a view model that survives view recreation. Pressing Buy switches to a
 * waiting state and sends one purchase request. Its outcome goes to ShowBuySuccessAction,
 * ShowBuyFormAction or ShowBuyErrorAction, which redraw the same views of this layout. The pending
 * request is held in the view model's disposables, and the screen is left through
 * finishWithResult.
 */
package app.payment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.download.CustomTypefaceSpan
import innova.films.android.tv.R
import javax.inject.Inject
import androidx.core.content.res.ResourcesCompat as f_2
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.NetworkErrorThrowable
import innova.films.android.tv.network.backmodels.base.BuyByBonusBody
import utils.ViewUtils

class PayFromBonusesFragment : Fragment(R.layout.payment_from_bonuses_fragment) {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Built on first access from the injected factory, so factory must already be set by then.
     * onViewCreated is the first place that reads it.
     */
    val viewModel by lazy {
        ViewModelProvider(this, factory)[PayFromBonusesViewModel::class.java]
    }


    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)

        // With no arguments at all the fields keep their defaults, so availableInCountry stays
        // true. With arguments that lack the key, getBoolean gives false and the country error is
        // shown.
        arguments?.let {
            viewModel.filmSlug = it.getString("filmSlug")
            viewModel.filmName = it.getString("filmName")
            viewModel.availableInCountry = it.getBoolean("isAvailableInCurrentCountry")
        }
        if (!viewModel.availableInCountry) {
            requireView().findViewById<TextView>(R.id.errorText).text =
                getString(R.string.bad_country)
            requireView().findViewById<TextView>(R.id.errorText).visibility = View.VISIBLE

        }
        context?.let { context ->
            f_2.getFont(context, R.font.montserrat_bold)?.let { customTypeface ->
                val spannable = SpannableString(
                    context.getString(
                        R.string.bonuses_buy_film_text,
                        viewModel.filmName
                    )
                )
                // Bold runs from offset 26 to the end of the formatted text, so that text must be
                // at least 26 characters long or setSpan throws.
                spannable.setSpan(
                    CustomTypefaceSpan("", customTypeface),
                    26,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                requireView().findViewById<TextView>(R.id.bonusesText).text = spannable
            }
        }
        // Close leaves without a result, Buy starts the purchase. ShowBuySuccessAction later
        // makes both leave with the result.
        requireView().findViewById<AppCompatButton>(R.id.btnClose)
            .setOnClickListener { finishWithResult(false) }
        requireView().findViewById<AppCompatButton>(R.id.btnBuy)
            .setOnClickListener {
                // Disabling Buy and swapping the form for the wait layout keeps a second request
                // from being sent while one is pending. Only the three action classes undo this.
                requireView().findViewById<AppCompatButton>(R.id.btnBuy).isEnabled = false
                requireView().findViewById<ConstraintLayout>(R.id.waitLayout).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.buyByBonusLayout).visibility = View.GONE
                // With a null slug no request is sent, and the screen stays in its waiting state
                // with the buy button disabled.
                val slug = viewModel.filmSlug
                if (slug != null) {
                    val disposable = Api.request(viewModel.api.buyFilmByBonus(slug, "purchase", BuyByBonusBody(true)))
                        .subscribe(
                            { ShowBuySuccessAction(this).invoke() },
                            { error ->
                                // Only a network error with code 400 goes back to the form; every
                                // other error shows its message.
                                if (error is NetworkErrorThrowable && error.code == 400) {
                                    ShowBuyFormAction(this).invoke()
                                } else {
                                    ShowBuyErrorAction(this).invoke(error.message)
                                }
                            }
                        )
                    // Held here so that PayFromBonusesViewModel.onCleared disposes the request if
                    // it is still running when the view model is cleared.
                    viewModel.disposables.add(disposable)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and therefore before onViewCreated, where the lazy
        // viewModel first reads factory.
        ViewUtils.inject(this)
        super.onCreate(savedInstanceState)
    }



    /**
     * Only on success is "buy_or_rent_success" with value 1 set as the fragment result. Both
     * outcomes then go back through the activity.
     */
    fun finishWithResult(isSuccess: Boolean) {
        if (isSuccess) {
            parentFragmentManager.setFragmentResult(
                "buy_or_rent_success",
                Bundle().apply {
                    putInt("value", 1)
                }
            )
        }

        activity?.onBackPressed()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
