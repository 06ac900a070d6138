/*
 * Lazily splits input into the ranges between successive matches found by nextMatchFinder,
 * starting at startIndex, with the text after the last match as the final range. A positive limit
 * caps the number of ranges.
 */
package text.regex

internal class RegexMatchSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val nextMatchFinder: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = MatchIterator()

    private inner class MatchIterator : Iterator<IntRange> {

        // -1 means the next item is not yet computed, 0 means iteration has finished, and 1 means
        // nextItem is ready.
        var nextState: Int = -1
        var nextItem: IntRange? = null
        var count = 0

        var nextSearchIndex: Int = startIndex.coerceIn(0, input.length)
        var lastIndex: Int = nextSearchIndex

        private fun calculateNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            } else {
                // With limit 2 on "a,b" split at ',', the first call yields 0 until 1. The second
                // call reaches count 2 and yields the rest, 2..2, without searching.
                if (limit > 0 && ++count >= limit || nextSearchIndex > input.length) {
                    nextItem = lastIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val match = nextMatchFinder(input, nextSearchIndex)
                    if (match == null) {
                        // On empty input with no match, the single range is 0..-1.
                        nextItem = lastIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = match
                        val indexPosition = index
                        nextItem = lastIndex until indexPosition
                        lastIndex = index + length
                        // A zero-length match moves the search one char forward, so the same spot
                        // is not matched forever.
                        nextSearchIndex = lastIndex + (if (length == 0) 1 else 0)
                    }
                }
                nextState = 1
            }
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calculateNext()
            return nextState == 1
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calculateNext()

            if (nextState == 0) throw NoSuchElementException()
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1
            return result
        }
    }
}
