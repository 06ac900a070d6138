/*
 * Gson-mapped extra item with an id, a name and an optional duration, poster and timeline, which
 * can be turned into a player-side extra together with its streams.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import app.model.PlayerExtra

data class Extra(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name:String,
    @SerializedName("duration")
    var duration: Double?,
    @SerializedName("poster")
    var poster:String?,
    @SerializedName("timeline")
    var timeline: Timeline?
) {
    /**
     * This extra's own id goes first and the caller's id second; the other fields and the stream
     * list pass through unchanged.
     */
    fun toPlayerExtraItem(id:Int, stream: List<StreamsList>): PlayerExtra =
        PlayerExtra(this.id, id, name, duration, poster, timeline, stream)
}
