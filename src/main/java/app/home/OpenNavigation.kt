/*
 * Value carrying one type code. UpdateStreamsListAction appends one with type 2 as the watching
 * row's last item.
 */
package app.home

data class OpenNavigation(
	val type: Int
)
