/*
 * Pairs each content kind's key string with its display label.
 */
package app.films.filter

enum class ContentKind(val key: String, val label: String) {
    FILM   ("film",   "Фильмы"),
    SERIAL ("serial", "Сериалы"),
    ALL    ("all",    "Все"),
}
