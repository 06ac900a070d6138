/*
 * Contract for anything that can build an OkHttp Request on demand.
 */
package app.network.request

import okhttp3.Request as z_2

interface RequestProvider {
    fun buildRequest() : z_2
}
