/*
 * Maps a producer to their name, which may be null.
 */
package app.filmdetail

import innova.films.android.tv.network.backmodels.base.People

object ProducerNameSelector : (People) -> String? {
    override fun invoke(producer: People): String? {
        return producer.name
    }
}
