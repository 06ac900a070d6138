/*
 * Leanback presenter for cast cards. Binding fills in the person's name, the roles joined by
 * commas, and a rounded photo loaded through Glide, which uses a placeholder both while loading
 * and on error. It then sets a ClickActionListener built from the presenter, view, item and
 * holder. Unbinding clears the name, cancels the Glide request and drops the drawable, so a
 * recycled card does not show the previous person.
 */
package app.filmdetail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.imageview.ShapeableImageView
import app.di2.ViewInflater as InflateHelper
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.People
import display.DensityUtils as Dimensions

class PeoplePresenter constructor(
    val onPersonClick: ((Context, People, View) -> Unit)?
) : Presenter() {
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val view = viewHolder.view

        view.findViewById<TextView>(R.id.tvName).text = null
        Glide.with(view.context.applicationContext)
            .clear(view.findViewById<ShapeableImageView>(R.id.ivImage))
        view.findViewById<ShapeableImageView>(R.id.ivImage).setImageDrawable(null)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            InflateHelper.inflate(parent, R.layout.item_sc_actors)
        )
    }

    /**
     * Every item in this row must be a People; any other type throws ClassCastException.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val people = item as People
        val view = viewHolder.view
        view.findViewById<TextView>(R.id.tvName).setText(people.name)
        // A null role list passes null, which leaves the roles text empty; two roles show as
        // "Actor, Director".
        view.findViewById<TextView>(R.id.tvRoles).setText(people.rule?.joinToString())
        Glide.with(view.context.applicationContext)
            .load(people.photo)
            .transform(RoundedCorners(Dimensions.dpToPx(7.0f)))
            .placeholder(R.drawable.img_actors_placeholder)
            .error(R.drawable.img_actors_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(view.findViewById<ShapeableImageView>(R.id.ivImage))
        view.setOnClickListener(
            ClickActionListener(
                /* presenter = */ this,
                /* view = */ view,
                /* item = */ item,
                /* viewHolder = */ viewHolder
            )
        )
    }
}
