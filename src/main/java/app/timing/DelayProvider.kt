/*
 * Supplies a wait time derived from how many errors have occurred.
 */
package app.timing

interface DelayProvider {
    fun getDelay(errorCount: Int): Long
}
