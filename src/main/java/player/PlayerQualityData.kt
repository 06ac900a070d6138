/*
 * Bundles the current video quality, the offered qualities and an optional maximum.
 */
package player

import app.download.VideoQuality

data class PlayerQualityData(val current: VideoQuality, val list: List<VideoQuality>, val maxAvailableQuality: String?)
