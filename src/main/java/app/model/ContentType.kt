package app.model

/**
 * The kind of content the player shows.
 */
enum class ContentType {
    CONTENT_TYPE_FILM,
    CONTENT_TYPE_SERIAL
}
