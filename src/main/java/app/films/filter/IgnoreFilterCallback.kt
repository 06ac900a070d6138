/*
 * Filter callback that discards every FilterByType, used where clicks must do nothing.
 */
package app.films.filter

import app.home.FilterByType

object IgnoreFilterCallback: (FilterByType) -> Unit {

    override fun invoke(type: FilterByType) {

    }
}
