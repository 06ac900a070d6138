/*
 * Binds a serial's description card from a SerialDescription, which pairs a FilmDetail with a
 * ready-made rating string. Each bind fills the rating, description, directors, creators and
 * quality/audio line, sets the rate button's text and focus, wires the rate button and description
 * block to SelectClickListener with 0 and 1, and links upward focus to a header button whose id is
 * kept statically on SerialHeaderPresenter. The creators and quality sections show only when the
 * studio list contains the tvshows slug.
 */
package app.filmdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.leanback.widget.Presenter
import app.ui.support.ProfileFocusListener
import utils.ViewUtils
import utils.prepareForFocus
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.FilmDetail

class SerialDescriptionPresenter(
    var onRateClick: ((View) -> Unit)?,
    var onDescriptionClick: ((View) -> Unit)?
) : Presenter() {



    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sc_description, parent, false)
        // Each card is as wide as the display in pixels, whatever the parent's width.
        view.updateLayoutParams {
            this.width = view.context.resources.displayMetrics.widthPixels
        }
        return ViewHolder(view)
    }

    /**
     * Points at the most recently bound holder; during a bind its view is the same as v.
     */
    private var currentHolder: ViewHolder? = null

    var rateButton: View? = null

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        currentHolder = viewHolder
        val film = item as SerialDescription
        val v = viewHolder.view

        // rateButton stays set after the first bind.
        if (rateButton == null) {
            rateButton = v.findViewById<AppCompatButton>(R.id.btnRate)
        }

        v.findViewById<ConstraintLayout>(R.id.contentDesc)
            .onFocusChangeListener = ProfileFocusListener(this, v, 2)

        val rating = film.rating

        val tvRating = currentHolder?.view?.findViewById<TextView>(R.id.tvRating)
        tvRating?.text = rating

        v.findViewById<TextView>(R.id.tvDescription)
            .text = film.detail.text

        val myRating = film.detail.myRating

        // A null myRating leaves the button text untouched; an amount above 0 shows it formatted,
        // and 0 or less shows the plain rate label.
        if (myRating != null) {
            if (myRating.amount > 0) {
                v.findViewById<AppCompatButton>(R.id.btnRate).text =
                    v.context.getString(R.string.off_rate, ViewUtils.formatRating(myRating.amount.toString()))
            } else {
                v.findViewById<AppCompatButton>(R.id.btnRate).text = v.context.getString(R.string.rate)
            }
        }

        v.findViewById<AppCompatButton>(R.id.btnRate).prepareForFocus(null)

        v.findViewById<AppCompatButton>(R.id.btnRate).setOnClickListener(SelectClickListener(this, 0))

        v.findViewById<LinearLayoutCompat>(R.id.llDesc).setOnClickListener(SelectClickListener(this, 1))

        // Up focus from the description block goes to the viewing button when the film is
        // available and to the rent/buy button otherwise; if either id is still null,
        // nextFocusUpId keeps its previous value.
        if (SerialHeaderPresenter.btnViewingId != null && SerialHeaderPresenter.btnRentBuyId != null) {
            val buyButtonId = SerialHeaderPresenter.btnRentBuyId
            val viewButtonId = SerialHeaderPresenter.btnViewingId

            v.findViewById<LinearLayoutCompat>(R.id.llDesc).nextFocusUpId = if (film.detail.isAvailable) {
                viewButtonId!!
            } else {
                buyButtonId!!
            }
        }

        // Joins directors with a comma and space, using originalName where name is null: directors
        // A and B give "A, B".
        if (film.detail.directors.isNotEmpty()) {
            val last = film.detail.directors.last()

            val buffer = StringBuilder()

            film.detail.directors.forEach {
                if (it == last) {
                    buffer.append(it.name ?: it.originalName)
                } else {
                    buffer.append(it.name ?: it.originalName, ",", " ")
                }
            }

            currentHolder?.view?.findViewById<TextView>(R.id.tvDirectors)?.text = buffer.toString()
        }

        // True when any studio has slug tvshows; findLast scans from the end, but only whether a
        // match exists matters.
        val hasTvShows = film.detail.studio.findLast {
            it.slug == "tvshows"
        } != null

        // Creators need both a non-empty production list and the tvshows studio; otherwise the row
        // is hidden.
        if (film.detail.production.isNotEmpty() && hasTvShows) {
            val lastItem = film.detail.production.last()
            val creators = StringBuilder()

            film.detail.production.forEach {
                if (lastItem == it) {
                    creators.append(it.name)
                } else {
                    creators.append(it.name, ",", " ")
                }
            }

            currentHolder?.view?.findViewById<TextView>(R.id.tvCreators)?.text = creators.toString()
            currentHolder?.view?.findViewById<LinearLayoutCompat>(R.id.llCreators)?.apply {
                ViewUtils.setVisible(this, true)
            }
        } else {
            currentHolder?.view?.findViewById<LinearLayoutCompat>(R.id.llCreators)?.apply {
                ViewUtils.setVisible(this, false)
            }
        }

        val qualities = film.detail.qualities

        if (!qualities.isNullOrEmpty() && hasTvShows) {
            // Each quality name must parse as an integer: names 720, 1080, 1080, 360 give [720,
            // 1080], since 360 is not in the allowed list and duplicates are dropped. Any
            // non-numeric name throws, the error is logged, the section hidden and the bind ends
            // there.
            val variants = try {
                qualities
                    .map {
                        it.name.toInt()
                    }
                    .filter {
                        it in listOf(
                            480,
                            720,
                            1080,
                            1440,
                            2160
                        )
                    }
                    .distinct()
            } catch (e: Exception) {
                ViewUtils.logError(this, e)
                currentHolder?.view?.findViewById<LinearLayoutCompat>(R.id.llAudioAndQuality)?.apply {
                    ViewUtils.setVisible(this, false)
                }
                return
            }

            // If every quality falls outside the allowed list, nothing is left to show, so the
            // section is hidden.
            if (variants.isEmpty()) {
                currentHolder?.view?.findViewById<LinearLayoutCompat>(R.id.llAudioAndQuality)?.apply {
                    ViewUtils.setVisible(this, false)
                }
            } else {
                val last = variants.last()
                val result = StringBuilder()

                // Earlier entries get a comma and space; the last gets the TVShows label, a
                // newline and the stereo audio line, plus the 5.1 line when audioFiveOne is set.
                // For [720, 1080] the text begins "720p, 1080p («TVShows»)".
                variants.forEach {
                    if (last == it) {
                        if (hasTvShows) {
                            result.append("${it}p («TVShows»)", "\n", "Русский Stereo («TVShows»)")

                            if (film.detail.audioFiveOne) {
                                result.append(", ", "Русский 5.1 («TVShows»)")
                            }
                        } else {
                            result.append("${it}p")
                        }
                    } else {
                        result.append("${it}p,", " ")
                    }
                }
                currentHolder?.view?.findViewById<TextView>(R.id.tvAudioAndQuality)?.text = result.toString()
                currentHolder?.view?.findViewById<LinearLayoutCompat>(R.id.llAudioAndQuality)?.apply {
                    ViewUtils.setVisible(this, true)
                }
            }
        } else {
            currentHolder?.view?.findViewById<LinearLayoutCompat>(R.id.llAudioAndQuality)?.apply {
                ViewUtils.setVisible(this, false)
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val v = viewHolder.view

        v.findViewById<TextView>(R.id.tvRating).text = null
    }

    /**
     * rating is shown as given; detail supplies every other field.
     */
    data class SerialDescription(
        var detail: FilmDetail,
        var rating: String?
    )
}
