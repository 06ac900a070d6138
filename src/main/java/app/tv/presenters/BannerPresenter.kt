/*
 * Binds a banner slider entry to the general banner layout. Each bind fills the title, a
 * year-and-first-genre line, three formatted rating texts and the banner image, then attaches a
 * click listener and the shared focus listener. onUnbindViewHolder clears every text, the image
 * and both listeners, so a recycled view neither shows nor reacts to the previous entry.
 */
package app.tv.presenters

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import utils.ViewUtils.formatRating
import extensions.loadImage as loadBannerImage
import app.presenter.FocusListeners
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.FilmsBannerSlider
import innova.films.android.tv.network.socket.MultiClickListener
import kotlinx.android.synthetic.main.item_general_banner.view.*

class BannerPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_general_banner, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val movieInfo = item as FilmsBannerSlider
        viewHolder.view.run {
            bannerMainName.text = movieInfo.name
            // Three spaces separate the year from the first genre. With no genres the line ends in
            // those spaces, so year 2020 and no genres gives "2020   ".
            bannerMainDescription.text =
                "${movieInfo.year}   ${if (movieInfo.genres.isNotEmpty()) movieInfo.genres[0].name else ""}"

            // This runs before the rating is assigned below, so it logs the text left from the
            // previous bind, or an empty string after onUnbindViewHolder.
            Log.d("jojo", bannerMainKinopoiskTv.text.toString())
            val kinopoiskRating = movieInfo.kinopoiskRating
            val imdbRating = movieInfo.imdbRating
            val ourRating = movieInfo.ourRating

            bannerMainKinopoiskTv.text = formatRating(kinopoiskRating)
            bannerMainImdbTv.text = formatRating(imdbRating)
            bannerMainfcTv.text = formatRating(ourRating)
            img.loadBannerImage(movieInfo.bannerImage)
        }

        // A new listener is built on each bind so it holds the current entry and holder.
        viewHolder.view.setOnClickListener(MultiClickListener(viewHolder, movieInfo, 6))
        viewHolder.view.onFocusChangeListener = FocusListeners.focusListener
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        viewHolder.view.run {
            bannerMainName.text = null
            bannerMainDescription.text = null
            bannerMainKinopoiskTv.text = null
            bannerMainImdbTv.text = null
            bannerMainfcTv.text = null
            img.setImageDrawable(null)
        }
        viewHolder.view.setOnClickListener(null)
        viewHolder.view.onFocusChangeListener = null
    }
}
