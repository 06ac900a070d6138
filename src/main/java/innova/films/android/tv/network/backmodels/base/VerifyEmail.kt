/*
 * Wraps one key string; with no annotation, Gson matches the field name.
 */
package innova.films.android.tv.network.backmodels.base

data class VerifyEmail(
    var key: String,
)
