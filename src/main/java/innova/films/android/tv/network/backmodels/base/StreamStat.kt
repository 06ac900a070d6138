/*
 * Stream statistics entry that can be turned into a StreamsList item.
 */
package innova.films.android.tv.network.backmodels.base

import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList

data class StreamStat (
        val res: String,
        val src: String,
        val bandwidth: Int,
        val duration: Int,
        val size: Int
) {
    /**
     * Passes src and res with a fixed type string that keeps a literal backslash; bandwidth,
     * duration and size are dropped.
     */
    fun toStreamList() = StreamsList(src, "video\\/hls",
            res)
}
