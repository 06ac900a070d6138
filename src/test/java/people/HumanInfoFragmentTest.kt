/*
 * Opens the «Город огней» card, clicks a person in its people row and checks the person page: the
 * name, the roles in rolesAdapter and the film names in the third row of rowsAdapter.
 */
package people

import androidx.leanback.widget.ListRow
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import serial.clickItem
import serial.openCard
import serial.shown

/** The person page opened from the card's people row: the person, the roles and the films of a role. */
@RunWith(RobolectricTestRunner::class)
class HumanInfoFragmentTest {

    @get:Rule
    val backend = TestBackend()

    @Test
    fun thePeopleRowOpensThePersonWithRolesAndFilms() {
        val card = openCard("gorod-ognej")
        idleUntil { card.fragment.actorsAdapter.size() == 2 }
        // Index 1 is the second person. The card test lists that row as Мария Лебедева, then Джон
        // Картер, which is why the name checked below is Джон Картер.
        clickItem(card.fragment.actorsAdapter, 1, card)

        val page = shown<HumanInfoFragment>(card)
        idleUntil { page.viewModel.rolesAdapter.size() > 0 && films(page).isNotEmpty() }
        assertEquals("Джон Картер", page.viewModel.selectedPeople!!.name)
        assertEquals(listOf("director" to 2, "actor" to 3), (0 until page.viewModel.rolesAdapter.size()).map { (page.viewModel.rolesAdapter.get(it) as RoleItem).pair })
        assertEquals(listOf("Последний рейс", "Код молчания"), films(page))
    }

    /**
     * Reads row 2 as a ListRow and keeps only the names of its FilmsAllV21Serializer items;
     * mapNotNull also drops other items and null names.
     */
    private fun films(page: HumanInfoFragment): List<String?> {
        val row = page.viewModel.rowsAdapter.get(2) as ListRow
        val adapter = row.adapter
        return (0 until adapter.size()).mapNotNull { (adapter.get(it) as? FilmsAllV21Serializer)?.name }
    }
}
