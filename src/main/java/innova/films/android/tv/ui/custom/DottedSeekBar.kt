/*
 * A seek bar that draws one bitmap marker for each entry of an integer array, at the horizontal
 * position matching that progress value. The array and the bitmap can come from XML attributes at
 * construction, or later from setDots and setDotsDrawable, each of which triggers a redraw.
 */
package innova.films.android.tv.ui.custom

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar as n_2
import innova.films.android.tv.R

class DottedSeekBar(context: Context?, attrs: AttributeSet?) : n_2(context!!, attrs) {
    private var dotsDrawable: Bitmap? = null
    private var dots: IntArray? = null
    val views: MutableMap<Any?, Any?> = mutableMapOf();

    init {
        val typedArray: TypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DottedSeekBar, 0, 0)
        // Index 1: array of dot positions, index 0: dot drawable.
        val dotsResId = typedArray.getResourceId(1, 0)
        // A resource id of 0 means the attribute was not given. The field then stays null, and
        // onDraw draws no dots until a setter supplies it.
        if (dotsResId != 0) {
            dots = getResources().getIntArray(dotsResId)
        }
        val dotsDrawableResId = typedArray.getResourceId(0, 0)
        if (dotsDrawableResId != 0) {
            dotsDrawable = BitmapFactory.decodeResource(getResources(), dotsDrawableResId)
        }
        typedArray.recycle()
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Horizontal distance per unit of progress.
        val dotLeftTransition = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()).toFloat() / getMax()
        // Example: a width of 1000, padding of 50 on each side and a max of 100 give 9 px per
        // unit, so a dot at 50 has its left edge at x 450 and its top at y 0.
        if (dots != null && dots!!.isNotEmpty() && dotsDrawable != null) {
            for (dot in dots!!) {
                canvas.drawBitmap(dotsDrawable!!, dot * dotLeftTransition, 0f, null)
            }
        }
    }

    fun setDots(dots: IntArray?) {
        this.dots = dots
        invalidate()
    }

    fun setDotsDrawable(drawableResId: Int) {
        dotsDrawable = BitmapFactory.decodeResource(getResources(), drawableResId)
        invalidate()
    }
}
