/*
 * Leanback presenter for related-film cards: it inflates item_sc_related, fills the name and a
 * rounded poster loaded by Glide, and installs a ClickActionListener that gets the film, this
 * presenter, the view and its holder; unbinding blanks the name and image so a reused card shows
 * nothing stale.
 */
package app.filmdetail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import display.DensityUtils
import app.di2.ViewInflater

internal class RelatedFilmPresenter(
    val onPosterClick: (Context, String, View) -> Unit
) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.item_sc_related)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        // item must be a FilmsAllV21Serializer or this cast throws.
        val film = item as FilmsAllV21Serializer
        val v = viewHolder.view

        v.findViewById<TextView>(R.id.tvName).text = film.name

        // The application context ties the request to the app's lifecycle rather than to a screen;
        // the 7dp radius is converted to pixels for the current density, and the placeholder shows
        // until the poster loads.
        Glide.with(v.context.applicationContext)
            .load(film.posterMiddle)
            .transform(RoundedCorners(DensityUtils.dpToPx(7f)))
            .placeholder(R.drawable.shape_review)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(v.findViewById<ShapeableImageView>(R.id.ivImage))

        v.setOnClickListener(ClickActionListener(film, this@RelatedFilmPresenter, v, viewHolder))
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val v = viewHolder.view

        v.findViewById<TextView>(R.id.tvName).text = null
        v.findViewById<ShapeableImageView>(R.id.ivImage).setImageDrawable(null)
    }
}
