/*
 * Body with one pin string; its JSON key is the property name.
 */
package innova.films.android.tv.network.backmodels.base

data class AddNewDevice(val pin: String)
