/*
 * Request body with optional new email, new phone and code values, and each one defaults to null.
 */
package innova.films.android.tv.network.backmodels.request

import com.google.gson.annotations.SerializedName as b_2

data class UpdateUserRequest (
    @b_2("new_email")
    val newEmail: String? = null,
    @b_2("new_phone")
    val newPhone: String? = null,
    @b_2("code")
    val code: String? = null
    )
