/*
 * True only for NetworkErrorThrowable whose code is 401.
 */
package innova.films.android.tv.network

val Throwable.isAuthNetworkError: Boolean
    get() = if (this is NetworkErrorThrowable) {
        code == 401
    } else {
        false
    }
