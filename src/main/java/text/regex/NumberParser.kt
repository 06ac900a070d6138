/*
 * Parses a base-10 Int from a string. It returns null instead of throwing for empty input, a lone
 * sign, a non-digit or a value outside the Int range.
 */
package text.regex

import chars.CharChecks

open class NumberParser : NumberParserBase() {

    companion object {

        @JvmStatic
        fun parseIntOrNull(str: String): Int? {
            CharChecks.checkRadix(10)
            val length = str.length
            if (length == 0) return null

            val index: Int
            val negative: Boolean
            val limit: Int
            val firstChar = str[0]
            // Any leading char below '0' must be a sign. '-' allows values down to Int.MIN_VALUE,
            // while '+' or no sign allows values up to Int.MAX_VALUE.
            if (firstChar < '0') {
                if (length == 1) return null
                index = 1
                if (firstChar == '-') {
                    negative = true
                    limit = Int.MIN_VALUE
                } else if (firstChar == '+') {
                    negative = false
                    limit = -Int.MAX_VALUE
                } else {
                    return null
                }
            } else {
                index = 0
                negative = false
                limit = -Int.MAX_VALUE
            }

            // Digits are accumulated as a negative number so that Int.MIN_VALUE fits
            val limitForMaxRadix = (-Int.MAX_VALUE) / 36
            var negativeLimit = limitForMaxRadix
            var result = 0
            for (i in index until length) {
                // Character.digit also accepts non-ASCII Unicode digits.
                val digit = Character.digit(str[i].code, 10)
                if (digit < 0) return null
                if (result < negativeLimit) {
                    // The coarse bound lets short numbers skip the exact check. Once that bound is
                    // passed, it tightens to limit / 10, which is -214748364 for either sign.
                    if (negativeLimit == limitForMaxRadix) {
                        negativeLimit = limit / 10
                        if (result < negativeLimit) return null
                    } else {
                        return null
                    }
                }
                result *= 10
                // For "2147483648", -2147483640 is below limit + 8 = -2147483639, so the result is
                // null. For "-2147483648", the limit is Int.MIN_VALUE, the bound is -2147483640,
                // and the value passes.
                if (result < limit + digit) return null
                result -= digit
            }
            return if (negative) result else -result
        }
    }

}
