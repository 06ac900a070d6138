/*
 * Runs a blocking OkHttp GET inside an RxJava Single. The public request builds a new OkHttpClient
 * on every call, and defer with subscribeOn(io) makes the call run once per subscription on the IO
 * scheduler.
 */
package innova.films.android.tv.network

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * GET-запрос по адресу через [OkHttpClient]
 */
class UrlRequest {

    private fun requestLambda(client: OkHttpClient, url: String) : SingleSource<Response> {
        return try {

            val builder = Request.Builder()
            builder.url(url)
            val request = builder.build()

            // execute() blocks and hands back the Response for any HTTP status. Only an
            // IOException becomes an error, and the caller owns and must close the response.
            Single.just(
                client.newCall(request).execute()
            )

        } catch (e : IOException) {
            Single.error(e)
        }
    }

    /**
     * Используем дефолтный [OkHttpClient]
     */
    fun request(url: String) : Single<Response> = request(client = OkHttpClient(), url = url)

    /**
     * @param client клиент, который будет использоваться для скачивания.
     */
    private fun request(client: OkHttpClient, url: String) : Single<Response> {
        // defer waits for subscription, so subscribing twice sends two requests.
        return Single.defer { requestLambda(client, url) }.subscribeOn(Schedulers.io())
    }

}
