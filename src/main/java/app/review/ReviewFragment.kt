package app.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions

import innova.films.android.tv.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_one_review.*

import review.ReviewFilter

import extensions.inject as injectDI

class ReviewFragment : Fragment() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    lateinit var viewModel: ReviewViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // factory must be injected before the ViewModelProvider below reads it.
        injectDI()
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory)[ReviewViewModel::class.java]

        // Without arguments the view model keeps its defaults: currentId 0, filmId null, DEFAULT
        // filter.
        arguments?.let {
            viewModel.currentId = it.getInt("current_id")
            viewModel.filmId = it.getInt("film_id")
            // The filter arrives as an ordinal. A missing key reads as 0, so it maps to the first
            // ReviewFilter value.
            viewModel.filter = ReviewFilter.values()[it.getInt("filter")]
        }
        // Both callbacks must be assigned before loadFeedbacks, because the lateinit properties
        // are read when the response arrives.
        viewModel.displayReview = {
            shimmerView.visibility = View.GONE
            shimmerView.e()
            shimmerView.a()

            textView3.text = it.title
            nameTv.text = it.username
            reviewTextTV.text = it.text
            likeDislikeIv.setImageResource(
                if (it.like) R.drawable.ic_review_like else R.drawable.ic_review_dislike
            )

            Glide.with(requireContext().applicationContext)
                .load(if (it.image?.isEmpty() == true) ContextCompat.getDrawable(requireContext(), R.drawable.ic_user_placeholder_img) else it.image)
                .apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(
                            k2.h(),
                            ff.b_2(R.drawable.ic_user_placeholder_img)
                        )
                    )
                )
                .into(avatarIv)
        }

        viewModel.buttonsState = { previous, next ->
            prevView.isVisible = previous
            nextView.isVisible = next
        }
        // Loads the first page at creation, not per view, so rotating reuses the view model's
        // list.
        viewModel.loadFeedbacks()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_one_review, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prevView.setPresenterAdapter(
            NavButtonPresenter(
                getString(R.string.previous_review)
            ) {
                // The position is looked up by id on every click, so it stays right after
                // fetchNextPage appends more reviews.
                if (viewModel.reviews.isEmpty()) return@NavButtonPresenter
                val currentId = viewModel.reviews.firstOrNull { it.id == viewModel.currentId }
                val currentIndex = viewModel.reviews.indexOf(currentId)
                viewModel.currentId = viewModel.reviews[currentIndex - 1].id
                viewModel.displayReview(viewModel.reviews[currentIndex - 1])
                viewModel.updateButtons()
            },
            4
        )

        nextView.setPresenterAdapter(
            NavButtonPresenter(
                getString(R.string.next_review)
            ) {
                if (viewModel.reviews.isEmpty()) return@NavButtonPresenter
                val currentId = viewModel.reviews.firstOrNull { it.id == viewModel.currentId }
                val currentIndex = viewModel.reviews.indexOf(currentId)
                viewModel.currentId = viewModel.reviews[currentIndex + 1].id
                viewModel.displayReview(viewModel.reviews[currentIndex + 1])
                viewModel.updateButtons()
                // Moving onto the last loaded review asks for more. For example, with 10 loaded,
                // stepping to index 9 fetches.
                if (currentIndex + 1 == viewModel.reviews.size - 1) viewModel.fetchNextPage()
            },
            4
        )
    }
}
