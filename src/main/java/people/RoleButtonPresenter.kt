/*
 * Presents the buttons of the roles row. One instance serves all buttons, so selectedRole is
 * shared among them. A click stores the pair and then calls onRoleSelected, and each bind marks a
 * button checked, with dark text, only when its pair equals selectedRole.
 */
package people

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import app.filter.FocusHighlightListener
import innova.films.android.tv.R
import kotlinx.android.synthetic.main.item_role_btn.view.*

class RoleButtonPresenter(val onRoleSelected: (pair: Pair<String, Int>) -> Unit) : Presenter() {
  var selectedRole: Pair<String, Int>? = null

  override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {

    val button = LayoutInflater.from(parent.context).inflate(R.layout.item_role_btn, parent, false).apply {
      isFocusable = true
      isFocusableInTouchMode = true
    }
    return ViewHolder(button)

  }

  override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
    val item = item as RoleItem

    // Label, a space, then the count; an unknown role key gives an empty label, leaving just the
    // count.
    viewHolder.view.btnRole.text = "${getRole(item)} ${item.pair.second}"
    viewHolder.view.btnRole.setChecked(item.pair == selectedRole)
    viewHolder.view.setOnClickListener {
      // Must come before onRoleSelected, whose rebind reads it.
      selectedRole = item.pair
      onRoleSelected(item.pair)
    }
    viewHolder.view.btnRole.setTextColor(
      ContextCompat.getColor(
        viewHolder.view.btnRole.context,
        if (item.pair == selectedRole) R.color.main_black else R.color.white
      )
    )
    viewHolder.view.btnRole.setOnFocusChangeListener(
      FocusHighlightListener(
        viewHolder.view,
        item,
        this,
        2
      )
    )
  }

  private fun getRole(item: RoleItem) = when (item.pair.first) {
    "director" -> "Режиссер"
    "scriptwriter" -> "Сценарист"
    "actor" -> "Актер"
    "producer" -> "Продюсер"
    "other" -> "Прочее"
    else -> ""
  }

  override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    viewHolder.view.btnRole.text = null
  }

}
