/*
 * Binds new films to a poster card with the name, poster, up to three label views, three formatted
 * ratings and a price shield. A click opens SerialActivity with the film's slug and the
 * openSerialProperty given at construction. The shield depends on Settings.isLegalApp, the film's
 * paid and availability flags, and the presenter-wide priceHidden flag. Unbind cancels the
 * poster's Glide load and clears the name, the image and the click listener.
 */
package app.tv.presenters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import utils.ViewUtils.formatRating
import extensions.loadImage
import app.tv.presenters.FocusColorListener
import app.utils.bindScheel
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.ui.activity.SerialActivity
import innova.films.android.tv.utils.Settings
import innova.films.android.tv.utils.amplitude.properties.OpenSerialProperties
import kotlinx.android.synthetic.main.item_general_new.view.*

/**
 * Presenter of new films
 **/
class NewFilmPresenter(
    val openSerialProperty: OpenSerialProperties.OpenSerialFromProperty
) : Presenter() {
    // Every card this presenter binds shares this flag. It affects only items that are not paid
    // films, where true hides the shield.
    var priceHidden = true

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_general_new, parent, false)
            .apply { onFocusChangeListener = FocusColorListener(this, 1) }
            .let(Presenter::ViewHolder)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        val filmInfo = item as? FilmsAllV21Serializer
        // The click listener below reads this slug. It stays null when the item is not a
        // FilmsAllV21Serializer, and the click then starts SerialActivity with a null slug.
        var filmSlug: String? = null
        viewHolder.view.run {
            // These views are hidden before the null check, so even an item that fails the cast
            // shows no leftover labels. Below, only positions 0 to 2 with non-null entries are
            // bound.
            findViewById<MaterialTextView>(R.id.firstSheel).visibility = View.GONE
            findViewById<MaterialTextView>(R.id.secondSheel).visibility = View.GONE
            findViewById<MaterialTextView>(R.id.thirdSheel).visibility = View.GONE
            filmInfo?.run {
                nameTv.text = name
                findViewById<ShapeableImageView>(R.id.img).loadImage(posterMiddle)
                filmSlug = slug

                val first = findViewById<MaterialTextView>(R.id.firstSheel)
                val second = findViewById<MaterialTextView>(R.id.secondSheel)
                val third = findViewById<MaterialTextView>(R.id.thirdSheel)

                scheel?.forEachIndexed() {index,it ->
                    when (index) {
                        0 -> if (it != null) first.bindScheel(it)
                        1 -> if (it != null) second.bindScheel(it)
                        2 -> if (it != null) third.bindScheel(it)
                        else -> return@forEachIndexed
                    }
                }
                val kinopoiskRating = kp
                val imdbRating = imdb
                val ourRating = rating

                // The safe calls skip any score view the layout does not contain.
                viewHolder.view.findViewById<MaterialTextView>(R.id.kinopoiskScoreTv)?.run {
                    text = formatRating(kinopoiskRating)
                }
                viewHolder.view.findViewById<MaterialTextView>(R.id.imdbScoreTv)?.run {
                    text = formatRating(imdbRating)
                }
                viewHolder.view.findViewById<MaterialTextView>(R.id.flexScoreTv)?.run {
                    text = formatRating(ourRating)
                }
                priceShield.visibility =
                    if (Settings.isLegalApp) View.INVISIBLE else View.VISIBLE
                priceShield.run {
                    if (!Settings.isLegalApp) {
                        // Order matters here: paid films are checked before priceHidden. An
                        // unavailable paid film shows the purchase label in green even when
                        // priceHidden is true, and an available one hides the shield. For other
                        // items, a true priceHidden hides the shield, advertising availability
                        // shows the free label, and everything else shows the subscription label.
                        when {
                            isFilm && !isFree -> {
                                if (isAvailable) {
                                    visibility = View.INVISIBLE
                                } else {
                                    text = context.getString(R.string.purchase)
                                    setTextColor(context.getColor(R.color.green_light))
                                }
                            }
                            priceHidden -> visibility = View.INVISIBLE
                            availableWithAdvertiseAll -> {
                                text = context.getString(R.string.free)
                                setTextColor(context.getColor(R.color.purple_light))
                            }
                            else -> {
                                text = context.getString(R.string.sub)
                                setTextColor(context.getColor(R.color.yellow_light))
                            }
                        }
                    }
                }
            }
        }

        viewHolder.view.setOnClickListener {
            SerialActivity.start(it.context, filmSlug, openSerialProperty)
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        viewHolder.view.run {
            nameTv.text = null
            // Clearing through Glide cancels any pending load into the poster, so a late result
            // cannot land on the recycled view after it is cleared.
            Glide.with(context.applicationContext).clear(
                findViewById<ShapeableImageView>(R.id.img)
            )
            img.setImageDrawable(null)
            setOnClickListener(null)
        }
    }
}
