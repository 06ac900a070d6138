/*
 * Calls the wrapped callback with false for both flags.
 */
package app.home

internal class ForwardBooleansAction(val callback: (Boolean, Boolean) -> Unit) : () -> Unit {
	override fun invoke() {
		callback.invoke(false, false)
	}
}
