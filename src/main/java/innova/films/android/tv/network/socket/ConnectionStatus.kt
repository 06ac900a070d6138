/*
 * The two states that LoggedInLifecycle maps to Scarlet lifecycle states.
 */
package innova.films.android.tv.network.socket

enum class ConnectionStatus {
    START, STOP
}
