package player

import android.util.TypedValue
import androidx.leanback.widget.a_2
import innova.films.android.tv.R

internal class PlaybackDescriptionPresenter : a_2() {
    override fun i(vh: a_2.a_3, item: Any?) {
        // Items must be of this type; any other value, including null, throws.
        val glue = item as u0.a_2<*>

        vh.b.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
            setTextColor(vh.b.context.getColor(R.color.white))
            // If the font fails to load, the exception is dropped and the view keeps its current
            // typeface.
            try {
                typeface = z.f_2.a(context, R.font.roboto_bold)
            } catch (e: Exception) {
            }
            text = glue.C
        }
        vh.c.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(vh.c.context.getColor(R.color.light_periwinkle))
            try {
                typeface = z.f_2.a(context, R.font.roboto_medium)
            } catch (e: Exception) {
            }
            text = glue.B
        }
    }
}
