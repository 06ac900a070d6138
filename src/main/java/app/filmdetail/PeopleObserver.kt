package app.filmdetail

import innova.films.android.tv.network.backmodels.base.People
import serial.SerialFragment

/**
 * Fills the actors row; a film without people loses the row.
 */
class PeopleObserver(private val fragment: SerialFragment) : (List<People>) -> Unit {

    override fun invoke(people: List<People>) {
        fragment.actorsAdapter.setItems(people, fragment.peopleDiffCallback)
        if (people.isEmpty()) {
            fragment.rowsAdapter.remove(fragment.actorsList)
        }
    }
}
