package app.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.q_2
import androidx.lifecycle.y_2
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.UserCard

class CardsViewModel(val api: Api) : y_2() {

    val cardsMessage = q_2<String>()
    var cardsMessageLiveData: LiveData<String> = cardsMessage

    val userCardsData = q_2<List<UserCard>>()
    var userCardsLiveData: LiveData<List<UserCard>> = userCardsData

    val loadingState = q_2<Boolean>()
    var loadingStateLiveData: LiveData<Boolean> = loadingState

    val errorState = q_2<Boolean>()
    var errorStateLiveData: LiveData<Boolean> = errorState

    val selectedCard = q_2<UserCard>()

    var userCardsSubscription: od.b_2? = null

    var loadSubscription: od.b_2? = null

    var firstLoad = true


    /**
     * Disposes both subscriptions so no pending result reaches this model afterwards.
     */
    public override fun a() {
        userCardsSubscription?.e()
        loadSubscription?.e()
    }

    fun loadUserCards() {
        // The earlier request is disposed first, so only the latest response updates the cards.
        userCardsSubscription?.e()
        // Requests page 1 with up to 50 cards.
        userCardsSubscription = Api.request(api.userCards(1, 50))
            .j(
                CardsConsumer(this, 0),
                CardsConsumer(this, 1)
            )
    }

    fun clearSelection() {
        // Drops the selection and sets the message back to "cards".
        selectedCard.k(null)
        cardsMessage.k("cards")
    }
}
