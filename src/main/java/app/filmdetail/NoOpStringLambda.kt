/*
 * Message callback that ignores its argument, for callers that require an error handler.
 */
package app.filmdetail

// (String) -> { }
internal object NoOpStringLambda : (String?) -> Unit {
    override fun invoke(message: String?) {
        // No-op
    }
}
