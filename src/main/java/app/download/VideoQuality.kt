package app.download

/**
 * The playback qualities a stream can offer, by frame height; Q_AUTO (height 0) lets the player
 * choose. The order is stored as an ordinal in the player's result bundle, so keep it.
 */
enum class VideoQuality(val height: Int) {
    Q_AUTO(0),
    Q_480(480),
    Q_720(720),
    Q_1080(1080),
    Q_1440(1440),
    Q_2160(2160);

    companion object {
        /** All qualities in declaration order (Kotlin 1.7 has no enum entries property). */
        val entries: List<VideoQuality> = values().toList()
    }
}
