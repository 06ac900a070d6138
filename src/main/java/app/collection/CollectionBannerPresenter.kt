/*
 * Turns a CollectionBannerData into a banner card by inflating the banner layout and filling its
 * image, title and description. Tapping the description hands its text to the onTitleSelected
 * callback. Items of any other type get an empty card.
 */
package app.collection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.presenter.FocusListeners
import extensions.loadImage as loadUrl
import innova.films.android.tv.R
import kotlinx.android.synthetic.main.item_collection_banner.view.*

class CollectionBannerPresenter(
    private val isFavoriteProvider: () -> Boolean,
    private val onFavoriteChanged: (Boolean) -> Unit,
    val onTitleSelected: (String) -> Unit,
) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup) = Presenter.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_collection_banner, parent, false)
    )

    // An item that is not CollectionBannerData is ignored, so the recycled view keeps whatever it
    // showed before.
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        (item as? CollectionBannerData)?.let { itemData ->
            viewHolder.view.bannerIv.loadUrl(itemData.img, null, null)
            viewHolder.view.titleTv.text = itemData.title
            viewHolder.view.descriptionTv.text = itemData.description

            // Tapping the description opens it in full.
            viewHolder.view.descriptionTv.setOnClickListener {
                // A null description is passed on as an empty string.
                onTitleSelected.invoke(itemData.description.orEmpty())
            }
        }
        // Set outside the cast check, so every banner view gets the shared focus behaviour
        // whatever the item type.
        viewHolder.view.onFocusChangeListener = FocusListeners.bannerFocus
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        // Nothing to release.
    }
}
