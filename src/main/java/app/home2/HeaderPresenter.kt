package app.home2

import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowHeaderPresenter

/**
 * Row header whose title takes the given size (sp) and font. Without them the leanback header
 * style stays as it is.
 */
class HeaderPresenter(
    private val titleSize: Float? = null,
    private val font: Int? = null
) : RowHeaderPresenter() {

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
        val title = viewHolder.view.findViewById<TextView>(androidx.leanback.R.id.row_header) ?: return
        titleSize?.let { title.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
        font?.let { ResourcesCompat.getFont(title.context, it) }?.let { title.typeface = it }
    }
}
