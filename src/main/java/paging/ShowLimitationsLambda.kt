/*
 * Handler that simply runs the limitation display callback it is given.
 */
package paging

object ShowLimitationsLambda : (() -> Unit) -> Unit {
    override fun invoke(showLimitations: () -> Unit) = showLimitations()
}
