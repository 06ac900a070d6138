/*
 * Finds the next occurrence of any of the given chars from index onward, and returns its position
 * with length 1, or null when none remains.
 */
package text.regex

class CharSearchFunction(val chars: CharArray, val ignoreCase: Boolean) :
    (CharSequence, Int) -> Pair<Int, Int>? {
    override fun invoke(input: CharSequence, index: Int): Pair<Int, Int>? {
        val foundIndex = input.indexOfAny(chars, index, ignoreCase)
        if (foundIndex < 0) return null
        return Pair(foundIndex, 1)
    }

}
