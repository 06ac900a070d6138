/*
 * Version made of three components packed into one integer, which alone drives ordering, equality
 * and hashing; the companion exposes the build's own version as CURRENT.
 */
package app.common

class AppVersion(
    val major: Int,
    val minor: Int,
    val patch: Int
) : Comparable<AppVersion> {

    init {
        require(
            major in 0..255 &&
                    minor in 0..255 &&
                    patch in 0..255
        ) { "Version components are out of range: $major.$minor.$patch" }
    }

    /**
     * Each component takes 8 bits, e.g. 1.6.21 packs to 65536 + 1536 + 21 = 67093, so integer
     * order matches version order.
     */
    private val code: Int = (major shl 16) + (minor shl 8) + patch

    override fun compareTo(other: AppVersion): Int {
        // Codes stay within 0..16777215, so the subtraction cannot overflow and its sign gives the
        // order.
        return code - other.code
    }

    override fun equals(other: Any?): Boolean {
        return (this === other) || ((other as? AppVersion)?.code == code)
    }

    override fun hashCode(): Int {
        return code
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object {

        /**
         * The major, minor and patch components of [CURRENT].
         */
        private const val MAJOR_VERSION = 1
        private const val MINOR_VERSION = 6
        private const val PATCH_VERSION = 21

        val CURRENT = AppVersion(
            MAJOR_VERSION,
            MINOR_VERSION,
            PATCH_VERSION
        )

    }
}
