/*
 * A FrameLayout that inflates the play-progress layout into itself. Once inflation finishes, it
 * wraps the included ContentLoadingProgressBar in a ProgressBinding held by a BindingHolder.
 */
package innova.films.android.tv.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.viewbinding.ViewBindings
import binding.BindingHolder
import innova.films.android.tv.R
import layouts.ProgressBinding

class PlayProgressView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * This is assigned only in onFinishInflate, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BindingHolder
    val views = mutableMapOf<Any?, Any?>()

    init {
        inflate(getContext(), R.layout.view_play_progress, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding looks among the children only: the card may give this view the same id.
        val view: View? = ViewBindings.findChildViewById(this, R.id.includeProgress)
        // A layout without that child fails at once, with the full resource name of the missing id
        // in the message.
        if (view == null) {
            val missingId: String = getResources().getResourceName(R.id.includeProgress)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val progress = ProgressBinding(view as ContentLoadingProgressBar)
        binding = BindingHolder(this, progress)
    }
}
