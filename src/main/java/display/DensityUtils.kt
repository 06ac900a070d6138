package display

import android.content.res.Resources
import kotlin.math.roundToInt

/** Density-independent pixels to screen pixels, by the display's density. */
object DensityUtils {

    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}

fun Float.dpToPx(): Int = DensityUtils.dpToPx(this)

val Int.dpToPx: Int
    get() = DensityUtils.dpToPx(toFloat())
