package app.filmdetail

// Calls the callback with (false, false)
internal class FalseArgsLambda(
    private val callback: (Boolean, Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Both flags are always false, whatever the caller wanted.
        callback(false, false)
    }
}
