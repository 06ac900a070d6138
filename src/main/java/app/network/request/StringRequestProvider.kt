/*
 * Builds a GET request for the fixed URL string; an invalid URL makes url() throw.
 */
package app.network.request

import okhttp3.Request as z_2

class StringRequestProvider(private val url: String) : RequestProvider {

	override fun buildRequest() : z_2 {
		val builder = z_2.Builder()
		builder.url(url)
		return builder.build()
	}
}
