/*
 * Shows a row of star buttons that rates a film from a remote control, with the star count read
 * from the "rating" argument and the film id from "film". When a star gains or loses focus it
 * scales up or down, and every star up to the focused one is checked. A click sends the chosen
 * rating through the view model's api, and the view model's callbacks handle the reply. Once the
 * view model emits a rating, the fragment sets the "rating" fragment result and goes back.
 */
package rating

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import extensions.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.Rating
import innova.films.android.tv.ui.custom.CheckableImageButton
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kotlinx.android.synthetic.main.fragment_rating.*

class RatingFragment : Fragment(R.layout.fragment_rating), View.OnFocusChangeListener,
    View.OnClickListener {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    // Lazy, so the factory injected in onCreate is set before first use.
    private val viewModel by lazy { ViewModelProvider(this, factory)[RatingViewModel::class.java] }


    override fun onFocusChange(view: View?, hasFocus: Boolean) {

        if (hasFocus) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.star_scale_in)
            view?.startAnimation(animation)
            // Keeps the star at its end scale once the animation finishes.
            animation.fillAfter = true
        } else {
            val animation = AnimationUtils.loadAnimation(context, R.anim.star_scale_out)
            view?.startAnimation(animation)
            animation.fillAfter = true
        }
        // Requires at least ten CheckableImageButton children. Focusing index 3 checks indices 0
        // to 3 and shows "4 / 10". A view that isn't a child gives -1, so no star is checked and
        // the text reads "0 / 10".
        val indexOfView = stars.indexOfChild(view)
        (0..9).forEach {
            (stars.getChildAt(it) as CheckableImageButton).isChecked =
                it <= indexOfView
        }
        tvRating.text = "${indexOfView + 1} / 10"


    }

    override fun onClick(view: View?) {
        // Without arguments a click does nothing.
        arguments?.let { args ->
            val film = args.getInt("film")
            val ratingViewModel = viewModel
            // Child index is zero-based, so the first star sends rating 1.
            val rating = stars.indexOfChild(view) + 1
            // Drop a pending request before sending the new rating
            ratingViewModel.disposable?.dispose()
            // The subscription is kept on the view model so the next click can dispose it.
            ratingViewModel.disposable = Api.request(ratingViewModel.api.userFilmRating(Rating(film, rating)))
                .subscribe(ratingViewModel::onSuccess, ratingViewModel::onError)
        }
    }


    // Sent back to the caller inside the fragment result bundle.
    @Parcelize
    data class RatingData(val rating: Int, val updated_rating: String?): Parcelable

    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main_black))

        // The fallback of 1 applies only when arguments is null. A bundle without "rating" gives
        // 0, which matches no star.
        val currentRating = arguments?.getInt("rating") ?: 1

        // Hook up every star and focus the one matching the current rating
        with(stars) {
            (0 until this@with.childCount).forEach { position ->
                (getChildAt(position) ?: throw IndexOutOfBoundsException()).apply {
                    onFocusChangeListener = this@RatingFragment
                    setOnClickListener(this@RatingFragment)
                    // A rating of 5 focuses index 4, and onFocusChange then checks the first five
                    // stars.
                    if (stars.indexOfChild(this) == currentRating -1)
                        this.requestFocus()
                }

            }
        }
        // Each emitted rating hands the result to the parent and closes this screen.
        viewModel.rating.observe(viewLifecycleOwner) { ratingData ->
            parentFragmentManager.setFragmentResult("rating", bundleOf("ratingValue" to ratingData))
            requireActivity().onBackPressed()
        }
    }
}
