/*
 * Filter button state; pressed is mutable and is read when the button is bound.
 */
package review

data class ReviewGridButton(val type: ReviewFilter, var pressed: Boolean = false)
