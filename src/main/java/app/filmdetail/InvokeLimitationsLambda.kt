/*
 * Runs the given limitations callback unconditionally and returns its result.
 */
package app.filmdetail

// (showLimitations) -> showLimitations()
internal object InvokeLimitationsLambda : (() -> Unit) -> Unit {
    override fun invoke(showLimitations: () -> Unit) = showLimitations()
}
