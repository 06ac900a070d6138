/*
 * Holds a user's saved cards for the screen, loads them through the API and exposes the list, an
 * error flag and a message to observers as LiveData.
 */
package app.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData as q_2
import androidx.lifecycle.ViewModel as y_2
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.UserCard
import io.reactivex.disposables.Disposable as b_2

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

    var userCardsSubscription: b_2? = null

    var loadSubscription: b_2? = null

    var firstLoad = true


    public override fun onCleared() {
        userCardsSubscription?.dispose()
        loadSubscription?.dispose()
    }

    /**
     * Disposes any running request before starting a new one, so only the latest response writes
     * to userCardsData; it calls userCards(1, 50), and a failure only sets errorState to true.
     */
    fun loadUserCards() {
        userCardsSubscription?.dispose()
        userCardsSubscription = Api.request(api.userCards(1, 50))
            .subscribe(
                { userCardsData.value = it.results },
                { errorState.value = true }
            )
    }

    /**
     * Sets the selected card to null and posts the "cards" message to observers of
     * cardsMessageLiveData.
     */
    fun clearSelection() {
        selectedCard.value = null
        cardsMessage.value = "cards"
    }
}
