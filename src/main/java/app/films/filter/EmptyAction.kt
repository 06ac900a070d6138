/*
 * A callback that does nothing, used where an action must be passed.
 */
package app.films.filter

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
