/*
 * Known action kinds keyed by their raw type string; NONE carries a null raw value.
 */
package innova.films.android.tv.network.backmodels.response.extra

enum class ActionType(val raw: String?) {
    NONE(null),
    OPEN_BROWSER("open_browser")
}
