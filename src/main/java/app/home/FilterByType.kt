/*
 * Value holding a type code, a string value and a novelties flag.
 */
package app.home

data class FilterByType(
	val type: Int,
	val value: String,
	val novelties: Boolean
)
