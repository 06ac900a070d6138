package presenters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.Presenter
import app.home.OpenNavigation
import innova.films.android.tv.R
import innova.films.android.tv.network.socket.MultiClickListener

/**
 * The "show all" card that closes a home row. It takes the shape of the row's own cards (kind 0:
 * genre, 1: film, 2: wide card), shows only a title, and hands its item to onClick.
 */
class ShowAllPresenter<T>(
    val onClick: (T) -> Unit,
    private val title: String?,
    private val titleLines: Int,
    private val kind: Int
) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val layout = when (kind) {
            0 -> R.layout.item_general_genre
            1 -> R.layout.item_general_new
            else -> R.layout.item_general_wide_collection
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        viewHolder.view.findViewById<ImageView>(R.id.img)?.setImageDrawable(null)
        viewHolder.view.findViewById<TextView>(R.id.nameTv)?.apply {
            maxLines = titleLines
            text = title ?: "Смотреть все"
        }
        viewHolder.view.setOnClickListener(MultiClickListener(this, item, if (item is OpenNavigation) 13 else 11))
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        viewHolder.view.setOnClickListener(null)
    }
}
