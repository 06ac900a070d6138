package innova.films.android.tv.network.socket

import com.tinder.scarlet.WebSocket as m_2
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import io.reactivex.Flowable as d

interface SocketService {

    /**
     * Each method needs exactly one of Send or Receive, or building the service fails.
     */
    @Send
    fun subscribe(timelineAdd: UserTimelineAdd)

    @Receive
    fun observeWebSocketEvent(): d<m_2.Event>

    @Receive
    fun observePlayer(): d<Payload<PlayerAction>>

}
