/*
 * Gson request body carrying the old password and the new one twice, keyed new_password1 and
 * new_password2.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as JsonName

data class PasswordChange(
    @JsonName("old_password")
    val oldPassword: String,
    @JsonName("new_password1")
    val newPassword: String,
    @JsonName("new_password2")
    val newPassword2: String,
)
