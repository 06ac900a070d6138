/*
 * Pairs an integer id with a text that may be null.
 */
package innova.films.android.tv.network.backmodels.base

data class TermUser(val id: Int, var text: String?)
