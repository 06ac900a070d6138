/*
 * Presents the person card: each view is inflated from item_human_info and made focusable so D-pad
 * focus can reach it, and binding puts the photo into humanIv and the name into titleTv.
 */
package people

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.Presenter
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.People
import extensions.loadImage

class HumanInfoPresenter : Presenter() {


  override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {

    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_human_info, parent, false).apply {
      isFocusable = true
      isFocusableInTouchMode = true
    }
    return ViewHolder(view)
  }

  override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
    (item as? People)?.let { people ->
      val iv = viewHolder.view.findViewById<ImageView>(R.id.humanIv)
      iv.loadImage(people.photo)
      viewHolder.view.findViewById<TextView>(R.id.titleTv).setText(people.name)
    }

  }

  override fun onUnbindViewHolder(viewHolder: ViewHolder) {

  }


}
