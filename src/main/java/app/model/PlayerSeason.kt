/*
 * Groups one season's number, label and episode list. equals and hashCode cover all three, with
 * the list compared element by element, so seasons built from equal PlayerListItem lists are
 * equal.
 */
package app.model

class PlayerSeason(
    val season: Int,
    val label: String,
    val series: List<PlayerListItem>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerSeason) return false

        if (season != other.season) return false
        if (label != other.label) return false
        if (series != other.series) return false

        return true
    }

    override fun hashCode(): Int {
        var result = season
        result = 31 * result + label.hashCode()
        result = 31 * result + series.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlayerSeason(season=$season, label=$label, series=$series)"
    }
}
