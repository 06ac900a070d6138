package app.network.request

import ig.z_2

/**
 * The URL goes to the builder unchanged; nothing here validates it.
 */
class StringRequestProvider(private val url: String) : RequestProvider {

	override fun buildRequest() : z_2 {
		val builder = z_2.a_2()
		builder.h(url)
		return builder.b()
	}
}
