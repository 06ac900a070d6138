/*
 * Base class whose equality and hash depend only on the abstract id.
 */
package innova.films.android.tv.network.backmodels.base

abstract class CheckId {

    abstract val id:Int

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring the exact same runtime class means two different subclasses are never equal,
        // even when their ids match.
        if (javaClass != other?.javaClass) return false

        other as CheckId

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Returning id keeps hashCode consistent with equals.
        return id
    }
}
