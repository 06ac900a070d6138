/*
 * Holds three Long counts: days, hours and minutes.
 */
package app.download

data class ExtraTime(val days: Long, val hours: Long, val minutes: Long)
