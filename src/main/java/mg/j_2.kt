package mg

import okhttp3.Route as g0_2

/**
 * Duplicate routes collapse into one entry, since the store is a set.
 */
class j_2 {
    /** Routes kept in insertion order. */
    val a = mutableSetOf<g0_2>()
}
