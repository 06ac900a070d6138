/*
 * Binds a film collection to the wide collection card in one of two looks chosen by the id check.
 * A real collection shows its cover, name, overlay backgrounds and torrent count, and clicking it
 * reaches onCollectionClick. The placeholder card shows only the "watch all" view over a local
 * placeholder drawable. Unbind clears the texts, the image and the click listener.
 */
package app.tv.presenters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import extensions.loadImage
import extensions.setVisible
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.FilmsCollection
import kotlinx.android.synthetic.main.item_general_wide_collection.view.*

class CollectionPresenter(
    val onCollectionClick: (FilmsCollection) -> Unit
) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_general_wide_collection, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val filmCollection = item as FilmsCollection
        filmCollection.run {
            viewHolder.view.run {

                // An id of -1 marks the "watch all" placeholder card
                val isEmptyCollection = filmCollection.id == -1
                alphaBg1.setVisible(!isEmptyCollection)
                alphaBg2.setVisible(!isEmptyCollection)
                img2.setVisible(!isEmptyCollection)
                nameTv.setVisible(!isEmptyCollection)
                watchAll.setVisible(isEmptyCollection)
                nameTv.text = label
                // Gravity and the count text are set in both branches because recycled views keep
                // whatever the last bind left.
                if (isEmptyCollection) {
                    nameTv.gravity = Gravity.CENTER
                    serialsCountTv.text = ""
                    ivImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_film_placeholder_horizontal
                        )
                    )
                } else {
                    nameTv.gravity = Gravity.START
                    // A null torrentCount shows as "0".
                    serialsCountTv.text = (torrentCount ?: 0).toString()
                    ivImage.loadImage(frontPage)
                    // Only real collections get a listener here. A placeholder card gets none from
                    // this presenter, and after unbind its listener is null, so clicking it does
                    // nothing.
                    setOnClickListener { onCollectionClick(filmCollection) }
                }

            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        viewHolder.view.run {
            nameTv.text = null
            serialsCountTv.text = null
            ivImage.setImageDrawable(null)
            setOnClickListener(null)
        }
    }
}
