/*
 * Message callback that discards whatever string, or null, it receives.
 */
package paging

object IgnoreStringLambda : (String?) -> Unit {
    override fun invoke(message: String?) {
        //ignore
    }
}
