/*
 * Declares read-only availability and type flags plus one writable first-in-list marker.
 */
package innova.films.android.tv.network.backmodels.base

interface FilmModel {
    val presenterIsAvailable: Boolean
    val presenterIsAvailableWithAdvertiseAll: Boolean
    val presenterIsFilm: Boolean
    val presenterIsFree: Boolean
    var isFirstItemAtList: Boolean
}
