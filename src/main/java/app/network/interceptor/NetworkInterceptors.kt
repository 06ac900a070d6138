/*
 * Groups OkHttp interceptors that send requests to a host read from Firebase Remote Config, strip
 * the server's JSON envelope and turn failures into NetworkErrorThrowable. They are inner classes,
 * so each one needs a NetworkInterceptors instance, and ResponseUnwrapInterceptor calls
 * buildNetworkError on it. HostRewriteInterceptor writes Settings.host and Settings.baseUrl, and
 * later requests read them back, so its effects carry from one call to the next.
 */
package app.network.interceptor

import android.net.Uri
import com.google.gson.JsonSyntaxException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as AppPreferences
import innova.films.android.tv.network.ContractNetworkResponse
import innova.films.android.tv.network.NetworkErrorThrowable
import innova.films.android.tv.utils.Settings
import com.google.gson.Gson as GsonParser
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import utils.ViewUtils
import java.io.InterruptedIOException
import java.net.SocketTimeoutException

class NetworkInterceptors {

    /**
     * The HTTP status and a fixed message are the defaults, and a parsed body with a non-null
     * error replaces the code, message and extra fields. For example, status 500 with a body that
     * has no error object yields code 500 and the default message.
     */
    fun buildNetworkError(statusCode: Int, responseBody: String, methodUrl: String): NetworkErrorThrowable {
        var code = statusCode
        var message = "Неизвестная ошибка"
        var fields: Any? = null
        try {
            val response = GsonParser().fromJson(
                responseBody,
                ContractNetworkResponse::class.java
            )
            // Gson returns null for an empty body, so response itself may be null here.
            val error = response?.error
            if (error != null) {
                message = error.message
                code = error.code
                fields = error.extra
            }

        } catch (e: JsonSyntaxException) {
            // Игнорируем ошибку парсинга, которую стоит рассматривать как отсутствие объекта error.
        }
        return NetworkErrorThrowable(code, message, methodUrl, fields)
    }

    /**
     * Reads the whole body into memory once, so the returned Response carries a new body rebuilt
     * from that string rather than the original stream.
     */
    inner class ResponseUnwrapInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalResponse: Response
            originalResponse = try {
                chain.proceed(chain.request())
            } catch (e: SocketTimeoutException) {
                // Таймаут передаётся дальше как NullPointerException
                throw NullPointerException()
            }
            val data = originalResponse.body

            // Читаем тело, отправляем клиентам только данные
            val responseString = data!!.string()
            // A response counts as successful only if the HTTP status is 2xx and the envelope's
            // success flag is true, so a 2xx with success false still throws.
            var isSuccessful = false
            if (originalResponse.isSuccessful) {
                val response = GsonParser().fromJson(
                    responseString,
                    ContractNetworkResponse::class.java
                )
                isSuccessful = response.success
            }
            if (!isSuccessful) {
                val request: Request = chain.request()
                // This gives text such as "GET " followed by the full URL, which travels inside
                // the error to the caller.
                val methodUrl = "${request.method} ${request.url}"
                throw buildNetworkError(originalResponse.code, responseString, methodUrl)
            }
            val response = GsonParser().fromJson(
                responseString,
                ContractNetworkResponse::class.java
            )
            // Only the inner response field is serialised again, so downstream converters see the
            // payload without the envelope. For example, an envelope whose response holds {"id":1}
            // becomes the body {"id":1}.
            val modifiedBody = GsonParser().toJson(response.response)
            return unwrapResponseBody(originalResponse, data, modifiedBody)
        }

        /**
         * The body passed in has already been consumed by string() and is read here only for its
         * content type.
         */
        private fun unwrapResponseBody(
            response: Response, body: ResponseBody,
            jsonObjectString: String
        ): Response {
            val unwrappedBody: ResponseBody
            // Меняем тело и переупаковываем Response

            // Кодировка берётся из Content-Type тела, по умолчанию UTF-8
            var mediaType = body.contentType()
            var charset = Charsets.UTF_8
            // For example, application/json gains "; charset=utf-8" and is encoded as UTF-8, while
            // a declared charset is kept and used for encoding. With no content type at all, the
            // new body has a null media type and UTF-8 bytes.
            if (mediaType != null) {
                val resolvedCharset = mediaType.charset()
                if (resolvedCharset == null) {
                    mediaType = "$mediaType; charset=utf-8".toMediaTypeOrNull()
                } else {
                    charset = resolvedCharset
                }
            }

            val buffer = Buffer()
            buffer.writeString(jsonObjectString, 0, jsonObjectString.length, charset)
            // The length passed is the byte count in the buffer, which differs from the string
            // length when characters take more than one byte.
            unwrappedBody = buffer.asResponseBody(mediaType, buffer.size)

            return response.newBuilder()
                .body(unwrappedBody)
                .build()
        }
    }

    /**
     * Catches InterruptedIOException only to rethrow the same instance, so the exception reaches
     * the caller unchanged.
     */
    inner class ExceptionPassInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            try {
                return chain.proceed(chain.request())
            } catch (e: InterruptedIOException) {
                throw e
            }
        }
    }

    inner class HostRewriteInterceptor(private val appPreferences: AppPreferences) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {

            // Remote Config is fetched and activated again on every request, so a changed domain
            // applies to the next call.
            appPreferences.fetchAndActivate()
            // Reads the domain from the currently activated Remote Config values, and an empty
            // value sends the request out untouched through the final else branch.
            val newHost2 = appPreferences.getString("android_tv_back_domain_prod")
            var oldUrl = chain.request()

            var request: Request
            if ((!newHost2.isEmpty())) {
                // Рекламные события уходят на отдельный рекламный хост
                if (Settings.advertiseHost.isNotEmpty() && oldUrl.url.toUrl().path.contains("/api/advertising/event/")) {
                    try {
                        ViewUtils.logDebug(this, "${Settings.advertiseHost} host old url ${oldUrl.url}")
                        // Only the scheme, the host and an explicit port are taken from
                        // Settings.advertiseHost, and the original path and query are kept.
                        // Uri.port is -1 when the string has no port, so in that case the existing
                        // port stays.
                        var oldUrlBuilder = oldUrl.url.newBuilder()
                        oldUrlBuilder.scheme(Uri.parse(Settings.advertiseHost).scheme!!)
                        oldUrlBuilder.host(Uri.parse(Settings.advertiseHost).host!!)
                        Uri.parse(Settings.advertiseHost).port.takeIf { it != -1 }?.let { oldUrlBuilder.port(it) }
                        var newUrl = oldUrlBuilder.build()
                        request = oldUrl.newBuilder()
                            .url(newUrl)
                            .build()
                        ViewUtils.logDebug(this, "${Settings.advertiseHost} host new url ${request.url}")
                    } catch (e: IndexOutOfBoundsException) {
                        ViewUtils.logError(this, e)
                        request = oldUrl
                    }

                } else if (!oldUrl.url.toUrl().path.contains("advertising_company/") &&
                !oldUrl.url.toUrl().path.contains("auth/login/") &&
                !oldUrl.url.toUrl().path.contains("auth/send-code/")) {
                    // Сохраняем новый хост и базовый адрес API в настройках
                    Settings.host = newHost2
                    // The stored base URL always uses the fixed /api/v4/mobile/ path on
                    // Settings.host.
                    val settingsBaseUrl = "${Settings.host}/api/v4/mobile/"
                    // Both settings are overwritten on every matching request, and a domain value
                    // D gives the base URL D/api/v4/mobile/.
                    Settings.baseUrl = settingsBaseUrl
                    ViewUtils.logDebug(this, "host old url ${oldUrl.url}")
                    var oldUrlBuilder = oldUrl.url.newBuilder()
                    oldUrlBuilder.scheme(Uri.parse(Settings.host).scheme!!)
                    oldUrlBuilder.host(Uri.parse(Settings.host).host!!)
                    Uri.parse(Settings.host).port.takeIf { it != -1 }?.let { oldUrlBuilder.port(it) }
                    var newUrl = oldUrlBuilder.build()
                    request = oldUrl.newBuilder()
                        .url(newUrl)
                        .build()
                    ViewUtils.logDebug(this, "host new url ${request.url}")
                } else {
                    // Авторизация и рекламные кампании идут через API v5
                    ViewUtils.logDebug(this, "v5 host old url ${oldUrl.url}")
                    // Swaps the v4 path segment for v5 in place, so /api/v4/mobile/auth/login/
                    // becomes /api/v5/mobile/auth/login/. The host comes from Settings.host as
                    // stored by an earlier request, not from newHost2.
                    var protocolIndex = oldUrl.url.pathSegments.indexOf("v4")
                    var newUrlBuilder = oldUrl.url.newBuilder()
                    newUrlBuilder.setPathSegment(protocolIndex, "v5")
                    newUrlBuilder.scheme(Uri.parse(Settings.host).scheme!!)
                    newUrlBuilder.host(Uri.parse(Settings.host).host!!)
                    Uri.parse(Settings.host).port.takeIf { it != -1 }?.let { newUrlBuilder.port(it) }
                    var newUrl = newUrlBuilder.build()
                    ViewUtils.logDebug(this, "v5 host new url ${newUrl}")
                    request = oldUrl.newBuilder()
                        .url(newUrl)
                        .build()
                }
            } else {
                request = oldUrl
                ViewUtils.logDebug(this, "host is empty")
            }
            // Each branch that completes assigns request, so the chain continues with either the
            // rewritten request or the original one.
            return chain.proceed(request)
        }
    }
}
