package logging

import java.util.Date

/**
 * Tells whether a rent end date has passed. The mode is kept as the player gives it.
 */
class DateParseLogger(val mode: Int) {

    fun isExpired(date: Date): Boolean = !Date().before(date)
}
