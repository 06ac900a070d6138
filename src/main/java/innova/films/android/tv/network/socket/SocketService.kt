package innova.films.android.tv.network.socket

import md.d
import xa.m_2

interface SocketService {

    /**
     * Each method needs exactly one of lb.b_2 or lb.a_2, or building the service fails.
     */
    @lb.b_2
    fun subscribe(timelineAdd: UserTimelineAdd)

    @lb.a_2
    fun observeWebSocketEvent(): d<m_2.a_2>

    @lb.a_2
    fun observePlayer(): d<Payload<PlayerAction>>

}
