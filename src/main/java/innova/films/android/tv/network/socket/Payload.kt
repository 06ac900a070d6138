/*
 * Wraps one value of any type in a nullable payload field.
 */
package innova.films.android.tv.network.socket

data class Payload<T>(
    var payload: T?
)
