package app.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import innova.films.android.tv.network.backmodels.base.ScheelFilms

/**
 * Shows one badge chip of a card: its name, in the badge's own text and background colours when
 * the badge gives them.
 */
fun TextView.bindScheel(scheel: ScheelFilms) {
    visibility = View.VISIBLE
    text = scheel.name
    scheel.color?.let { backgroundTintList = ColorStateList.valueOf(Color.parseColor(it)) }
    scheel.textColor?.let { setTextColor(Color.parseColor(it)) }
}
