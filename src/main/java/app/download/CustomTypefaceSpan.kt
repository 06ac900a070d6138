/*
 * A TypefaceSpan that draws and measures text with a given Typeface object, applied the same way
 * for both passes.
 */
package app.download

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan constructor(family: String, private val typeface: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }

    companion object {

        private fun applyTypeface(paint: Paint, typeface: Typeface) {
            // A text view without a typeface of its own has none in its paint: plain style then.
            val typeface1 = paint.typeface
            // i holds the style bits the paint's current typeface has but the new one lacks. For
            // old style 3 and new style 1, i is 2, so only the skew is added.
            val i = (typeface1?.style ?: 0) and typeface.style.inv()

            if (i and 1 != 0) {
                paint.setFakeBoldText(true)
            }

            if (i and 2 != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = typeface
        }
    }
}
