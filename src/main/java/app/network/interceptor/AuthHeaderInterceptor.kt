/*
 * Adds a format=mobile query parameter to every request except advertising event calls. It also
 * adds a JWT Authorization header whenever Settings.token is set.
 */
package app.network.interceptor

import innova.films.android.tv.utils.Settings
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        // Рекламные события отправляются без параметра format
        val builder = if (request.url.toUrl().path.contains("/api/advertising/event/")) {
            request.newBuilder()
        } else {
            // For example, /api/v4/mobile/films/ becomes /api/v4/mobile/films/?format=mobile.
            var url: HttpUrl = chain.request().url.newBuilder()
                    .addQueryParameter("format", "mobile")
            .build()

            request.newBuilder().url(url)
        }

        if (Settings.token != null) {
            builder.addHeader("Authorization", "JWT " + Settings.token)
        }
        return chain.proceed(builder.build())
    }
}
