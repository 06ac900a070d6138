/*
 * Wraps a single value, which is shown by its string form.
 */
package app.lock

class EmptyBox(@JvmField val value: Any?) {
	override fun toString(): String = "Empty[$value]"
}
