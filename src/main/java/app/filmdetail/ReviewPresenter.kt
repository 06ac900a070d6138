/*
 * Leanback presenter that inflates a review card and fills it from a Feedback item: the author
 * name, a masked avatar, the review text and a like or dislike mark. Clicking the card passes the
 * feedback id to clickListener. Each bind overwrites every view and listener it touches, so
 * recycled cards need no cleanup.
 */
package app.filmdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.Feedback

internal class ReviewPresenter(
    val clickListener: (Int) -> Unit
) : Presenter() {
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        val customView = viewHolder.view
        // Items must be Feedback; any other type makes this cast throw a ClassCastException.
        val feedback = item as Feedback
        customView.setOnClickListener {
            // The listener captures this item's id, and the next bind replaces it.
            clickListener.invoke(feedback.id)
        }
        customView.findViewById<TextView>(R.id.tvName)!!.text =
            feedback.username
        // A null or empty image URL falls back to the placeholder drawable. Either source is
        // center-cropped and masked with the same placeholder shape, and the application context
        // ties the request to the app lifecycle rather than to the view.
        Glide.with(customView.context.applicationContext)
            .load(
                feedback.image.takeUnless { it.isNullOrEmpty() }
                    ?: ContextCompat.getDrawable(
                        customView.context,
                        R.drawable.ic_user_placeholder_img
                    )
            )
            .apply(
                com.bumptech.glide.request.RequestOptions.bitmapTransform(
                    com.bumptech.glide.load.MultiTransformation(
                        com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        jp.wasabeef.glide.transformations.MaskTransformation(R.drawable.ic_user_placeholder_img)
                    )
                )
            )
            .into(customView.findViewById<ShapeableImageView>(R.id.avatarIv)!!)
        customView.findViewById<TextView>(R.id.tvDescription)!!.text =
            feedback.text
        // A true like value shows the fine mark; false shows the bad mark.
        customView.findViewById<AppCompatImageView>(R.id.ivMark)!!
            .setImageDrawable(
                ContextCompat.getDrawable(
                    customView.context,
                    (if (feedback.like) R.drawable.ic_mark_fine
                    else R.drawable.ic_mark_bad)
                )
            )
    }

    /**
     * The layout is inflated without attaching it to the parent, as Presenter.ViewHolder expects.
     */
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val customView = LayoutInflater.from(parent.context).inflate(R.layout.item_review, parent, false)
        return Presenter.ViewHolder(customView)
    }

    /**
     * Nothing is cleared here because bind resets the name, avatar, text, mark and click listener.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
    }
}
