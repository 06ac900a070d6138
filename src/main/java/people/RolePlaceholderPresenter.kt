/*
 * Presents the placeholder items of the roles row. Views from item_role_placeholder are focusable
 * and get the shared default focus listener on bind. They drop their click and focus listeners on
 * unbind.
 */
package people

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.presenter.FocusListeners
import innova.films.android.tv.R

class RolePlaceholderPresenter : Presenter() {
  override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
    
    val button = LayoutInflater.from(parent.context).inflate(R.layout.item_role_placeholder, parent, false).apply {
      isFocusable = true
      isFocusableInTouchMode = true
    }
    return ViewHolder(button)

  }

  override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
    viewHolder.view.onFocusChangeListener = FocusListeners.defaultListener
  }

  override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    viewHolder.view.setOnClickListener(null)
    viewHolder.view.onFocusChangeListener = null
  }

}
