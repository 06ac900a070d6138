package app.filmdetail

import innova.films.android.tv.network.Api
import io.reactivex.Single

/**
 * The detail requests go through Api.request: the token is refreshed once on an auth error, and the
 * answer comes on the main thread.
 */
internal fun <T : Any> Single<T>.request(): Single<T> = Api.request(this)
