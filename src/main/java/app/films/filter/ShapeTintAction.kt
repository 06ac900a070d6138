/*
 * Focus callback that tints a button's shapeableImageView3 background lightish_blue while it is
 * focused and pine_green otherwise. GenrePresenter binds it to each button.
 */
package app.films.filter

import android.content.res.ColorStateList
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import innova.films.android.tv.R

object ShapeTintAction : (View, Boolean) -> Unit {
    override fun invoke(view: View, focused: Boolean) {
        view.findViewById<ConstraintLayout>(R.id.shapeableImageView3).backgroundTintList = ColorStateList.valueOf(view.context.getColor(if (focused) R.color.lightish_blue else R.color.pine_green))
    }
}
