package listener

import android.view.View
import androidx.core.content.ContextCompat
import binding.MenuItemBinding
import innova.films.android.tv.R
import innova.films.android.tv.ui.fragment.navigation.NavigationOpenableFragment

/**
 * Focus colouring of one side-menu item: its title turns white while focused and grey otherwise.
 * kind is 1 for the translations item and 0 for the others; both are coloured the same way.
 */
class MenuFocusListener(
    private val item: MenuItemBinding,
    private val fragment: NavigationOpenableFragment,
    private val kind: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val color = ContextCompat.getColor(view.context, if (hasFocus) R.color.white else R.color.grey_mid_2)
        item.labelText.setTextColor(color)
    }
}
