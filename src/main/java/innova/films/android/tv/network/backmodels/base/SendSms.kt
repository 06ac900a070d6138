/*
 * Carries one phone number string, and as a data class it compares equal by that value.
 */
package innova.films.android.tv.network.backmodels.base

data class SendSms(val phone: String)
