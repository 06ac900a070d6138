/*
 * Lists the user's saved bank cards through CardsViewModel and its card adapter. Injection in
 * onCreate must run before the lazy viewModel is first read. Each time a view is created, the
 * fragment observes the card list and the error state and then asks for the cards. A click on a
 * card stores it in selectedCard.
 */
package app.user

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.payment2.CardsAdapter
import extensions.inject
import extensions.observe
import extensions.setVisible
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import javax.inject.Inject

/**
 * The saved bank cards of CardsActivity, shown with their delete controls; a clicked card becomes
 * the selected one.
 */
class FiltersFragment : Fragment(R.layout.fragment_cards) {

    @Inject
    lateinit var api: Api

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access, which happens in onViewCreated, after onCreate has run the
     * injection.
     */
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[CardsViewModel::class.java] }

    /**
     * Built together with the fragment, so it outlives recreated views; its click callback reads
     * viewModel only when a click happens.
     */
    val cardsAdapter = CardsAdapter(true, {}, { card -> viewModel.selectedCard.value = card })

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lazy viewModel reads viewModelFactory, so injection comes first.
        inject()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cardsList = view.findViewById<RecyclerView>(R.id.rvCards)
        cardsList.adapter = cardsAdapter
        // Each new card list also moves focus onto the list.
        observe(viewModel.userCardsLiveData) {
            cardsAdapter.submitList(it)
            cardsList.requestFocus()
        }
        // The error text's visibility follows each error-state value.
        observe(viewModel.errorStateLiveData) {
            view.findViewById<TextView>(R.id.errorText).setVisible(it)
        }
        // Cards are requested again every time the view is created.
        viewModel.loadUserCards()
    }
}
