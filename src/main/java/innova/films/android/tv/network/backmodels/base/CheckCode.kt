/*
 * Holder for a code with username and optional email or phone. It has no key annotations.
 */
package innova.films.android.tv.network.backmodels.base

data class CheckCode(
    var code: String,
    var email: String?,
    var phone: String?,
    var username: String
)
