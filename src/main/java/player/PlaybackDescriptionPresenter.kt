/*
 * Styles and fills the leanback description area from a playback glue, giving the title 32sp white
 * bold text and the subtitle 16sp periwinkle medium text.
 */
package player

import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import androidx.leanback.media.PlaybackBaseControlGlue
import androidx.leanback.widget.AbstractDetailsDescriptionPresenter as a_2
import innova.films.android.tv.R

internal class PlaybackDescriptionPresenter : a_2() {
    override fun onBindDescription(vh: a_2.ViewHolder, item: Any) {
        // The bound item must be a PlaybackBaseControlGlue, or this cast throws.
        val glue = item as PlaybackBaseControlGlue<*>

        vh.title.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
            setTextColor(vh.title.context.getColor(R.color.white))
            // A font that fails to load is ignored, keeping the current typeface while size,
            // colour and text still apply.
            try {
                typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
            } catch (e: Exception) {
            }
            text = glue.title
        }
        vh.subtitle.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(vh.subtitle.context.getColor(R.color.light_periwinkle))
            try {
                typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
            } catch (e: Exception) {
            }
            text = glue.subtitle
        }
    }
}
