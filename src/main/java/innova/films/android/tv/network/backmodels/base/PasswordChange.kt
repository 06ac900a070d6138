package innova.films.android.tv.network.backmodels.base

import serialization.JsonName

/**
 * Maps old_password, new_password1 and new_password2 onto three required non-null strings.
 */
data class PasswordChange(
    @JsonName("old_password")
    val oldPassword: String,
    @JsonName("new_password1")
    val newPassword: String,
    @JsonName("new_password2")
    val newPassword2: String,
)
