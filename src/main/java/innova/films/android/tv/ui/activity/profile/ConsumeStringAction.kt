/*
 * Callback that takes a nullable string and does nothing with it.
 */
package innova.films.android.tv.ui.activity.profile

object ConsumeStringAction : (String?) -> Unit
{
    override fun invoke(message: String?) {}
}
