package innova.films.android.tv.network.backmodels.request

import com.google.gson.annotations.SerializedName

/**
 * Данные отправки кода авторизации
 *
 * @param avatarUrl url аватара
 * @param email указание на email
 * @param phone указание на телефон
 * @param reset обновление кода
 * @param username имя пользователя
 * @param callCooldown время до возможности звонка
 * */
data class SendCodeV4(
        @SerializedName("avatar_url") val avatarUrl: String?,
        val email: String?,
        val phone: String?,
        val reset: Boolean?,
        val username: String?,
        @SerializedName("time_to_call") val callCooldown: Int
)
