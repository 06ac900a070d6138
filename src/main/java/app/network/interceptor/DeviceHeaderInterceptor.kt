/*
 * Stamps every request with the device manufacturer and the installation id taken from Settings.
 */
package app.network.interceptor

import android.os.Build
import innova.films.android.tv.utils.Settings
import okhttp3.Interceptor
import okhttp3.Response

class DeviceHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader("X-DEVICE-MANUFACTURER", Build.MANUFACTURER)
        // A missing id is sent as the literal text null, so the header is present on every
        // request.
        val uniqueId = Settings.installationUniqueId ?: "null"
        builder.addHeader("X-INSTALLATION-UNIQUE-ID", uniqueId)
        return chain.proceed(builder.build())
    }
}
